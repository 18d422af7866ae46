/*
 * Reports an outcome to a credential callback when run, and the stored kind picks that outcome.
 * Kinds 0 and 1 deliver an UnknownCredentialException with a fixed message. Each of kinds 2 to 7,
 * and every other value, hands the callback to its own static helper on
 * CredentialProviderPlayServicesImpl.
 */
package credentials.callbacks;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import credentialcallback.CredentialCallback;
import v4.UnknownCredentialException;

// Runnable that reports to a credential callback; the kind selects the error or action.
public final class PlayServicesCallbackRunnable implements Runnable {
  /**
   * Set once at construction; any value outside 0 to 7, negatives included, falls to the default
   * helper.
   */
  public final int kind;
  public final CredentialCallback callback;

  public PlayServicesCallbackRunnable(CredentialCallback callback, int kind) {
    this.kind = kind;
    this.callback = callback;
  }

  @Override
  public final void run() {
    // Each run takes exactly one branch.
    switch (kind) {
      case 0:
        {
          // A new exception is built on every run, so repeated runs never share one instance.
          UnknownCredentialException error = new UnknownCredentialException("No provider data returned.");
          callback.onError(error);
          break;
        }
      case 1:
        {
          UnknownCredentialException error = new UnknownCredentialException("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context.");
          callback.onError(error);
          break;
        }
      case 2:
        CredentialProviderPlayServicesImpl.$r8$lambda$hCjUIdJpkFZZ_R4jPEVDfW9xTXk(callback);
        break;
      case 3:
        CredentialProviderPlayServicesImpl.$r8$lambda$eKxW_gs1lUPICybr1syVFaQsVp0(callback);
        break;
      case 4:
        CredentialProviderPlayServicesImpl.$r8$lambda$v5kLi_w59Ybz8Cu6DmJc3hm3YW4(callback);
        break;
      case 5:
        CredentialProviderPlayServicesImpl.$r8$lambda$ZmeORH0b9a1FJ17DY04w0WU6DDE(callback);
        break;
      case 6:
        CredentialProviderPlayServicesImpl.$r8$lambda$27hAKj8hhFiHQnNA1lTKsiG_Oxw(callback);
        break;
      case 7:
        CredentialProviderPlayServicesImpl.$r8$lambda$e26_TJ45BetGQtJZIcAQ5s9rm3c(callback);
        break;
      default:
        CredentialProviderPlayServicesImpl.$r8$lambda$v2_cK85gsZZQw32xnN1qU13GbKQ(callback);
        break;
    }
  }
}
