/*
 * Checks that AsyncTraceUtil reads the trace-enabled flag and opens and closes an async trace
 * section, with Robolectric's ShadowTrace recording the sections.
 */
package crypto.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTrace;

@RunWith(RobolectricTestRunner.class)
public class AsyncTraceUtilTest {
    @Test
    public void beginAndEndPairAnAsyncSection() {
        ShadowTrace.setEnabled(true);
        assertTrue(AsyncTraceUtil.isTraceEnabled());

        // The open section keeps both the name and the cookie 7 that were passed in.
        AsyncTraceUtil.beginAsyncTrace(7, "load");
        ShadowTrace.AsyncTraceSection open = ShadowTrace.getCurrentAsyncSections().iterator().next();
        assertEquals("load", open.getSectionName());
        assertEquals(7, open.getCookie());

        // Ending with the same cookie and name moves the section from the open set to the finished
        // list.
        AsyncTraceUtil.endAsyncTrace(7, "load");
        assertTrue(ShadowTrace.getCurrentAsyncSections().isEmpty());
        assertEquals(1, ShadowTrace.getPreviousAsyncSections().size());

        // Turning tracing off shows that isTraceEnabled follows the setting both ways.
        ShadowTrace.setEnabled(false);
        assertFalse(AsyncTraceUtil.isTraceEnabled());
    }
}
