/*
 * Wraps the SLString that names an SL function, either a Word or a StringLiteral, and defers
 * equality and text to it.
 */
package org.pelvevia.transform.sl;

/**
 * Domain Dependent symbol for a FunctionType.
 */
public class FunctionSymbol extends SLNode {
    private SLString symbol;
    // /////////////////////////////////////////////////////////////////////////
    // -- Constructors
    // /////////////////////////////////////////////////////////////////////////
    public FunctionSymbol(SLString symbol) {
        this.symbol = symbol;
    }

    /**
     * A name containing a space or a double quote becomes a StringLiteral, and any other name a
     * Word. "alpha beta" gives a StringLiteral and "alpha" a Word. A null name throws
     * NullPointerException from indexOf.
     */
    public FunctionSymbol(String symbol) {
        if (symbol.indexOf(" ") > -1 || symbol.indexOf("\"") > -1) {
            this.symbol = new StringLiteral(symbol);
        }
        else {
            this.symbol = new Word(symbol);
        }
    }

    public SLString getString() {
        return this.symbol;
    }

    public int hashCode() {
        // Three times the wrapped string's hash. equals also compares only the wrapped strings, so
        // equal symbols hash alike.
        return (3 * this.symbol.hashCode());
    }

    public boolean equals(Object o) {
        boolean result = false;

        if (o == this) {
            result = true;
        }
        else if(o instanceof FunctionSymbol) {
            // Only another FunctionSymbol can be equal. A PredicateSymbol or ParameterName
            // wrapping the same string is not.
            result = this.symbol.equals(((FunctionSymbol)o).symbol);
        }

        return result;
    }

    public String toString() {
        return this.symbol.toString();
    }

    /**
     * Builds one Word-backed and one StringLiteral-backed symbol, then prints their text, clone
     * equality and hash codes.
     */
    public static void main(String args[]) throws Exception
    {
        String plainName = "jane";
        String spacedName = "jane roe";

        Word w = new Word(plainName);
        StringLiteral sl = new StringLiteral(spacedName);

        FunctionSymbol fs1 = new FunctionSymbol(w);
        FunctionSymbol fs2 = new FunctionSymbol(sl);

        System.err.println(fs1  );
        System.err.println(fs2  );

        FunctionSymbol copy1 = (FunctionSymbol)fs1.clone();
        FunctionSymbol copy2 = (FunctionSymbol)fs2.clone();

        System.err.println("fs1 == copy1 ? " + fs1.equals(copy1));
        System.err.println("fs2 == copy2 ? " + fs2.equals(copy2));

        System.err.println("fs1   hash code = " + fs1.hashCode());
        System.err.println("fs2   hash code = " + fs2.hashCode());
        System.err.println("copy1 hash code = " + copy1.hashCode());
        System.err.println("copy2 hash code = " + copy2.hashCode());
    }
}
