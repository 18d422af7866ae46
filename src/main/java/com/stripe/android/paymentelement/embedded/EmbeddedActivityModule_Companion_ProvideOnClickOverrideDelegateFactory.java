/*
 * Supplies an OnClickOverrideDelegate from
 * EmbeddedActivityModule.Companion.provideOnClickOverrideDelegate, which takes no inputs. The
 * factory therefore holds no providers, and create always returns one shared instance.
 */
package com.stripe.android.paymentelement.embedded;

import com.stripe.android.paymentelement.embedded.form.OnClickOverrideDelegate;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class EmbeddedActivityModule_Companion_ProvideOnClickOverrideDelegateFactory implements Provider<OnClickOverrideDelegate> {
  @Override
  public OnClickOverrideDelegate get() {
    return provideOnClickOverrideDelegate();
  }

  public static EmbeddedActivityModule_Companion_ProvideOnClickOverrideDelegateFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OnClickOverrideDelegate provideOnClickOverrideDelegate() {
    return Preconditions.checkNotNullFromProvides(EmbeddedActivityModule.Companion.provideOnClickOverrideDelegate());
  }

  /**
   * The JVM initializes this nested holder class on first access to INSTANCE, so the shared
   * factory is built once, lazily, and without explicit locking.
   */
  public static final class InstanceHolder {
    static final EmbeddedActivityModule_Companion_ProvideOnClickOverrideDelegateFactory INSTANCE = new EmbeddedActivityModule_Companion_ProvideOnClickOverrideDelegateFactory();

    private InstanceHolder() {}
  }
}
