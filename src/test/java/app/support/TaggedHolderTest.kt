/*
 * Robolectric tests for TaggedHolder, whose constructor shapes and kind numbers select unrelated
 * adapters: binder calls, a settings reader, an auth provider builder, a cipher factory, a message
 * channel, a connectivity check, an image decoder, content and fling wrappers, spring specs, value
 * holders and scope checks. Remote is a fake Binder. It checks the interface token, records the
 * transaction code and whatever the supplied reader takes from the parcel, and can be told to
 * fail. This lets binder calls be verified by the exact parcel they write.
 */
package app.support

import android.content.*
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities as NC
import android.net.Uri
import android.os.*
import android.view.ContentInfo
import animation.ValueVector
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.auth.FirebaseAuth
import java.io.*
import java.nio.ByteBuffer
import java.util.ArrayDeque
import javax.crypto.Cipher
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class TaggedHolderTest {
    class Remote(val descriptor: String, val read: (Parcel) -> List<Any?>) : Binder() {
        val seen = ArrayList<Any?>()
        var fail = false

        /**
         * Throwing DeadObjectException before anything is read simulates a remote process that has
         * died.
         */
        override fun onTransact(code: Int, d: Parcel, reply: Parcel?, flags: Int): Boolean {
            if (fail) throw DeadObjectException()
            // enforceInterface throws if the caller wrote a different interface token, so every
            // recorded call also proves that the token was right.
            d.enforceInterface(descriptor)
            seen += code
            // read must take values in the order the caller wrote them, so each reader's list
            // mirrors the parcel layout.
            seen.addAll(read(d))
            return true
        }
    }

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun walletAndCredentialCallsWriteTheirParcels() {
        val pay = Remote("com.google.android.gms.wallet.internal.IOwService") {
            listOf(it.readInt(), it.readString(), it.readInt(), Bundle.CREATOR.createFromParcel(it).size(), it.readStrongBinder())
        }
        val ready = TaskCompletionSource<Any?>()
        val call = TaggedHolder(ReadyToPayRequest("{}"), 0)
        call.accept(wallet.WalletClient(wallet.WalletService(pay)), ready)
        // After transaction code 14, the JSON string sits between two int fields equal to 1, and
        // the Bundle carries no entries.
        assertEquals(listOf(14, 1, "{}", 1, 0), pay.seen.subList(0, 5))
        // The sixth entry is the callback binder, and it holds the same TaskCompletionSource the
        // caller passed in.
        assertSame(ready, (pay.seen[5] as wallet.ReadyToPayCallback).completionSource)
        pay.fail = true
        call.accept(wallet.WalletClient(wallet.WalletService(pay)), ready)
        // accept does not let the failed transact escape. Instead the task fails with an
        // ApiException whose status code is 8.
        assertEquals(8, (ready.task.exception as gms.ApiException).status.statusCode)

        val ids = Remote("com.google.android.gms.identitycredentials.internal.IIdentityCredentialService") {
            listOf(it.readStrongBinder(), it.readInt(), it.readString(), it.readInt())
        }
        val credential = TaskCompletionSource<Any?>()
        TaggedHolder(com.google.android.gms.identitycredentials.GetCredentialRequest("{\"x\":1}"), 1)
            .accept(identity.IdentityClient(identity.IdentityServiceProxy(ids)), credential)
        // Here the callback binder is written first and checked on its own, so the filter drops
        // index 1 and leaves the code, the two ints and the JSON.
        assertEquals(listOf(1, 1, "{\"x\":1}", 1), ids.seen.filterIndexed { i, _ -> i != 1 })
        assertSame(credential, (ids.seen[1] as identity.CredentialCallback).completionSource)
    }

    @Test
    fun cachedSettingsAreReadOnlyFromValidJson() {
        val dir = createTempDir()
        val cache = TaggedHolder(storage.FileStore(dir))
        // With no settings file present, the reader returns null rather than throwing.
        assertNull(cache.readCachedSettings())
        val file = File(dir, "com.crashlytics.settings.json")
        file.writeText("{\"cache_duration\":86400}")
        assertEquals(86400, cache.readCachedSettings().optInt("cache_duration"))
        file.writeText("not json")
        // Content that does not parse as JSON also gives null instead of an exception.
        assertNull(cache.readCachedSettings())
        dir.deleteRecursively()
    }

    @Test
    fun providerBuilderRejectsFacebookAndEmptyIds() {
        val auth = FirebaseAuth.getInstance(apps.AppRegistry.byName("provider-app"))
        // newBuilder keeps an ordinary provider id; one specific provider id and the empty string
        // are refused with IllegalArgumentException.
        assertEquals("github.com", TaggedHolder.newBuilder("github.com", auth).providerId)
        assertThrows(IllegalArgumentException::class.java) { TaggedHolder.newBuilder("facebook.com", auth) }
        assertThrows(IllegalArgumentException::class.java) { TaggedHolder.newBuilder("", auth) }
    }

    @Test
    fun engineWrapperCreatesCiphers() {
        // With EngineWrapper, getInstance returns a Cipher for exactly the transformation string
        // it was given.
        val cipher = TaggedHolder(crypto.EngineWrapper(), 1).getInstance("AES/GCM/NoPadding") as Cipher
        assertEquals("AES/GCM/NoPadding", cipher.algorithm)
    }

    @Test
    fun messengerSendsAndReplies() {
        val messenger = messaging.Messenger()
        val plumbing = TaggedHolder(messenger, 3)
        val got = ArrayList<Any?>()
        val message = ByteBuffer.wrap(byteArrayOf(1))
        // The handler records the message and echoes it through reply. One send with a callback
        // therefore adds two entries and one without adds one, three in all.
        plumbing.setMessageHandler("ch") { m, reply -> got += m; reply.reply(m) }
        plumbing.send("ch", message) { got += it }
        plumbing.send("ch", message)
        assertEquals(listOf(message, message, message), got)
        // A handler registered with a task queue is stored under its channel name in
        // messenger.queues.
        val queue = plumbing.makeBackgroundTaskQueue(channel.TaskQueueOptions())
        plumbing.setMessageHandler("bg", { _, _ -> }, queue)
        assertSame(queue, messenger.queues["bg"])
        // After the handler is cleared, a send still calls its callback, but with null, which
        // becomes got[3].
        plumbing.setMessageHandler("ch", null)
        plumbing.send("ch", message) { got += it }
        assertNull(got[3])

        val cm = context.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NC.TRANSPORT_WIFI)
        shadowOf(caps).addTransportType(NC.TRANSPORT_VPN)
        shadowOf(caps).addCapability(NC.NET_CAPABILITY_INTERNET)
        // The active network is given Wi-Fi and VPN transports plus the internet capability.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val checker = TaggedHolder(ConnectivityChecker(cm), 9)
        val result = platform.ChannelResult()
        checker.onMethodCall(channel.MethodCall("check", null), result)
        // The check call lists the transports by name, wifi before vpn.
        assertEquals(listOf("wifi", "vpn"), result.value)
        val other = platform.ChannelResult()
        checker.onMethodCall(channel.MethodCall("wifiName", null), other)
        // Any other method name is answered as not implemented rather than as an error.
        assertFalse(other.implemented)

        val png = ByteArrayOutputStream()
        Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png)
        // Kind 13 with no captured value decodes the PNG bytes back into an image of the original
        // 3 by 2 size.
        val decoded = TaggedHolder(null, 13).decodeImage(ByteBuffer.wrap(png.toByteArray()), imaging.DecodeOptions())
        assertEquals(listOf(3, 2), listOf(decoded.width, decoded.height))
    }

    @Test
    fun contentInfoWrapperExposesTheWrappedInfo() {
        val clip = ClipData.newPlainText("label", "hi")
        val info = ContentInfo.Builder(clip, ContentInfo.SOURCE_CLIPBOARD).setFlags(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT).build()
        // The one-argument form wraps a ContentInfo, forwards clip, source and flags to it, and
        // wraps the info's own string in toString.
        val content = TaggedHolder(info)
        assertEquals(listOf(clip, ContentInfo.SOURCE_CLIPBOARD, ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, info),
            listOf(content.getClip(), content.getSource(), content.getFlags(), content.getWrapped()))
        assertEquals("ContentInfoCompat{$info}", content.toString())

        val uri = Uri.parse("content://media/image/1")
        // Given a Uri and a ClipDescription, the holder builds platform input content whose info
        // keeps the same content Uri.
        val input = TaggedHolder(uri, ClipDescription("image", arrayOf("image/png")), null)
        assertEquals(uri, (input.value as input.PlatformInputContent).info.contentUri)

        val view = androidx.core.widget.NestedScrollView(context)
        val fling = TaggedHolder(view, 16)
        // A zero velocity starts no fling and returns false, so the scroller stays finished.
        assertFalse(fling.startFling(0f))
        assertTrue(view.mScroller.isFinished)
        // A nonzero velocity starts a fling, and stopFling then ends it at once.
        assertTrue(fling.startFling(1234.9f))
        assertFalse(view.mScroller.isFinished)
        fling.stopFling()
        assertTrue(view.mScroller.isFinished)
        assertTrue(fling.getScaledScrollFactor() < 0f)
    }

    @Test
    fun springSpecsPerComponent() {
        val threshold = ValueVector(floatArrayOf(0.01f, 0.5f))
        // Each component gets its own visibility threshold from the vector, so component 1 uses
        // 0.5.
        assertEquals(0.5f, (TaggedHolder(threshold, 1f, 1500f).get(1) as animation.SpringFloatSpec).visibilityThreshold, 0f)
        val spec = TaggedHolder(1f, 1500f, threshold)
        val from = ValueVector(floatArrayOf(0f, 10f))
        val to = ValueVector(floatArrayOf(100f, 10f))
        val still = ValueVector(floatArrayOf(0f, 0f))
        // Component 0 travels from 0 to 100 starting at rest, while component 1 stays at 10. At
        // time 0, component 0 is still at 0; at the full duration it is within 0.01 of 100.
        val duration = spec.durationNanos(from, to, still)
        assertEquals(0f, spec.valueAt(0, from, to, still).get(0), 1e-4f)
        assertEquals(100f, spec.valueAt(duration, from, to, still).get(0), 0.01f)
        assertTrue(spec.velocityAt(duration / 10, from, to, still).get(0) > 0f)
        assertArrayEquals(floatArrayOf(0f, 0f), spec.endVelocity(from, to, still).values, 0f)
        // Leaving out the threshold vector gives the same duration for these values.
        assertEquals(duration, TaggedHolder(1f, 1500f, null).durationNanos(from, to, still))
    }

    @Test
    fun valueHoldersAndScopes() {
        val values = longArrayOf(1, 2, 3)
        // The list keeps its own copy of the array: writing 9 into the source afterwards leaves 1,
        // 2, 3. Only the first size slots of content are compared.
        val list = TaggedHolder(values).value as collection.LongList
        values[0] = 9
        assertEquals(listOf(1L, 2L, 3L), list.content.take(list.size))

        // TaggedHolder(26) holds an ArrayDeque stack of scopes; while the stack is empty,
        // expectScope(0) and checkCompleted both pass.
        val scopes = TaggedHolder(26)
        scopes.expectScope(0)
        scopes.checkCompleted()
        (scopes.value as ArrayDeque<Any>).push(-1L)
        // With -1 on top, expectScope(5) fails with a message naming both scopes. checkCompleted
        // fails because the stack is not empty, and reports its size 1 and the top scope.
        assertEquals("expected non-string scope or scope 5 but found -1",
            assertThrows(IOException::class.java) { scopes.expectScope(5) }.message)
        assertEquals("data item not completed, stackSize: 1 scope: -1",
            assertThrows(IOException::class.java) { scopes.checkCompleted() }.message)
        (scopes.value as ArrayDeque<Any>).push(7L)
        scopes.expectScope(5)

        // Kind 2 builds a TaggedTriple of the context and two objects tagged 23 and 22.
        val triple = TaggedHolder(holder.Holder(context), 2).get() as tagged.TaggedTriple
        assertEquals(listOf(context, 23, 22), listOf(triple.first, (triple.second as shared.TaggedBox).kind, (triple.third as queue.QueueToken).kind))
        // Kind 7 returns the package name of the supplied context; a null package name makes get
        // throw NullPointerException.
        assertEquals(context.packageName, TaggedHolder(inject.InstanceSource { context }, 7).get())
        val nameless = object : ContextWrapper(context) { override fun getPackageName(): String? = null }
        assertThrows(NullPointerException::class.java) { TaggedHolder(inject.InstanceSource { nameless }, 7).get() }
        // forCode keeps the given number as its value.
        assertEquals(5, TaggedHolder.forCode(5).value)
    }
}
