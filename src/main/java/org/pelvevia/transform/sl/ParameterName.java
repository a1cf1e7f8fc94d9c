/*
 * Holds the SLString of an SL parameter name, kept as a Word or a StringLiteral and printed with a
 * leading colon.
 */
package org.pelvevia.transform.sl;

/**
 * Parameter Name
 * <br />
 * WORD that begins wth a colon. 
 * <br />: Parameter synatic sugar
 * <pre style="font-color:#ff0000;">
 * (some-action :who someone 
 *              :what nothing 
 *              :when yesterday )
 * </pre>
 */
public class ParameterName extends SLNode {
    private SLString name;

    public ParameterName(SLString name) {
        this.name = name;
    }

    public ParameterName(String name) {
        // A space or double quote gives a StringLiteral, and anything else a Word. The colon is
        // added only by toString, so "who" prints as ":who" and ":who" as "::who".
        if (name.indexOf(" ") > -1 || name.indexOf("\"") > -1) {
            this.name = new StringLiteral(name);
        }
        else {
            this.name = new Word(name);
        }
    }

    public
    SLString getString() {
        return this.name;
    }

    public int hashCode() {
        // Adds 3 to the wrapped string's hash. equals compares only the wrapped strings, so equal
        // names hash alike.
        return (3 + this.name.hashCode());
    }

    public boolean equals(Object o) {
        boolean result = false;

        if (o == this) {
            result = true;
        }
        else if(o instanceof ParameterName) {
            // The colon is not stored, so equality rests on the wrapped string alone.
            result = this.name.equals(((ParameterName)o).name);
        }

        return result;
    }

    public String toString() {
        return new StringBuffer().append(":").append(this.name).toString();
    }

    /**
     * Prints a Word-backed and a StringLiteral-backed name with and without their colon, then
     * clone equality and hash codes.
     */
    public static void main(String args[]) throws Exception
    {
        ParameterName pn1 = new ParameterName("jane");
        ParameterName pn2 = new ParameterName("jane roe");
        System.err.println(pn1);
        System.err.println(pn2);

        System.err.println(pn1.getString());
        System.err.println(pn2.getString());

        ParameterName copy1 = (ParameterName)pn1.clone();
        ParameterName copy2 = (ParameterName)pn2.clone();

        System.err.println("pn1 == copy1 ? " + pn1.equals(copy1));
        System.err.println("pn2 == copy2 ? " + pn2.equals(copy2));

        System.err.println("pn1 hash code = " + pn1.hashCode());
        System.err.println("pn2 hash code = " + pn2.hashCode());
    }
}
