/*
 * Gathers static helpers for converting between auth credentials, users, tokens and action-code
 * settings and the message objects sent across a Flutter bridge, next to Android view, Compose,
 * tracing, precondition and byte-array utilities, all on the companion of an abstract callback
 * base. The credential converters share CredentialCache: toUserWrapper stores each credential
 * under its hashCode and reports that number as nativeId, and credentialFromMap reads it back when
 * the map carries "token". toUserRecord builds its result from toUserWrapper and toUserMetadata.
 * Companion fields hold caches that are filled lazily and then kept: the reflected trace method,
 * the instant-app answer, the session repository and the layout-suppression flag.
 */
package auth.util

import actioncode.ActionCodeSettingsBuilder
import activity.BackDispatcher
import activity.LambdaBackCallback
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.os.BaseBundle
import android.os.Build
import android.os.Looper
import android.os.Trace
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.inputmethod.ExtractedText
import androidx.compose.runtime.Composable
import animation.AnimationSpec
import authcore.ActionCodeSettings
import authcore.AuthCredential
import authcore.EmailCredential
import authcore.FacebookCredential
import authcore.GithubCredential
import authcore.GoogleCredential
import authcore.MultiFactorInfo
import authcore.OAuthCredential
import authcore.PhoneCredential
import authcore.PhoneMultiFactorInfo
import authcore.PlayGamesCredential
import authcore.TokenResult
import authcore.TwitterCredential
import authcore.UserInfo
import authinternal.AuthResultImpl
import authinternal.UserImpl
import autofill.AutofillIdWrapper
import checks.IndexChecks
import com.ebladi.customer.R
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.internal.q
import com.google.common.util.concurrent.ListenableFuture
import common.Client
import common.Preconditions
import compose.AndroidLocals
import compose.PoolingReleaseListener
import core.DefaultApp
import credentials.EmailLinkCredentials
import crypto.SecurityErrors
import exceptions.AuthExceptions
import failures.Failures
import foundation.DescendantsBlock
import foundation.MutatePriority
import foundation.OverscrollEffect
import foundation.OverscrollEffects
import foundation.ScrollableState
import gestures.AnimateScrollByBlock
import gestures.AutofillApi26
import gestures.FlingBehavior
import gestures.ScrollByBlock
import id.Errors
import input.TextFieldValue
import layout.Arrangements
import layout.HorizontalArrangement
import layout.PaddingValues
import layout.PaddingValuesImpl
import layout.VerticalArrangement
import lazylist.LazyListState
import lifecycle.LifecycleOwner
import materialshape.CutCornerTreatment
import materialshape.MaterialShapeDrawable
import materialshape.RoundedCornerTreatment
import messages.ActionCodeSettingsMessage
import messages.AdditionalUserInfoMessage
import messages.AuthCredentialMessage
import messages.CredentialCache
import messages.IdTokenResultMessage
import messages.MultiFactorInfoMessage
import messages.UserCredentialMessage
import messages.UserDetailsMessage
import messages.UserInfoMessage
import navigation.NavHostController
import navigators.ComposableNavigator
import navigators.GraphNavigator
import navigators.NamedNavigator
import ordering.NaturalOrdering
import ordering.SortedCollection
import payload.Payload
import pooling.PoolingContainerListenerHolder
import resources.ColorStateLists
import results.ResultCallback
import sessions.SessionsComponent
import sessions.SessionsComponentImpl
import sessions.SharedSessionRepository
import shape.CornerTreatment
import shared.Common
import sql.SqlCommand
import support.ClientSettings
import support.TintTypedArray
import textrange.TextRanges
import tracing.Rethrow
import tracing.TraceApi29
import transition.ViewGroupUtils
import ui.Alignments
import ui.HorizontalAlignment
import ui.Modifier
import ui.VerticalAlignment
import versions.PlatformVersion
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.util.SortedSet
import kotlin.jvm.internal.Ref

/**
 * Forwards success and error to getDelegate(), and chooses hashCode and toString by the type given
 * to the constructor. Subclasses supply getValue, which noResult, buildSqlQuery and toString read
 * by key.
 */
abstract class AuthHelper(@JvmField val type: Int) : ResultCallback {
    companion object {

        @JvmField
        var traceMethod: Method? = null

        /**
         * Starts true and becomes false after the first NoSuchMethodError in suppressLayoutCompat,
         * so that call is not tried again on releases below Q.
         */
        @JvmField
        var tryHiddenSuppressLayout = true

        /**
         * Set on the first onAppForegrounded call from the SessionsComponent of DefaultApp, then
         * reused.
         */
        lateinit var sharedSessionRepository: SharedSessionRepository

        /**
         * Paired with isInstantAppCache: the cached answer counts only while this is the same
         * application context object.
         */
        @JvmField
        var cachedContext: Context? = null

        @JvmField
        var isInstantAppCache: Boolean? = null

        /**
         * Holds Trace.TRACE_TAG_APP, read once by reflection together with isTagEnabledMethod.
         */
        @JvmField
        var traceTagApp = 0L

        /**
         * Null until isTraceEnabled first runs below Q; the null check there also decides whether
         * traceTagApp still has to be read.
         */
        @JvmField
        var isTagEnabledMethod: Method? = null

        @JvmField
        var sectionMethod: Method? = null

        @JvmStatic
        fun getAutofillId(view: View): AutofillIdWrapper? {
            // On API 26 and above the view's platform autofill id is wrapped; older releases have
            // no autofill id, so callers must handle null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return AutofillIdWrapper(AutofillApi26.getAutofillId(view))
            }
            return null
        }

        @JvmStatic
        fun getTintColorStateList(context: Context, attributes: TintTypedArray, index: Int): ColorStateList? {
            // Tries a resource lookup through ColorStateLists first, then falls back to the
            // array's own getColorStateList. An absent attribute, a resource id of 0 or a null
            // lookup all end in that fallback.
            val typedArray = attributes.typedArray
            if (typedArray.hasValue(index)) {
                val resourceId = typedArray.getResourceId(index, 0)
                if (resourceId != 0) {
                    val list = ColorStateLists.getColorStateList(context, resourceId)
                    if (list != null) {
                        return list
                    }
                }
            }
            return attributes.getColorStateList(index)
        }

        @JvmStatic
        fun getColorStateList(context: Context, attributes: TypedArray, index: Int): ColorStateList? {
            // Same order as getTintColorStateList, on a plain TypedArray: a nonzero resource id
            // resolved through ColorStateLists wins, and otherwise the array resolves the value
            // itself.
            if (attributes.hasValue(index)) {
                val resourceId = attributes.getResourceId(index, 0)
                if (resourceId != 0) {
                    val list = ColorStateLists.getColorStateList(context, resourceId)
                    if (list != null) {
                        return list
                    }
                }
            }
            return attributes.getColorStateList(index)
        }

        /**
         * Converts [AuthCredential] received as Map from Flutter to
         * instance of [AuthCredential] accordingly to `signInMethod` parameter.
         */
        @JvmStatic
        fun credentialFromMap(arguments: Map<*, *>): AuthCredential? {
            // A "token" key means the credential was sent out earlier by toUserWrapper, and the
            // number is the nativeId it was cached under. Every other key is then ignored. For
            // example token 42 returns whatever sits at CredentialCache entry 42, and an empty
            // entry throws credentialNotFound.
            if (arguments["token"] != null) {
                val tokenId = (arguments["token"] as Number).toInt()
                val credentialFromCache = CredentialCache.credentials.get(tokenId) as AuthCredential?
                if (credentialFromCache == null) {
                    throw AuthExceptions.credentialNotFound()
                }
                return credentialFromCache
            }
            // Without a token, signInMethod must be present and a String; the !! throws if it is
            // missing. The optional fields below are read once and checked per method.
            val signInMethod = arguments["signInMethod"]!! as String
            val secret = arguments["secret"] as String?
            val idToken = arguments["idToken"] as String?
            val accessToken = arguments["accessToken"] as String?
            val rawNonce = arguments["rawNonce"] as String?
            when (signInMethod) {
                "twitter.com" -> {
                    // Twitter needs both accessToken and secret; a missing one throws through !!.
                    return TwitterCredential(accessToken!!, secret!!)
                }
                "playgames.google.com" -> {
                    val serverAuthCode = arguments["serverAuthCode"]!! as String
                    return PlayGamesCredential(serverAuthCode)
                }
                "google.com" -> {
                    // Google passes idToken and accessToken through without checks, so either may
                    // be null here.
                    return GoogleCredential(idToken, accessToken)
                }
                "facebook.com" -> {
                    return FacebookCredential(accessToken!!)
                }
                "oauth" -> {
                    val providerId = arguments["providerId"]!! as String
                    Preconditions.checkNotEmpty(providerId)
                    Preconditions.checkNotEmptyWithMessage(providerId, "Must specify a non-empty providerId")
                    // An OAuth credential needs at least one of the two tokens. With neither,
                    // illegalArgument is reported and null is returned in place of a credential.
                    if (TextUtils.isEmpty(idToken) && TextUtils.isEmpty(accessToken)) {
                        Errors.illegalArgument("Must specify an idToken or an accessToken.")
                        return null
                    }
                    return OAuthCredential(providerId, idToken, accessToken, null, null, null, rawNonce)
                }
                "phone" -> {
                    val verificationId = arguments["verificationId"]!! as String
                    val smsCode = arguments["smsCode"]!! as String
                    return PhoneCredential.create(verificationId, smsCode)
                }
                "password" -> {
                    // For "password", secret carries the password. Both the email and the password
                    // must be present and non-empty.
                    val email = arguments["email"]!! as String
                    val password = secret!!
                    Preconditions.checkNotEmpty(email)
                    Preconditions.checkNotEmpty(password)
                    return EmailCredential(email, password, null, null, false)
                }
                "github.com" -> {
                    return GithubCredential(accessToken!!)
                }
                "emailLink" -> {
                    val email = arguments["email"]!! as String
                    val emailLink = arguments["emailLink"]!! as String
                    return EmailLinkCredentials.create(email, emailLink)
                }
                else -> return null
            }
        }

        @JvmStatic
        fun getDimensionPixelSize(context: Context, attributes: TypedArray, index: Int, defaultValue: Int): Int {
            val value = TypedValue()
            // Type 2 marks a theme attribute reference that is resolved against the theme.
            if (attributes.getValue(index, value) && value.type == TypedValue.TYPE_ATTRIBUTE) {
                // Resolves the referenced attribute against the context's theme and reads the
                // dimension from that one-entry array. The array is recycled before returning, so
                // no typed array is left unreleased.
                val themeAttributes = context.theme.obtainStyledAttributes(intArrayOf(value.data))
                val dimensionPixelSize = themeAttributes.getDimensionPixelSize(0, defaultValue)
                themeAttributes.recycle()
                return dimensionPixelSize
            }
            // Any other value type, or an attribute with no value, is read straight from the
            // original array, which then applies defaultValue.
            return attributes.getDimensionPixelSize(index, defaultValue)
        }

        @JvmStatic
        fun getPoolingContainerListenerHolder(view: View): PoolingContainerListenerHolder {
            // Stores the holder in the view's tag under a fixed id, so each view gets one holder
            // on first use and the same one afterwards. callPoolingContainerOnRelease reads
            // listeners through this method.
            var holder = view.getTag(R.id.pooling_container_listener_holder_tag) as PoolingContainerListenerHolder?
            if (holder == null) {
                holder = PoolingContainerListenerHolder()
                view.setTag(R.id.pooling_container_listener_holder_tag, holder)
            }
            return holder
        }

        @JvmStatic
        fun handleTraceException(exception: Exception, methodName: String) {
            // An InvocationTargetException wraps a failure thrown by the reflected method itself.
            // Its cause is rethrown directly when it is a RuntimeException, otherwise through
            // Rethrow.propagate. Any other exception, such as a missing field or method, is only
            // logged at verbose level.
            if (exception is InvocationTargetException) {
                val cause = exception.cause
                if (cause is RuntimeException) {
                    throw cause
                }
                Rethrow.propagate(cause)
                return
            }
            Log.v("Trace", "Unable to call $methodName via reflection", exception)
        }

        @JvmStatic
        fun hasSameComparator(comparator: Comparator<*>, elements: Collection<*>): Boolean {
            var elementsComparator: Comparator<*>?
            if (elements is SortedSet<*>) {
                elementsComparator = elements.comparator()
                if (elementsComparator == null) {
                    elementsComparator = NaturalOrdering.instance
                }
            } else {
                if (elements !is SortedCollection) {
                    return false
                }
                elementsComparator = elements.comparator
            }
            // Uses equals, so two distinct comparator objects that compare equal also count as the
            // same ordering.
            return comparator == elementsComparator
        }

        @JvmStatic
        fun isTraceEnabled(): Boolean {
            // From API 29 the public Trace API answers directly. Below that, Trace.isTagEnabled is
            // reached by reflection with the app trace tag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return TraceApi29.isEnabled()
            }
            try {
                // The field and the method are looked up together only on the first call, and
                // later calls reuse both cached values.
                if (isTagEnabledMethod == null) {
                    traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                    isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", Long::class.javaPrimitiveType)
                }
                return isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean
            } catch (e: Exception) {
                // A RuntimeException thrown inside isTagEnabled is rethrown by
                // handleTraceException, while lookup failures are logged and treated as tracing
                // disabled.
                handleTraceException(e, "isTagEnabled")
                return false
            }
        }

        @JvmStatic
        fun isContentSizingEnabled(context: Context): Boolean {
            val applicationContext = context.applicationContext
            var metaData: BaseBundle?
            try {
                // Reads the application's manifest meta-data. A missing package is logged, and
                // like absent meta-data it yields false.
                metaData = applicationContext.packageManager
                    .getApplicationInfo(applicationContext.packageName, PackageManager.GET_META_DATA).metaData
            } catch (e: PackageManager.NameNotFoundException) {
                Log.e("ContentSizingFlag", "Could not get metadata", e)
                metaData = null
            }
            // The flag is off unless the manifest sets this key to true.
            return if (metaData != null) metaData.getBoolean("io.flutter.embedding.android.EnableContentSizing", false) else false
        }

        @JvmStatic
        fun isLargeFontScale(context: Context): Boolean {
            // Text scaled to 1.3 or more counts as large; for example 1.3 gives true and 1.15
            // gives false.
            return context.resources.configuration.fontScale >= 1.3f
        }

        @JvmStatic
        fun isFromSource(event: MotionEvent, source: Int): Boolean {
            // Every bit of source must be set on the event. With an event source of 0x3, source
            // 0x1 gives true and source 0x5 gives false, because bit 0x4 is missing.
            return (event.source and source) == source
        }

        @JvmStatic
        @Synchronized
        fun isInstantApp(context: Context): Boolean {
            // Synchronized, so the shared cache pair is read and written by one thread at a time.
            // A cached answer is reused only for the identical application context object; a
            // different context clears the cache and computes again.
            val applicationContext = context.applicationContext
            val previousContext = cachedContext
            if (previousContext != null) {
                val cached = isInstantAppCache
                if (cached != null && previousContext === applicationContext) {
                    return cached
                }
            }
            isInstantAppCache = null
            // From Android O the package manager answers directly. On older releases the answer is
            // whether the named runtime class can be loaded, checked through the caller's class
            // loader.
            if (PlatformVersion.isAtLeastO()) {
                isInstantAppCache = applicationContext.packageManager.isInstantApp
            } else {
                try {
                    context.classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
                    isInstantAppCache = java.lang.Boolean.TRUE
                } catch (e: ClassNotFoundException) {
                    isInstantAppCache = java.lang.Boolean.FALSE
                }
            }
            // The context is stored after the answer, so both fields describe the same application
            // context when the next call checks them.
            cachedContext = applicationContext
            return isInstantAppCache!!
        }

        @JvmStatic
        fun toList(details: UserDetailsMessage): ArrayList<Any?> {
            // Gives a two-element list: the user info flattened by its own toList, then
            // providerData as it is.
            val list = ArrayList<Any?>()
            list.add(details.userInfo.toList())
            list.add(details.providerData)
            return list
        }

        @JvmStatic
        fun toMultiFactorInfoList(factors: ArrayList<MultiFactorInfo>): ArrayList<MultiFactorInfoMessage>? {
            // Phone factors keep their phone number under factorId "phone"; all other factors keep
            // their own factorId and get a null phone number. Enrollment timestamps become doubles
            // for the message.
            val result = ArrayList<MultiFactorInfoMessage>()
            for (info in factors) {
                if (info is PhoneMultiFactorInfo) {
                    val phoneNumber = info.phoneNumber
                    val displayName = info.displayName
                    val enrollmentTimestamp = info.enrollmentTimestamp.toDouble()
                    val uid = info.uid
                    val message = MultiFactorInfoMessage()
                    message.displayName = displayName
                    message.enrollmentTimestamp = enrollmentTimestamp
                    message.factorId = "phone"
                    // A factor with a non-null uid is added and the loop moves on. A factor
                    // without one goes to Failures.illegalState, and then the whole method returns
                    // null rather than a partial list.
                    if (uid != null) {
                        message.uid = uid
                        message.phoneNumber = phoneNumber
                        result.add(message)
                        continue
                    }
                    Failures.illegalState("Nonnull field \"uid\" is null.")
                } else {
                    val displayName = info.getDisplayName()
                    val enrollmentTimestamp = info.getEnrollmentTimestamp().toDouble()
                    val uid = info.getUid()
                    val factorId = info.getFactorId()
                    val message = MultiFactorInfoMessage()
                    message.displayName = displayName
                    message.enrollmentTimestamp = enrollmentTimestamp
                    message.factorId = factorId
                    if (uid != null) {
                        message.uid = uid
                        message.phoneNumber = null
                        result.add(message)
                        continue
                    }
                    Failures.illegalState("Nonnull field \"uid\" is null.")
                }
                return null
            }
            // An empty factor list gives an empty result, not null.
            return result
        }

        @JvmStatic
        fun onAppForegrounded() {
            try {
                // Looks the repository up once through the SessionsComponent and keeps it in the
                // companion for later calls.
                if (!::sharedSessionRepository.isInitialized) {
                    sharedSessionRepository = (DefaultApp.getInstance().get(SessionsComponent::class.java) as SessionsComponentImpl)
                        .sharedSessionRepositoryProvider.get() as SharedSessionRepository
                }
                // appForegrounded is called only while the repository reports isInForeground as
                // true; otherwise nothing happens.
                if (sharedSessionRepository.isInForeground) {
                    sharedSessionRepository.appForegrounded()
                    return
                }
            } catch (e: Exception) {
                // Failures while notifying the session repository are ignored.
            }
        }

        /**
         * Caches the credential and converts it to a credential message.
         */
        @JvmStatic
        fun toUserWrapper(credential: AuthCredential?): AuthCredentialMessage? {
            var accessToken: String? = null
            // A null credential gives a null message and leaves the cache untouched.
            if (credential == null) {
                return null
            }
            // The credential's hashCode is both the cache key and the nativeId sent out, so
            // credentialFromMap can find the same object again from a "token" argument.
            val hash = credential.hashCode()
            CredentialCache.credentials.put(hash, credential)
            val providerId = credential.getProviderId()
            val signInMethod = credential.getSignInMethod()
            val nativeId = hash.toLong()
            // Only OAuth credentials carry an access token out; for every other type it stays
            // null.
            if (credential is OAuthCredential) {
                accessToken = credential.accessToken
            }
            val userWrapper = AuthCredentialMessage()
            // providerId and signInMethod are both required. If either is null, illegalState is
            // reported and null is returned, but the credential has already been cached by then.
            if (providerId != null) {
                userWrapper.providerId = providerId
                if (signInMethod != null) {
                    userWrapper.signInMethod = signInMethod
                    userWrapper.nativeId = nativeId
                    userWrapper.accessToken = accessToken
                    return userWrapper
                }
                Failures.illegalState("Nonnull field \"signInMethod\" is null.")
                return null
            }
            Failures.illegalState("Nonnull field \"providerId\" is null.")
            return null
        }

        /**
         * Converts an auth result to a user credential message.
         */
        @JvmStatic
        fun toUserRecord(authResult: AuthResultImpl): UserCredentialMessage {
            val info = authResult.additionalUserInfo
            var additionalUserInfo: AdditionalUserInfoMessage? = null
            if (info != null) {
                val isNewUser = info.isNewUser
                val profile = info.profile
                val providerId = info.providerId
                // Only GitHub and Twitter results fill username, from the profile's "login" and
                // "screen_name" entries; every other provider gets null. authorizationCode is
                // always null here.
                val username = if ("github.com" == providerId) profile.get("login") as String?
                else if ("twitter.com" == providerId) profile.get("screen_name") as String? else null
                additionalUserInfo = AdditionalUserInfoMessage()
                additionalUserInfo.isNewUser = isNewUser
                additionalUserInfo.providerId = providerId
                additionalUserInfo.username = username
                additionalUserInfo.authorizationCode = null
                additionalUserInfo.profile = profile
            }
            // A null credential or null user in the result leaves that part of the record null,
            // because both helpers return null for null input.
            val credential = toUserWrapper(authResult.credential)
            val user = toUserMetadata(authResult.user)
            val record = UserCredentialMessage()
            record.user = user
            record.additionalUserInfo = additionalUserInfo
            record.credential = credential
            return record
        }

        /**
         * Packs two floats into one long, the first one in the high 32 bits.
         */
        @JvmStatic
        fun packFloats(first: Float, second: Float): Long {
            // toRawBits keeps the exact IEEE bit pattern, so NaN payloads and the sign of zero
            // survive. The mask is needed because a negative Int sign-extends when widened: -0.0f
            // has raw bits 0x80000000, which becomes 0xFFFFFFFF80000000 as a Long without the
            // mask. Packing 1.0f and 2.0f gives 0x3F80000040000000.
            val high = first.toRawBits().toLong()
            return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        /**
         * Converts a user to a user details message.
         */
        @JvmStatic
        fun toUserMetadata(user: UserImpl?): UserDetailsMessage? {
            var providerUserInfoList: ArrayList<Any>? = null
            // A null user gives null, as does a user whose uid or provider list is missing, after
            // Failures.illegalState has been reported.
            if (user == null) {
                return null
            }
            val userInfo = user.userInfo
            val displayName = userInfo.displayName
            val email = userInfo.email
            val isEmailVerified = userInfo.isEmailVerified
            val isAnonymous = user.isAnonymous()
            val metadata = user.metadata
            val creationTime: Long?
            val lastSignInTime: Long?
            if (metadata != null) {
                creationTime = metadata.creationTimestamp
                lastSignInTime = metadata.lastSignInTimestamp
            } else {
                creationTime = null
                lastSignInTime = null
            }
            val currentInfo = user.userInfo
            val phoneNumber = currentInfo.phoneNumber
            val photoUri = currentInfo.getPhotoUri()
            var photoUrl: String?
            if (photoUri != null) {
                photoUrl = photoUri.toString()
                // An empty photo URI string is sent as null, so receivers see one value for "no
                // photo".
                if ("" == photoUrl) {
                    photoUrl = null
                }
            } else {
                photoUrl = null
            }
            val uid = user.userInfo.uid
            val tenantId = user.getTenantId()
            val metadataMessage = UserInfoMessage()
            if (uid != null) {
                metadataMessage.uid = uid
                metadataMessage.email = email
                metadataMessage.displayName = displayName
                metadataMessage.photoUrl = photoUrl
                metadataMessage.phoneNumber = phoneNumber
                metadataMessage.isAnonymous = isAnonymous
                metadataMessage.isEmailVerified = isEmailVerified
                // providerId and refreshToken are always null in this message; per-provider
                // details travel in providerData.
                metadataMessage.providerId = null
                metadataMessage.tenantId = tenantId
                metadataMessage.refreshToken = null
                metadataMessage.creationTimestamp = creationTime
                metadataMessage.lastSignInTimestamp = lastSignInTime
                val providerData = user.providerData
                val list = ArrayList<Any>()
                if (providerData != null) {
                    // Iterates over a copy of the provider list, so the loop does not walk the
                    // user's own list directly.
                    for (providerInfo in ArrayList<UserInfo?>(providerData)) {
                        // ignore any "firebase" providerId
                        if (providerInfo == null || "firebase" == providerInfo.getProviderId()) {
                            continue
                        }
                        val map = HashMap<String, Any?>()
                        map["displayName"] = providerInfo.getDisplayName()
                        map["email"] = providerInfo.getEmail()
                        map["isEmailVerified"] = providerInfo.isEmailVerified()
                        map["phoneNumber"] = providerInfo.getPhoneNumber()
                        val providerPhotoUri = providerInfo.getPhotoUrl()
                        var providerPhotoUrl: String?
                        if (providerPhotoUri != null) {
                            providerPhotoUrl = providerPhotoUri.toString()
                            if ("" == providerPhotoUrl) {
                                providerPhotoUrl = null
                            }
                        } else {
                            providerPhotoUrl = null
                        }
                        map["photoUrl"] = providerPhotoUrl
                        // Provider entries never carry a null uid: a missing one becomes "".
                        // isAnonymous is always false for provider entries.
                        map["uid"] = if (providerInfo.getUid() == null) "" else providerInfo.getUid()
                        map["providerId"] = providerInfo.getProviderId()
                        map["isAnonymous"] = java.lang.Boolean.FALSE
                        list.add(map)
                    }
                    providerUserInfoList = list
                }
                val details = UserDetailsMessage()
                details.userInfo = metadataMessage
                // providerUserInfoList stays null only when user.providerData was null, and that
                // case ends in illegalState and a null return.
                if (providerUserInfoList != null) {
                    details.providerData = providerUserInfoList
                    return details
                }
                Failures.illegalState("Nonnull field \"providerData\" is null.")
            } else {
                Failures.illegalState("Nonnull field \"uid\" is null.")
            }
            return null
        }

        @Composable
        @JvmStatic
        fun LazyColumn(
            modifier: Modifier = Modifier,
            state: LazyListState,
            contentPadding: PaddingValues = PaddingValuesImpl(0f, 0f, 0f, 0f),
            verticalArrangement: VerticalArrangement = Arrangements.top,
            horizontalAlignment: HorizontalAlignment = Alignments.start,
            flingBehavior: FlingBehavior = Common.defaultFlingBehavior(),
            userScrollEnabled: Boolean = true,
            overscrollEffect: OverscrollEffect? = OverscrollEffects.rememberOverscrollEffect(),
            content: (Any?) -> Unit
        ) {
            // The fourth argument is true here and false in LazyRow. A column passes its
            // horizontal alignment and vertical arrangement and leaves the two row slots null.
            Common.LazyList(
                modifier, state, contentPadding, true, flingBehavior, userScrollEnabled, overscrollEffect,
                horizontalAlignment, verticalArrangement, null, null, content
            )
        }

        /**
         * Converts a token result to an id token result message.
         */
        @JvmStatic
        fun toTokenResult(response: TokenResult): IdTokenResultMessage {
            val token = response.token
            val claims = response.claims
            // Custom and standard claims share one map. The provider and the second factor both
            // come from the nested "firebase" map, and either is null when that map or its key is
            // missing.
            val firebaseClaims = claims.get("firebase") as Map<*, *>?
            val signInProvider = if (firebaseClaims != null) firebaseClaims.get("sign_in_provider") as String? else null
            val authTimestampSeconds = claims.get("auth_time") as Int?
            val authTimestamp: Long = (authTimestampSeconds?.toLong() ?: 0L) * 1000L
            val expirationTimestampSeconds = claims.get("exp") as Int?
            val expirationTimestamp: Long = (expirationTimestampSeconds?.toLong() ?: 0L) * 1000L
            val issuedAtTimestampSeconds = claims.get("iat") as Int?
            val issuedAtTimestamp: Long = (issuedAtTimestampSeconds?.toLong() ?: 0L) * 1000L
            val secondFactorClaims = claims.get("firebase") as Map<*, *>?
            val secondFactor = if (secondFactorClaims != null) secondFactorClaims.get("sign_in_second_factor") as String? else null
            val result = IdTokenResultMessage()
            result.token = token
            result.expirationTimestamp = expirationTimestamp
            result.authTimestamp = authTimestamp
            result.issuedAtTimestamp = issuedAtTimestamp
            result.signInProvider = signInProvider
            result.claims = claims
            result.signInSecondFactor = secondFactor
            return result
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readBytes(input: InputStream): ByteArray {
            // Starts the buffer at the larger of Kotlin's DEFAULT_BUFFER_SIZE (8192 bytes) and the
            // stream's available() estimate. The estimate only sizes the buffer; copyTo still
            // reads to the end of the stream.
            val output = ByteArrayOutputStream(Math.max(DEFAULT_BUFFER_SIZE, input.available()))
            copyTo(input, output)
            return output.toByteArray()
        }

        @Composable
        @JvmStatic
        fun LazyRow(
            modifier: Modifier = Modifier,
            state: LazyListState,
            contentPadding: PaddingValues,
            horizontalArrangement: HorizontalArrangement = Arrangements.start,
            verticalAlignment: VerticalAlignment = Alignments.top,
            flingBehavior: FlingBehavior = Common.defaultFlingBehavior(),
            userScrollEnabled: Boolean,
            overscrollEffect: OverscrollEffect? = OverscrollEffects.rememberOverscrollEffect(),
            content: (Any?) -> Unit
        ) {
            // Horizontal counterpart of LazyColumn: false for the orientation argument, the
            // vertical alignment and horizontal arrangement filled in, and the column slots null.
            Common.LazyList(
                modifier, state, contentPadding, false, flingBehavior, userScrollEnabled, overscrollEffect,
                null, null, verticalAlignment, horizontalArrangement, content
            )
        }

        @JvmStatic
        suspend fun scrollBy(state: ScrollableState, value: Float): Float {
            // ScrollByBlock writes the distance it actually consumed into this holder. The result
            // can therefore be smaller than value when the scroll reaches an edge.
            val consumed = Ref.FloatRef()
            state.scroll(MutatePriority.Default, ScrollByBlock(consumed, value, null))
            return consumed.element
        }

        @JvmStatic
        fun BackDispatcher.addBackCallback(owner: LifecycleOwner? = null, onBackPressed: (Any?) -> Unit) {
            val callback = LambdaBackCallback(onBackPressed)
            // With an owner the callback is registered against that lifecycle; without one it is
            // added directly and stays until removed.
            if (owner != null) {
                addLifecycleCallback(owner, callback)
                return
            }
            addCallback(callback)
        }

        @JvmStatic
        fun setParentAbsoluteElevation(view: View, drawable: MaterialShapeDrawable) {
            // Runs only when the drawable's theme has elevation overlays enabled. Otherwise the
            // stored parent elevation is left as it is.
            val overlayProvider = drawable.drawableState.elevationOverlayProvider
            if (overlayProvider != null && overlayProvider.themeElevationOverlayEnabled) {
                var parent: ViewParent? = view.parent
                var elevation = 0.0f
                // Adds the elevation of every View ancestor up to the first non-View parent. For
                // example parents at 2f and 4f give 6f.
                while (parent is View) {
                    elevation += parent.elevation
                    parent = parent.parent
                }
                val state = drawable.drawableState
                // updateZ runs only when the sum changed, which avoids redrawing for a repeated
                // call with the same layout.
                if (state.parentAbsoluteElevation != elevation) {
                    state.parentAbsoluteElevation = elevation
                    drawable.updateZ()
                }
            }
        }

        @JvmStatic
        suspend fun animateScrollBy(state: ScrollableState, value: Float, animationSpec: AnimationSpec): Float {
            val consumed = Ref.FloatRef()
            // Same pattern as scrollBy, but the block animates with animationSpec, and the
            // returned value is whatever distance the animation actually consumed.
            state.scroll(MutatePriority.Default, AnimateScrollByBlock(value, animationSpec, consumed, null))
            return consumed.element
        }

        @Composable
        @JvmStatic
        fun formattedStringResource(id: Int, vararg formatArgs: Any?): String {
            // Reads Resources from the composition local, so the string follows the current
            // configuration and locale of the composition.
            return (AndroidLocals.localResources.current as Resources).getString(id, *formatArgs)
        }

        @JvmStatic
        fun badPositionIndex(index: Int, size: Int, desc: String): String {
            // A negative index is reported first, even when size is also negative. A negative size
            // with a valid index throws IllegalArgumentException instead of returning a message.
            // For example (7, 5, "index") gives "index (7) must not be greater than size (5)".
            if (index < 0) {
                return Common.lenientFormat("%s (%s) must not be negative", desc, index)
            }
            if (size < 0) {
                throw IllegalArgumentException(StringBuilder(26).append("negative size: ").append(size).toString())
            }
            return Common.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size)
        }

        @Composable
        @JvmStatic
        fun stringResource(id: Int): String {
            return (AndroidLocals.localResources.current as Resources).getString(id)
        }

        @JvmStatic
        fun suppressLayoutCompat(group: ViewGroup, suppress: Boolean) {
            // From Q on the public call is used. Below Q the same call is tried once, and after a
            // NoSuchMethodError the flag turns later calls into no-ops.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ViewGroupUtils.suppressLayout(group, suppress)
                return
            }
            if (tryHiddenSuppressLayout) {
                try {
                    ViewGroupUtils.suppressLayout(group, suppress)
                    return
                } catch (e: NoSuchMethodError) {
                    tryHiddenSuppressLayout = false
                    return
                }
            }
        }

        @JvmStatic
        fun toExtractedText(value: TextFieldValue): ExtractedText {
            val extracted = ExtractedText()
            // Reports the whole text as one block: startOffset 0 and partialStartOffset -1, which
            // in the platform's ExtractedText means the full text is being sent.
            val text = value.annotatedString.text
            extracted.text = text
            extracted.startOffset = 0
            extracted.partialEndOffset = text.length
            extracted.partialStartOffset = -1
            val selection = value.selection
            extracted.selectionStart = TextRanges.start(selection)
            extracted.selectionEnd = TextRanges.end(selection)
            // Flag 1 is ExtractedText.FLAG_SINGLE_LINE, set only when the text has no newline.
            extracted.flags = if (!value.annotatedString.text.contains('\n')) 1 else 0
            return extracted
        }

        @JvmStatic
        fun callPoolingContainerOnRelease(view: View) {
            // Walks the sequence built by DescendantsBlock over view. Each view's listeners are
            // released from last to first, so the listener added last is released first.
            val iterator = iterator(DescendantsBlock(view, null, 1))
            while (iterator.hasNext()) {
                val listeners = getPoolingContainerListenerHolder(iterator.next()).listeners
                for (index in listeners.lastIndex downTo 0) {
                    (listeners.get(index) as PoolingReleaseListener).owner.release()
                }
            }
        }

        @JvmStatic
        fun truncateSectionName(name: String): String {
            // Names of 127 characters or fewer pass through unchanged; a 200-character name keeps
            // its first 127.
            if (name.length <= 127) {
                return name
            }
            return name.substring(0, 127)
        }

        @JvmStatic
        fun checkBoxedCondition(value: Boolean?) {
            // A null value fails through the !! operator with a NullPointerException; false goes
            // to Failures.fail.
            if (value!!) {
                return
            }
            Failures.fail()
        }

        @JvmStatic
        fun xorBuffers(output: ByteBuffer, x: ByteBuffer, y: ByteBuffer, length: Int) {
            // All three buffers must have at least length bytes remaining. Each get and put
            // advances its buffer's position, so x, y and output each move forward by length.
            if (length >= 0 && x.remaining() >= length && y.remaining() >= length && output.remaining() >= length) {
                for (i in 0 until length) {
                    output.put((x.get().toInt() xor y.get().toInt()).toByte())
                }
                return
            }
            Errors.illegalArgument("That combination of buffers, offsets and length to xor result in out-of-bond accesses.")
        }

        @JvmStatic
        fun checkCondition(expression: Boolean) {
            if (expression) {
                return
            }
            Failures.fail()
        }

        @JvmStatic
        fun xorWithOffset(x: ByteArray, offsetX: Int, y: ByteArray, length: Int): ByteArray? {
            // Reads x from offsetX and y from index 0. For example x = [1, 2, 3], offsetX 1, y =
            // [7, 7] and length 2 give [2 xor 7, 3 xor 7] = [5, 4]. When the sizes do not fit,
            // illegalArgument is reported and null is returned.
            if (length >= 0 && x.size - length >= offsetX && y.size - length >= 0) {
                val result = ByteArray(length)
                for (i in 0 until length) {
                    result[i] = (x[i + offsetX].toInt() xor y[i].toInt()).toByte()
                }
                return result
            }
            Errors.illegalArgument("That combination of buffers, offsets and length to xor result in out-of-bond accesses.")
            return null
        }

        @JvmStatic
        fun checkArgument(expression: Boolean, template: String, arg: Any?) {
            if (expression) {
                return
            }
            // The template is formatted with lenientFormat only after the check has failed, so
            // passing calls do no formatting work.
            Errors.illegalArgument(Common.lenientFormat(template, arg))
        }

        @JvmStatic
        fun xorBytes(x: ByteArray, y: ByteArray): ByteArray? {
            // Arrays of different length are rejected instead of being truncated to the shorter
            // one.
            if (x.size == y.size) {
                return xorWithOffset(x, 0, y, x.size)
            }
            Errors.illegalArgument("The lengths of x and y should match.")
            return null
        }

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            // Valid element indexes run from 0 to size - 1, so an index equal to size fails here.
            // checkPositionIndex accepts that value.
            if (index >= 0 && index < size) {
                return
            }
            val message: String
            // With index 5 and size 5 the message is "index (5) must be less than size (5)"; index
            // -1 gives "index (-1) must not be negative".
            if (index >= 0) {
                if (size < 0) {
                    throw IllegalArgumentException(StringBuilder(26).append("negative size: ").append(size).toString())
                }
                message = Common.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
            } else {
                message = Common.lenientFormat("%s (%s) must not be negative", "index", index)
            }
            throw IndexOutOfBoundsException(message)
        }

        /**
         * Maps a zero-based index to the matching value of 1, 2 or 3; defaults to 1.
         */
        @JvmStatic
        fun fromIndex(index: Int): Int {
            // Returns index + 1 for 0, 1 and 2. Any other index, such as 5 or -1, falls through to
            // 1.
            val values = intArrayOf(1, 2, 3)
            for (i in 0 until 3) {
                val value = values[i]
                val ordinal = value - 1
                if (value == 0) {
                    throw NullPointerException()
                }
                if (ordinal == index) {
                    return value
                }
            }
            return 1
        }

        @JvmStatic
        fun checkFutureNotNull(future: ListenableFuture<*>?, template: String, arg: Any?) {
            if (future != null) {
                return
            }
            // Only a null future fails. The message is formatted from template and arg with
            // lenientFormat.
            Errors.nullPointer(Common.lenientFormat(template, arg))
        }

        @JvmStatic
        fun checkNotNull(reference: Any?, message: String) {
            if (reference != null) {
                return
            }
            Errors.nullPointer(message)
        }

        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            // Position indexes may equal size, which marks the point just past the last element.
            if (index >= 0 && index <= size) {
                return
            }
            IndexChecks.throwIndexOutOfBounds(badPositionIndex(index, size, "index"))
        }

        @JvmStatic
        fun checkPositionIndexes(start: Int, end: Int, size: Int) {
            // The message names the first bound found wrong: start is checked before end. For
            // start 2, end 1 and size 5 it is "end index (1) must not be less than start index
            // (2)"; start 6 with size 5 gives "start index (6) must not be greater than size (5)".
            if (start < 0 || end < start || end > size) {
                throw IndexOutOfBoundsException(
                    if (start >= 0 && start <= size)
                        if (end >= 0 && end <= size)
                            Common.lenientFormat("end index (%s) must not be less than start index (%s)", end, start)
                        else badPositionIndex(end, size, "end index")
                    else badPositionIndex(start, size, "start index")
                )
            }
        }

        @JvmStatic
        fun checkState(message: String, expression: Boolean) {
            if (expression) {
                return
            }
            // Failures.illegalState is reached only when expression is false; message is used
            // exactly as given.
            Failures.illegalState(message)
        }

        @JvmStatic
        fun concat(vararg chunks: ByteArray): ByteArray? {
            // Checks for Int overflow before each addition, because comparing against
            // Int.MAX_VALUE - chunk.size cannot itself overflow. Sizes 3 and 2 give a 5-byte
            // result; no chunks give an empty array.
            var length = 0
            for (chunk in chunks) {
                if (length > Int.MAX_VALUE - chunk.size) {
                    SecurityErrors.generalSecurity("exceeded size limit")
                    return null
                }
                length += chunk.size
            }
            val result = ByteArray(length)
            var position = 0
            for (chunk in chunks) {
                // Copies the chunks in argument order, each starting where the previous one ended.
                System.arraycopy(chunk, 0, result, position, chunk.size)
                position += chunk.size
            }
            return result
        }

        @JvmStatic
        @Throws(IOException::class)
        fun copyTo(input: InputStream, output: OutputStream): Long {
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            // A read of 0 bytes keeps the loop going; only a negative result, the end of the
            // stream, stops it. The return value counts the bytes written, and output is not
            // closed here.
            var read = input.read(buffer)
            var total = 0L
            while (read >= 0) {
                output.write(buffer, 0, read)
                total += read.toLong()
                read = input.read(buffer)
            }
            return total
        }

        @JvmStatic
        fun createCornerTreatment(cornerFamily: Int): CornerTreatment {
            // Family 1 gives a cut corner; 0 and every other value give a rounded corner.
            if (cornerFamily != 0) {
                if (cornerFamily != 1) {
                    return RoundedCornerTreatment()
                }
                return CutCornerTreatment()
            }
            return RoundedCornerTreatment()
        }

        @JvmStatic
        fun createNavController(context: Context): NavHostController {
            val controller = NavHostController(context)
            val impl = controller.impl
            val provider = impl.navigatorProvider
            // The graph navigator is built with the provider it is registered in. A composable
            // navigator and a navigator named "dialog" are then added, so graphs, composable
            // destinations and dialog destinations all work on the returned controller.
            provider.addNavigator(GraphNavigator(provider))
            val navigatorProvider = impl.navigatorProvider
            navigatorProvider.addNavigator(ComposableNavigator())
            navigatorProvider.addNavigator(NamedNavigator("dialog"))
            return controller
        }

        @JvmStatic
        fun toActionCodeSettings(settings: ActionCodeSettingsMessage): ActionCodeSettings? {
            val builder = ActionCodeSettingsBuilder()
            builder.url = settings.url
            // The optional domain and iOS fields are copied only when present, so builder defaults
            // stay in place for null values.
            val dynamicLinkDomain = settings.dynamicLinkDomain
            if (dynamicLinkDomain != null) {
                builder.dynamicLinkDomain = dynamicLinkDomain
            }
            val linkDomain = settings.linkDomain
            if (linkDomain != null) {
                builder.linkDomain = linkDomain
            }
            builder.handleCodeInApp = settings.handleCodeInApp
            val androidPackageName = settings.androidPackageName
            // The install flag and minimum version are applied only together with a package name;
            // without a package name they are ignored.
            if (androidPackageName != null) {
                val installApp: Boolean = settings.androidInstallApp
                val minimumVersion = settings.androidMinimumVersion
                builder.androidPackageName = androidPackageName
                builder.androidInstallApp = installApp
                builder.androidMinimumVersion = minimumVersion
            }
            val iOSBundleId = settings.iOSBundleId
            if (iOSBundleId != null) {
                builder.iOSBundleId = iOSBundleId
            }
            // The URL is the one required field. A null URL is reported through illegalArgument,
            // and null is returned.
            if (builder.url != null) {
                return ActionCodeSettings(builder)
            }
            Errors.illegalArgument("Cannot build ActionCodeSettings with null URL. Call #setUrl(String) before calling build()")
            return null
        }
    }

    fun noResult(): Boolean {
        // Only a stored Boolean true counts. A missing key, null or any other value means a result
        // is expected.
        return true == getValue("noResult")
    }

    /**
     * The SQL text and its arguments come from getValue under "sql" and "arguments", and either
     * may be null.
     */
    fun buildSqlQuery() = SqlCommand(getValue("sql") as String?, getValue("arguments") as List<*>?)

    override fun error(details: Any?, message: String?) {
        getDelegate().error(details, message)
    }

    open fun createClient(context: Context, looper: Looper, settings: ClientSettings, options: Any?,
                          connectionCallbacks: GoogleApiClient.ConnectionCallbacks, connectionFailedListener: GoogleApiClient.OnConnectionFailedListener): Client {
        // The two callbacks are cast to q before being passed to buildClient, so callbacks of
        // another type fail with ClassCastException here. The base buildClient throws unless a
        // subclass overrides it.
        return buildClient(context, looper, settings, options, connectionCallbacks as q, connectionFailedListener as q)
    }

    override fun hashCode(): Int {
        // For type 12, hashCode is the hash of toString, which for that type is the simple class
        // name, so all instances of one subclass hash equally.
        return when (type) {
            12 -> {
                toString().hashCode()
            }
            else -> super.hashCode()
        }
    }

    open fun buildClient(context: Context, looper: Looper, settings: ClientSettings, options: Any?,
                         connectionCallbacks: q, connectionFailedListener: q): Client {
        throw UnsupportedOperationException("buildClient must be implemented")
    }

    override fun success(result: Any?) {
        getDelegate().success(result)
    }

    override fun toString(): String {
        return when (type) {
            12 -> {
                // The !! fails for classes with no simple name, such as anonymous ones.
                this::class.simpleName!!
            }
            // Type 17 describes an SQL operation.
            17 -> getQueryPrefix() + " " + (getValue("sql") as String?) + " " + (getValue("arguments") as List<*>?)
            else -> super.toString()
        }
    }

    /**
     * Key lookup for the request's values, read by noResult, buildSqlQuery and toString with the
     * keys "noResult", "sql" and "arguments".
     */
    abstract fun getValue(ref: String): Any?

    abstract fun getQueryPrefix(): String

    /**
     * Target of every success and error call made through this class.
     */
    abstract fun getDelegate(): ResultCallback

    abstract fun isReady(): Boolean

    abstract fun onFailure(throwable: Throwable)

    abstract fun handle(payload: Payload)

    @Throws(androidx.datastore.preferences.protobuf.InvalidProtocolBufferException::class)
    abstract fun decodeBytes(bytes: ByteArray, offset: Int, length: Int): String

    abstract fun encodeBytes(value: String, bytes: ByteArray, offset: Int, length: Int): Int
}
