package credentials.callbacks;

import credentialcallback.CredentialCallback;
import v4.CredentialException;
import v4.UnknownCredentialException;

// Runnable to send the result from a call to a given registered provider to its callback.
public final class ProviderResultRunnable implements Runnable {
  public final int kind;
  public final CredentialCallback callback;
  public final CredentialException result;

  // kind 0 passes the result on as is; any other kind replaces a missing result with an error.
  public ProviderResultRunnable(CredentialCallback callback, CredentialException result, int kind) {
    this.kind = kind;
    this.callback = callback;
    this.result = result;
  }

  @Override
  public final void run() {
    // Only the default branch guards against null, so kind 0 can hand a null result to onError.
    switch (kind) {
      case 0:
        callback.onError(result);
        break;
      default:
        {
          // A missing result becomes an UnknownCredentialException, so the callback never receives
          // null here.
          CredentialException error =
              result == null ? new UnknownCredentialException("No provider data returned") : result;
          callback.onError(error);
          break;
        }
    }
  }
}
