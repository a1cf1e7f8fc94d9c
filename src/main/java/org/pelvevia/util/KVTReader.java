package org.pelvevia.util;

import java.io.IOException;
import java.io.Reader;
import java.io.StreamTokenizer;
import java.util.Vector;

public class KVTReader extends Reader {

    private Reader rd;
    private StreamTokenizer st;

    public KVTReader(Reader r) {
        rd = r;
        // setup StreamTokenizer
        st = new StreamTokenizer(rd);
        st.commentChar('#');
        st.slashSlashComments(true);
        st.slashStarComments(true);
    }

    public void close() throws IOException {
        rd.close();
    }

    public int read(char[] buf, int ofs, int len) throws IOException {
        return rd.read(buf, ofs, len);
    }

    public boolean ready() throws IOException {
        // Peeks one token and pushes it back so the next readKVT still sees it; gives false once
        // only comments or whitespace remain.
        st.nextToken();
        boolean eof = (st.ttype == StreamTokenizer.TT_EOF);
        if (!eof) st.pushBack();
        return !eof && rd.ready();
    }

    public KeyValueTuple readKVT() throws IOException {

        String key = null;
        KeyValueTuple kvt;
        Vector vec = new Vector();
        int i, len;

        while (true) {
            st.nextToken();
            switch (st.ttype) {
                // End of input yields null and drops any partly read tuple.
                case StreamTokenizer.TT_EOF:
                    return null;
                case StreamTokenizer.TT_NUMBER:
                case StreamTokenizer.TT_WORD:
                case '"':
                    String val;
                    if (st.ttype == StreamTokenizer.TT_NUMBER) {
                        val = String.valueOf(st.nval);
                        // numbers are parsed as doubles; a whole number is written as an integer
                        if (st.nval == (long) st.nval) val = String.valueOf((long) st.nval);
                    }
                    else val = st.sval;
                    // The first word, number or quoted string becomes the key; each later one
                    // becomes an element.
                    if (key == null) key = val;
                    else vec.addElement(val);
                    break;
                case '(':
                    // start with new kvt - start by incrementing the level
                    if (key != null) {
                        vec.addElement(readKVT());
                    }
                    break;
                case ')':
                    // end of new kvt - drop down a level
                    if (key != null) {
                        kvt = new KeyValueTuple(key);
                        len = vec.size();
                        for (i = 0; i < len; i++) kvt.addElement(vec.get(i));
                        return kvt;
                    }
                    else return null;
                // Any other character is reported on stderr and skipped, and reading goes on.
                default:
                    System.err.println("got: " + st.ttype + " on line: " + st.lineno());
            }
        }
    }
}
