/*
 * Wraps the SLString that names an SL predicate and defers equality, hashing and text to it.
 */
package org.pelvevia.transform.sl;

/**
 * Predicate Symbol
 * <br />
 * Two types of Predicate Symbol Domain Dependent 
 * <br />
 * 1) Words
 * <br />
 * 2) StringLiterals
 */

public class PredicateSymbol extends SLNode {
    private SLString symbol;

    public PredicateSymbol(SLString symbol) {
        this.symbol = symbol;
    }

    public PredicateSymbol(String symbol) {
        // A space or double quote makes the symbol a StringLiteral, and any other text a Word. For
        // example, "alpha" is a Word and "alpha beta" a StringLiteral. A null argument throws
        // NullPointerException.
        if (symbol.indexOf(" ") > -1 || symbol.indexOf("\"") > -1) {
            this.symbol = new StringLiteral(symbol);
        }
        else {
            this.symbol = new Word(symbol);
        }
    }

    public
    SLString getString() {
        return this.symbol;
    }

    public
    int hashCode() {
        // Returns the wrapped string's hash unchanged, so a FunctionSymbol over the same string
        // hashes to three times this value.
        return this.symbol.hashCode();
    }

    public
    boolean equals(Object o) {
        boolean result = false;
        if (o == this) {
            result = true;
        }
        else if (o instanceof PredicateSymbol) {
            // Only another PredicateSymbol can match, and then only if the wrapped strings are
            // equal.
            result = this.symbol.equals(((PredicateSymbol)o).symbol);
        }

        return result;
    }

    public
    String toString() {
        return this.symbol.toString();
    }

    /**
     * Builds a Word-backed and a StringLiteral-backed symbol. It compares them with each other and
     * with their clones, then prints all four hash codes.
     */
    public static void main(String args[]) throws Exception
    {
        String plainName = "jane";
        String spacedName = "jane roe";

        PredicateSymbol pd1 = new PredicateSymbol(plainName);
        PredicateSymbol pd2 = new PredicateSymbol(spacedName);

        System.err.println(pd1);
        System.err.println(pd2);

        System.err.println(pd1.getString());
        System.err.println(pd2.getString());

        PredicateSymbol copy1 = (PredicateSymbol)pd1.clone();
        PredicateSymbol copy2 = (PredicateSymbol)pd2.clone();

        // The two symbols wrap different texts, one plain and one with a space.
        System.err.println("p1 == p2 ? " + pd1.equals(pd2));
        System.err.println("p1 == copy1 ? " + pd1.equals(copy1));
        System.err.println("p2 == copy2 ? " + pd2.equals(copy2));

        System.err.println("p1    hash code = " + pd1.hashCode());
        System.err.println("p2    hash code = " + pd2.hashCode());
        System.err.println("copy1 hash code = " + copy1.hashCode());
        System.err.println("copy2 hash code = " + copy2.hashCode());
    }
}
