/*
 * Supplies a CoroutineScope from EmbeddedActivityModule.Companion.provideViewModelScope, which
 * needs no inputs, so create hands back one shared factory held in InstanceHolder.
 */
package com.stripe.android.paymentelement.embedded;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

import ui.CoroutineScope;

public final class EmbeddedActivityModule_Companion_ProvideViewModelScopeFactory implements Provider<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return provideViewModelScope();
  }

  public static EmbeddedActivityModule_Companion_ProvideViewModelScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope provideViewModelScope() {
    return Preconditions.checkNotNullFromProvides(EmbeddedActivityModule.Companion.provideViewModelScope());
  }

  /**
   * The JVM builds INSTANCE once, when InstanceHolder is first touched, which happens in create.
   */
  public static final class InstanceHolder {
    static final EmbeddedActivityModule_Companion_ProvideViewModelScopeFactory INSTANCE = new EmbeddedActivityModule_Companion_ProvideViewModelScopeFactory();

    private InstanceHolder() {}
  }
}
