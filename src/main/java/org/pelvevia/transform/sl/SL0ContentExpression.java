package org.pelvevia.transform.sl;

/**
 * SL0 Content Expression.
 *
 *
 * ContentExpression ::= ActionExpression
 *     	 | Proposition
 *
 */
public class SL0ContentExpression extends SLNode
{
    /**
     * Records which constructor was used; equals compares it so an action and a proposition never
     * match even if children compare equal.
     */
    private byte type;

    private static final byte ACTION = 0;
    private static final byte PROP   = 1;

    public SL0ContentExpression( SL0ActionExpression expr )
    {
        super.addNode( expr );
        type = ACTION;
    }

    public SL0ContentExpression( SL0Wff wff )
    {
        super.addNode( wff );
        type = PROP;
    }

    public boolean isActionExpr()  { return type == ACTION; }
    public boolean isProposition() { return type == PROP;   }

    public SL0ActionExpression getActionExpression()
    {
        if ( !isActionExpr() )
            throw new UnsupportedOperationException( "Not an action expression." );

        return (SL0ActionExpression)super.getNodeAt( 0 );
    }

    public SL0Wff getProposition()
    {
        if ( !isProposition() )
            throw new UnsupportedOperationException( "Not a propositon." );

        return (SL0Wff)super.getNodeAt( 0 );
    }

    /** Returns the hash code value for this <code>ContentExpression</code>. */
    public int hashCode()
    {
        return super.hashCode();
    }

    /**
     * Compares this object to the specified object
     * @param o The object to compare this <code>ContentExpression</code>
     *          against.
     * @return <code>true</code> if the two objects are equal;
     *         <code>false</code> otherwise.
     */
    public boolean equals(Object o)
    {
        if ( this == o )
            return true;

        if ( !(o instanceof SL0ContentExpression) )
            return false;

        SL0ContentExpression other = (SL0ContentExpression)o;
        if ( type != other.type )
            return false;

        return super.equals( o );
    }

	public String toString()
	{
		// Prints the single child as is, adding no wrapper of its own.
		return getNodeAt( 0 ).toString();
	}
}
