/*
 * Holds a shared empty scroll result and the helper that remembers a LazyScrollState across
 * recompositions and saved state. The static block assembles a vertical LazyMeasureResult with no
 * items from an empty measure result, an empty context scope, default density and zero
 * constraints. rememberScrollState resolves its initial index and offset from the default mask,
 * rebuilds its factory only when those values change or no factory is remembered yet, and hands
 * the factory to rememberSaveable with the state's saver.
 */
package app.scroll;

import app.coroutines2.ComposeScopeImpl;
import app.coroutines2.ComposeSlots;
import app.functions.Axis;

import functional.NoArgFunction;

import saving.Saveables;

import savers.StateSaver;

import scopes.ScopeFactory;

public abstract class ScrollDefaults {
    /**
     * Empty vertical result, with no first item, no visible items and zero offsets, for use before
     * any real measurement.
     */
    public static final LazyMeasureResult defaultState;

    static {
        EmptyMeasureResult dummyMeasureResult = new EmptyMeasureResult();
        scopeimpl.ContextScope scope = ScopeFactory.create(contexts.EmptyContext.INSTANCE);
        units.DensityImpl density = defaults.DensityDefaults.create();
        collections.EmptyListValue emptyList = collections.EmptyListValue.INSTANCE;
        defaultState = new LazyMeasureResult(null, 0, false, 0.0f, dummyMeasureResult, 0.0f, false, scope, density, units.ConstraintsFactory.create(0, 0, 15), emptyList, 0, 0, 0, Axis.Vertical, 0, 0);
    }

    // Bits of defaultMask mark which of the index and the offset fall back to 0.
    public static final LazyScrollState rememberScrollState(int index, int offset, app.coroutines2.ComposeScope composer, int defaultMask) {
        // For example mask 3 makes both 0, while mask 2 keeps the given index and sets only the
        // offset to 0.
        int initialIndex = (defaultMask & 1) != 0 ? 0 : index;
        int initialOffset = (defaultMask & 2) != 0 ? 0 : offset;
        Object[] inputs = new Object[0];
        StateSaver saver = LazyScrollState.saver;
        ComposeScopeImpl composerImpl = (ComposeScopeImpl) composer;
        // Non-short-circuit or makes the composer compare both values on every call, even when the
        // first has already changed.
        boolean changed = composerImpl.changed(initialIndex) | composerImpl.changed(initialOffset);
        Object factory = composerImpl.rememberedValue();
        if (changed || factory == ComposeSlots.EMPTY) {
            // The factory captures the resolved values, so a set bit in defaultMask yields 0 rather
            // than the argument.
            factory = (NoArgFunction) () -> new LazyScrollState(initialIndex, initialOffset);
            composerImpl.updateRememberedValue(factory);
        }
        return (LazyScrollState) Saveables.rememberSaveable(inputs, saver, (NoArgFunction) factory, composerImpl, 0);
    }
}
