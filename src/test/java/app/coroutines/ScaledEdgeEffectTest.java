/*
 * Checks that ScaledEdgeEffect takes its density from the context's display metrics. It also
 * checks that each of onPull with one or two arguments, onAbsorb and onRelease leaves pullDistance
 * at zero, and that BaseOverscrollHost has a default config.
 */
package app.coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScaledEdgeEffectTest {
    @Test
    public void pullAbsorbAndReleaseKeepThePullDistanceAtZero() {
        ScaledEdgeEffect effect = new ScaledEdgeEffect(RuntimeEnvironment.getApplication());
        assertEquals(RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density, effect.density, 0f);

        // The distance is set back to 4 before every call, so each zero comes from that call alone
        // and not from an earlier one.
        effect.pullDistance = 4f;
        effect.onPull(0.5f);
        assertEquals(0f, effect.pullDistance, 0f);
        effect.pullDistance = 4f;
        effect.onPull(0.5f, 0.2f);
        assertEquals(0f, effect.pullDistance, 0f);
        effect.pullDistance = 4f;
        effect.onAbsorb(100);
        assertEquals(0f, effect.pullDistance, 0f);
        effect.pullDistance = 4f;
        effect.onRelease();
        assertEquals(0f, effect.pullDistance, 0f);

        assertNotNull(BaseOverscrollHost.DEFAULT_CONFIG);
    }
}
