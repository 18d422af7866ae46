/*
 * Provides a LinkAccountHolder built by EmbeddedActivityModule.Companion.providesLinkAccountHolder
 * from the SavedStateHandle its provider supplies. Nothing is cached, so every get() call fetches
 * the handle and invokes the module method again. The static method allows the same provision with
 * a handle already in hand.
 */
package com.stripe.android.paymentelement.embedded;

import androidx.lifecycle.SavedStateHandle;

import com.stripe.android.link.account.LinkAccountHolder;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class EmbeddedActivityModule_Companion_ProvidesLinkAccountHolderFactory implements Provider<LinkAccountHolder> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private EmbeddedActivityModule_Companion_ProvidesLinkAccountHolderFactory(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public LinkAccountHolder get() {
    return providesLinkAccountHolder(savedStateHandleProvider.get());
  }

  public static EmbeddedActivityModule_Companion_ProvidesLinkAccountHolderFactory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new EmbeddedActivityModule_Companion_ProvidesLinkAccountHolderFactory(savedStateHandleProvider);
  }

  public static LinkAccountHolder providesLinkAccountHolder(SavedStateHandle savedStateHandle) {
    // checkNotNullFromProvides rejects a null from the module method with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(EmbeddedActivityModule.Companion.providesLinkAccountHolder(savedStateHandle));
  }
}
