package com.stripe.android.paymentelement.embedded;

import com.stripe.android.paymentelement.embedded.manage.InitialManageScreenFactory;
import com.stripe.android.paymentelement.embedded.sheet.EmbeddedNavigator;
import com.stripe.android.paymentsheet.analytics.EventReporter;

import ng.f_2;

import pj.b_2;

import ui.e0_2;

/**
 * Nothing is cached here. Every get() reads all three providers and builds a navigator through the
 * companion, so repeated calls can yield distinct navigators.
 */
public final class EmbeddedActivityModule_Companion_ProvideEmbeddedNavigatorFactory implements f_2<EmbeddedNavigator> {
  private final f_2<InitialManageScreenFactory> initialManageScreenFactoryProvider;

  private final f_2<e0_2> viewModelScopeProvider;

  private final f_2<EventReporter> eventReporterProvider;

  private EmbeddedActivityModule_Companion_ProvideEmbeddedNavigatorFactory(
      f_2<InitialManageScreenFactory> initialManageScreenFactoryProvider,
      f_2<e0_2> viewModelScopeProvider, f_2<EventReporter> eventReporterProvider) {
    this.initialManageScreenFactoryProvider = initialManageScreenFactoryProvider;
    this.viewModelScopeProvider = viewModelScopeProvider;
    this.eventReporterProvider = eventReporterProvider;
  }

  @Override
  public EmbeddedNavigator get() {
    // The providers are read left to right in the companion's parameter order: screen factory,
    // scope, event reporter. Any side effects of their get() run in that same order.
    return provideEmbeddedNavigator(initialManageScreenFactoryProvider.get(), viewModelScopeProvider.get(), eventReporterProvider.get());
  }

  public static EmbeddedActivityModule_Companion_ProvideEmbeddedNavigatorFactory create(
      f_2<InitialManageScreenFactory> initialManageScreenFactoryProvider,
      f_2<e0_2> viewModelScopeProvider, f_2<EventReporter> eventReporterProvider) {
    return new EmbeddedActivityModule_Companion_ProvideEmbeddedNavigatorFactory(initialManageScreenFactoryProvider, viewModelScopeProvider, eventReporterProvider);
  }

  /**
   * Static entry point for callers that already hold the three dependencies.
   */
  public static EmbeddedNavigator provideEmbeddedNavigator(
      InitialManageScreenFactory initialManageScreenFactory, e0_2 viewModelScope,
      EventReporter eventReporter) {
    EmbeddedNavigator navigator = EmbeddedActivityModule.Companion.provideEmbeddedNavigator(initialManageScreenFactory, viewModelScope, eventReporter);
    b_2.k(navigator);
    return navigator;
  }
}
