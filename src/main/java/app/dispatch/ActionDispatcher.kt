/*
 * Packs many small zero-argument actions into one function object, where the integer kind chooses
 * which action runs against the single target. Each branch casts the target to the type it
 * expects, so a kind paired with the wrong target fails with a ClassCastException when invoked. A
 * few branches return a value such as a service, an input connection or a checked file, while most
 * act for their side effect and return Unit. The longest branch marks pending map entries stale
 * and then asks the layout node to remeasure or relayout.
 */
package app.dispatch

import android.content.Context
import android.os.Trace
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ManagedValuesStore
import com.stripe.android.ThrowHelpers
import editor.ConnectionHolder
import files.Factory
import flow.FlowState
import hosting.Pending
import hosting.Provider
import input.Holder
import java.io.File
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import layout.LayoutNode
import layout.Snapshots
import logging.Logs
import popup.Popup
import positioning.PositionTask
import registry.PathRegistry
import render.Renderer
import scope.Count
import scope.ScopeHolder
import slots.Slot
import slots.Source
import tracking.ComposeHost
import tracking.Tracker
import ui.Cancels
import ui.Disposable
import values.Value

/**
 * Kinds 0 to 18 have their own branches; any other value, negatives included, runs the position
 * dispatch in the else branch.
 */
class ActionDispatcher(@JvmField val target: Any, @JvmField val kind: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            Snapshots.refresh(target as Owner)
            Unit
        }
        1 -> {
            (target as FlowState).trigger.value = Unit
            Unit
        }
        2 -> ((target as Holder).view as View).context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The false argument makes the connection one that is not a full editor.
        3 -> BaseInputConnection((target as ConnectionHolder).view, false)
        4 -> (target as Slot).value
        5 -> (target as Source).read()
        6 -> {
            val file = target as File
            // Holding PathRegistry.lock orders this removal with other code that takes the same
            // lock.
            synchronized(PathRegistry.lock) {
                PathRegistry.entries.remove(file.absolutePath)
            }
            Unit
        }
        7 -> {
            (target as Disposable).dispose()
            Unit
        }
        8 -> {
            val pending = target as Pending
            // The job is stopped only while the state reads false; a true state leaves it running.
            if (!(pending.state.value as Boolean)) {
                pending.job?.stop()
            }
            Unit
        }
        9 -> {
            val host = (target as Provider).host()
            val node = host.node
            val count = ((node.nodeData() as ScopeHolder).current as Count).value
            // Nothing is marked or rescheduled when the host's size already equals the scope's
            // count.
            if (host.size != count) {
                // Walk the occupied slots of the map and mark each entry stale
                val entries = host.map.values
                val metadata = host.map.metadata
                // Metadata is read as 64-bit words; with three words, last is 1, so words 0 and 1
                // are scanned.
                val last = metadata.size - 2
                if (last >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        // A word is skipped only when each of its eight bytes has its top bit set
                        // and its lowest bit clear, so none of them can mark a used slot.
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // For a word before last the shifted value is 0 and all 8 bytes are
                            // checked; at i == last it is 1, so only 7 are.
                            val slotCount = 8 - ((i - last).inv() ushr 31)
                            for (j in 0 until slotCount) {
                                // A byte below 128 has its top bit clear and marks an occupied
                                // slot; byte j of word i maps to entry 8*i + j, so word 2, byte 3
                                // is entry 19.
                                if ((slot and 0xffL) < 128L) {
                                    (entries[(i shl 3) + j] as Pending).stale = true
                                }
                                slot = slot shr 8
                            }
                            // Only the last word gives fewer than 8 bytes, so the scan ends after
                            // it.
                            if (slotCount != 8) break
                        }
                        if (i == last) break
                        i++
                    }
                }
                // With a placeholder the node is remeasured unless a remeasure is already pending;
                // otherwise it is relaid out unless it already needs relayout, so requests are not
                // repeated.
                if (node.placeholder != null) {
                    if (!node.coordinator.remeasurePending) {
                        LayoutNode.requestRemeasure(node, false, 7)
                    }
                } else if (!node.needsRelayout()) {
                    LayoutNode.requestRelayout(node, false, 7)
                }
            }
            Unit
        }
        10 -> {
            val coordinator = (target as LayoutNode).coordinator
            coordinator.measurement.invalidated = true
            coordinator.placement?.dirty = true
            Unit
        }
        11 -> {
            val file = (target as Factory).invoke() as File
            val suffix = file.name.substringAfterLast('.', "")
            // A name without a dot yields an empty suffix and is rejected: throwIllegalState fails
            // with the extension message.
            if (suffix == "preferences_pb") {
                file.absoluteFile
            } else {
                ThrowHelpers.throwIllegalState(file, " does not match required extension for Preferences file: preferences_pb", "File extension for file: ")
                null
            }
        }
        12 -> {
            Cancels.cancel((target as Tracker).scope, null)
            Unit
        }
        13 -> Unit
        14 -> {
            val store = (target as ComposeHost).state.store as ManagedValuesStore
            // A store already entered is left alone; one entered before and since left logs an
            // error but is still entered again.
            if (!store.entered) {
                if (store.everEntered) {
                    Logs.error("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
                }
                store.enter()
                store.everEntered = true
            }
            Unit
        }
        15 -> {
            ((target as Ref.ObjectRef<*>).element as Function0<*>).invoke()
            Unit
        }
        16 -> target as Value
        17 -> {
            val popup = target as Popup
            // True only when an attached menu is found and the popup's content size is known.
            Popup.findMenu(popup)?.takeIf { it.isAttached() } != null && popup.popupContentSize != null
        }
        18 -> {
            (target as Renderer).flush()
            Unit
        }
        else -> with(target as PositionTask) {
            // Pending is cleared before dispatching, and the finally block closes the trace
            // section even if dispatch throws.
            pending = null
            Trace.beginSection("OnPositionedDispatch")
            try {
                dispatch()
            } finally {
                Trace.endSection()
            }
            Unit
        }
    }
}
