package org.pelvevia.transform.sl;

/**
 * SLNumericalConstant
 *
 * Base class for numerical constants.
 *
 */
public abstract class SLNumericalConstant extends SLConstant
{

}
