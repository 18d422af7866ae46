/*
 * SwitchFunction is built with three values and a selector, runs the branch that the selector
 * picks, and is invoked with one argument. These Robolectric tests cover the branches that need an
 * Android context. Selector 21 fills a MenuContent with text menu entries drawn from a
 * SelectionManager, selector 18 turns a MenuState into UI entries in a MenuScopeBuilder, and
 * selector 17 hands a view's binding to a callback and removes fragments found in containers under
 * the view. Each case builds its inputs, invokes once and asserts on the entries it collected or
 * on the fragment manager.
 */
package app.functions

import android.app.PendingIntent
import android.app.RemoteAction
import android.content.Intent
import android.graphics.drawable.Icon
import android.view.textclassifier.TextClassification
import android.widget.FrameLayout
import androidx.compose.runtime.Composer
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import binding.Binding
import com.ebladi.customer.R
import composition.ComposableBlock
import contextmenu.MenuContent
import functions.OneArgFunction
import input.AnnotatedString
import input.TextFieldValue
import menu.ClassifiedItem
import menu.MenuDivider
import menu.MenuItem
import menu.MenuKeys
import menu.MenuSession
import menu.MenuState
import menuui.MenuScopeBuilder
import menuui.MenuUiItem
import menuui.Separators
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import selection.Clipboard
import selection.SelectionManager
import tasks.Scope
import text.Range

@RunWith(RobolectricTestRunner::class)
class SwitchFunctionAndroidTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun textMenuEnablesEntriesByItsRulesAndShowsClassifiedItems() {
        // menu sets up a manager over "hello" with the given selection, editability, clipboard and
        // clip flag, and runs selector 21 into a fresh MenuContent. It returns the manager along
        // with the items so that clicks can be checked against it.
        fun menu(start: Int, end: Int, editable: Boolean, clip: Clipboard?, hasClip: Boolean): Pair<SelectionManager, List<Any?>> {
            val manager = SelectionManager(TextFieldValue(AnnotatedString("hello"), Range.of(start, end)), OneArgFunction { null })
            manager.editable = editable
            manager.clipboard = clip
            manager.hasClipContent.value = hasClip
            val content = MenuContent()
            SwitchFunction(manager, Scope(), app, 21).invoke(content)
            return manager to content.items
        }
        // Menu items become their keys and dividers pass through unchanged, so a whole menu
        // compares as one list.
        fun keys(items: List<Any?>) = items.map { (it as? MenuItem)?.key ?: it }
        val divider = MenuDivider.INSTANCE
        val (manager, all) = menu(0, 2, true, Clipboard(), true)
        // An editable field with selection 0..2 and clip content gets all four actions, in this
        // order, between two dividers.
        assertEquals(listOf(divider, MenuKeys.CUT, MenuKeys.COPY, MenuKeys.PASTE, MenuKeys.SELECT_ALL, divider), keys(all))
        assertEquals(listOf("Cut", "Copy", "Paste", "Select all"), all.filterIsInstance<MenuItem>().map { it.label })
        // Cut's click handler takes the session, moves "he" to the clipboard, leaves "llo" in the
        // field and closes the session.
        val session = MenuSession()
        ((all[1] as MenuItem).onClick as OneArgFunction).invoke(session)
        assertEquals("he", manager.clipboard!!.text)
        assertEquals("llo", manager.value().annotatedString.text)
        assertTrue(session.closed)
        // A read-only field with all five characters selected shows only Copy.
        assertEquals(listOf(divider, MenuKeys.COPY, divider), keys(menu(0, 5, false, Clipboard(), true).second))
        // With a collapsed cursor at 1 and no clipboard there is no cut, copy or paste, but Select
        // all and Autofill still appear.
        assertEquals(listOf(divider, MenuKeys.SELECT_ALL, MenuKeys.AUTOFILL, divider), keys(menu(1, 1, true, null, true).second))

        val action = RemoteAction(Icon.createWithData(ByteArray(0), 0, 0), "Share", "share", PendingIntent.getActivity(app, 0, Intent(), PendingIntent.FLAG_IMMUTABLE))
        val classification = TextClassification.Builder().setText("x").setLabel("Open").addAction(action).build()
        // In the expected output below, Cut's nonzero third argument gives it an icon and Copy's 0
        // gives none. The ClassifiedItem at -1 shows the classification's label "Open" without an
        // icon, and the one at 0 shows the title of action 0, "Share", with its icon.
        val items = listOf(MenuItem(MenuKeys.CUT, "Cut", 5, null), MenuItem(MenuKeys.COPY, "Copy", 0, null), ClassifiedItem(classification, -1), ClassifiedItem(classification, 0), divider)
        val builder = MenuScopeBuilder()
        SwitchFunction(MenuState(items), app, MenuSession(), 18).invoke(builder)
        // Each label is a composable lambda that is called with a Composer and 0 to read its text.
        // Entries other than items pass through, so the divider shows up as Separators.DIVIDER.
        val shown = builder.entries.map { (it as? MenuUiItem)?.let { e -> (e.label as (Any?, Any?) -> Any?).invoke(Composer(), 0) to (e.icon is ComposableBlock) } ?: it }
        assertEquals(listOf("Cut" to true, "Copy" to false, "Open" to false, "Share" to true, Separators.DIVIDER), shown)
        val noContext = MenuScopeBuilder()
        // With a null context the same five items yield only three entries.
        SwitchFunction(MenuState(items), null, MenuSession(), 18).invoke(noContext)
        assertEquals(3, noContext.entries.size)
    }

    @Test
    fun releasingABindingViewRemovesTheFragmentsInItsContainers() {
        val view = FrameLayout(app)
        val binding = object : Binding {}
        // Selector 17 reads the binding from this tag and passes it to the callback.
        view.setTag(R.id.binding_reference, binding)
        // The container sits one level below the view, so the removal has to search nested
        // children. Its id 7 matches the slot that holds the child fragment.
        view.addView(FrameLayout(app).apply { addView(FragmentContainerView(app).apply { id = 7 }) })
        val fragment = Fragment()
        val child = Fragment()
        fragment.childFragmentManager.fragments[7] = child
        val bound = ArrayList<Any?>()
        // After invoke, bound holds exactly the tagged binding and the fragment's child manager no
        // longer has anything at id 7.
        SwitchFunction(OneArgFunction { bound += it }, fragment, app, 17).invoke(view)
        assertEquals(listOf<Any?>(binding), bound)
        assertNull(fragment.childFragmentManager.findFragmentById(7))
    }
}
