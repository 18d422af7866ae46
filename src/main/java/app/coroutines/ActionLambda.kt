/*
 * A one-argument callable that picks one of three behaviours by kind, with owner and target as its
 * captured state and the invoke argument as the scope or host it acts on. Kind 0 places a child
 * shifted along one axis by a clamped scroll offset. Kind 1 drops stale observation entries that a
 * scope record no longer reads. Any other kind, which the secondary constructor selects, passes
 * the text cursor rect to a scroller position and places the child at the resulting vertical
 * offset. Each path returns Unit.
 */
package app.coroutines

import app.coroutines2.CompositionHost
import app.coroutines2.CompositionHostImpl
import app.coroutines2.DerivedValue
import app.coroutines2.ScopeRecord
import collection.ObjectIntMap
import measure.PlacedItem
import measure.PlacementContext
import scopes.ScopeMaps
import scroll.Axis
import textfield.CursorRects
import textfield.LayoutResultHolder
import textfield.ScrollerLayout

/**
 * owner and target are cast to different types per kind, so an argument of the wrong type for the
 * chosen kind fails its cast on invoke; index is the clamp limit for kind 0, the frozen version
 * token for kind 1 and the value passed to the scroller update otherwise.
 */
class ActionLambda(
    @JvmField val owner: Any?,
    @JvmField val index: Int,
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : (Any?) -> Any? {
    /**
     * Kind 2 is not matched by any branch and so falls into the else branch, with the layout as
     * owner and the placeable as target.
     */
    constructor(layout: ScrollerLayout, placeable: PlacedItem, index: Int) : this(layout, index, 2, placeable)

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val layoutNode = owner as ScrollLayoutNode
                val placeable = target as PlacedItem
                val scope = o as PlacementContext
                // The offset is clamped into 0..index before use; for example offset 150 with
                // index 100 gives position 100 and shift -100, while a negative offset gives shift
                // 0.
                var offset = layoutNode.scrollerState.valueState.readInt()
                if (offset < 0) offset = 0
                val position = if (offset > index) index else offset
                val shift = -position
                val reversed = layoutNode.reversed
                // Only one axis moves: when reversed is false the shift goes to x, when true it
                // goes to y, so with shift -100 a reversed node is placed at (0, -100).
                val x = if (reversed) 0 else shift
                val y = if (!reversed) 0 else shift
                // The flag is on only for this one placement and is switched back afterwards, so
                // later placements in the same scope do not see it.
                scope.frameOfReferencePlacement = true
                PlacementContext.placeRelative(scope, placeable, x, y)
                scope.frameOfReferencePlacement = false
            }

            1 -> {
                val record = owner as ScopeRecord
                val captured = target as ObjectIntMap
                val host = o as CompositionHost
                val frozenVersion = index
                // Cleanup runs only while the record still holds this exact version token and map
                // instance and the host is the concrete implementation; otherwise the call does
                // nothing.
                if (record.currentToken == frozenVersion && captured == record.trackedInstances && host is CompositionHostImpl) {
                    // walks the hash map's metadata in groups of 8 slots
                    val metadata = captured.metadata
                    // With fewer than two metadata words last is negative and no slot is visited.
                    val last = metadata.size - 2
                    if (last >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            // A group that fails this mask test is skipped without any of its
                            // slots being examined.
                            if ((((slot.inv() shl 7) and slot) and -9187201950435737472L) != -9187201950435737472L) {
                                // Every group has 8 slots except the one at last, where this
                                // gives 8 - 1 = 7. The loop then stops after that group.
                                val slotCount = 8 - ((i - last).inv() ushr 31)
                                for (j in 0 until slotCount) {
                                    // Each slot's low byte is checked in turn; only bytes below
                                    // 128 are treated as holding an entry, whose index is the
                                    // group number times 8 plus the slot position.
                                    if ((slot and 0xffL) < 128L) {
                                        val entryIndex = (i shl 3) + j
                                        val key = captured.keys[entryIndex]
                                        // An entry is stale when its stored version differs from
                                        // the frozen one; for example, with frozenVersion 5 an
                                        // entry holding 3 is removed and one holding 5 is kept.
                                        val stale = captured.values[entryIndex] != frozenVersion
                                        if (stale) {
                                            val observations = host.observations
                                            // The record stops observing the key; a derived value
                                            // also loses its derived-state entry once no observer
                                            // of it is left, and is dropped from the record's
                                            // dependencies.
                                            ScopeMaps.remove(observations, key, record)
                                            if (key is DerivedValue) {
                                                if (!observations.contains(key)) {
                                                    ScopeMaps.removeKey(host.derivedStates, key)
                                                }
                                                record.trackedDependencies?.remove(key)
                                            }
                                        }

                                        // The map entry is removed only after its key has been
                                        // unlinked from the host's observations.
                                        if (stale) captured.removeValueAt(entryIndex)
                                    }
                                    // Shifts the next slot's byte into the low bits for the
                                    // following check.
                                    slot = slot shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (i == last) {
                                break
                            }
                            i++
                        }
                    }
                }
                return Unit
            }

            else -> {
                val layout = owner as ScrollerLayout
                val placeable = target as PlacedItem
                val scope = o as PlacementContext
                val cursorOffset = layout.cursorOffset
                val scrollerPosition = layout.scrollerPosition
                val transformedText = layout.transformedText
                // The layout result may be null, and the cursor rect is then computed with a null
                // value.
                val layoutResult = layout.textLayoutResultProvider.invoke() as LayoutResultHolder?
                val cursorRect = CursorRects.cursorRect(
                    scope,
                    cursorOffset,
                    transformedText,
                    layoutResult?.value,
                    false,
                    placeable.width,
                )
                // The scroller position receives the vertical axis, the cursor rect, the index
                // from construction and the child's height; the placement below then reads
                // offsetState.
                scrollerPosition.update(
                    Axis.Vertical,
                    cursorRect,
                    index,
                    placeable.height,
                )
                // The child is placed at x 0 and moved up by the rounded offset; for example, an
                // offset of 12.6 gives y -13.
                PlacementContext.place(scope, placeable, 0, Math.round(-scrollerPosition.offsetState.floatValue()))
            }
        }
        return Unit
    }
}
