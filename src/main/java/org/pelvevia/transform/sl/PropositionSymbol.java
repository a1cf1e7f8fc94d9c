package org.pelvevia.transform.sl;

/**
 * Non-logical symbol; a string atom
 *
 *
 * Symbol                   = String
 */
public class PropositionSymbol extends SLNode
{
    private SLString symbol;

    /**
     * Constructor
     * @param symbol the word to use as the proposition symbol.
     */
    public PropositionSymbol( SLString symbol )
    {
        this.symbol = symbol;
    }

    /**
     * Constructor
     *
     * Build a proposition symbol from an arbitrary string
     *
     * @param s the string to use a the proposition symbol
     */
    public PropositionSymbol( String s )
    {
        // A space or a double quote cannot appear in a bare word, so such input becomes a quoted
        // string literal; anything else stays a plain word. A null string throws here.
        if (s.indexOf( " " ) > -1 || s.indexOf( "\"" ) > -1)
            symbol = new StringLiteral( s );
        else
            symbol = new Word( s );
    }

    public SLString getString()
    {
        return symbol;
    }

    /**
     * Returns a hash code value for the object.
     *
     * @return a hash code value for this object.
     */
    public int hashCode()
    {
        // Hashes only the wrapped symbol, matching equals, so two symbols built from the same text
        // land in the same bucket.
        return symbol.hashCode();
    }

    /**
     * Compares this object to the specified object. The result is
     * <code>true</code> if and only if the argument is not <code>null</code>
     * and is a <code>PropositionSymbol</code> object that represents the
     * same sequence of characters as this object.
     *
     * @param o The object to compare this <code>PropositionSymbol</code>
     *          against.
     * @return <code>true</code> if the <code>String</code>s are equal;
     *         <code>false</code> otherwise.
     */
    public boolean equals(Object o)
    {
        if (o == this)
            return true;

        if (!(o instanceof PropositionSymbol))
            return false;

        // Equality rests on the wrapped symbol, so a Word and a StringLiteral holding the same
        // text compare as their own classes decide.
        return symbol.equals( ((PropositionSymbol)o).symbol );
    }

    /** Build a string representation. */
    public String toString()
    {
        return symbol.toString();
    }

/*------[ TEST DRIVER ]--------------------------------------------------------------*/
    public static void main(String[] args) throws Exception
    {
        String s1 = "robin";
        String s2 = "robin lane";
        PropositionSymbol p1 = new PropositionSymbol( s1 );
        PropositionSymbol p2 = new PropositionSymbol( s2 );
        System.err.println( p1 );
        System.err.println( p2 );
        System.err.println( p1.getString() );
        System.err.println( p2.getString() );

        // Uses the inherited clone; the printed equality and hash lines check that a copy matches
        // its source.
        PropositionSymbol copy1 = (PropositionSymbol)p1.clone();
        PropositionSymbol copy2 = (PropositionSymbol)p2.clone();

        System.err.println( "p1 == p2 ? " + p1.equals( p2 ) );
        System.err.println( "p1 == copy1 ? " + p1.equals( copy1 ) );
        System.err.println( "p2 == copy2 ? " + p2.equals( copy2 ) );

        System.err.println( "p1    hash code = " + p1.hashCode() );
        System.err.println( "p2    hash code = " + p2.hashCode() );
        System.err.println( "copy1 hash code = " + copy1.hashCode() );
        System.err.println( "copy2 hash code = " + copy2.hashCode() );
    }
}
