/*
 * Holds a String key and an ordered list of elements, which may be Strings or nested tuples, and
 * writes itself back in the parenthesised text form.
 */
package org.pelvevia.util;

import java.util.Vector;

/** 
 * <p>A data container</p>
 */

public class KeyValueTuple {

    private String key;
    /**
     * Created on the first addElement, so a tuple with no elements keeps null here and reports
     * zero elements.
     */
    private Vector values;

    public KeyValueTuple(String k) {
        setKey(k);
        values = null;
    }

    protected void setKey(String val) {
        key = val;
    }
    
    public String getKey() {
        return key;
    }
    
    public void addElement(Object val) {
        if (values==null) values = new Vector();
        values.add(val);
    }

    public int numberOfElements() {
        return values==null ? 0 : values.size();
    }
    
    public Object[] getElements() {
        return values==null ?  new Object[0] : values.toArray();
    }

    /**
     * Puts double quotes round a String only when it contains a space; nested tuples and other
     * objects use their own toString.
     */
    private String doQuote(Object o) {
        if (o instanceof String) {
            String s = (String) o;
            if (s.indexOf(" ") > -1) {
                return new StringBuffer().append("\"").append(s).append("\"").toString();
            }
            else return s;
        }
        else return String.valueOf(o);
    }

    public String toString() {
        if (key==null) return "";
        // A tuple without elements prints as its bare key, e.g. name; with elements it prints as
        // (name a b).
        if (numberOfElements()==0) return doQuote(key);
        StringBuffer b = new StringBuffer();
        b.append('(').append(doQuote(key)).append(' ');
        
        Object[] li = getElements();
        for (int i = 0; i < li.length; i++) {
            if (i > 0) b.append(' ');
            b.append(doQuote(li[i]));
        }
        b.append(')');
        return b.toString();
    }

}
