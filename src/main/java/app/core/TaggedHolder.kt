/*
 * Wraps one untyped value and a kind number so that a single class can serve many callback and
 * factory interfaces, with each method casting value to the type it expects. The constructors set
 * kind and either build value or store it. Callers must then call only the methods that match the
 * stored value, because a mismatched method fails with a ClassCastException or
 * NullPointerException. The roles covered include menu hover scheduling, keyboard and focus
 * handling, profile installer logging, a wallet payment binder call, app bar inset tracking and
 * depth-sorted node bookkeeping. They also include settings response parsing, a SHA-256 key
 * derivation and provider-ordered cipher creation, while companion helpers build settings query
 * parameters and headers and length-prefix byte arrays.
 */
package app.core

import android.content.Context
import android.graphics.Region
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.os.RemoteException
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.widget.MenuItemHoverListener
import androidx.profileinstaller.ProfileInstallReceiver

import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.auth.FirebaseAuth

import runnables.DeferredAction

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.reflect.Method
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Security
import java.util.ArrayList
import java.util.HashMap
import java.util.Objects
import java.util.concurrent.atomic.AtomicInteger

import javax.crypto.spec.SecretKeySpec

import nodes.DepthSortedNodes

import insets.WindowInsetsSnapshot

import org.json.JSONObject

import motion.ScrollFriction

/**
 * Each interface method is valid only for the kind whose constructor stored a matching value; kind
 * itself is read only by get() and toString().
 */
class TaggedHolder :
    RemoteCall<Api.AnyClient, Any?>,
    errors.FailureCallback,
    MenuItemHoverListener,
    tinkengine.EngineFactory,
    profiles.DiagnosticsCallback,
    results.ResultCallback,
    hooks.CompletionHook,
    factories.InstanceFactory,
    insets.InsetsListener,
    Continuation<Any?, Any?>,
    springs.AnimationLookup {
    /**
     * Set once by a constructor and then fixed; for example, kind 5 makes get() build a context
     * component and kind 10 makes toString() print the node set.
     */
    @JvmField
    val kind: Int

    /**
     * Role-specific payload, either built by a constructor or passed in directly; it stays null
     * for kind 24 and may be null when the url, target or thunk constructors receive null.
     */
    @JvmField
    var value: Any? = null

    constructor(kind: Int) {
        this.kind = kind
        // Kinds 23, 26, 3 and 10 get a dedicated value and kind 24 keeps null; every other kind,
        // such as 0, falls through to a fresh AtomicInteger counter.
        when (kind) {
            23 -> value = crypto.ProviderHolder(0)
            26 -> value = Region()
            3 -> value = ArrayList<Any?>(2)
            10 -> value = DepthSortedNodes(nodes.NodeOrder.comparator)
            24 -> {}
            else -> value = AtomicInteger(0)
        }
    }

    constructor(density: units.Density) {
        this.kind = 28
        val friction: Float = ScrollFriction.value
        val calculator = fling.FlingCalculator(0)
        calculator.friction = friction
        // The coefficient scales linearly with density.density(), so doubling that value doubles
        // the coefficient.
        calculator.physicalCoefficient = density.density() * 386.0878f * 160.0f * 0.84f
        value = calculator
    }

    /**
     * marker is not used; only the url is kept, and parseSettingsResponse later reads it for its
     * log messages.
     */
    constructor(url: String?, marker: runnables.Marker?) {
        this.kind = 7
        value = url
    }

    /**
     * Stores the caller's object under the caller's kind with no checks, so the caller decides
     * which interface methods are valid.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        value = target
    }

    constructor(thunk: lambdas.Thunk?) {
        this.kind = 9
        value = thunk
    }

    /**
     * The spring is built with a fixed third argument of 0.01 and is what get(index) returns for
     * every index.
     */
    constructor(dampingRatio: Float, stiffness: Float) {
        this.kind = 29
        value = springs.FloatSpring(dampingRatio, stiffness, 0.01f)
    }

    /**
     * Turns a storage failure into a bridge error and delivers it through the stored callback;
     * failure must be a StorageFailure or the cast throws.
     */
    override fun reportClearFailure(failure: Any?) {
        val error: Throwable = failure as failures.StorageFailure
        replies.ReplyUtils.failWith((value as functions.Callback1?), bridge.BridgeError("Clear Failed", error.message))
    }

    /**
     * Cancels any pending deferred action that onItemHoverEnter posted with this menu as its
     * token.
     */
    override fun onItemHoverExit(menu: menus.BuiltMenu, item: MenuItem?) {
        (value as menus.CascadingPopup).hoverHandler.removeCallbacksAndMessages(menu)
    }

    override fun onItemHoverEnter(menu: menus.BuiltMenu, item: menus.BuiltMenuItem?) {
        val popup = value as menus.CascadingPopup
        val handler: Handler = popup.hoverHandler
        // A null token clears every pending callback, so only the most recently hovered item can
        // still fire.
        handler.removeCallbacksAndMessages(null)
        val list: ArrayList<*> = popup.showingMenus
        val size: Int = list.size
        var i: Int = 0
        var found: Int = -1
        // Linear search for the showing-menu entry whose menu is the hovered one; if the menu is
        // not in the list, nothing is scheduled.
        while (i < size) {
            if (menu === (list.get(i) as menus.ShownMenuInfo).menu) {
                found = i
                break
            }
            i++
        }
        if (found == -1) {
            return
        }
        // The entry after the hovered menu is passed along if there is one; for example, hovering
        // the last of three showing menus (index 2) gives null.
        val next: menus.ShownMenuInfo? = if (found + 1 < list.size) list.get(found + 1) as menus.ShownMenuInfo else null
        // Posted with the menu as its token so that onItemHoverExit can cancel it, and delayed by
        // 200 ms of uptime so that brief hovers do nothing.
        handler.postAtTime(DeferredAction(this, next, item, menu, 10, false), menu,
            SystemClock.uptimeMillis() + 200L)
    }

    /**
     * Does nothing when value is null; otherwise asks the input method service to hide the soft
     * keyboard for the view's window.
     */
    fun hideKeyboard() {
        val view = value as View?
        if (view != null) {
            (view.getContext()
                .getSystemService("input_method") as InputMethodManager)
                .hideSoftInputFromWindow(view.getWindowToken(), 0)
        }
    }

    fun focusView() {
        val view = value as View?
        if (view != null) {
            // Text editors, and any view in edit mode, request focus themselves; other views use
            // whatever already has focus in their hierarchy.
            val candidate: View?
            if (view.isInEditMode() || view.onCheckIsTextEditor()) {
                view.requestFocus()
                candidate = view
            } else {
                candidate = view.getRootView().findFocus()
            }
            var focused: View? = candidate
            if (focused == null) {
                // When nothing is focused, the root's content view becomes the target.
                focused = view.getRootView().findViewById<View?>(android.R.id.content)
            }
            // Posting is skipped unless the chosen view's window has focus.
            if (focused == null || !focused.hasWindowFocus()) {
                return
            }
            focused.post(dispatch.DispatchRunnable(focused, 18))
        }
    }

    override fun logDiagnosticCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun reportResult(code: Int, data: Any?) {
        val message: String
        // Unknown codes, such as 9, log an empty message but are still passed to the receiver.
        when (code) {
            1 -> message = "RESULT_INSTALL_SUCCESS"
            2 -> message = "RESULT_ALREADY_INSTALLED"
            3 -> message = "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> message = "RESULT_NOT_WRITABLE"
            5 -> message = "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> message = "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> message = "RESULT_IO_EXCEPTION"
            8 -> message = "RESULT_PARSE_EXCEPTION"
            10 -> message = "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> message = "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> message = ""
        }
        // Only the not-found, IO and parse results log at error level with data as the throwable,
        // so data must be null or a Throwable for those codes.
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", message, data as Throwable?)
        } else {
            Log.d("ProfileInstaller", message)
        }
        (value as ProfileInstallReceiver).setResultCode(code)
    }

    override fun get(): Any? {
        // Kind 5 wraps the held context; every other kind reads a context from a value provider
        // and opens the event database with the current schema version.
        when (this.kind) {
            5 -> {
                val holder = value as holders.ContextHolder?
                return components.ContextComponent(holder!!.context as Context?)
            }

            else -> {
                val context = (value as providers.ValueProvider?)!!.get() as Context?
                return transport.EventDatabase(transport.EventDatabase.schemaVersion, context,
                    "com.google.android.datatransport.events")
            }
        }
    }

    /**
     * Sends a payment data request over the wallet binder; source is completed through the
     * callback that wraps it.
     */
    override fun accept(client: Api.AnyClient, source: TaskCompletionSource<Any?>) {
        val walletClient = client as walletclient.WalletClient
        val request = value as payments.PaymentDataRequest?
        val bundle: Bundle = walletClient.createBaseBundle()
        // The auto-resolvable flag is set on every request before the bundle is written.
        bundle.putBoolean("com.google.android.gms.wallet.EXTRA_USING_AUTO_RESOLVABLE_RESULT", true)
        val callback = walletclient.PaymentDataCallback(2, source)
        try {
            val proxy: binder.BaseProxy = walletClient.service() as walletclient.WalletService
            val parcel: Parcel = Parcel.obtain()
            // The interface token, request, bundle and callback binder are written in this order,
            // which the receiving side reads back by position; transaction code 19 selects the
            // remote method.
            parcel.writeInterfaceToken(proxy.descriptor)
            binder.ParcelCodec.writeParcelable(parcel, request)
            binder.ParcelCodec.writeParcelable(parcel, bundle)
            binder.ParcelCodec.writeBinder(parcel, callback)
            proxy.transact(parcel, 19)
        } catch (e: RemoteException) {
            Log.e("WalletClientImpl", "RemoteException getting payment data", e)
            // This fixed internal error status is never a success, so a RemoteException always
            // completes the task with the exception built from that status.
            val status: Status = Status.RESULT_INTERNAL_ERROR
            val completion = callback.completionSource
            if (status.isSuccess) {
                completion.setResult(null)
            } else {
                completion.setException(gms.GmsChecks.toApiException(status))
            }
        }
    }

    /**
     * index is ignored, and the single stored spring serves every lookup.
     */
    override fun get(index: Int): springs.FloatAnimation {
        return value as springs.FloatSpring
    }

    /**
     * Reading task.result rethrows the task's failure, so a failed token task also fails this
     * continuation; otherwise the token must be non-empty before it is passed to the auth instance
     * of the session's named app.
     */
    override fun then(task: Task<Any?>): Any? {
        val result = task.result as authtokens.TokenResult?
        val auth: FirebaseAuth = FirebaseAuth.getInstance(apps.AppRegistry.byName((value as authsession.AuthSession?)!!.appName))
        val token: String? = result!!.token
        gms.GmsChecks.checkNotEmpty(token)
        return auth.k(token, null)
    }

    override fun toString(): String {
        when (this.kind) {
            10 -> return (value as DepthSortedNodes).toString()
            else -> return super.toString()
        }
    }

    /**
     * Insets are tracked only while the app bar fits system windows; otherwise lastInsets becomes
     * null, and the incoming insets are returned unchanged in both cases.
     */
    override fun onApplyWindowInsets(view: View?, insets: WindowInsetsSnapshot?): WindowInsetsSnapshot? {
        val appBarLayout = value as AppBarLayout
        var applied: WindowInsetsSnapshot? = null
        if (appBarLayout.fitsSystemWindows) {
            applied = insets
        }
        // Layout is requested only when the tracked insets actually change, so repeated identical
        // dispatches cause no relayout.
        if (!Objects.equals(appBarLayout.lastInsets, applied)) {
            appBarLayout.lastInsets = applied
            // Drawing is enabled only when there is a status bar foreground and a positive top
            // inset; for example, a topInset of 0 leaves willNotDraw true.
            appBarLayout.setWillNotDraw(!(appBarLayout.statusBarForeground != null && appBarLayout.topInset > 0))
            appBarLayout.requestLayout()
        }
        return insets
    }

    /**
     * The result is ignored, and the callback always receives an outcome wrapping the Unit
     * instance.
     */
    override fun onResult(result: Any?) {
        (value as functions.Callback1).invoke(outcome.Outcome(outcome.UnitValue.instance))
    }

    fun addNode(node: nodes.LayoutNode) {
        // Detached nodes are reported through throwIllegalState before the set is touched;
        // removeNode applies the same check.
        if (!node.isAttached()) {
            checks.InternalErrors.throwIllegalState("DepthSortedSet.add called on an unattached node")
        }
        (value as DepthSortedNodes).add(node)
    }

    fun removeNode(node: nodes.LayoutNode): Boolean {
        if (!node.isAttached()) {
            checks.InternalErrors.throwIllegalState("DepthSortedSet.remove called on an unattached node")
        }
        return (value as DepthSortedNodes).remove(node)
    }

    /**
     * Accepts only status codes 200 to 203; any other code, such as 204 or 500, is logged with the
     * stored url and yields null.
     */
    fun parseSettingsResponse(response: responses.HttpResult): JSONObject? {
        val url = value as String?
        val code: Int = response.code
        val logger = logging.CrashLogger.DEFAULT
        logger.debug("Settings response code was: " + code)
        if (code != 200 && code != 201 && code != 202 && code != 203) {
            val message = "Settings request failed; (status: " + code + ") from " + url
            // The error is written only if the logger allows error level, but null is returned
            // either way.
            if (logger.isLoggable(Log.ERROR)) {
                Log.e("FirebaseCrashlytics", message, null)
            }
            return null
        }
        val body: String? = response.body
        // A body that is not valid JSON causes the error and the raw body to be logged, and the
        // method returns null instead of throwing.
        try {
            return JSONObject(body)
        } catch (e: Exception) {
            logger.error(e, "Failed to parse settings JSON from " + url)
            logger.error(null, "Settings response " + body)
            return null
        }
    }

    // Single-step KDF: SHA-256 over counter || shared secret || concatenated info.
    @Throws(security.CryptoFailure::class)
    fun deriveKey(
        sharedSecret: SecretKeySpec,
        algorithmId: ByteArray?,
        partyUInfo: ByteArray?,
        partyVInfo: ByteArray?,
        suppPubInfo: ByteArray?,
        suppPrivInfo: ByteArray?,
    ): SecretKeySpec {
        // The five info parts are joined once and reused in every round.
        val otherInfo: ByteArray? = arrays.ByteArrays.concat(algorithmId, partyUInfo, partyVInfo, suppPubInfo, suppPrivInfo)
        val byteArrayOutputStream: ByteArrayOutputStream = ByteArrayOutputStream()
        val provider: Provider? = (value as crypto.ProviderHolder).provider
        val messageDigest: MessageDigest
        try {
            // A null provider falls back to the default provider lookup for SHA-256.
            if (provider == null) {
                messageDigest = MessageDigest.getInstance("SHA-256")
            } else {
                messageDigest = MessageDigest.getInstance("SHA-256", provider)
            }
        } catch (e: NoSuchAlgorithmException) {
            throw security.CryptoFailure("Couldn't get message digest for KDF: " + e.message, e)
        }
        var i: Int = 1
        while (true) {
            // The digest length in bits is checked to fit in an int before it is used as a
            // divisor.
            val bitLength: Long = messageDigest.getDigestLength() * 8L
            val bits: Int = bitLength.toInt()
            if (bits.toLong() != bitLength) {
                throw arith.OverflowException("Integer overflow")
            }
            // Rounds run while i is at most the ceiling of 256 divided by bits; with SHA-256's 256
            // bits, (256 + 255) / 256 = 1, so one round produces exactly 32 bytes.
            if (i > (bits + 255) / bits) {
                break
            }
            messageDigest.update(android.support.v4.media.session.a_2.J0(i))
            messageDigest.update(sharedSecret.getEncoded())
            if (otherInfo != null) {
                messageDigest.update(otherInfo)
            }
            try {
                // digest() also resets the digest, so each round hashes only its own counter,
                // secret and info.
                byteArrayOutputStream.write(messageDigest.digest())
                i++
            } catch (e: IOException) {
                throw security.CryptoFailure("Couldn't write derived key: " + e.message, e)
            }
        }
        val byteArray: ByteArray = byteArrayOutputStream.toByteArray()
        // Output of exactly 32 bytes is used as is; longer output is cut to its first 32 bytes to
        // form the AES key.
        if (byteArray.size == 32) {
            return SecretKeySpec(byteArray, "AES")
        }
        return SecretKeySpec(arrays.ByteArrays.copyRange(byteArray, 0, 32), "AES")
    }

    @Throws(GeneralSecurityException::class)
    override fun createCipherWithProvider(algorithm: String?): Any? {
        // Providers are tried in this fixed order, and names that are not installed are skipped.
        val providerNames = arrayOf<String?>("GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt")
        val providers: ArrayList<Provider> = ArrayList()
        var i: Int = 0
        while (i < 3) {
            val provider: Provider? = Security.getProvider(providerNames.get(i))
            if (provider != null) {
                providers.add(provider)
            }
            i++
        }
        val iterator: Iterator<Provider> = providers.iterator()
        // Only the first failure is kept as the cause; later failures are dropped.
        var firstError: Exception? = null
        while (iterator.hasNext()) {
            val provider: Provider = iterator.next()
            try {
                // The first provider that creates the object wins, and its result is returned at
                // once.
                return (value as tinkengine.EngineWrapper).create(algorithm, provider)
            } catch (e: Exception) {
                if (firstError == null) {
                    firstError = e
                }
            }
        }
        // Reached when every provider failed or none was installed; in the second case the cause
        // is null.
        securityutil.SecurityErrors.throwGeneralSecurityWithCause("No good Provider found.", firstError)
        return null
    }

    companion object {
        @JvmField
        var reflectMethod: Method? = null

        @JvmStatic
        fun buildQueryParams(request: settings.SettingsRequest): HashMap<String?, Any?> {
            val params: HashMap<String?, Any?> = HashMap<String?, Any?>()
            params.put("build_version", request.buildVersion)
            params.put("display_version", request.displayVersion)
            params.put("source", Integer.toString(request.source))
            val instanceId: String? = request.instanceId
            if (!TextUtils.isEmpty(instanceId)) {
                params.put("instance", instanceId)
            }
            return params
        }

        // Prefixes the data with its length as a 4-byte value.
        @JvmStatic
        fun prefixLength(data: ByteArray?): ByteArray {
            // A null array is treated as empty, which yields only the length prefix for zero.
            val bytes: ByteArray = if (data != null) data else ByteArray(0)
            return arrays.ByteArrays.concat(android.support.v4.media.session.a_2.J0(bytes.size), bytes)
        }

        @JvmStatic
        fun addHeaders(request: http.HttpRequest?, settingsRequest: settings.SettingsRequest?) {
            // settingsRequest and request must be non-null, because the non-null assertions throw
            // otherwise.
            val appId: String? = settingsRequest!!.googleAppId
            if (appId != null) {
                request!!.header("X-CRASHLYTICS-GOOGLE-APP-ID", appId)
            }
            // Client type, client version, Accept and device model are sent on every request; app
            // id, OS build version, OS display version and installation id are sent only when
            // non-null.
            request!!.header("X-CRASHLYTICS-API-CLIENT-TYPE", "android")
            request.header("X-CRASHLYTICS-API-CLIENT-VERSION", "20.0.6")
            request.header("Accept", "application/json")
            request.header("X-CRASHLYTICS-DEVICE-MODEL", settingsRequest.deviceModel)
            val buildVersion: String? = settingsRequest.osBuildVersion
            if (buildVersion != null) {
                request.header("X-CRASHLYTICS-OS-BUILD-VERSION", buildVersion)
            }
            val displayVersion: String? = settingsRequest.osDisplayVersion
            if (displayVersion != null) {
                request.header("X-CRASHLYTICS-OS-DISPLAY-VERSION", displayVersion)
            }
            // The install ids are fetched through the request's provider on every call.
            val installationId: String? = settingsRequest.installIdProvider.fetchInstallIds().installationId
            if (installationId != null) {
                request.header("X-CRASHLYTICS-INSTALLATION-ID", installationId)
            }
        }
    }
}
