/*
 * A plain class with one static helper that forwards a screen, a composer and the change flags to
 * the screen's Content; it keeps no state.
 */
package com.stripe.android.paymentelement.embedded.sheet;

import androidx.compose.runtime.Composer;

/** The activity hosting the embedded sheet. */
public class EmbeddedSheetActivity {

    /** Draws the current screen's content into the composer, passing the changed flags on. */
    public static void renderScreen(EmbeddedNavigator.Screen screen, Composer composer, int changed) {
        screen.Content(composer, changed);
    }
}
