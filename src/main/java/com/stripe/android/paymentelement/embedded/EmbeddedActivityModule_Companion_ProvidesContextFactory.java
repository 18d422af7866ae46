/*
 * Turns an Application into the Context the graph asks for. It fetches the Application from its
 * provider and passes it to EmbeddedActivityModule.Companion.providesContext. Each get() call
 * repeats the fetch and the module call.
 */
package com.stripe.android.paymentelement.embedded;

import android.app.Application;
import android.content.Context;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class EmbeddedActivityModule_Companion_ProvidesContextFactory implements Provider<Context> {
  private final Provider<Application> applicationProvider;

  private EmbeddedActivityModule_Companion_ProvidesContextFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return providesContext(applicationProvider.get());
  }

  public static EmbeddedActivityModule_Companion_ProvidesContextFactory create(
      Provider<Application> applicationProvider) {
    return new EmbeddedActivityModule_Companion_ProvidesContextFactory(applicationProvider);
  }

  public static Context providesContext(Application application) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(EmbeddedActivityModule.Companion.providesContext(application));
  }
}
