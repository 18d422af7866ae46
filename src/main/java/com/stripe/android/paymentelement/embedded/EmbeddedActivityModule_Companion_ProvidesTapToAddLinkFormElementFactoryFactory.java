/*
 * Supplies a LinkFormElementFactory from
 * EmbeddedActivityModule.Companion.providesTapToAddLinkFormElementFactory, which takes no
 * arguments. The factory therefore keeps no state, and create always returns the single shared
 * instance.
 */
package com.stripe.android.paymentelement.embedded;

import com.stripe.android.common.spms.LinkFormElementFactory;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class EmbeddedActivityModule_Companion_ProvidesTapToAddLinkFormElementFactoryFactory implements Provider<LinkFormElementFactory> {
  @Override
  public LinkFormElementFactory get() {
    return providesTapToAddLinkFormElementFactory();
  }

  public static EmbeddedActivityModule_Companion_ProvidesTapToAddLinkFormElementFactoryFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static LinkFormElementFactory providesTapToAddLinkFormElementFactory() {
    // A null return from the module method makes checkNotNullFromProvides throw a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(EmbeddedActivityModule.Companion.providesTapToAddLinkFormElementFactory());
  }

  /**
   * This holder class defers building INSTANCE until create first reads it, relying on JVM class
   * initialization to construct it only once.
   */
  public static final class InstanceHolder {
    static final EmbeddedActivityModule_Companion_ProvidesTapToAddLinkFormElementFactoryFactory INSTANCE = new EmbeddedActivityModule_Companion_ProvidesTapToAddLinkFormElementFactoryFactory();

    private InstanceHolder() {}
  }
}
