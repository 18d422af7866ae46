/*
 * Robolectric tests for three MultiLambda kinds that work on Android framework objects. Kind 4
 * turns a corruption error into a fresh session, kind 11 removes a container's fragment, and kind
 * 13 draws a drawable over a draw scope. Each test builds MultiLambda from a captured value and a
 * kind number, calls invoke, and then checks both the returned value and what changed on the
 * captured object.
 */
package app.scroll

import android.graphics.*
import android.graphics.drawable.*
import androidx.fragment.app.*
import base.*
import datastore.*
import drawing.*
import geometry.PackedVectors.pack
import graphics.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import sessions.*

@RunWith(RobolectricTestRunner::class)
class MultiLambdaAndroidTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun corruptSessionDataIsReplacedByANewSession() {
        // invoke does not rethrow the CorruptionError; it returns replacement data instead, which
        // is why the cast to SessionData succeeds.
        val data = MultiLambda(SessionDataSerializer(SessionGenerator()), 4).invoke(CorruptionError("bad", null)) as SessionData
        assertEquals(0, data.session!!.sessionIndex)
        assertEquals(data.session!!.sessionId, data.session!!.firstSessionId)
        assertNull(data.backgroundTime)
    }

    @Test
    fun releasingTheContainerRemovesItsFragmentUnlessStateIsSaved() {
        val container = FragmentContainerView(app).apply { id = 7 }
        val manager = FragmentManager()
        val fragment = Fragment()
        manager.fragments[7] = fragment
        // While state is saved, the fragment must stay registered; kind 11 still returns
        // UnitResult in that case.
        manager.stateSaved = true
        assertSame(UnitResult, MultiLambda(manager, 11).invoke(container))
        assertSame(fragment, manager.findFragmentById(7))
        manager.stateSaved = false
        MultiLambda(manager, 11).invoke(container)
        assertNull(manager.findFragmentById(7))
        // A null manager is accepted, and invoke still returns UnitResult.
        assertSame(UnitResult, MultiLambda(null, 11).invoke(container))
    }

    @Test
    fun drawableDrawsOverTheWholeArea() {
        val canvas = Canvas()
        var drawnOn: Canvas? = null
        val drawable = object : ColorDrawable() {
            override fun draw(c: Canvas) { drawnOn = c }
        }
        // The draw size is 30.7 by 20.2. The expected bounds of 30 by 20 show that the fractions
        // are dropped: rounding would give 31 for the width. draw receives the canvas under the
        // scope.
        MultiLambda(drawable, 13).invoke(DrawScopeApi(DrawContextApi(CanvasApi(canvas)), pack(30.7f, 20.2f)))
        assertEquals(android.graphics.Rect(0, 0, 30, 20), drawable.bounds)
        assertSame(canvas, drawnOn)
    }
}
