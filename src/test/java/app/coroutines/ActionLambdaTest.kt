/*
 * Tests ActionLambda in three roles: placing scrolled content at its clamped offset, pruning stale
 * reads from a scope and its composition, and scrolling a text field so the cursor stays visible.
 * Each case builds an ActionLambda from state the test sets up and invokes it once on a recording
 * scope or composition.
 */
package app.coroutines

import app.coroutines2.*
import geometry.Bounds
import measure.PlacedItem
import measure.PlacementContext
import org.junit.Assert.*
import org.junit.Test
import textfield.*

class ActionLambdaTest {
    @Test
    fun scrolledContentIsPlacedAtTheClampedOffsetOnItsAxisWithTheFlagAroundIt() {
        val item = PlacedItem(10, 10)
        val scope = PlacementContext()
        fun place(offset: Int, reversed: Boolean) = ActionLambda(ScrollLayoutNode(ScrollState(offset), reversed), 100, 0, item).invoke(scope)
        // 120 clamps to 100 and is placed at x -100, and -5 clamps to 0. With reversed set, 30 is
        // placed at y -30. Every placement records true for the frame flag, and the flag is false
        // again afterwards.
        place(120, false)
        place(-5, false)
        place(30, true)
        assertEquals(listOf(listOf(item, -100, 0, true), listOf(item, 0, 0, true), listOf(item, 0, -30, true)), scope.placements)
        assertFalse(scope.frameOfReferencePlacement)
    }

    @Test
    fun staleReadsLeaveTheScopeAndTheCompositionOnlyForTheCurrentToken() {
        val composition = CompositionImpl()
        val scope = ScopeRecord(1)
        val other = ScopeRecord(1)
        val stale = Any()
        val dep = Any()
        val derived = DerivedValue(dep)
        val shared = DerivedValue(dep)
        val fresh = Any()
        val more = List(6) { Any() }
        composition.currentScope = other
        composition.recordReadOf(shared)
        composition.currentScope = scope
        (listOf(stale, derived, shared) + more).forEach(composition::recordReadOf)
        scope.currentToken = 2
        composition.recordReadOf(fresh)
        val map = scope.trackedInstances!!

        // With token 1 nothing is removed, so ten read objects stay observed, with shared counted
        // once.
        ActionLambda(scope, 1, 1, map).invoke(composition)
        assertEquals(10, composition.observations.map.size)

        // With token 2, only fresh, which was read under token 2, stays in the scope. The
        // composition drops the observations of the other reads, but keeps shared because the
        // other scope also read it.
        ActionLambda(scope, 2, 1, map).invoke(composition)
        assertEquals(listOf(fresh), map.keys.filterNotNull())
        assertEquals(2, map.values[map.keys.indexOf(fresh)])
        assertEquals(mapOf(shared to setOf(other), fresh to setOf(scope)), composition.observations.map)
        assertEquals(setOf(shared), composition.derivedStates.map.keys)
        assertEquals(emptySet<Any?>(), scope.trackedDependencies)
    }

    @Test
    fun textFieldScrollsToShowTheCursorAndPlacesTheChildAtTheRoundedOffset() {
        val position = ScrollerPosition()
        var cursor = Bounds(0f, 0f, 0f, 0f)
        val layout = ScrollerLayout(position, 4, "text", { LayoutResultHolder(CursorLayout { cursor }) })
        val item = PlacedItem(50, 100)
        val scope = PlacementContext()
        cursor = Bounds(0f, 22.6f, 2f, 32.6f)
        // The cursor bottom at 32.6 is 12.6 past the last argument of 20, so the child is placed
        // at the rounded -13. The next cursor sits at the top, so the view scrolls back to 0. The
        // maximum is 100 minus 20.
        ActionLambda(layout, item, 20).invoke(scope)
        cursor = Bounds(0f, 0f, 2f, 10f)
        ActionLambda(layout, item, 20).invoke(scope)
        assertEquals(listOf(listOf(item, 0, -13, false), listOf(item, 0, 0, false)), scope.placements)
        assertEquals(80f, position.maximum)
    }
}
