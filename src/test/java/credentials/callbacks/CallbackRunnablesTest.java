/*
 * Checks two runnables that report a credential error to a CredentialCallback.
 * PlayServicesCallbackRunnable picks its error from an integer kind. ProviderResultRunnable
 * forwards a given result, or for one kind replaces a missing result with an
 * UnknownCredentialException. The callback appends every reported value, null included, to one
 * list, so list positions show the order of the reports.
 */
package credentials.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import credentialcallback.CredentialCallback;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import v4.CredentialException;
import v4.UnknownCredentialException;

public class CallbackRunnablesTest {
  private final List<CredentialException> errors = new ArrayList<>();
  private final CredentialCallback callback = errors::add;

  @Test
  public void playServicesRunnableReportsEachKindsError() {
    // Expected messages for kinds 2 to 7 in order, followed at index 6 by the message used for
    // kinds outside the handled range.
    String[] handlers = {"hCjUIdJpkFZZ_R4jPEVDfW9xTXk", "eKxW_gs1lUPICybr1syVFaQsVp0", "v5kLi_w59Ybz8Cu6DmJc3hm3YW4",
        "ZmeORH0b9a1FJ17DY04w0WU6DDE", "27hAKj8hhFiHQnNA1lTKsiG_Oxw", "e26_TJ45BetGQtJZIcAQ5s9rm3c", "v2_cK85gsZZQw32xnN1qU13GbKQ"};
    // Kinds -1 through 8 make ten runs, each reporting exactly one error.
    for (int kind = -1; kind <= 8; kind++) {
      new PlayServicesCallbackRunnable(callback, kind).run();
    }
    assertEquals(10, errors.size());
    // Kind -1, at index 0, and kind 8, at index 9, both get the last message.
    assertEquals(handlers[6], errors.get(0).getMessage());
    assertTrue(errors.get(1) instanceof UnknownCredentialException);
    assertEquals("No provider data returned.", errors.get(1).getMessage());
    assertTrue(errors.get(2) instanceof UnknownCredentialException);
    assertTrue(errors.get(2).getMessage().startsWith("Failed to launch the selector UI."));
    // Kind k sits at list index k + 1 because the first loop started at -1, and its message is at
    // handlers index k - 2.
    for (int kind = 2; kind <= 7; kind++) {
      assertEquals(handlers[kind - 2], errors.get(kind + 1).getMessage());
    }
    assertEquals(handlers[6], errors.get(9).getMessage());
  }

  @Test
  public void providerResultRunnablePassesOnOrReplacesTheResult() {
    CredentialException result = new CredentialException("denied");
    // Kind 0 forwards the result as given, even null; kind 1 forwards a present result but turns
    // null into a new UnknownCredentialException.
    new ProviderResultRunnable(callback, result, 0).run();
    new ProviderResultRunnable(callback, null, 0).run();
    new ProviderResultRunnable(callback, result, 1).run();
    new ProviderResultRunnable(callback, null, 1).run();
    assertSame(result, errors.get(0));
    assertNull(errors.get(1));
    assertSame(result, errors.get(2));
    assertTrue(errors.get(3) instanceof UnknownCredentialException);
    assertEquals("No provider data returned", errors.get(3).getMessage());
  }
}
