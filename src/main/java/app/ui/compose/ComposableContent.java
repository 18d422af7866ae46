/*
 * ContentBuilder calls it once per entry and passes composer and changed straight through.
 */
package app.ui.compose;

import composition.ComposeContext;

/** Composable content for one entry of a ContentBuilder. */
public interface ComposableContent {
    Object invoke(Object entry, ComposeContext composer, int changed);
}
