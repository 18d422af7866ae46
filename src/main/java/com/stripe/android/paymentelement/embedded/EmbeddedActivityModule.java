/*
 * Supplies the embedded sheet activity's graph through one shared companion instance, whose
 * methods the graph calls for each binding. Most methods wrap a constructor or a factory call.
 * Three reach further. The tap-to-add helper writes the added card into the shared
 * EmbeddedSelectionHolder. The promotions helper turns the element's single prefetched promotion
 * into a list. The metadata flow starts at the supplied metadata. The application serves as the
 * Context for the image loader. The confirmation handler, the navigator and the interactor factory
 * all take the same CoroutineScope type, so the component decides whether they share one scope.
 */
package com.stripe.android.paymentelement.embedded;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.stripe.android.common.analytics.experiment.PaymentMethodMessagePromotionsExperimentHandler;
import com.stripe.android.common.spms.LinkFormElementFactory;
import com.stripe.android.common.spms.SavedPaymentMethodLinkFormHelper;
import com.stripe.android.common.taptoadd.TapToAddHelper;
import com.stripe.android.link.account.LinkAccountHolder;
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;
import com.stripe.android.model.PaymentMethodMessagePromotion;
import com.stripe.android.paymentelement.EmbeddedPaymentElement;
import com.stripe.android.paymentelement.confirmation.ConfirmationHandler;
import com.stripe.android.paymentelement.embedded.form.EmbeddedFormInteractorFactory;
import com.stripe.android.paymentelement.embedded.form.OnClickOverrideDelegate;
import com.stripe.android.paymentelement.embedded.manage.InitialManageScreenFactory;
import com.stripe.android.paymentelement.embedded.manage.ManageSavedPaymentMethodMutatorFactory;
import com.stripe.android.paymentelement.embedded.sheet.EmbeddedNavigator;
import com.stripe.android.paymentelement.embedded.sheet.SheetActivityStateHolder;
import com.stripe.android.paymentsheet.CustomerStateHolder;
import com.stripe.android.paymentsheet.SavedPaymentMethodMutator;
import com.stripe.android.paymentsheet.analytics.EventReporter;
import com.stripe.android.paymentsheet.repositories.PaymentMethodMessagePromotionsHelper;
import com.stripe.android.paymentsheet.repositories.PrefetchedPromotionsHelper;
import com.stripe.android.paymentsheet.verticalmode.DefaultVerticalModeFormInteractor;
import com.stripe.android.paymentsheet.verticalmode.SavedPaymentMethodConfirmInteractor;
import com.stripe.android.uicore.image.StripeImageLoader;

import java.util.Collections;

import ui.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Bindings of the embedded sheet activity's graph.
 */
public interface EmbeddedActivityModule {
    Companion Companion = new Companion();

    final class Companion {
        private Companion() {
        }

        public ConfirmationHandler provideConfirmationHandler(ConfirmationHandler.Factory confirmationHandlerFactory, CoroutineScope coroutineScope) {
            // The handler is only created here; registering its launchers is a separate call on
            // the handler.
            return confirmationHandlerFactory.create(coroutineScope);
        }

        public EmbeddedNavigator provideEmbeddedNavigator(InitialManageScreenFactory initialManageScreenFactory, CoroutineScope viewModelScope, EventReporter eventReporter) {
            // The navigator keeps all three arguments as public fields; nothing else is set up
            // here.
            return new EmbeddedNavigator(initialManageScreenFactory, viewModelScope, eventReporter);
        }

        public DefaultVerticalModeFormInteractor provideFormInteractor(EmbeddedFormInteractorFactory interactorFactory) {
            // Each call asks the factory for a new interactor, unless the component caches the
            // result.
            return interactorFactory.create();
        }

        public OnClickOverrideDelegate provideOnClickOverrideDelegate() {
            return new OnClickOverrideDelegate();
        }

        public MutableStateFlow<PaymentMethodMetadata> providePaymentMethodMetadataFlow(PaymentMethodMetadata paymentMethodMetadata) {
            // A MutableStateFlow always holds exactly one value, so collectors see this metadata
            // until something sets a new one.
            return StateFlowKt.MutableStateFlow(paymentMethodMetadata);
        }

        public SavedPaymentMethodConfirmInteractor.Factory provideSavedPaymentMethodConfirmInteractorFactory(CoroutineScope coroutineScope, PaymentMethodMetadata paymentMethodMetadata, SheetActivityStateHolder sheetActivityStateHolder, SavedPaymentMethodLinkFormHelper savedPaymentMethodLinkFormHelper) {
            // Passes the four dependencies on as given; the factory, not this method, decides when
            // an interactor is built.
            return new SavedPaymentMethodConfirmInteractor.Factory(coroutineScope, paymentMethodMetadata, sheetActivityStateHolder, savedPaymentMethodLinkFormHelper);
        }

        public SavedPaymentMethodMutator provideSavedPaymentMethodMutator(ManageSavedPaymentMethodMutatorFactory factory) {
            // Delegates to the mutator factory; each call gives a new mutator unless the component
            // caches it.
            return factory.createSavedPaymentMethodMutator();
        }

        public StripeImageLoader provideStripeImageLoader(Context context) {
            // Built from the Context binding, which providesContext fills with the application.
            return new StripeImageLoader(context);
        }

        /** A new scope on every call; the component decides how long one is kept. */
        public CoroutineScope provideViewModelScope() {
            return new CoroutineScope();
        }

        public Context providesContext(Application application) {
            return application;
        }

        public LinkAccountHolder providesLinkAccountHolder(SavedStateHandle savedStateHandle) {
            // The holder is built over the graph's SavedStateHandle and receives it directly.
            return new LinkAccountHolder(savedStateHandle);
        }

        /** Serves the promotion the element already has; none when it has none. */
        public PaymentMethodMessagePromotionsHelper providesPaymentMethodMessagePromotionHelper(PaymentMethodMessagePromotion promotion, PaymentMethodMessagePromotionsExperimentHandler experimentHandler) {
            // Example: a promotion P gives the one-element list [P]. A null promotion gives a null
            // list, not an empty one, so getPromotions reports null and
            // getPromotionIfAvailableForCode returns null for every code.
            return new PrefetchedPromotionsHelper(promotion == null ? null : Collections.singletonList(promotion), experimentHandler);
        }

        /** The added card becomes the embedded selection. The configuration is not needed here. */
        public TapToAddHelper providesTapToAddHelper(CoroutineScope coroutineScope, EmbeddedPaymentElement.Configuration configuration, TapToAddHelper.Factory tapToAddHelperFactory, EmbeddedSelectionHolder embeddedSelectionHolder, CustomerStateHolder customerStateHolder, PaymentMethodMetadata paymentMethodMetadata) {
            // The method reference captures this particular holder instance, so each card added
            // later replaces that holder's selection outright.
            return tapToAddHelperFactory.create(coroutineScope, paymentMethodMetadata, customerStateHolder, embeddedSelectionHolder::set);
        }

        public LinkFormElementFactory providesTapToAddLinkFormElementFactory() {
            // A new factory with no arguments on each call.
            return new LinkFormElementFactory();
        }
    }
}
