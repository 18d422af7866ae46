package app.scroll

import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import base.UnitResult
import datastore.CorruptionError
import drawing.DrawContextApi
import drawing.DrawScopeApi
import geometry.PackedVectors.pack
import graphics.CanvasApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sessions.SessionData
import sessions.SessionDataSerializer
import sessions.SessionGenerator

@RunWith(RobolectricTestRunner::class)
class MultiLambdaAndroidTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun corruptSessionDataIsReplacedByANewSession() {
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
        manager.stateSaved = true
        assertSame(UnitResult, MultiLambda(manager, 11).invoke(container))
        assertSame(fragment, manager.findFragmentById(7))
        manager.stateSaved = false
        MultiLambda(manager, 11).invoke(container)
        assertNull(manager.findFragmentById(7))
        assertSame(UnitResult, MultiLambda(null, 11).invoke(container))
    }

    @Test
    fun drawableDrawsOverTheWholeArea() {
        val canvas = Canvas()
        var drawnOn: Canvas? = null
        val drawable = object : ColorDrawable() {
            override fun draw(c: Canvas) { drawnOn = c }
        }
        MultiLambda(drawable, 13).invoke(DrawScopeApi(DrawContextApi(CanvasApi(canvas)), pack(30.7f, 20.2f)))
        assertEquals(android.graphics.Rect(0, 0, 30, 20), drawable.bounds)
        assertSame(canvas, drawnOn)
    }
}
