/*
 * Robolectric tests for AuthHelper's conversions and platform helpers, run against a real
 * application context. They cover credential maps and messages built from users, tokens and
 * settings, and resource, view, tracing and Compose helpers. Some tests change shared state: the
 * font scale, package metadata, the cached instant-app flag and the app's session component. The
 * tests that need no context check these helpers directly. The last test subclasses AuthHelper
 * through CallerHelper to show how the constructor's type number picks toString behaviour and how
 * results reach a delegate.
 */
package auth.util

import activity.BackDispatcher
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import authcore.*
import authinternal.*
import com.ebladi.customer.R
import com.google.android.gms.common.api.*
import com.google.android.gms.common.api.internal.q
import compose.*
import core.DefaultApp
import foundation.DefaultScrollableState
import input.*
import lazylist.LazyListState
import layout.Arrangements
import lifecycle.LifecycleOwner
import materialshape.*
import messages.ActionCodeSettingsMessage
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTrace
import results.ResultCallback
import sessions.*
import shared.Common
import support.*
import ui.Alignments
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.util.function.Supplier
import kotlin.coroutines.*

@RunWith(RobolectricTestRunner::class)
class AuthHelperTest {
    // The one Robolectric application serves every test; tests below change its font scale and
    // package metadata in place.
    private val context: Context = RuntimeEnvironment.getApplication()

    // Turns the given pairs into a map and parses it with credentialFromMap, the entry point every
    // credential assertion goes through.
    private fun credential(vararg entries: Pair<String, Any?>) = AuthHelper.credentialFromMap(mapOf(*entries))

    @Test
    fun credentialFromMapBuildsEachSignInMethod() {
        // For twitter.com the "secret" entry becomes the credential's secret, alongside the access
        // token.
        assertEquals("s", (credential("signInMethod" to "twitter.com", "accessToken" to "a", "secret" to "s") as TwitterCredential).secret)
        assertEquals("c", (credential("signInMethod" to "playgames.google.com", "serverAuthCode" to "c") as PlayGamesCredential).serverAuthCode)
        // A Google credential can be built from the ID token alone, which leaves its access token
        // null.
        val google = credential("signInMethod" to "google.com", "idToken" to "i") as GoogleCredential
        assertEquals(listOf("i", null), listOf(google.idToken, google.accessToken))
        assertEquals("a", (credential("signInMethod" to "facebook.com", "accessToken" to "a") as FacebookCredential).accessToken)
        assertEquals("a", (credential("signInMethod" to "github.com", "accessToken" to "a") as GithubCredential).accessToken)
        // The "oauth" method reads the provider from "providerId" and also carries the ID token
        // and raw nonce.
        val oauth = credential("signInMethod" to "oauth", "providerId" to "apple.com", "idToken" to "i", "rawNonce" to "n") as OAuthCredential
        assertEquals(listOf("apple.com", "i", "n"), listOf(oauth.getProviderId(), oauth.idToken, oauth.rawNonce))
        // An empty ID token with no other token is rejected instead of producing a credential.
        assertThrows(IllegalArgumentException::class.java) { credential("signInMethod" to "oauth", "providerId" to "p", "idToken" to "") }
        val phone = credential("signInMethod" to "phone", "verificationId" to "v", "smsCode" to "1") as PhoneCredential
        assertEquals(listOf("v", "1"), listOf(phone.verificationId, phone.smsCode))
        // For "password" the password is read from the "secret" key, and the credential reports
        // "password" as its method.
        val password = credential("signInMethod" to "password", "email" to "e@x", "secret" to "pw") as EmailCredential
        assertEquals(listOf("e@x", "pw", "password"), listOf(password.email, password.password, password.getSignInMethod()))
        val link = credential("signInMethod" to "emailLink", "email" to "e@x", "emailLink" to "l") as EmailCredential
        assertEquals(listOf("l", "emailLink"), listOf(link.link, link.getSignInMethod()))
        // An unknown sign-in method with no "token" entry yields null instead of throwing.
        assertNull(credential("signInMethod" to "unknown.com"))

        val github = GithubCredential("t")
        // Wrapping a credential gives a message whose nativeId can later be used to look the same
        // credential up.
        val message = AuthHelper.toUserWrapper(github)!!
        // A "token" entry wins over the sign-in method: the very instance registered above comes
        // back even though the method is unknown.
        assertSame(github, credential("token" to message.nativeId, "signInMethod" to "unknown.com"))
        // An id that was never handed out is refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { credential("token" to message.nativeId + 1) }
    }

    @Test
    fun messagesAreBuiltFromUsersTokensAndSettings() {
        val main = UserInfoImpl("u1", "firebase", "Ann", "a@x", "+1", Uri.parse(""), true)
        val google = UserInfoImpl(null, "google.com", "G", "g@x", null, Uri.parse("http://p"), false)
        // The provider list mixes the main entry, a null and a Google entry, to show which of them
        // reach providerData.
        val user = UserImpl(main, listOf(main, null, google), UserMetadataImpl(10L, 20L), false, "t1")
        val record = AuthHelper.toUserRecord(AuthResultImpl(user, OAuthCredential("p", "i", "at", null, null, null, null),
            AdditionalUserInfoImpl("github.com", mapOf("login" to "octo"), true)))
        val info = record.user!!.userInfo.toList()
        // The empty photo Uri turns into null, and the two metadata timestamps, 10 and 20, close
        // the list.
        assertEquals(listOf("u1", "a@x", "Ann", null, "+1", false, true, null, "t1", null, 10L, 20L), info)
        // Only the Google entry survives, because the null and the "firebase" entry are dropped.
        // Its null uid becomes "" and its photo Uri becomes a string.
        assertEquals(listOf(mapOf("displayName" to "G", "email" to "g@x", "isEmailVerified" to false, "phoneNumber" to null,
            "photoUrl" to "http://p", "uid" to "", "providerId" to "google.com", "isAnonymous" to false)), record.user!!.providerData)
        // toList puts the userInfo list first and providerData second.
        assertEquals(listOf(info, record.user!!.providerData), AuthHelper.toList(record.user!!))
        assertEquals(listOf("octo", true), listOf(record.additionalUserInfo!!.username, record.additionalUserInfo!!.isNewUser))
        // The credential message takes its provider from the OAuthCredential and reports "oauth"
        // as the sign-in method.
        assertEquals(listOf("p", "oauth", "at"), record.credential!!.run { listOf(providerId, signInMethod, accessToken) })
        assertNull(AuthHelper.toUserWrapper(GithubCredential("x"))!!.accessToken)
        // A user without metadata cannot be converted and fails with IllegalStateException.
        assertThrows(IllegalStateException::class.java) { AuthHelper.toUserMetadata(UserImpl(main, null, null, true, null)) }

        // A phone factor is reported as "phone" with its number, while a plain factor keeps its
        // own id, "totp", and has no number.
        val factors = AuthHelper.toMultiFactorInfoList(arrayListOf(PhoneMultiFactorInfo("f1", "p", 5L, "+2"), MultiFactorInfo("f2", "t", 6L, "totp")))!!
        // Enrollment timestamps are reported as doubles, so 5L becomes 5.0.
        assertEquals(listOf("phone", "+2", 5.0, "totp", null, "f2"),
            listOf(factors[0].factorId, factors[0].phoneNumber, factors[0].enrollmentTimestamp, factors[1].factorId, factors[1].phoneNumber, factors[1].uid))

        // Claims are given in seconds; the nested "firebase" map supplies the sign-in provider and
        // the second factor.
        val token = AuthHelper.toTokenResult(TokenResult("tok", mapOf("auth_time" to 1500, "exp" to Int.MAX_VALUE,
            "firebase" to mapOf("sign_in_provider" to "password", "sign_in_second_factor" to "phone"))))
        // Seconds are multiplied in Long, so Int.MAX_VALUE * 1000 does not overflow. The missing
        // issued-at claim becomes 0.
        assertEquals(listOf(1500000L, Int.MAX_VALUE * 1000L, 0L, "password", "phone"),
            listOf(token.authTimestamp, token.expirationTimestamp, token.issuedAtTimestamp, token.signInProvider, token.signInSecondFactor))

        // Every field set in the message is copied across to the settings.
        val settings = AuthHelper.toActionCodeSettings(ActionCodeSettingsMessage("u", null, "l", true, "pkg", true, "3", null))!!
        assertEquals(listOf("u", null, "l", true, "pkg", true, "3"), settings.run {
            listOf(url, dynamicLinkDomain, linkDomain, handleCodeInApp, androidPackageName, androidInstallApp, androidMinimumVersion) })
        // Asking to install the app has no effect without a package name, so androidInstallApp
        // reads false.
        assertFalse(AuthHelper.toActionCodeSettings(ActionCodeSettingsMessage("u", null, null, false, null, true, "3", null))!!.androidInstallApp)
        // A message without a URL cannot build settings and is rejected.
        assertThrows(IllegalArgumentException::class.java) { AuthHelper.toActionCodeSettings(ActionCodeSettingsMessage(null, null, null, false, null, false, null, null)) }
    }

    @Test
    fun resourceHelpersReadAttributesAndShapes() {
        val attrs = context.obtainStyledAttributes(intArrayOf(android.R.attr.textColorPrimary, android.R.attr.listPreferredItemHeight))
        val expected = context.getColorStateList(attrs.getResourceId(0, 0))
        // The helper must resolve the attribute's resource id to the same color list that the
        // context returns.
        assertEquals(expected.defaultColor, AuthHelper.getColorStateList(context, attrs, 0)!!.defaultColor)
        assertEquals(expected.defaultColor, AuthHelper.getTintColorStateList(context, TintTypedArray(attrs), 0)!!.defaultColor)
        // Because the attribute resolves, the fallback of 7 is not used.
        assertEquals(attrs.getDimensionPixelSize(1, 0), AuthHelper.getDimensionPixelSize(context, attrs, 1, 7))

        // The large-font threshold lies between a scale of 1.15, which does not count, and 1.3,
        // which does.
        RuntimeEnvironment.setFontScale(1.15f)
        assertFalse(AuthHelper.isLargeFontScale(context))
        RuntimeEnvironment.setFontScale(1.3f)
        assertTrue(AuthHelper.isLargeFontScale(context))
        // Corner family 1 gives a cut corner; 0 and unknown values such as 5 fall back to rounded
        // corners.
        assertTrue(AuthHelper.createCornerTreatment(1) is CutCornerTreatment)
        assertTrue(listOf(0, 5).all { AuthHelper.createCornerTreatment(it) is RoundedCornerTreatment })

        val outer = FrameLayout(context).apply { elevation = 3f }
        // The view sits inside two layouts with elevations 3 and 2, so its parent elevation is the
        // sum of its ancestors' elevations, 5.
        val inner = FrameLayout(context).apply { elevation = 2f }
        val view = View(context)
        outer.addView(inner); inner.addView(view)
        val drawable = MaterialShapeDrawable(MaterialShapeState(ElevationOverlayProvider(true)))
        AuthHelper.setParentAbsoluteElevation(view, drawable)
        // The second call sees the same value, so zUpdates stays at 1: the drawable is updated
        // only when the elevation changes.
        AuthHelper.setParentAbsoluteElevation(view, drawable)
        assertEquals(listOf(5f, 1), listOf(drawable.drawableState.parentAbsoluteElevation, drawable.zUpdates))
        val off = MaterialShapeDrawable(MaterialShapeState(ElevationOverlayProvider(false)))
        AuthHelper.setParentAbsoluteElevation(view, off)
        // With the elevation overlay disabled no elevation is passed on, and the value stays 0.
        assertEquals(0f, off.drawableState.parentAbsoluteElevation)
    }

    @Test
    fun viewHelpersWorkOnRealViews() {
        val parent = FrameLayout(context)
        val child = View(context)
        parent.addView(child)
        // The returned wrapper holds the view's own autofill id.
        assertEquals(child.autofillId, AuthHelper.getAutofillId(child)!!.id)
        val holder = AuthHelper.getPoolingContainerListenerHolder(child)
        // The holder is created once, kept in the view's tag, and returned again on later calls.
        assertSame(holder, AuthHelper.getPoolingContainerListenerHolder(child))
        assertSame(holder, child.getTag(R.id.pooling_container_listener_holder_tag))
        val released = ArrayList<String>()
        // Two listeners are registered on the parent in the order p1, p2.
        for (name in listOf("p1", "p2")) AuthHelper.getPoolingContainerListenerHolder(parent).listeners += PoolingReleaseListener { released += name }
        holder.listeners += PoolingReleaseListener { released += "c1" }
        AuthHelper.callPoolingContainerOnRelease(parent)
        // Releasing from the parent runs the parent's listeners newest first and then descends to
        // the child's.
        assertEquals(listOf("p2", "p1", "c1"), released)

        AuthHelper.suppressLayoutCompat(parent, true)
        assertTrue(parent.isLayoutSuppressed)
        val event = MotionEvent.obtain(0, 0, 0, 0f, 0f, 0).apply { source = 0x1002 }
        // isFromSource is a mask test: 0x1002 and 0x0002 are fully present in the event's source,
        // while 0x1003 has a bit that is not set.
        assertEquals(listOf(true, true, false), listOf(0x1002, 0x0002, 0x1003).map { AuthHelper.isFromSource(event, it) })

        // The selection is packed with its start in the high 32 bits and its end in the low 32,
        // here 1 and 3.
        val text = AuthHelper.toExtractedText(TextFieldValue(AnnotatedString("ab\ncd"), (1L shl 32) or 3L))
        // The whole text is reported, with partial offsets -1 to the length of 5; the flags are 0
        // because the text contains a newline.
        assertEquals(listOf("ab\ncd", 0, -1, 5, 1, 3, 0), text.run { listOf(this.text, startOffset, partialStartOffset, partialEndOffset, selectionStart, selectionEnd, flags) })
        // Text without a newline gets flags of 1.
        assertEquals(1, AuthHelper.toExtractedText(TextFieldValue(AnnotatedString("ab"), 0L)).flags)
    }

    @Test
    fun tracingHelpersCheckRethrowAndTruncate() {
        ShadowTrace.setEnabled(true)
        // isTraceEnabled follows whatever tracing state the shadow reports at the time of the
        // call.
        assertTrue(AuthHelper.isTraceEnabled())
        ShadowTrace.setEnabled(false)
        assertFalse(AuthHelper.isTraceEnabled())
        val unchecked = IllegalStateException("x")
        // An unchecked cause inside InvocationTargetException is rethrown as the very same object.
        assertSame(unchecked, assertThrows(RuntimeException::class.java) { AuthHelper.handleTraceException(InvocationTargetException(unchecked), "m") })
        val checked = IOException("y")
        // A checked cause is wrapped, so it arrives as the cause of a RuntimeException.
        assertSame(checked, assertThrows(RuntimeException::class.java) { AuthHelper.handleTraceException(InvocationTargetException(checked), "m") }.cause)
        // Other reflection failures, such as a missing method, are swallowed.
        AuthHelper.handleTraceException(NoSuchMethodException(), "m")
        // Section names are cut to their first 127 characters.
        assertEquals("a".repeat(127), AuthHelper.truncateSectionName("a".repeat(200)))
    }

    @Test
    fun platformStateIsReadAndCached() {
        assertFalse(AuthHelper.isContentSizingEnabled(context))
        // The flag is written into the package's application metadata, and the next call sees it,
        // so the helper reads the metadata on every call.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).applicationInfo!!.metaData =
            Bundle().apply { putBoolean("io.flutter.embedding.android.EnableContentSizing", true) }
        assertTrue(AuthHelper.isContentSizingEnabled(context))

        assertFalse(AuthHelper.isInstantApp(context))
        // The first call stores the application context in cachedContext.
        assertSame(context.applicationContext, AuthHelper.cachedContext)
        // Setting the cache by hand changes the answer, so the cached value is used instead of
        // asking the platform again.
        AuthHelper.isInstantAppCache = true
        assertTrue(AuthHelper.isInstantApp(context))

        // With no sessions component registered, the call returns without doing anything.
        AuthHelper.onAppForegrounded()
        val repository = SharedSessionRepository(true)
        DefaultApp.getInstance().components[SessionsComponent::class.java] = SessionsComponentImpl(Supplier { repository })
        AuthHelper.onAppForegrounded()
        repository.isInForeground = false
        AuthHelper.onAppForegrounded()
        // Of the two calls made after registration, with foreground turned off between them, only
        // one is counted.
        assertEquals(1, repository.foregroundedCount)
    }

    // The result is read right after the block starts, so a block that actually suspends would
    // leave it null and fail the !!.
    private fun <T> await(block: suspend () -> T): T {
        var result: Result<T>? = null
        block.startCoroutine(Continuation(EmptyCoroutineContext) { result = it })
        return result!!.getOrThrow()
    }

    @Test
    fun composeHelpersPassOnTheirParts() {
        val state = LazyListState()
        AuthHelper.LazyColumn(state = state) {}
        // Common.lazyLists records each call's positional arguments. The column passes the state
        // and true, start alignment and top arrangement, and null for the row-only slots.
        assertEquals(listOf(state, true, Alignments.start, Arrangements.top, null, null), Common.lazyLists.last().run { listOf(get(1), get(3), get(7), get(8), get(9), get(10)) })
        AuthHelper.LazyRow(state = state, contentPadding = layout.PaddingValuesImpl(1f, 1f, 1f, 1f), userScrollEnabled = false) {}
        // The row fills the horizontal slots, leaves the vertical ones null, and records
        // userScrollEnabled as false.
        assertEquals(listOf(false, false, null, null, Alignments.top, Arrangements.start), Common.lazyLists.last().run { listOf(get(3), get(5), get(7), get(8), get(9), get(10)) })

        // The state consumes half of each requested delta.
        val scrollable = DefaultScrollableState { it / 2 }
        assertEquals(5f, await { AuthHelper.scrollBy(scrollable, 10f) })
        // Animating by 6 consumes 3, again half the request.
        assertEquals(3f, await { AuthHelper.animateScrollBy(scrollable, 6f, object : animation.AnimationSpec {}) })

        // The composition local must hold the resources before any string is read through it.
        AndroidLocals.localResources.current = context.resources
        assertEquals(context.getString(android.R.string.ok), AuthHelper.stringResource(android.R.string.ok))
        // The format argument is ignored because the cancel string has no placeholder.
        assertEquals(context.getString(android.R.string.cancel), AuthHelper.formattedStringResource(android.R.string.cancel, 1))

        val dispatcher = BackDispatcher()
        val pressed = ArrayList<Any?>()
        val owner = object : LifecycleOwner {}
        // with(AuthHelper) brings the addBackCallback extensions into scope; the second call also
        // ties the callback to a lifecycle owner.
        with(AuthHelper) { dispatcher.addBackCallback { pressed += it }; dispatcher.addBackCallback(owner) { pressed += "owned" } }
        assertSame(owner, dispatcher.owners[dispatcher.callbacks[1]])
        dispatcher.callbacks[0].handleOnBackPressed()
        // The callback passes itself to the lambda when back is pressed.
        assertEquals(listOf(dispatcher.callbacks[0]), pressed)

        val provider = AuthHelper.createNavController(context).impl.navigatorProvider
        // Navigators are registered in the order navigation, composable, dialog.
        assertEquals(listOf("navigation", "composable", "dialog"), provider.navigators.keys.toList())
        // The graph navigator points back at the same provider it was registered in.
        assertSame(provider, (provider.navigators["navigation"] as navigators.GraphNavigator).provider)
    }

    @Test
    fun subclassSelectsBehaviourByType() {
        val calls = ArrayList<Any?>()
        val delegate = object : ResultCallback {
            override fun success(result: Any?) { calls += result }
            override fun error(details: Any?, message: String?) { calls.add(listOf(details, message)) }
        }
        val values = mapOf("sql" to "SELECT ?", "arguments" to listOf(1), "noResult" to true)
        val named = CallerHelper(12, values, delegate)
        // For type 12, toString is the simple class name and hashCode is that name's string hash.
        assertEquals(listOf("CallerHelper", "CallerHelper".hashCode()), listOf(named.toString(), named.hashCode()))
        // For type 17, toString is the query prefix followed by the SQL and its argument list.
        assertEquals("Query SELECT ? [1]", CallerHelper(17, values, delegate).toString())
        // Any other type, such as 3, does not use the query form.
        assertNotEquals("Query SELECT ? [1]", CallerHelper(3, values, delegate).toString())

        named.success("r")
        named.error("d", "m")
        // success and error are both forwarded to the delegate unchanged.
        assertEquals(listOf("r", listOf("d", "m")), calls)
        assertTrue(named.noResult())
        // Only a Boolean true counts as noResult; the string "true" does not.
        assertFalse(CallerHelper(1, mapOf("noResult" to "true"), delegate).noResult())
        // The SQL query is built from the "sql" and "arguments" values.
        assertEquals(listOf("SELECT ?", listOf(1)), named.buildSqlQuery().run { listOf(sql, arguments) })

        // This object serves as both callback arguments of createClient.
        val both = object : q {}
        // Passing this object as both callbacks is refused with UnsupportedOperationException.
        assertThrows(UnsupportedOperationException::class.java) { named.createClient(context, Looper.getMainLooper(), ClientSettings(), null, both, both) }
        // A connection callback of another type makes a cast fail, so the call throws
        // ClassCastException.
        assertThrows(ClassCastException::class.java) { named.createClient(context, Looper.getMainLooper(), ClientSettings(), null, object : com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks {}, both) }
    }
}

/** A subclass as the library's caller hands one in: values from a map, results to a delegate. */
private class CallerHelper(type: Int, private val values: Map<String, Any?>, private val delegate: ResultCallback) : AuthHelper(type) {
    /**
     * Values are looked up by key, and missing keys give null.
     */
    override fun getValue(ref: String) = values[ref]
    /**
     * This prefix is the one toString shows for type 17.
     */
    override fun getQueryPrefix() = "Query"
    override fun getDelegate() = delegate
    override fun isReady() = true
    override fun onFailure(throwable: Throwable) = Unit
    override fun handle(payload: payload.Payload) = Unit
    /**
     * The bytes are decoded with the platform's default charset.
     */
    override fun decodeBytes(bytes: ByteArray, offset: Int, length: Int) = String(bytes, offset, length)
    /**
     * The offset is returned unchanged and nothing is written to bytes.
     */
    override fun encodeBytes(value: String, bytes: ByteArray, offset: Int, length: Int) = offset
}
