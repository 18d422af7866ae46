/*
 * Checks that LegacyTinkKeySerializer kind 0, given a failure, writes exactly one error-level log
 * entry under a fixed tag, with a settings-fetch message and the same exception attached.
 * Robolectric's ShadowLog captures the entries so the test can read them back by tag.
 */
package crypto.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.util.Log;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LegacyTinkKeySerializerLogTest {
  @Test
  public void onFailureLogsTheFailedSettingsFetch() {
    Exception failure = new IllegalStateException("offline");
    new LegacyTinkKeySerializer(0).onFailure(failure);
    List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FirebaseCrashlytics");
    assertEquals(1, logs.size());
    assertEquals(Log.ERROR, logs.get(0).type);
    assertEquals("Error fetching settings.", logs.get(0).msg);
    assertSame(failure, logs.get(0).throwable);
  }
}
