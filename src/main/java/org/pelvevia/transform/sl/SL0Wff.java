/*
 * Wraps one SL0 well-formed formula, either an atomic formula or an action expression, as the
 * single child node 0. A kind flag selects which typed accessor may be used, and the wrong
 * accessor throws UnsupportedOperationException.
 */
package org.pelvevia.transform.sl;

/**
 * SL0 Wff.
 *
 *
 */
public class SL0Wff extends SLNode
{
	private byte type;

	private static final byte ATOMIC = 0;
	private static final byte ACTION = 1;

	public SL0Wff( SL0AtomicFormula sl0Atom )
	{
		super.addNode( sl0Atom );
		type = ATOMIC;
	}

	public SL0Wff( SL0ActionExpression sl0Action )
	{
		super.addNode( sl0Action );
		type = ACTION;
	}

	public boolean isActionExpr()  { return type == ACTION; }
	public boolean isAtomicForm()  { return type == ATOMIC; }

	public SL0AtomicFormula getAtomicFormula()
	{
		if ( type != ATOMIC )
			throw new UnsupportedOperationException("Not an atomic formula.");

		return (SL0AtomicFormula)super.getNodeAt( 0 );
	}

	public SL0ActionExpression getActionExpression()
	{
		if ( type != ACTION )
			throw new UnsupportedOperationException("Not an action expression.");

		return (SL0ActionExpression)super.getNodeAt( 0 );
	}

	public int hashCode()
	{
		return super.hashCode();
	}

	/**
	 * Compares this object to the specified object.
	 * @return true if the objects are equal, false otherwise.
	 */
	public boolean equals(Object o)
	{
		if ( o == this )
			return true;

		if ( !(o instanceof SL0Wff) )
			return false;

		SL0Wff other = (SL0Wff)o;
		// A wff holding an action and one holding an atomic formula are never equal, even before
		// their nodes are compared.
		if ( type != other.type )
			return false;

		return super.equals( o );
	}

	public String toString()
	{
		// An atomic formula prints unchanged, while an action is wrapped, for example as "(done
		// (action a t))".
		return isAtomicForm() ?
				getAtomicFormula().toString() :
				new StringBuffer().append("(done ")
					.append( getActionExpression() )
					.append(")").toString();
	}

}
