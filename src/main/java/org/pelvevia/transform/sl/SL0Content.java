package org.pelvevia.transform.sl;

/**
 * SL0 Content: a list of content expressions.
 *
 *
 *  Content ::= ( ContentExpression+ )
 */
public class SL0Content extends SLNode
{

    /**
     * Content must hold at least one expression, so construction requires the first one.
     */
    public SL0Content( SL0ContentExpression expr )
    {
        addContentExpression( expr );
    }

    public void addContentExpression( SL0ContentExpression expr )
    {
        // Rejects null so every node can be cast back to a content expression later.
        if ( expr == null )
            throw new IllegalArgumentException();

        super.addNode( expr );
    }

    public SL0ContentExpression[] getContentExpressions()
    {
        int size = super.getNodeCount();
        SL0ContentExpression[] ret = new SL0ContentExpression[size];

        for ( int i = 0; i < size; i++ )
            ret[i] = (SL0ContentExpression)super.getNodeAt( i );

        return ret;
    }

	/** Returns the hash code value for this <code>SL0Content</code>. */
    public int hashCode()
    {
        return super.hashCode();
    }

    /**
     * Compares this object to the specified object
     * @param o The object to compare this <code>SL0Content</code>
     *          against.
     * @return <code>true</code> if the two objects are equal;
     *         <code>false</code> otherwise.
     */
    public boolean equals(Object o)
    {
        if ( this == o )
            return true;

        if ( !(o instanceof SL0Content) )
            return false;

        return super.equals( o );
    }

    /**
     * Generate a nice string representation.
     */
    public String toString()
    {
        StringBuffer buf = new StringBuffer();
        buf.append("(");

        SL0ContentExpression[] contents = getContentExpressions();
        String temp;
        for ( int i = 0; i < contents.length; i++ )
        {
            temp = contents[i].toString();
			// Looks at the last character already written to decide spacing; the buffer is never
			// empty here because "(" is written first.
			char endpoint = buf.charAt( buf.length() - 1 );
            // no space after an open paren, nor between a close paren and a new list
            if ( endpoint != '(' &&
                    !( endpoint == ')' &&
                       temp.startsWith("(") ) )
                buf.append(" ");
            buf.append( temp );
        }

        buf.append(")");
        return buf.toString();
    }
}
