package org.pelvevia.transform.sl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Sequence of SL0 terms.
 *
 *
 */
public final class SL0Sequence extends SLNode implements SL0Term
{

	/**
	 * Append another term to the end of the sequence.
	 */
	public void addTerm( SL0Term term )
	{
		// Nulls are refused so every stored node casts to SL0Term.
		if ( term == null )
			throw new NullPointerException();

		// Duplicates are kept and order is preserved, unlike SL0Set.
		super.addNode( (SLNode)term );
	}

	/**
	 * How many terms does this sequence have?
	 * @return the number of term objects in this sequence.
	 */
	public int numberOfTerms()
	{
		return super.getNodeCount();
	}

	/**
	 * Get SL0 term at given position.
	 * @param index where to get the term from.
	 * @return the term at the given position.
	 * @exception IndexOutOfBoundsException if <code>index</code> is out of range.
	 */
	public SL0Term getTermAt( int index )
	{
		return (SL0Term)super.getNodeAt( index );
	}

	/**
	 * Get all the terms on the list and stuff them in an array.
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
	 * Returns a hash code for this <code>SL0Sequence</code>.
	 * @return a hash code value for this object.
	 */
	public int hashCode()
	{
		return super.hashCode();
	}

	/**
	 * Compares this object to the specified object. The result is
	 * <code>true</code> if and only if the argument is not <code>null</code>
	 * and is an <code>SL0Sequence</code> whose nodes are equal to the nodes
	 * of this object.
	 *
	 * @param o the object to compare this <code>SL0Sequence</code> to.
	 * @return <code>true</code> if the sequences are equal;
	 *         <code>false</code> otherwise.
	 */
	public boolean equals(Object o)
	{
		if ( o == this )
			return true;

		if ( !(o instanceof SL0Sequence) )
			return false;

		return super.equals( o );
	}

	/**
	 * Build a pretty string representation.
	 */
	public String toString()
	{
		StringBuffer buf = new StringBuffer();
		buf.append("(sequence");

		String temp;
		SL0Term[] terms = getTerms();
		for ( int i = 0; i < terms.length; i++ )
		{
			temp = terms[i].toString();
			// Spacing here is the opposite of the other lists: a list following a ')' is glued on,
			// e.g. "(sequence (a)(b))", while every bare item gets a space.
			if ( buf.charAt( buf.length() - 1 ) != ')' ||
				 !temp.startsWith("(") )
				buf.append(" ");

			buf.append( temp );
		}

		buf.append(")");
		return buf.toString();
	}
}
