/*
 * Robolectric tests that build TaggedHolder around a receiver and an integer, then check the
 * behaviour each pairing exposes. The behaviours covered are a binder call that writes a request
 * and a callback, settings query parameters, headers and response parsing, and custom-token
 * sign-in. They also cover keyboard focus, menu hover timing, app bar insets, profile install
 * reporting, key derivation, cipher provider fallback, a depth-ordered node set, fling and spring
 * physics, and result callbacks. Each test builds fresh objects, and the test that registers
 * security providers removes them in a finally block because the provider list is shared by the
 * whole process.
 */
package app.core

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.*
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.auth.FirebaseAuth
import java.io.IOException
import java.security.*
import java.time.Duration
import javax.crypto.spec.SecretKeySpec
import menus.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import responses.HttpResult

@RunWith(RobolectricTestRunner::class)
class TaggedHolderTest {
    /**
     * Fake remote binder that checks the interface descriptor and records values in the order it
     * reads them: the transaction code, an int, a string, another int, a boolean from the bundle
     * and the callback binder. When fail is set, it throws DeadObjectException before reading
     * anything.
     */
    class Remote : Binder() {
        val seen = ArrayList<Any?>()
        var fail = false

        override fun onTransact(code: Int, d: Parcel, reply: Parcel?, flags: Int): Boolean {
            if (fail) throw DeadObjectException()
            d.enforceInterface("com.google.android.gms.wallet.internal.IOwService")
            seen.addAll(listOf(code, d.readInt(), d.readString(), d.readInt(),
                Bundle.CREATOR.createFromParcel(d).getBoolean("com.google.android.gms.wallet.EXTRA_USING_AUTO_RESOLVABLE_RESULT"),
                d.readStrongBinder()))
            return true
        }
    }

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun paymentDataCallWritesTheRequestAndCallback() {
        val remote = Remote()
        val source = TaskCompletionSource<Any?>()
        val call = TaggedHolder(payments.PaymentDataRequest("{}"), 1)
        call.accept(walletclient.WalletClient(wallet.WalletService(remote)), source)
        // The first five recorded values fix the parcel layout: transaction code 19, the int 1,
        // the request JSON, another int 1 and a bundle flag of true.
        assertEquals(listOf(19, 1, "{}", 1, true), remote.seen.subList(0, 5))
        // The sixth recorded value is the callback binder, and it must complete the same source
        // the caller passed in.
        assertSame(source, (remote.seen[5] as wallet.ReadyToPayCallback).completionSource)
        remote.fail = true
        // With the binder failing, accept does not throw; the failure reaches the task instead, as
        // an ApiException with status code 8.
        call.accept(walletclient.WalletClient(wallet.WalletService(remote)), source)
        assertEquals(8, (source.task.exception as gms.ApiException).status.statusCode)
    }

    @Test
    fun settingsRequestQueryParamsAndHeaders() {
        val request = settings.SettingsRequest("1:42:android:ab", "Pixel", "UQ1A", null,
            { settings.InstallIds("fid-7") }, "", "2.1", "21", 4)
        // Only the build version, the display version and the source become query parameters; the
        // request's other values add no entries here.
        assertEquals(mapOf("build_version" to "21", "display_version" to "2.1", "source" to "4"), TaggedHolder.buildQueryParams(request))
        val http = http.HttpRequest()
        TaggedHolder.addHeaders(http, request)
        // The installation id header takes its value from the lambda given to the request, and the
        // whole header string must match exactly, including entry order.
        assertEquals("{X-CRASHLYTICS-GOOGLE-APP-ID=1:42:android:ab, X-CRASHLYTICS-API-CLIENT-TYPE=android, " +
            "X-CRASHLYTICS-API-CLIENT-VERSION=20.0.6, Accept=application/json, X-CRASHLYTICS-DEVICE-MODEL=Pixel, " +
            "X-CRASHLYTICS-OS-BUILD-VERSION=UQ1A, X-CRASHLYTICS-INSTALLATION-ID=fid-7}", http.headers.toString())

        val parser = TaggedHolder("settings-endpoint", null)
        // Statuses 200 and 203 both return the parsed body, while 404, 204 and an unparsable body
        // all return null rather than throwing.
        assertEquals(3, parser.parseSettingsResponse(HttpResult(200, "{\"a\":3}"))!!.optInt("a"))
        assertEquals(4, parser.parseSettingsResponse(HttpResult(203, "{\"a\":4}"))!!.optInt("a"))
        assertNull(parser.parseSettingsResponse(HttpResult(404, "{}")))
        assertNull(parser.parseSettingsResponse(HttpResult(204, "{}")))
        assertNull(parser.parseSettingsResponse(HttpResult(200, "not json")))
    }

    @Test
    fun customTokenSignInRejectsAnEmptyToken() {
        val step = TaggedHolder(authsession.AuthSession("token-app"), 3)
        val done = TaskCompletionSource<Any?>().apply { setResult(authtokens.TokenResult("custom-token")) }
        val empty = TaskCompletionSource<Any?>().apply { setResult(authtokens.TokenResult("")) }
        // A non-empty token continues the chain with a task, while an empty one throws
        // IllegalArgumentException. So only the first token is recorded on the named app's auth
        // instance.
        assertNotNull(step.then(done.task))
        assertThrows(IllegalArgumentException::class.java) { step.then(empty.task) }
        assertEquals(listOf("custom-token"), FirebaseAuth.getInstance(apps.AppRegistry.byName("token-app")).customTokens)
    }

    @Test
    fun focusViewShowsTheKeyboardOnceTheWindowHasFocus() {
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        val edit = EditText(controller.get())
        controller.get().setContentView(edit)
        val imm = shadowOf(edit.context.getSystemService(InputMethodManager::class.java))
        val looper = shadowOf(Looper.getMainLooper())
        // While the window lacks focus, focusView still focuses the field, but the keyboard stays
        // hidden even after the looper drains.
        controller.windowFocusChanged(false)
        TaggedHolder(edit, 4).focusView()
        assertTrue(edit.isFocused)
        looper.idle()
        assertFalse(imm.isSoftInputVisible)
        // Once the window has focus, the same call shows the keyboard after the main looper runs,
        // and hideKeyboard then hides it without any idling.
        controller.windowFocusChanged(true)
        TaggedHolder(edit, 4).focusView()
        looper.idle()
        assertTrue(imm.isSoftInputVisible)
        TaggedHolder(edit, 4).hideKeyboard()
        assertFalse(imm.isSoftInputVisible)

        val handler = Handler(Looper.getMainLooper())
        val popup = CascadingPopup(handler)
        val (first, second, stray) = listOf(BuiltMenu(), BuiltMenu(), BuiltMenu())
        // Only first and second are showing; stray is hovered to check that nothing is posted for
        // a menu outside that list.
        popup.showingMenus += listOf(ShownMenuInfo(first), ShownMenuInfo(second))
        val hover = TaggedHolder(popup, 2)
        val item = BuiltMenuItem()
        hover.onItemHoverEnter(stray, item)
        assertFalse(handler.hasMessages(0, stray))
        hover.onItemHoverEnter(first, item)
        // Leaving first removes the message that was posted for it.
        hover.onItemHoverExit(first, null)
        assertFalse(handler.hasMessages(0, first))
        runnables.DeferredAction.ran.clear()
        // Hovering second and then first leaves exactly one deferred action after 200 ms. It is
        // the action for first, and its next menu is the showing entry after first.
        hover.onItemHoverEnter(second, item)
        hover.onItemHoverEnter(first, item)
        looper.idleFor(Duration.ofMillis(200))
        val action = runnables.DeferredAction.ran.single()
        assertEquals(listOf(popup.showingMenus[1], item, first, 10), listOf(action.next, action.item, action.menu, action.kind))

        val bar = com.google.android.material.appbar.AppBarLayout(context)
        bar.statusBarForeground = ColorDrawable(0)
        bar.fitsSystemWindows = true
        // Laying the bar out first clears any pending layout request, so the later
        // isLayoutRequested check shows that the listener asked for a new one.
        bar.layout(0, 0, 0, 0)
        val listener = TaggedHolder(bar, 5)
        val insets = insets.WindowInsetsSnapshot(24)
        // With fitsSystemWindows set, the listener returns the insets unchanged, the bar stores
        // them, and the bar stops skipping its drawing.
        assertSame(insets, listener.onApplyWindowInsets(bar, insets))
        assertSame(insets, bar.lastInsets)
        assertFalse(bar.willNotDraw())
        assertTrue(bar.isLayoutRequested)
        bar.fitsSystemWindows = false
        // Without fitsSystemWindows, the stored insets become null and the bar goes back to not
        // drawing.
        assertSame(insets, listener.onApplyWindowInsets(bar, insets))
        assertNull(bar.lastInsets)
        assertTrue(bar.willNotDraw())
    }

    @Test
    fun profileInstallResultsAreLoggedAndPassedOn() {
        val receiver = androidx.profileinstaller.ProfileInstallReceiver()
        val callback = TaggedHolder(receiver, 6)
        val failure = IOException("disk")
        // Clearing the log first makes the three messages below the only ones logged under this
        // tag.
        ShadowLog.clear()
        callback.reportResult(7, failure)
        assertEquals(7, receiver.resultCode)
        callback.reportResult(9, null)
        assertEquals(9, receiver.resultCode)
        callback.logDiagnosticCompressed()
        val logs = ShadowLog.getLogsForTag("ProfileInstaller")
        // Code 7 logs its name with the exception attached, code 9 logs an empty message, and the
        // diagnostic call logs its own name; both codes still reach the receiver.
        assertEquals(listOf("RESULT_IO_EXCEPTION", "", "DIAGNOSTIC_PROFILE_IS_COMPRESSED"), logs.map { it.msg })
        assertSame(failure, logs[0].throwable)
    }

    @Test
    fun concatKdfDerivesTheKeyAndPrefixesLengths() {
        // Both trailing party values are null, and the result must be a 32-byte AES key, which
        // prints as 64 hex digits.
        val key = TaggedHolder(23).deriveKey(SecretKeySpec("shared-secret".toByteArray(), "RAW"),
            "A256GCM".toByteArray(), "Alice".toByteArray(), "Bob".toByteArray(), null, null)
        assertEquals("AES", key.algorithm)
        assertEquals("be98a1be89ef6b0f2d35f69b3a4cc3047c86d992ae48715f44b383e10fa202ac",
            key.encoded.joinToString("") { "%02x".format(it) })
        // A length prefix is four big-endian bytes placed before the data, so null gives just four
        // zero bytes, meaning a length of 0.
        assertArrayEquals(byteArrayOf(0, 0, 0, 2, 7, 8), TaggedHolder.prefixLength(byteArrayOf(7, 8)))
        assertArrayEquals(ByteArray(4), TaggedHolder.prefixLength(null))

        val tried = ArrayList<String>()
        val refused = IllegalStateException()
        // Empty providers with these names are registered so the wrapper has providers to try, in
        // a fixed order.
        for (name in listOf("GmsCore_OpenSSL", "AndroidOpenSSL")) Security.addProvider(object : Provider(name, "1", "") {})
        try {
            val engine = TaggedHolder(tinkengine.EngineWrapper { algorithm, provider ->
                tried += provider.name
                if (provider.name == "GmsCore_OpenSSL") throw refused
                algorithm + "@" + provider.name
            }, 0)
            // The first provider throws, so creation falls through to the second one, and both
            // names are tried in that order.
            assertEquals("AES@AndroidOpenSSL", engine.createCipherWithProvider("AES"))
            assertEquals(listOf("GmsCore_OpenSSL", "AndroidOpenSSL"), tried)
            val none = TaggedHolder(tinkengine.EngineWrapper { _, p -> throw if (p.name == "GmsCore_OpenSSL") refused else Exception() }, 0)
            // When every provider fails, the GeneralSecurityException carries the first provider's
            // exception as its cause, not a later one.
            assertSame(refused, assertThrows(GeneralSecurityException::class.java) { none.createCipherWithProvider("AES") }.cause)
        } finally {
            // Removing both providers restores the process-wide provider list for other tests.
            Security.removeProvider("GmsCore_OpenSSL")
            Security.removeProvider("AndroidOpenSSL")
        }
    }

    @Test
    fun nodeSetKeepsNodesOrderedByDepth() {
        val set = TaggedHolder(10)
        val deep = nodes.LayoutNode(3, true)
        val loose = nodes.LayoutNode(2, false)
        set.addNode(deep)
        set.addNode(nodes.LayoutNode(1, true))
        // Nodes come out ordered by depth, not by insertion order: depth 3 was added before depth
        // 1.
        assertEquals("[LayoutNode(depth=1), LayoutNode(depth=3)]", set.toString())
        assertTrue(set.removeNode(deep))
        // A node built with false is refused by both add and remove with IllegalStateException.
        assertThrows(IllegalStateException::class.java) { set.addNode(loose) }
        assertThrows(IllegalStateException::class.java) { set.removeNode(loose) }

        // At density 2 the calculator carries the friction and physical coefficient checked below.
        val calculator = TaggedHolder(units.Density { 2f }).value as fling.FlingCalculator
        assertEquals(0.015f, calculator.friction, 0f)
        assertEquals(103780.4f, calculator.physicalCoefficient, 0.1f)

        val spring = TaggedHolder(0.5f, 400f).get(0)
        val duration = spring.durationNanos(0f, 100f, 0f)
        // The spring starts at 0, overshoots the target of 100 a quarter of the way through its
        // duration, and ends within 0.01 of the target.
        assertEquals(0f, spring.valueAt(0, 0f, 100f, 0f), 1e-4f)
        assertTrue(spring.valueAt(duration / 4, 0f, 100f, 0f) > 100f)
        assertEquals(100f, spring.valueAt(duration, 0f, 100f, 0f), 0.01f)
    }

    @Test
    fun clearFailureAndResultAreReported() {
        val got = ArrayList<Any?>()
        // A storage failure reaches the callback as an outcome holding an error with the code
        // Clear Failed and the failure's message. A null result arrives as an outcome holding
        // Unit.
        TaggedHolder(functions.Callback1 { got += it }, 8).reportClearFailure(failures.StorageFailure("disk full"))
        TaggedHolder(functions.Callback1 { got += it }, 8).onResult(null)
        val error = (got[0] as outcome.Outcome).value as bridge.BridgeError
        assertEquals("Clear Failed: disk full", error.code + ": " + error.message)
        assertSame(Unit, (got[1] as outcome.Outcome).value)

        assertSame(context, (TaggedHolder(holders.ContextHolder(context), 5).get() as components.ContextComponent).context)
        // The provider's context is passed through to the event database, which gets a fixed name.
        val db = TaggedHolder(providers.ValueProvider { context }, 12).get() as transport.EventDatabase
        assertSame(context, db.context)
        assertEquals("com.google.android.datatransport.events", db.name)
    }
}
