/*
 * Packs many unrelated one-argument callbacks into one class: the constructor stores a captured
 * object and a kind number, and invoke switches on that kind, casts the capture and the argument
 * to the types that branch expects, and runs its body. Branches cover lazy-list drag scrolling,
 * text offset clamping, disposal actions, save checks, snapshot read recording, fragment removal,
 * drawable drawing, menu building, self-safe string forms, selection gestures, swipe thresholds
 * and link listener filling. Each kind must be paired with the matching capture and argument
 * types, or the casts throw; any kind above 24 runs the link branch.
 */
package app.scroll;

import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;

import app.coroutines2.DisposableScope;

import interaction.InteractionOwner;
import interaction.InteractionSession;

import sessions.SessionData;

import textfield.TextLayoutState;
import textfield.TextScrollPosition;

import node.Remeasurement;
import node.TraversableNode;

import platform.TraverseKeys;

import base.UnitResult;

import selection.SelectionHandleInfo;

import swipe.SheetDefaults;
import swipe.SwipeDefaults;
import swipe.SwipeState;

import links.LinkListener;

import functional.OneArgFunction;

/**
 * Single-argument function whose body is selected by {@code kind}; {@code captured} holds the lambda's capture.
 */
public final class MultiLambda implements OneArgFunction {
    /**
     * Selects the branch in invoke; kinds 0 to 24 have their own case and every other value takes
     * the default link branch.
     */
    public final int kind;
    /**
     * Interpreted per kind, for example as a LazyScrollState for kind 0 or a FragmentManager for
     * kind 11; some branches accept null here.
     */
    public final Object captured;

    public MultiLambda(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    /**
     * Builds the kind 16 wrapper around another MultiLambda; the marker argument only selects this
     * overload.
     */
    public MultiLambda(MultiLambda singleton, app.coroutines.ConstructorMarker witness) {
        this.kind = 16;
        this.captured = singleton;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0: {
                // Drag handler: p0 is the drag delta, and the return value is the part of it the
                // list consumed, in the same sign as the delta.
                LazyScrollState state = (LazyScrollState) captured;
                float delta = (Float) p0;
                // The list scrolls opposite to the drag, so the delta is negated before it is
                // stored as pending scroll.
                final float available = -delta;
                // At an edge nothing is consumed: a negative available amount needs forward room
                // and a positive one needs backward room.
                if (available < 0.0f && !state.canScrollForward() || available > 0.0f && !state.canScrollBackward()) {
                    return -0.0f;
                }
                // Pending scroll must already be spent, within half a pixel, before a new drag
                // amount is added to it.
                if (!(Math.abs(state.scrollToBeConsumed) <= 0.5f)) {
                    checks.Preconditions.illegalState("entered drag with non-zero pending scroll");
                }
                state.hasScrolled = true;
                state.scrollToBeConsumed += available;
                if (Math.abs(state.scrollToBeConsumed) > 0.5f) {
                    float oldScrollToBeConsumed = state.scrollToBeConsumed;
                    // Only whole pixels are applied to layout, e.g. 2.4 pending becomes a delta of
                    // 2.
                    int roundedDelta = Math.round(oldScrollToBeConsumed);
                    // Tries to shift the existing result by the delta without a new layout pass; a
                    // null result means that is not possible.
                    LazyMeasureResult newMeasureResult = ((LazyMeasureResult) state.layoutInfoState.getValue()).copyWithScrollDelta(roundedDelta, !state.hasLookaheadOccurred);
                    if (newMeasureResult != null) {
                        LazyMeasureResult currentMeasureResult = state.approachLayoutInfo;
                        // When an approach result exists it must also accept the same delta,
                        // otherwise both are dropped so the two results never disagree.
                        if (currentMeasureResult != null) {
                            LazyMeasureResult remeasuredCurrent = currentMeasureResult.copyWithScrollDelta(roundedDelta, true);
                            if (remeasuredCurrent != null) {
                                state.approachLayoutInfo = remeasuredCurrent;
                            } else {
                                newMeasureResult = null;
                            }
                        }
                    }
                    if (newMeasureResult != null) {
                        state.applyMeasureResult(newMeasureResult, state.hasLookaheadOccurred, true);
                        state.placementInvalidator.setValue(UnitResult.INSTANCE);
                        // Prefetch is told how much pending scroll was used up by this step, the
                        // old amount minus what remains.
                        state.notifyPrefetch(oldScrollToBeConsumed - state.scrollToBeConsumed, newMeasureResult);
                    } else {
                        // The delta could not be applied without a new layout pass.
                        Remeasurement remeasurement = state.remeasurement;
                        if (remeasurement != null) {
                            remeasurement.forceRemeasure();
                        }
                        state.notifyPrefetch(oldScrollToBeConsumed - state.scrollToBeConsumed, state.getLayoutInfo());
                    }
                }
                // Remaining pending scroll within half a pixel counts as fully consumed, so the
                // whole drag is reported.
                if (Math.abs(state.scrollToBeConsumed) <= 0.5f) {
                    return -available;
                }
                // Otherwise only the applied part is reported, e.g. available 10 with 3 left gives
                // 7 consumed and returns -7; the rest is discarded by resetting pending scroll to
                // 0.
                float consumed = available - state.scrollToBeConsumed;
                state.scrollToBeConsumed = 0.0f;
                return -consumed;
            }
            case 1: {
                InteractionOwner owner = (InteractionOwner) captured;
                DisposableScope effectScope = (DisposableScope) p0;
                // Returns the disposal action for the captured owner, tagged with code 1 for the
                // action to select its behavior.
                return new disposal.DisposeAction(owner, 1);
            }
            case 2: {
                InteractionSession session = (InteractionSession) captured;
                DisposableScope effectScope = (DisposableScope) p0;
                return new disposal.DisposeAction(session, 3);
            }
            case 3: {
                saving.SaveRegistry registry = (saving.SaveRegistry) captured;
                // With no registry every value is accepted as saveable; otherwise the registry
                // decides.
                return registry != null ? registry.canBeSaved(p0) : true;
            }
            case 4: {
                sessions.SessionDataSerializer serializer = (sessions.SessionDataSerializer) captured;
                datastore.CorruptionError corruption = (datastore.CorruptionError) p0;
                // A corrupt store is not fatal: the warning is logged and replacement data with a
                // freshly generated session is returned.
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", corruption);
                return new SessionData(serializer.sessionGenerator.generateNewSession(null), null, null);
            }
            case 5: {
                serial.DescriptorSource source = (serial.DescriptorSource) captured;
                descriptors.DescriptorBuilder builder = (descriptors.DescriptorBuilder) p0;
                // Copies the source's annotations onto the descriptor being built.
                builder.annotations = source.annotations;
                return UnitResult.INSTANCE;
            }
            case 6: {
                jsonwriter.TreeEncoder encoder = (jsonwriter.TreeEncoder) captured;
                jsontree.JsonNode root = (jsontree.JsonNode) p0;
                // Stores the finished element under the tag at the top of the encoder's tag stack,
                // its last entry.
                encoder.putElement((String) collections.ListOps.last(encoder.tagStack), root);
                return UnitResult.INSTANCE;
            }
            case 7: {
                selection.CursorHandle cursor = (selection.CursorHandle) captured;
                // Publishes the cursor's position as a middle-anchored cursor handle in the
                // semantics receiver.
                SelectionHandleInfo handleInfo = new SelectionHandleInfo(textfield.HandleKind.Cursor, cursor.getPosition(), selection.HandleAnchor.Middle, true);
                ((semantics.SemanticsReceiver) p0).set(selection.SelectionSemantics.handleInfoKey, handleInfo);
                return UnitResult.INSTANCE;
            }
            case 8: {
                TextScrollPosition position = (TextScrollPosition) captured;
                float delta = (Float) p0;
                float newOffset = position.offset.getFloatValue();
                newOffset += delta;
                // Clamp the new offset to [0, maximum].
                if (newOffset > position.maximum.getFloatValue()) {
                    // Overshooting the maximum trims the delta to the remaining room, e.g. offset
                    // 90, maximum 100, delta 20 gives delta 10.
                    delta = position.maximum.getFloatValue() - position.offset.getFloatValue();
                }
                else if (newOffset < 0.0f) {
                    // Going below 0 trims the delta to reach exactly 0, e.g. offset 5 and delta -8
                    // gives delta -5.
                    delta = -position.offset.getFloatValue();
                }
                position.offset.setFloatValue(position.offset.getFloatValue() + delta);
                // Returns the delta actually applied, which is less than requested when clamped.
                return delta;
            }
            case 9: {
                saving.SaveRegistry registry = ((saving.SaveableHolder) captured).registry;
                return registry != null ? registry.canBeSaved(p0) : true;
            }
            case 10: {
                snapshots.StateReadObserver observer = (snapshots.StateReadObserver) captured;
                // Read recording mutates the shared scope map, so it runs under the observer's
                // lock.
                synchronized (observer.lock) {
                    snapshots.ScopeReadMap scopeMap = observer.currentMap;
                    Object scope = scopeMap.currentScope;
                    int token = scopeMap.currentToken;
                    scatter.ObjectIntTable reads = scopeMap.currentScopeReads;
                    // The read set of the current scope is created on first use.
                    if (reads == null) {
                        reads = new scatter.ObjectIntTable();
                        scopeMap.currentScopeReads = reads;
                        scopeMap.scopeToReads.set(scope, reads);
                    }
                    // Records p0 as read by the current scope, with the current token.
                    scopeMap.recordRead(p0, token, scope, reads);
                }
                return UnitResult.INSTANCE;
            }
            case 11: {
                FragmentManager manager = (FragmentManager) captured;
                FragmentContainerView fragmentContainerView = (FragmentContainerView) p0;
                // Removes the fragment hosted in this container view, if a manager is present and
                // a fragment is found under the container's id.
                Fragment fragment = manager != null ? manager.findFragmentById(fragmentContainerView.getId()) : null;
                if (fragment != null) {
                    // After the manager's state is saved, no transaction is run and the fragment
                    // is left in place.
                    if (manager.isStateSaved()) {
                        return UnitResult.INSTANCE;
                    }
                    BackStackRecord transaction = new BackStackRecord(manager);
                    transaction.remove(fragment);
                    if (transaction.mAddToBackStack) {
                        failures.Failures.raise("This transaction is already being added to the back stack");
                        return null;
                    } else {
                        // Runs the removal at once through the manager rather than scheduling a
                        // commit.
                        transaction.mManager.execSingleAction(transaction, false);
                        return UnitResult.INSTANCE;
                    }
                } else {
                    return UnitResult.INSTANCE;
                }
            }
            case 12: {
                tasks.ValueProvider provider = (tasks.ValueProvider) captured;
                // Returns whatever the captured provider produces; p0 is not passed on.
                return provider.invoke();
            }
            case 13: {
                Drawable drawable = (Drawable) captured;
                drawing.DrawScopeApi drawScope = (drawing.DrawScopeApi) p0;
                graphics.CanvasApi canvas = drawScope.getDrawContext().getCanvas();
                // The size is packed as two float bit patterns: width in the high 32 bits, height in the low 32 bits.
                drawable.setBounds(0, 0, (int) Float.intBitsToFloat((int) (drawScope.getSize()>>32 & 4294967295L)), (int) Float.intBitsToFloat((int) (drawScope.getSize() & 4294967295L)));
                // The drawable is sized to the whole draw area, with fractional sizes truncated,
                // e.g. width 120.7 becomes 120.
                drawable.draw(graphics.CanvasBridge.nativeCanvas(canvas));
                return UnitResult.INSTANCE;
            }
            case 14: {
                maps.IndexLookup lookup = (maps.IndexLookup) captured;
                // p0 must be an Integer; the lookup result is returned as is.
                return lookup.lookup((Integer) p0);
            }
            case 15: {
                menunodes.MenuDataNode dataNode = (menunodes.MenuDataNode) captured;
                menu.MenuScope menuScope = (menu.MenuScope) p0;
                // Passes the menu scope and the nearest ancestor registered under the data node
                // key to the node's build callback.
                dataNode.onBuild.invoke(menuScope, node.NodeTraversal.findAncestor(dataNode, TraverseKeys.dataNodeKey));
                return UnitResult.INSTANCE;
            }
            case 16: {
                MultiLambda multiLambda = (MultiLambda) captured;
                TraversableNode traversable = (TraversableNode) p0;
                // Menu traverse nodes hand their data to the wrapped lambda and return true; any
                // other node type raises a failure and returns null.
                if (traversable instanceof menunodes.MenuTraverseNode) {
                    multiLambda.invoke(((menunodes.MenuTraverseNode)traversable).data);
                    return true;
                }
                failures.Failures.raise("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.");
                return null;
            }
            case 17: {
                menu.MenuScope scope = (menu.MenuScope) captured;
                OneArgFunction functionToInvoke = (OneArgFunction) p0;
                // Applies the function passed in to the captured menu scope, inverting the usual
                // roles of capture and argument.
                functionToInvoke.invoke(scope);
                return UnitResult.INSTANCE;
            }
            case 18: {
                textinput.InputSession inputSession = (textinput.InputSession) captured;
                DisposableScope effectScope = (DisposableScope) p0;
                // Returns the disposal action for the input session, tagged with code 9.
                return new disposal.DisposeAction(inputSession, 9);
            }
            case 19: {
                dialogs.DialogHost host = (dialogs.DialogHost) captured;
                dialogmodel.DialogRequest dialogRequest = (dialogmodel.DialogRequest) p0;
                // Shows the request through the captured host.
                host.show(dialogRequest);
                return UnitResult.INSTANCE;
            }
            case 20: {
                collections.BaseCollection collection = (collections.BaseCollection) captured;
                // Writes the collection itself as a placeholder so a collection that contains
                // itself does not recurse forever when turned into a string.
                return p0 == collection ? "(this Collection)" : String.valueOf(p0);
            }
            case 21: {
                maps.BaseMap m = (maps.BaseMap) captured;
                java.util.Map.Entry entry = (java.util.Map.Entry) p0;
                StringBuilder stringBuilder = new StringBuilder();
                Object key = entry.getKey();
                // Same self-reference guard as for collections, applied to both key and value,
                // e.g. an entry with the map as key and 1 as value gives "(this Map)=1".
                if (key == m) {
                    key = "(this Map)";
                }
                stringBuilder.append(key);
                stringBuilder.append('=');
                Object value = entry.getValue();
                if (value == m) {
                    value = "(this Map)";
                }
                stringBuilder.append(value);
                return stringBuilder.toString();
            }
            case 22: {
                io.flutter.plugin.editing.SelectionGestureHandler handler = (io.flutter.plugin.editing.SelectionGestureHandler) captured;
                pointer.PointerChange change = (pointer.PointerChange) p0;
                long rawOffset = change.position;
                selection.FieldSelectionManager manager = (selection.FieldSelectionManager) handler.selectionManager;
                boolean startSelection = false;
                // Word selection starts only when the manager is enabled, its text is not empty
                // and its layout state has coordinates.
                if (manager.isEnabled()) {
                    if (manager.getValue().annotated.text.length() != 0) {
                        TextLayoutState layoutState = manager.layoutState;
                        if (layoutState != null) {
                            if (layoutState.getCoordinates() != null) {
                                startSelection = true;
                            }
                        }
                    }
                }
                if (startSelection) {
                    // Extends the selection to the pointer position, snapping to word bounds.
                    handler.updateSelection(manager.getValue(), rawOffset, false, selection.SelectionAdjustments.word);
                }
                if (startSelection) {
                    // Consuming the change keeps other handlers from acting on the same pointer
                    // event after selection has started.
                    change.consume();
                }
                return UnitResult.INSTANCE;
            }
            case 23: {
                SwipeState swipeState = (SwipeState) captured;
                // Converts the default swipe positional threshold to pixels with the state's
                // density.
                return swipeState.getDensity().toPx(SwipeDefaults.positionalThreshold);
            }
            case 24: {
                units.PixelDensity density = (units.PixelDensity) captured;
                // Converts the default sheet positional threshold to pixels with the captured
                // density.
                return density.toPx(SheetDefaults.positionalThreshold);
            }
            default: {
                LinkListener listener = (LinkListener) captured;
                links.AnnotatedRange element = (links.AnnotatedRange) p0;
                links.TextLink link = (links.TextLink) element.item;
                // Links without their own listener get the captured one.
                if (link instanceof links.UrlLink) {
                    links.UrlLink urlLink = (links.UrlLink) link;
                    if (urlLink.listener == null) {
                        // A URL link without a listener is rebuilt with the captured listener and
                        // returned right away, keeping its url and styles.
                        return links.AnnotatedRange.copy(element, new links.UrlLink(urlLink.url, listener, urlLink.styles), 0, 14);
                    }
                }
                if (link instanceof links.ClickableLink) {
                    links.ClickableLink clickableLink = (links.ClickableLink) link;
                    if (clickableLink.listener == null) {
                        // A clickable link keeps its tag and styles; only a missing listener is
                        // replaced.
                        element = links.AnnotatedRange.copy(element, new links.ClickableLink(clickableLink.tag, listener, clickableLink.styles), 0, 14);
                    }
                }
                // Links that already have a listener, or are neither kind, are returned unchanged.
                return element;
            }
        }
    }
}
