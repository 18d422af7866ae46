package com.stripe.android.paymentelement.embedded;

import androidx.lifecycle.b1_2;

import com.stripe.android.link.account.LinkAccountHolder;

import ng.f_2;

import pj.b_2;

/**
 * The saved-state handle is read from its provider on each get() and passed to the companion, so
 * the holder is built around that handle.
 */
public final class EmbeddedActivityModule_Companion_ProvidesLinkAccountHolderFactory implements f_2<LinkAccountHolder> {
  private final f_2<b1_2> savedStateHandleProvider;

  private EmbeddedActivityModule_Companion_ProvidesLinkAccountHolderFactory(
      f_2<b1_2> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public LinkAccountHolder get() {
    return providesLinkAccountHolder(savedStateHandleProvider.get());
  }

  public static EmbeddedActivityModule_Companion_ProvidesLinkAccountHolderFactory create(
      f_2<b1_2> savedStateHandleProvider) {
    return new EmbeddedActivityModule_Companion_ProvidesLinkAccountHolderFactory(savedStateHandleProvider);
  }

  /**
   * Static form that takes a saved-state handle already in hand.
   */
  public static LinkAccountHolder providesLinkAccountHolder(b1_2 savedStateHandle) {
    LinkAccountHolder holder = EmbeddedActivityModule.Companion.providesLinkAccountHolder(savedStateHandle);
    b_2.k(holder);
    return holder;
  }
}
