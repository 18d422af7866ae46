/*
 * Tests for ScrollDefaults: the shared default measure result, which is empty and vertical, and
 * rememberScrollState. rememberScrollState keeps one LazyScrollState in the composition's slot
 * list and builds a new one only when its last argument changes.
 */
package app.scroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import app.coroutines2.ComposeScopeImpl;
import app.functions.Axis;

public class ScrollDefaultsTest {
    @Test
    public void defaultStateIsAnEmptyVerticalLayout() {
        LazyMeasureResult state = ScrollDefaults.defaultState;
        assertTrue(state.measureResult instanceof EmptyMeasureResult);
        assertEquals(0, state.measureResult.getWidth());
        assertTrue(state.measureResult.getAlignmentLines().isEmpty());
        assertTrue(state.visibleItemsInfo.isEmpty());
        assertEquals(0, state.totalItemsCount);
        assertEquals(Axis.Vertical, state.orientation);
    }

    @Test
    public void rememberedStateLastsUntilAnInputChanges() {
        List<Object> slots = new ArrayList<>();
        LazyScrollState first = ScrollDefaults.rememberScrollState(5, 7, new ComposeScopeImpl(slots), 1);
        assertEquals(0, first.firstVisibleItemIndex);
        assertEquals(7, first.firstVisibleItemScrollOffset);

        // The same slots and key 1 return the stored state even though the first argument changed,
        // so later calls don't rebuild it from new position values.
        assertSame(first, ScrollDefaults.rememberScrollState(9, 7, new ComposeScopeImpl(slots), 1));

        // Changing the last argument from 1 to 2 invalidates the slot, and a new state is built
        // from these arguments.
        LazyScrollState changed = ScrollDefaults.rememberScrollState(5, 3, new ComposeScopeImpl(slots), 2);
        assertNotSame(first, changed);
        assertEquals(5, changed.firstVisibleItemIndex);
        assertEquals(0, changed.firstVisibleItemScrollOffset);
    }
}
