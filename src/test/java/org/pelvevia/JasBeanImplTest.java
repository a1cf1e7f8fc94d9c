/*
 * Exercises JasBeanImpl as a name-to-value map in which a stored null is an entry of its own,
 * distinct from an absent name. It also covers copying from another bean, removal, and equality by
 * entries. Each test builds fresh beans, so nothing is shared between them.
 */
package org.pelvevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class JasBeanImplTest {

    @Test
    public void keepsNullAsAValue() {
        JasBeanImpl bean = new JasBeanImpl();
        assertFalse(bean.keys().hasMoreElements());
        // Storing null still creates the entry, so containsKey separates "a" from the never-set
        // "b" even though get returns null for both.
        bean.set("a", null);
        assertTrue(bean.containsKey("a"));
        assertNull(bean.get("a"));
        assertFalse(bean.containsKey("b"));
        assertNull(bean.get("b"));
        try {
            bean.set(null, "x");
            fail("a null name is refused");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void setAllCopiesEveryEntryNullsIncluded() {
        JasBeanImpl from = new JasBeanImpl();
        from.set("a", "1");
        from.set("b", null);
        JasBeanImpl to = new JasBeanImpl();
        to.set("a", "0");
        to.set("c", "2");
        // setAll overwrites "a" and adds "b" with its null value. It leaves "c", which only the
        // target held, in place.
        to.setAll(from);
        assertEquals("1", to.get("a"));
        assertTrue(to.containsKey("b"));
        assertEquals("2", to.get("c"));
        try {
            to.setAll(null);
            fail("a null bean is refused");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void removesOneOrAll() {
        JasBeanImpl bean = new JasBeanImpl();
        assertNull(bean.remove("a"));
        bean.set("a", "1");
        bean.set("b", null);
        bean.set("c", "3");
        assertEquals("1", bean.remove("a"));
        assertFalse(bean.containsKey("a"));
        // Removing a name mapped to null returns null, just as removing an absent name does.
        assertNull(bean.remove("b"));
        assertFalse(bean.containsKey("b"));
        bean.removeAll();
        assertFalse(bean.keys().hasMoreElements());
    }

    @Test
    public void equalsAndHashCodeFollowTheEntries() {
        JasBeanImpl one = new JasBeanImpl();
        JasBeanImpl two = new JasBeanImpl();
        assertEquals(one, two);
        // Equality ignores insertion order: the beans receive "a" and "b" in opposite orders yet
        // compare equal once they hold the same pairs.
        one.set("a", null);
        one.set("b", "1");
        two.set("b", "1");
        assertNotEquals(one, two);
        two.set("a", null);
        assertEquals(one, two);
        assertEquals(one.hashCode(), two.hashCode());
        // An empty string is a different value from null.
        two.set("a", "");
        assertNotEquals(one, two);
        assertNotEquals(one, "b");
    }
}
