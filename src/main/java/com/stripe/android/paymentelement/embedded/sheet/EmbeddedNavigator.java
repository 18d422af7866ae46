/*
 * Holds the navigator's collaborators as public final fields set once in the constructor, and
 * declares Screen, the unit the sheet activity renders. Screen.Content follows the Compose calling
 * shape of a composer plus an int of change flags. EmbeddedSheetActivity.renderScreen passes both
 * through unchanged.
 */
package com.stripe.android.paymentelement.embedded.sheet;

import androidx.compose.runtime.Composer;

import com.stripe.android.paymentelement.embedded.manage.InitialManageScreenFactory;
import com.stripe.android.paymentsheet.analytics.EventReporter;

import ui.CoroutineScope;

/**
 * Navigates the embedded sheet's screens, starting from the manage screen the factory builds, in
 * the view model scope and reporting to the event reporter; a {@link Screen} is one page it shows.
 */
public final class EmbeddedNavigator {
    public final InitialManageScreenFactory initialManageScreenFactory;
    public final CoroutineScope coroutineScope;
    public final EventReporter eventReporter;

    public EmbeddedNavigator(InitialManageScreenFactory initialManageScreenFactory, CoroutineScope coroutineScope, EventReporter eventReporter) {
        this.initialManageScreenFactory = initialManageScreenFactory;
        this.coroutineScope = coroutineScope;
        this.eventReporter = eventReporter;
    }

    /** One page of the sheet, drawing its own content. */
    public interface Screen {
        /**
         * The int carries the caller's change flags, exactly as renderScreen passes them.
         */
        void Content(Composer composer, int changed);
    }
}
