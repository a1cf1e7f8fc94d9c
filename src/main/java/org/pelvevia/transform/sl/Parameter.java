/*
 * Pairs a parameter name with an SL0Term, storing both as child nodes of the inherited SLNode.
 */
package org.pelvevia.transform.sl;

/**
 * A parameter: a parameter name followed by a term.
 * <br />
 */
public class Parameter extends SLNode {

    public Parameter(ParameterName pn, SL0Term t) {
        // Order matters: getName reads child 0 and getValue reads child 1.
        super.addNode(pn);
        // The term must also be an SLNode or this cast throws ClassCastException.
        super.addNode((SLNode)t);
    }

    public
    ParameterName getName() {
        return (ParameterName)super.getNodeAt(0);
    }

    public
    SL0Term getValue() {
        return (SL0Term)super.getNodeAt(1);
    }

    public
    int hashCode() {
        // Combines the hashes as 3*(name + 5*value). Both parts also take part in equals, so equal
        // parameters hash alike.
        return (3 * (this.getName().hashCode() + 5 * this.getValue().hashCode()));
    }

    public
    boolean equals (Object o) {
        boolean result = false;

        if (o == this) {
            result = true;
        }
        else if (o instanceof Parameter){
            Parameter p = (Parameter)o;
            result = this.getName().equals(p.getName()) && this.getValue().equals(p.getValue());
        }

        return result;
    }

    public
    String toString() {
        // Writes the name, whose text starts with a colon, then a space, then the term's text.
        return (new StringBuffer().append(this.getName()).append(" ").append(this.getValue()).toString());
    }

    public static void main(String args[]) throws Exception
    {
        Parameter p = new Parameter( new ParameterName("noun"), new Word("jane"));
        System.err.println(p);
        System.err.println(p.getName ());
        System.err.println(p.getValue());

        Parameter copy = (Parameter)p.clone();
        System.err.println("p == copy ? " + p.equals(copy));

        System.err.println("p    hash code = " + p.hashCode());
        System.err.println("copy hash code = " + copy.hashCode());
    }
}
