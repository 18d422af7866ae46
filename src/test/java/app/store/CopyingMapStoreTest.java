/*
 * Checks that CopyingMapStore's copy constructor gives the copy its own map. The copy sees entries
 * present at copy time, later puts on the copy don't reach the source, and a store built from 0
 * starts empty.
 */
package app.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class CopyingMapStoreTest {
    private static final MapStoreKey KEY = new MapStoreKey() {};
    private static final MapStoreKey OTHER = new MapStoreKey() {};

    @Test
    public void copiesAnotherStoreWithoutChangingIt() {
        CopyingMapStore source = new CopyingMapStore(0);
        source.map.put(KEY, "value");
        CopyingMapStore copy = new CopyingMapStore(source);
        copy.map.put(OTHER, "other");

        assertEquals("value", copy.get(KEY));
        assertNull(source.get(OTHER));
        assertNull(new CopyingMapStore(0).get(KEY));
    }
}
