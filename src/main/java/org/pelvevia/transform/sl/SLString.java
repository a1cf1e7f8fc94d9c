package org.pelvevia.transform.sl;

/**
 * SLString
 *
 * The text of a symbol or name, held either as a Word or as a StringLiteral.
 *
 */
public abstract class SLString extends SLConstant
{
    protected String text;

    protected SLString( String text )
    {
        this.text = text;
    }

    public int hashCode()
    {
        // The class name is mixed in to match equals, which keeps a Word apart from a
        // StringLiteral of the same text. A null text throws here.
        return 31 * getClass().getName().hashCode() + text.hashCode();
    }

    /**
     * Equal only to an object of the same class holding the same text, so a Word never equals a
     * StringLiteral.
     */
    public boolean equals( Object o )
    {
        if ( o == null || o.getClass() != getClass() )
            return false;

        return text.equals( ((SLString)o).text );
    }
}
