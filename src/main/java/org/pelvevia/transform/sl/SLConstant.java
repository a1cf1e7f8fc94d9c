package org.pelvevia.transform.sl;

/**
 * SLConstant
 *
 * Base class for constants.
 *
 */
public abstract class SLConstant extends SLNode implements SL0Term
{

}
