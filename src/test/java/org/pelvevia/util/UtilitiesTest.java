/*
 * Exercises four utilities of this package: URI strings split into parts, nested key-value tuples
 * read from text, maps that fall back to a parent, and a message queue whose dequeue waits with a
 * timeout. Each test drives one class through its ordinary and edge cases.
 */
package org.pelvevia.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.StringReader;
import java.net.MalformedURLException;

import org.junit.Test;

public class UtilitiesTest {

    @Test
    public void parsesWhatBuildURIBuilds() throws Exception {
        assertArrayEquals(new String[] {"rmi", "host", "1099", "name"},
                URIUtility.parseAsURI(URIUtility.buildURI("rmi", "host", 1099, "name")));
        assertArrayEquals(new String[] {null, "host", "80", "a:b"}, URIUtility.parseAsURI("host:80/a:b"));
        assertArrayEquals(new String[] {null, "host", null, "file"}, URIUtility.parseAsURI("//host/file"));
        assertArrayEquals(new String[] {"http", "host", null, null}, URIUtility.parseAsURI("http://host"));
        try {
            URIUtility.parseAsURI("/");
            fail("a lone slash is malformed");
        } catch (MalformedURLException expected) {
        }
    }

    @Test
    public void readsNestedTuples() throws Exception {
        // Text after # and after // is skipped, quoted text keeps its space, a nested tuple stays
        // a tuple, and 1.5 is kept as the string "1.5"; a tuple with no elements prints as its
        // bare key, and null marks the end of input.
        KVTReader reader = new KVTReader(new StringReader(
                "# comment\n(server \"my host\" (port 8080) 1.5) // more\n(empty)"));
        KeyValueTuple kvt = reader.readKVT();
        assertEquals("server", kvt.getKey());
        Object[] values = kvt.getElements();
        assertEquals(3, values.length);
        assertEquals("my host", values[0]);
        assertEquals("(port 8080)", values[1].toString());
        assertEquals("1.5", values[2]);
        assertEquals("(server \"my host\" (port 8080) 1.5)", kvt.toString());
        assertEquals("empty", reader.readKVT().toString());
        assertNull(reader.readKVT());
    }

    @Test
    public void childFallsBackToParent() {
        HierarchialMap parent = new HierarchialMap();
        HierarchialMap child = new HierarchialMap();
        parent.put("colour", "red");
        parent.put("size", "large");
        // Storing child in parent links them, so a key the child lacks is looked up in parent,
        // while size and containsValue see only the child's own entries.
        parent.put("child", child);
        // A local null shadows the parent's "large", so get returns null here.
        child.put("size", null);
        assertEquals("red", child.get("colour"));
        assertTrue(child.containsKey("colour"));
        assertNull(child.get("size"));
        assertEquals(1, child.size());
        assertFalse(child.containsValue("red"));
        assertNull(parent.get("missing"));
    }

    @Test
    public void dequeueWaitsUntilTimeoutOrMessage() throws Exception {
        final MessageQueue queue = new MessageQueue();
        long start = System.currentTimeMillis();
        // On an empty queue the call waits the whole timeout and returns null; with 0 it returns
        // null without blocking the test.
        assertNull(queue.dequeue(200));
        assertTrue(System.currentTimeMillis() - start >= 200);
        assertNull(queue.dequeue(0));

        // Enqueuing from another thread after 100 ms must wake the waiting dequeue long before its
        // 10 s timeout.
        new Thread() {
            public void run() {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                }
                queue.enqueue("late");
            }
        }.start();
        start = System.currentTimeMillis();
        assertEquals("late", queue.dequeue(10000));
        assertTrue(System.currentTimeMillis() - start < 5000);

        queue.enqueue("a");
        queue.enqueue("b");
        // peek leaves the head in place, and items leave in the order they were added.
        assertEquals("a", queue.peek());
        assertEquals("a", queue.dequeue());
        assertEquals("b", queue.dequeue(0));
    }
}
