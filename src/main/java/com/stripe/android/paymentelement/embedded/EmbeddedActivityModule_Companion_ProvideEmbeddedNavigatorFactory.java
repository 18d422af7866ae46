/*
 * Builds the EmbeddedNavigator for the graph. get() draws an InitialManageScreenFactory, a
 * view-model CoroutineScope and an EventReporter from three providers and hands them, in that
 * order, to EmbeddedActivityModule.Companion.provideEmbeddedNavigator. The constructor is private,
 * so create is the only way to obtain an instance, and it only stores the providers.
 */
package com.stripe.android.paymentelement.embedded;

import com.stripe.android.paymentelement.embedded.manage.InitialManageScreenFactory;
import com.stripe.android.paymentelement.embedded.sheet.EmbeddedNavigator;
import com.stripe.android.paymentsheet.analytics.EventReporter;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

import ui.CoroutineScope;

public final class EmbeddedActivityModule_Companion_ProvideEmbeddedNavigatorFactory implements Provider<EmbeddedNavigator> {
  private final Provider<InitialManageScreenFactory> initialManageScreenFactoryProvider;

  /**
   * Supplies the scope passed as viewModelScope; which scope that is depends on the provider
   * handed to create.
   */
  private final Provider<CoroutineScope> viewModelScopeProvider;

  private final Provider<EventReporter> eventReporterProvider;

  private EmbeddedActivityModule_Companion_ProvideEmbeddedNavigatorFactory(
      Provider<InitialManageScreenFactory> initialManageScreenFactoryProvider,
      Provider<CoroutineScope> viewModelScopeProvider, Provider<EventReporter> eventReporterProvider) {
    this.initialManageScreenFactoryProvider = initialManageScreenFactoryProvider;
    this.viewModelScopeProvider = viewModelScopeProvider;
    this.eventReporterProvider = eventReporterProvider;
  }

  @Override
  public EmbeddedNavigator get() {
    // Each call fetches all three dependencies anew and reruns the module method; nothing is
    // stored between calls.
    return provideEmbeddedNavigator(initialManageScreenFactoryProvider.get(), viewModelScopeProvider.get(), eventReporterProvider.get());
  }

  public static EmbeddedActivityModule_Companion_ProvideEmbeddedNavigatorFactory create(
      Provider<InitialManageScreenFactory> initialManageScreenFactoryProvider,
      Provider<CoroutineScope> viewModelScopeProvider, Provider<EventReporter> eventReporterProvider) {
    return new EmbeddedActivityModule_Companion_ProvideEmbeddedNavigatorFactory(initialManageScreenFactoryProvider, viewModelScopeProvider, eventReporterProvider);
  }

  public static EmbeddedNavigator provideEmbeddedNavigator(
      InitialManageScreenFactory initialManageScreenFactory, CoroutineScope viewModelScope,
      EventReporter eventReporter) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // instead of returning.
    return Preconditions.checkNotNullFromProvides(EmbeddedActivityModule.Companion.provideEmbeddedNavigator(initialManageScreenFactory, viewModelScope, eventReporter));
  }
}
