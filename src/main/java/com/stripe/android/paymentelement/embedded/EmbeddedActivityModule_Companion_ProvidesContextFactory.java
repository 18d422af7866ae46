package com.stripe.android.paymentelement.embedded;

import android.app.Application;
import android.content.Context;

import ng.f_2;

import pj.b_2;

/**
 * Turns the application provider's value into a Context by way of the companion. The application
 * is read again on each get().
 */
public final class EmbeddedActivityModule_Companion_ProvidesContextFactory implements f_2<Context> {
  private final f_2<Application> applicationProvider;

  private EmbeddedActivityModule_Companion_ProvidesContextFactory(
      f_2<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return providesContext(applicationProvider.get());
  }

  public static EmbeddedActivityModule_Companion_ProvidesContextFactory create(
      f_2<Application> applicationProvider) {
    return new EmbeddedActivityModule_Companion_ProvidesContextFactory(applicationProvider);
  }

  /**
   * Static form that takes the application directly.
   */
  public static Context providesContext(Application application) {
    Context context = EmbeddedActivityModule.Companion.providesContext(application);
    b_2.k(context);
    return context;
  }
}
