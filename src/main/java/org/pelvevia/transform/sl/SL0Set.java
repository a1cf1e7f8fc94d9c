package org.pelvevia.transform.sl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Set of SL0 terms.
 *
 *
 */
public final class SL0Set
    extends SLNode
    implements SL0Term
{

    /**
     * Adds a <code>SL0Term</code> to the list of items if it is not already
     * an item in the set.
     */
    public void addTerm( SL0Term term )
    {
        if ( term == null )
            throw new NullPointerException();

        // The term must also be an SLNode; an SL0Term that is not one throws ClassCastException.
        SLNode sn = (SLNode)term;
        // Skips a term already present by node equality, so adding the same term twice leaves one
        // copy and the first position wins.
        if ( !super.containsNode( sn ) )
            super.addNode( sn );
    }

    /**
     * Returns the number of <code>SL0Term</code>s in the set.
     * @return the number of <code>SL0Term</code>s in the set.
     */
    public int numberOfTerms()
    {
        return super.getNodeCount();
    }

    /**
     * Returns the <code>SL0Term</code> in the set at the specified index.
     *
     * @param  index The index of the <code>SL0Term</code> to return.
     * @return The <code>SL0Term</code> at the specified index.
     * @exception IndexOutOfBoundsException If the <code>index</code> is
     *            out of range.
     */
    public SL0Term getTermAt( int index )
    {
        return (SL0Term)super.getNodeAt( index );
    }

    /**
     * Returns a copy of this set as an array.
     *
     * @return An array of <code>SL0Term</code>s which are contained in this set.
     */
    public SL0Term[] getTerms()
    {
        List terms = new ArrayList();
        Iterator i = super.nodes();
        while ( i.hasNext() )
            terms.add( (SL0Term)i.next() );

        return (SL0Term[])terms.toArray( new SL0Term[0] );
    }

    /**
     * Returns a hash code for this <code>SL0Set</code>.
     * @return a hash code value for this object.
     */
    public int hashCode()
    {
        // Inherited node hashing; since the node order follows insertion, two sets with the same
        // members added in different order may not compare equal.
        return super.hashCode();
    }

    /**
     * Compares this object to the specified object. The result is
     * <code>true</code> if and only if the argument is not <code>null</code>
     * and is an <code>SL0Set</code> whose nodes are equal to the nodes
     * of this object.
     *
     * @param o the object to compare this <code>SL0Set</code> to.
     * @return <code>true</code> if the sets are equal;
     *         <code>false</code> otherwise.
     */
    public boolean equals(Object o)
    {
        if ( o == this )
            return true;

        if ( !(o instanceof SL0Set) )
            return false;

        return super.equals( o );
    }

    /**
     * Build a pretty string representation.
     */
    public String toString()
    {
        StringBuffer buf = new StringBuffer();
        buf.append("(set");

        String temp;
        SL0Term[] terms = getTerms();
        for ( int i = 0; i < terms.length; i++ )
        {
            temp = terms[i].toString();
            // A list following a ')' is glued on and every bare item gets a space, as in
            // SL0Sequence.
            if ( buf.charAt( buf.length() - 1 ) != ')' ||
                 !temp.startsWith("(") )
                buf.append(" ");

            buf.append( temp );
        }

        buf.append(")");
        return buf.toString();
    }

}
