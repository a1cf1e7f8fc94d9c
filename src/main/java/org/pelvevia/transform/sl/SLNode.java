package org.pelvevia.transform.sl;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * SLNode
 *
 * Base class of every SL class: an ordered list of child nodes.
 *
 */
public abstract class SLNode implements Cloneable
{
    /**
     * Kept in insertion order; addNode does not check for duplicates, so equal children may
     * repeat.
     */
    private ArrayList nodes = new ArrayList();

    protected void addNode( SLNode node )
    {
        nodes.add( node );
    }

    protected SLNode getNodeAt( int index )
    {
        return (SLNode)nodes.get( index );
    }

    protected int getNodeCount()
    {
        return nodes.size();
    }

    /**
     * Tells whether a node equal to the given one is already a child.
     */
    protected boolean containsNode( SLNode node )
    {
        return nodes.contains( node );
    }

    /**
     * Removing through this iterator changes the node's children, and so its hash and equality.
     */
    protected Iterator nodes()
    {
        return nodes.iterator();
    }

    /** Hashes the child list, the same as equals compares it. */
    public int hashCode()
    {
        return nodes.hashCode();
    }

    /**
     * Compares the child lists in order; subclasses check their own class and tags before calling
     * this.
     */
    public boolean equals( Object o )
    {
        if ( !(o instanceof SLNode) )
            return false;

        return nodes.equals( ((SLNode)o).nodes );
    }

    /**
     * A shallow copy of the fields with a child list of its own, holding the same children.
     */
    public Object clone() throws CloneNotSupportedException
    {
        SLNode copy = (SLNode)super.clone();
        // Without a list of its own, addNode on the copy would also add to the original.
        copy.nodes = new ArrayList( nodes );
        return copy;
    }
}
