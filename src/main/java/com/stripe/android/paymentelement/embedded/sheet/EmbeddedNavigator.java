package com.stripe.android.paymentelement.embedded.sheet;

import com.stripe.android.paymentelement.embedded.manage.InitialManageScreenFactory;
import com.stripe.android.paymentsheet.analytics.EventReporter;

import ui.e0_2;

/**
 * Navigates the embedded sheet's screens, starting from the manage screen the factory builds, in
 * the view model scope and reporting to the event reporter.
 */
public final class EmbeddedNavigator {
    final InitialManageScreenFactory initialManageScreenFactory;
    final e0_2 coroutineScope;
    final EventReporter eventReporter;

    public EmbeddedNavigator(InitialManageScreenFactory initialManageScreenFactory, e0_2 coroutineScope, EventReporter eventReporter) {
        this.initialManageScreenFactory = initialManageScreenFactory;
        this.coroutineScope = coroutineScope;
        this.eventReporter = eventReporter;
    }
}
