/*
 * Holds entries and composes them in list order with one content callback.
 */
package app.ui.compose;

import java.util.ArrayList;
import java.util.List;

import composition.ComposeContext;

/** Entries filled by an options provider, then composed one by one with the given content. */
public final class ContentBuilder {
    public final List<Object> entries = new ArrayList<>();

    public void compose(ComposableContent content, ComposeContext composer, int changed) {
        // An empty list composes nothing, and the return value of each invoke is dropped.
        for (Object entry : entries) {
            content.invoke(entry, composer, changed);
        }
    }
}
