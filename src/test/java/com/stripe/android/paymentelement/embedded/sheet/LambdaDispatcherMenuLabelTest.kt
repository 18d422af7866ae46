/*
 * Checks that LambdaDispatcher kinds 19, 20 and 21 each return the visible label of a context-menu
 * entry: the title of a MenuItem, the label of a TextClassification and the title of a
 * RemoteAction. All three reads share one Composer, which records an integer for each group
 * started. The expected integers come out in call order, and the final depth of zero shows that
 * every group was closed before its read returned.
 */
package com.stripe.android.paymentelement.embedded.sheet

import android.app.PendingIntent
import android.app.RemoteAction
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Icon
import android.view.textclassifier.TextClassification
import androidx.compose.runtime.Composer
import menu.MenuItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Robolectric supplies the framework classes built here, such as TextClassification,
 * PendingIntent, Icon and Bitmap.
 */
@RunWith(RobolectricTestRunner::class)
class LambdaDispatcherMenuLabelTest {
    @Test
    fun readsContextMenuLabelsInsideAGroup() {
        val composer = Composer()
        assertEquals("Cut", LambdaDispatcher(MenuItem("cut", "Cut", 0, null), 19).invoke(composer, 0))
        @Suppress("DEPRECATION")
        val classification = TextClassification.Builder().setText("+1 555").setLabel("Call").build()
        assertEquals("Call", LambdaDispatcher(classification, 20).invoke(composer, 0))
        val context = RuntimeEnvironment.getApplication()
        val intent = PendingIntent.getActivity(context, 0, Intent(), PendingIntent.FLAG_IMMUTABLE)
        val icon = Icon.createWithBitmap(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        assertEquals("Open", LambdaDispatcher(RemoteAction(icon, "Open", "Open it", intent), 21).invoke(composer, 0))
        assertEquals(listOf(666084174, 950061013, -1376593684), composer.groups)
        assertEquals(0, composer.depth)
    }
}
