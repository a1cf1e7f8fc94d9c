/*
 * Models an SL0 functional term as a node list: the function symbol is always node 0, followed by
 * its items, which must be either all terms or all parameters. The constructors and the add
 * methods set a shared kind flag that keeps the two kinds from mixing. The accessors, equality and
 * printing all read items back from node 1 onward.
 */
package org.pelvevia.transform.sl;

import java.util.ArrayList;
import java.util.List;

/**
 * SL0 Functional Term.
 *
 *
 * FunctionalTerm
 *     := (FunctionSymbol {Parameter})
 *      | (FunctionSymbol {Term})
 */
public class SL0FunctionalTerm extends SLNode implements SL0Term
{
    /**
     * Kind of the items after the symbol: TERM, PARAM, or NONE while no item has fixed it yet.
     */
    private byte type;

    private static final byte TERM = 0;
    private static final byte PARAM = 1;
    private static final byte NONE = 2; // if no parameters are added, then there
                                        // is no way to tell its a term or paramLit.

    public SL0FunctionalTerm( FunctionSymbol fs )
    {
        super.addNode( fs );
        type = NONE;
    }

    /**
     * An empty terms array still sets TERM. Later addParameter calls then throw, and this term is
     * unequal to one built from the symbol alone.
     */
    public SL0FunctionalTerm( FunctionSymbol fs, SL0Term[] terms )
    {
        super.addNode( fs );
        type = TERM;

        for ( int i = 0; i < terms.length; i++ )
            super.addNode( (SLNode)terms[i] );
    }

    public SL0FunctionalTerm( FunctionSymbol fs, Parameter[] params )
    {
        super.addNode( fs );
        type = PARAM;

        for ( int i = 0; i < params.length; i++ )
            super.addNode( params[i] );
    }

    /**
     * A NONE term becomes PARAM on its first parameter. A TERM term rejects parameters, so the
     * items never mix.
     */
    public void addParameter( Parameter param )
    {
        if ( type == TERM )
            throw new IllegalArgumentException("Add Parameter to Term list.");

        type = PARAM;
        super.addNode( param );
    }

    public void addTerm( SL0Term term )
    {
        if ( type == PARAM )
            throw new IllegalArgumentException("Add Term to Parameter list.");

        type = TERM;
        super.addNode( (SLNode)term );
    }

    public FunctionSymbol getSymbol()
    {
        return (FunctionSymbol)super.getNodeAt( 0 );
    }

    /**
     * Both return true while the kind is NONE, so getTerms and getParams each return an empty
     * array for a term that has only its symbol.
     */
    public boolean containsTerms()  { return (type == NONE || type == TERM);  }
    public boolean containsParams() { return (type == NONE || type == PARAM); }

    public SL0Term[] getTerms()
    {
        if ( !containsTerms() )
            throw new UnsupportedOperationException("Items are not Parameters");

        List l = getItems();
        return (SL0Term[])l.toArray( new SL0Term[0] );
    }

    public Parameter[] getParams()
    {
        if ( !containsParams() )
            throw new UnsupportedOperationException("Items are not SL0Terms");

        List l = getItems();
        return (Parameter[])l.toArray( new Parameter[0] );
    }

    /**
     * Build a list, that will contain either SL0Terms or Parameters, but
     * not both.
     */
    private List getItems()
    {
        int size = super.getNodeCount();
        // Every constructor adds the symbol first, so size is at least 1 and the capacity is never
        // negative.
        List expr = new ArrayList( size - 1 );

        // skip over function symbol
        for ( int i = 1; i < size; i++ )
            expr.add( super.getNodeAt( i ) );

        return expr;
    }

    public int hashCode()
    {
        return super.hashCode();
    }

	/**
	 * Compares this object to the specified object.
     * @param o the object to test for equality
	 */
	public boolean equals(Object o)
	{
		if ( o == this )
			return true;

		// can only be equal if we're the same class
		if ( !(o instanceof SL0FunctionalTerm) )
			return false;

        SL0FunctionalTerm other = (SL0FunctionalTerm)o;
        // The kinds must match before the nodes are compared, so NONE and an empty TERM differ.
        if ( type != other.type )
            return false;

        return super.equals( o );
	}

    public String toString()
    {
        StringBuffer buf = new StringBuffer();
        buf.append("(").append( getSymbol() );

        if ( type != NONE )
        {
            String temp;
            List items = getItems();
            int size = items.size();

            for ( int i = 0; i < size; i++ )
            {
                temp = items.get(i).toString();
                // A space is left out only when the buffer ends in ')' and the item does not start
                // with '('. For example, symbol f with items (g) and x prints "(f (g)x)".
                if ( buf.charAt( buf.length() - 1 ) != ')' ||
                     temp.startsWith("(") )
                    buf.append(" ");
                buf.append(temp);
            }
        }

        buf.append(")");
        return buf.toString();
    }
}
