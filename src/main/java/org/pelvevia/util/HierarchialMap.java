/*
 * Stores one level of entries in a HashMap and links nested levels into a tree: when a
 * HierarchialMap is stored as a value through put, it records this map as its parent. get and
 * containsKey walk from a map up through its parents, so a nested map sees keys from any enclosing
 * level unless it defines them itself. Every other Map operation looks only at the local table.
 */
package org.pelvevia.util;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
*      this class acts as a map, but also allows for hierarchical overriding:
*      lookups that miss in this map fall back to the parent map.
*/

public class HierarchialMap implements Map {

    /**
     * Entries defined at this level only; entries from parent maps are never copied in here.
     */
    private HashMap table;
    /**
     * Enclosing map that get and containsKey fall back to; null for a root map, and set by put
     * when this map is stored as a value in another.
     */
    private HierarchialMap parent;

    public HierarchialMap() {
        table = new HashMap();
        parent = null;
    }

    /**
     *      @param  map the HierarchialMap to copy.
     */

    public void copy(HierarchialMap map) {
        String key;
        // Walks only the source map's own keys and reads its local table, so entries it inherits
        // are not copied; keys must be Strings. Going through put re-parents any nested map values
        // to this map.
        for (Iterator i = map.iterator(); i.hasNext();) {
            key = (String) i.next();
            put(key, map.table.get(key));
        }
    }

    public Iterator iterator() {
        return keySet().iterator();
    }

    public String toString() {
        return toString(0);
    }

    public void clear() {
        table.clear();
    }

    /**
    *           <P>ie: will check dup's in the tree.
    */

    public boolean containsKey(Object key) {

        HierarchialMap m = this;
        while (m != null) {
            if (m.table.containsKey(key)) return true;
            m = m.getParent();
        }
        return false;
    }

    /**
    * @see Map#containsValue(java.lang.Object)
    */

    public boolean containsValue(Object value) {
        return table.containsValue(value);
    }

    public Set entrySet() {
        return table.entrySet();
    }

    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof HierarchialMap)) return false;
        return table.equals(((HierarchialMap) obj).table);
    }

    /**
    * @see Map#get(java.lang.Object)
    */

    public Object get(Object key) {
        // The nearest level holding the key wins even when its value is null: if a child maps
        // "color" to null and its parent maps it to "red", the result is null; if the child lacks
        // the key, the result is "red".
        HierarchialMap m = this;
        while (m != null) {
            if (m.table.containsKey(key)) return m.table.get(key);
            m = m.getParent();
        }
        return null;
    }

    public int hashCode() {
        return table.hashCode();
    }

    public boolean isEmpty() {
        return table.isEmpty();
    }

    public Set keySet() {
        return table.keySet();
    }

    /**
    * @see Map#put(java.lang.Object, java.lang.Object)
    */

    public Object put(Object key, Object value) {
        // Links a nested map to this one so its lookups fall back here; putAll does not do this.
        if (value instanceof HierarchialMap) ((HierarchialMap) value).setParent(this);
        return table.put(key, value);
    }

    /**
    * @see Map#putAll(java.util.Map)
    */

    public void putAll(Map t) {
        table.putAll(t);
    }

    public Object remove(Object key) {
        return table.remove(key);
    }

    /**
    *  returns number of contained objects ONLY (not parent)
    */

    public int size() {
        return table.size();
    }

    /**
    * @see Map#values()
    */

    public Collection values() {
        return table.values();
    }

    protected void setParent(HierarchialMap p) {
        parent = p;
    }

    protected HierarchialMap getParent() {
        return parent;
    }

    private String indent(int level) {
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < level; i++) buf.append(' ');
        return buf.toString();
    }

    private String toString(int level) {
        StringBuffer buf = new StringBuffer();
        Object o;
        String key;
        HierarchialMap map;
        String indent = indent(level);
        // Non-String values are cast to HierarchialMap and printed recursively 3 spaces deeper, so
        // {a=1, b={c=2}} prints the lines "(a 1)", "(b", "   (c 2)", ")" in the table's iteration
        // order.
        for (Iterator i = this.iterator(); i.hasNext();) {
            key = (String) i.next();
            o = table.get(key);
            buf.append(indent).append('(').append(key);
            if (o instanceof String) {
                buf.append(' ').append(o).append(')');
            }
            else {
                map = (HierarchialMap) o;
                buf.append('\n').append(map.toString(level + 3)).append('\n'); 
                buf.append(indent).append(')');
            }
            buf.append('\n');
        }
        // remove trailing line return
        if (buf.length() > 0) buf.deleteCharAt(buf.length() -1);
        return buf.toString();
    }
}
