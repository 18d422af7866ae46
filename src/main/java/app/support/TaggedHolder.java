/*
 * Holds one object whose role is picked by the integer kind, with value storing that role's
 * backing data. The data can be a map, a deque of scopes, a LongList, a settings File, a
 * ContentInfo, spring specs, a messenger, a scroll view or a remote request. Constructors fix kind
 * and value together. Each interface method then casts value to the type its role needs, so
 * calling a method meant for a different role throws ClassCastException. accept and get branch on
 * kind, while the scope methods expect the deque built for kind 26.
 */
package app.support;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.ContentInfo;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.identitycredentials.GetCredentialRequest;
import com.google.android.gms.internal.firebase_auth_api.s0_2;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.NoSuchPaddingException;

import org.json.JSONObject;

import animation.FloatSpec;
import animation.FloatSpecs;
import animation.SpringFloatSpec;
import animation.ValueVector;
import animation.VectorSpec;
import arrays.ArrayCopy;
import binder.BaseProxy;
import binder.Parcels;
import channel.BinaryMessageHandler;
import channel.BinaryMessenger;
import channel.BinaryReply;
import channel.MethodCall;
import channel.MethodCallHandler;
import channel.Result;
import channel.TaskQueueOptions;
import checks.Failures;
import collection.LongList;
import crypto.EngineSource;
import crypto.EngineWrapper;
import di.Factory;
import entries.Entry;
import errors.Errors;
import flow.StateFlows;
import gms.Checks;
import gms.RemoteClient;
import holder.Holder;
import identity.CredentialCallback;
import identity.IdentityClient;
import identity.IdentityService;
import identity.IdentityServiceProxy;
import imaging.DecodeListener;
import imaging.DecodeOptions;
import inject.InstanceSource;
import input.PlatformInputContent;
import io.IoUtils;
import lookup.Lookups;
import messaging.Messenger;
import model.Codes;
import motion.UniformSpecs;
import oauth.ProviderBuilder;
import parcels.ParcelWriter;
import platform.ChannelResult;
import queue.QueueToken;
import shared.SpecDelegate;
import shared.TaggedBox;
import storage.FileStore;
import tagged.TaggedTriple;
import tasks.TaskResults;
import text.TextViewHelper;
import view.ContentInfoSource;
import view.FlingTarget;
import wallet.ReadyToPayCallback;
import wallet.WalletClient;
import wallet.WalletService;

public class TaggedHolder
        implements com.google.android.gms.common.api.internal.j_2, Factory, ContentInfoSource, EngineSource,
        MethodCallHandler, FlingTarget, BinaryMessenger, FloatSpecs, VectorSpec {
    public static TaggedHolder instance;
    // Selects which role this instance plays and how value is interpreted
    public final int kind;
    /**
     * Backing object for the current role. Its runtime type is set by whichever constructor ran
     * and never changes type afterwards.
     */
    public Object value;

    /**
     * Kinds 4, 18, 20 and 26 get their own containers, and kind 26 gets the scope deque that
     * peekScope reads. Kind 21 leaves value null. Every other kind gets an empty LinkedHashMap,
     * which is what putEntry casts to.
     */
    public TaggedHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 4:
                value = new ConcurrentHashMap<>(16);
                return;
            case 18:
                value = new HashMap<>();
                return;
            case 20:
                value = StateFlows.mutable(Boolean.FALSE);
                return;
            case 21:
                return;
            case 26:
                value = new ArrayDeque<>(16);
                return;
            default:
                value = new LinkedHashMap<>();
                return;
        }
    }

    /**
     * Kind 5 points value at the settings JSON file inside the store's files directory.
     * readCachedSettings later opens it.
     */
    public TaggedHolder(FileStore store) {
        kind = 5;
        value = new File((File) store.filesDir, "com.crashlytics.settings.json");
    }

    public TaggedHolder(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    public TaggedHolder(TextView tv) {
        kind = 15;
        value = new TextViewHelper(tv);
    }

    /**
     * Builds a kind 6 LongList from a copy of the input, so later changes to the caller's array do
     * not reach the list. A null array gives an empty list created with 16.
     */
    public TaggedHolder(long[] values) {
        this.kind = 6;
        LongList list;
        if (values != null) {
            long[] copy = Arrays.copyOf(values, values.length);
            list = new LongList(copy.length);
            // Insertion starts at the list's current size, so the values are appended after
            // anything already present.
            int start = list.size;
            if (start < 0) {
                Failures.fail("");
                throw null;
            }
            if (copy.length != 0) {
                int required = copy.length + start;
                long[] content = list.content;
                // Growth takes the larger of the exact need and one and a half times the current
                // capacity. For example, capacity 4 needing 5 grows to max(5, 6) = 6, which leaves
                // room for later appends.
                if (content.length < required) {
                    list.content = Arrays.copyOf(content, Math.max(required, content.length * 3 / 2));
                }
                long[] target = list.content;
                int size = list.size;
                // When the insert point is not the end, the existing tail is first shifted right
                // by copy.length so it is not overwritten.
                if (start != size) {
                    ArrayCopy.copyInto(target, target, copy.length + start, start, size);
                }
                ArrayCopy.copyInto(copy, target, start, 0, copy.length);
                // The size is bumped only after the copy, so it never counts slots that are not
                // yet filled.
                list.size += copy.length;
            }
        } else {
            list = new LongList(16);
        }
        this.value = list;
    }

    /**
     * On API 25 (N_MR1) and later, the platform input content wrapper is used. Older versions keep
     * the three values in a TaggedTriple instead.
     */
    public TaggedHolder(Uri uri, ClipDescription description, Uri linkUri) {
        kind = 12;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            value = new PlatformInputContent(uri, description, linkUri);
        } else {
            value = new TaggedTriple(uri, description, linkUri, 26);
        }
    }

    public TaggedHolder(ContentInfo c) {
        kind = 8;
        // Calling getClass forces a NullPointerException on a null ContentInfo here, rather than
        // later in getClip or getFlags.
        c.getClass();
        value = c;
    }

    /**
     * With a visibility threshold, each dimension gets its own spring through the kind 24
     * constructor. Without one, a single uniform spec is used. Either way the result is wrapped in
     * a SpecDelegate, and durationNanos, valueAt, velocityAt and endVelocity all forward to it.
     */
    public TaggedHolder(float dampingRatio, float stiffness, ValueVector visibilityThreshold) {
        this.kind = 25;
        Object specs = visibilityThreshold != null
                ? new TaggedHolder(visibilityThreshold, dampingRatio, stiffness)
                : new UniformSpecs(dampingRatio, stiffness);
        value = new SpecDelegate(specs, 14);
    }

    /**
     * Creates one SpringFloatSpec per threshold component, sharing damping and stiffness. A
     * two-component threshold therefore yields two specs, which get(0) and get(1) return.
     */
    public TaggedHolder(ValueVector visibilityThreshold, float dampingRatio, float stiffness) {
        kind = 24;
        int size = visibilityThreshold.size();
        SpringFloatSpec[] points = new SpringFloatSpec[size];
        for (int i = 0; i < size; i++) {
            points[i] = new SpringFloatSpec(dampingRatio, stiffness, visibilityThreshold.get(i));
        }
        this.value = points;
    }

    /**
     * Rejects an empty provider id or a null auth. The facebook.com provider is refused unless the
     * check on auth.a passes. If failArgument returns instead of throwing, the caller receives
     * null.
     */
    public static ProviderBuilder newBuilder(String providerId, FirebaseAuth auth) {
        Checks.requireNotEmpty(providerId);
        Checks.requireNotNull(auth);
        if ("facebook.com".equals(providerId) && !s0_2.c(auth.a)) {
            Errors.failArgument("Sign in with Facebook is not supported via this method; the Facebook TOS dictate that you must use the Facebook Android SDK for Facebook login.");
            return null;
        }
        return new ProviderBuilder(providerId, auth);
    }

    /**
     * Wraps the lookup result for the given code as a kind 11 holder.
     */
    public static TaggedHolder forCode(int code) {
        return new TaggedHolder(Lookups.find(Codes.of(code)), 11);
    }

    /**
     * Kind 0 sends a wallet readiness request and every other kind sends a credential request.
     * Both complete the caller's TaskCompletionSource through a callback binder that carries it.
     */
    @Override
    public void accept(Object client, Object completion) {
        TaskCompletionSource source = (TaskCompletionSource) completion;
        switch (kind) {
            case 0:
            {
                WalletClient walletClient = (WalletClient) client;
                ReadyToPayRequest request = (ReadyToPayRequest) value;
                ReadyToPayCallback callback = new ReadyToPayCallback(0, source);

                try {
                    BaseProxy service = (WalletService) walletClient.getService();
                    Bundle extras = walletClient.getServiceExtras();
                    Parcel parcel = Parcel.obtain();
                    // The interface token has to go first so the service can verify the
                    // descriptor. The request, extras and callback must follow in exactly this
                    // order for the receiver to read them back. Transaction 14 is sent one-way.
                    parcel.writeInterfaceToken(service.descriptor);
                    Parcels.writeParcelable(parcel, request);
                    Parcels.writeParcelable(parcel, extras);
                    Parcels.writeBinder(parcel, callback);
                    service.transactOneway(parcel, 14);
                } catch (RemoteException e) {
                    Log.e("WalletClientImpl", "RemoteException during isReadyToPay", e);
                    // When the remote call fails, the task is still completed, with an
                    // internal-error status and a false result, so the caller is not left waiting.
                    TaskResults.setResultOrError(Status.RESULT_INTERNAL_ERROR, Boolean.FALSE, callback.completionSource);
                }
                return;
            }

            default:
            {
                GetCredentialRequest request = (GetCredentialRequest) value;
                RemoteClient identityClient = (IdentityClient) client;
                CredentialCallback callback = new CredentialCallback(1, source);
                IdentityService service = (IdentityService) identityClient.getService();
                com.google.android.gms.common.api.f_2 options =
                        new com.google.android.gms.common.api.f_2(-1, -1, 0, true);
                com.google.android.gms.common.api.e_2 callOptions =
                        new com.google.android.gms.common.api.e_2(options, false);
                callOptions.c = false;
                IdentityServiceProxy proxy = (IdentityServiceProxy) service;
                Parcel parcel = Parcel.obtain();
                // This path has no RemoteException handler, so any failure from transact
                // propagates to the caller of accept.
                parcel.writeInterfaceToken("com.google.android.gms.identitycredentials.internal.IIdentityCredentialService");
                parcel.writeStrongBinder(callback);
                ParcelWriter.writeParcelable(parcel, request);
                ParcelWriter.writeParcelable(parcel, callOptions);
                proxy.transact(parcel, 1);
                return;
            }
        }
    }

    /**
     * Simply forwards to the SpecDelegate built by the kind 25 constructor.
     */
    @Override
    public long durationNanos(ValueVector initialValue, ValueVector targetValue, ValueVector initialVelocity) {
        return ((SpecDelegate) value).durationNanos(initialValue, targetValue, initialVelocity);
    }

    @Override
    public ClipData getClip() {
        return ((ContentInfo) value).getClip();
    }

    @Override
    public void send(String channel, ByteBuffer message, BinaryReply reply) {
        ((Messenger) value).send(channel, message, reply);
    }

    /**
     * Registers the handler without a task queue by delegating to the three-argument overload with
     * null.
     */
    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        ((Messenger) value).setMessageHandler(channel, handler, null);
    }

    /**
     * Fire-and-forget send, passing no reply callback.
     */
    @Override
    public void send(String channel, ByteBuffer message) {
        ((Messenger) value).send(channel, message, null);
    }

    @Override
    public ValueVector valueAt(long playTimeNanos, ValueVector initialValue, ValueVector targetValue,
            ValueVector initialVelocity) {
        return ((SpecDelegate) value).valueAt(playTimeNanos, initialValue, targetValue, initialVelocity);
    }

    /**
     * Kind 2 pairs the held Context with a fresh TaggedBox and QueueToken inside a TaggedTriple.
     * Other kinds act as a provider of the context's package name, and a null name goes through
     * failNull.
     */
    @Override
    public Object get() {
        switch (kind) {
            case 2:
            {
                Context context = (Context) ((Holder) value).value;
                TaggedBox box = new TaggedBox(23);
                QueueToken token = new QueueToken(22);
                return new TaggedTriple(context, box, token, 13);
            }
            default:
            {
                String packageName = ((Context) ((InstanceSource) value).get()).getPackageName();
                if (packageName == null) {
                    Errors.failNull("Cannot return null from a non-@Nullable @Provides method");
                    packageName = null;
                }
                return packageName;
            }
        }
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler listener, QueueToken taskQueue) {
        ((Messenger) value).setMessageHandler(channel, listener, taskQueue);
    }

    /**
     * A zero velocity returns false and leaves any current motion running. Otherwise the running
     * fling is stopped before starting the new one. The velocity is truncated to an int, so 1234.9
     * flings at 1234.
     */
    @Override
    public boolean startFling(float velocity) {
        if (velocity == 0.0F) {
            return false;
        } else {
            stopFling();
            NestedScrollView v = (NestedScrollView) value;
            v.fling((int) velocity);
            return true;
        }
    }

    @Override
    public ValueVector velocityAt(long playTimeNanos, ValueVector initialValue, ValueVector targetValue,
            ValueVector initialVelocity) {
        return ((SpecDelegate) value).velocityAt(playTimeNanos, initialValue, targetValue, initialVelocity);
    }

    /**
     * Passes null as the second argument, so only the algorithm name reaches the wrapper.
     */
    @Override
    public Object getInstance(String algorithm) throws NoSuchAlgorithmException, NoSuchPaddingException {
        return ((EngineWrapper) value).getInstance(algorithm, null);
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) value).getFlags();
    }

    @Override
    public ContentInfo getWrapped() {
        return (ContentInfo) value;
    }

    @Override
    public QueueToken makeBackgroundTaskQueue(TaskQueueOptions options) {
        return ((Messenger) value).makeBackgroundTaskQueue(options);
    }

    /**
     * Only the "check" method is handled. It replies with the capability names of the currently
     * active network; any other method name is answered with notImplemented.
     */
    @Override
    public void onMethodCall(MethodCall call, Result result) {
        if ("check".equals(call.method)) {
            ConnectivityManager cm = ((ConnectivityChecker) this.value).connectivityManager;

            NetworkCapabilities capabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());

            ArrayList types = ConnectivityChecker.capabilityNames(capabilities);

            ((ChannelResult) result).success(types);
        } else {
            ((ChannelResult) result).notImplemented();
        }
    }

    @Override
    public ValueVector endVelocity(ValueVector initialValue, ValueVector targetValue, ValueVector initialVelocity) {
        return ((SpecDelegate) value).endVelocity(initialValue, targetValue, initialVelocity);
    }

    @Override
    public int getSource() {
        return ((ContentInfo) value).getSource();
    }

    /**
     * The compat scroll factor is negated before being returned.
     */
    @Override
    public float getScaledScrollFactor() {
        NestedScrollView v = (NestedScrollView) value;
        return -v.getVerticalScrollFactorCompat();
    }

    /**
     * Aborting the scroller ends the fling immediately at its current position.
     */
    @Override
    public void stopFling() {
        NestedScrollView v = (NestedScrollView) value;
        v.mScroller.abortAnimation();
    }

    /**
     * Only the ContentInfo role, kind 8, gets a custom description; every other kind uses the
     * default Object form.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 8:
                return "ContentInfoCompat{" + (ContentInfo) this.value + "}";
            default:
                return super.toString();
        }
    }

    /**
     * An IOException during decoding is logged and turns into a null bitmap rather than being
     * thrown. The listener is handed this holder.
     */
    public Bitmap decodeImage(ByteBuffer byteBuffer, DecodeOptions config) {
        ImageDecoder.Source source = ImageDecoder.createSource(byteBuffer);

        Bitmap bitmap;
        try {
            bitmap = ImageDecoder.decodeBitmap(source, new DecodeListener(this));
        } catch (IOException e) {
            Log.e("FlutterImageDecoderImplDefault", "Failed to decode image", e);
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * Returns the entry the key previously mapped to, or null if there was none. Replacing an
     * existing key keeps its original position in the LinkedHashMap's insertion order.
     */
    public Entry putEntry(String key, Entry entry) {
        return (Entry) ((LinkedHashMap) value).put(key, entry);
    }

    /**
     * Returns null when the file is missing. It also returns null, after logging, when reading or
     * JSON parsing throws. The finally block closes the stream even when it was never opened and
     * is still null.
     */
    public JSONObject readCachedSettings() {
        String tag = "FirebaseCrashlytics";
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, "Checking for cached settings...", null);
        }

        FileInputStream stream = null;
        try {
            File f = (File) value;

            if (!f.exists()) {
                if (Log.isLoggable(tag, Log.VERBOSE)) {
                    Log.v(tag, "Settings file does not exist.", null);
                }
                return null;
            }

            stream = new FileInputStream(f);
            return new JSONObject(IoUtils.readFully(stream));
        } catch (Exception e) {
            Log.e(tag, "Failed to fetch cached settings", e);
            return null;
        } finally {
            IoUtils.closeOrLog(stream, "Error while closing settings cache file.");
        }
    }

    /**
     * Returns quietly when the top scope equals the expected one, or when it is anything other
     * than -1 or -2. Only -1 or -2 cause a throw. For example, expecting 5 with 7 on top returns,
     * while expecting 5 with -1 on top throws "expected non-string scope or scope 5 but found -1".
     */
    public void expectScope(long scope) throws IOException {
        long found = peekScope();
        if (found != scope) {
            if (found != -1L) {
                if (found != -2L) {
                    return;
                }
                found = -2L;
            }

            throw new IOException("expected non-string scope or scope " + scope + " but found " + found);
        }
    }

    /**
     * A non-empty deque means a scope was opened and never closed. The exception reports how many
     * remain and which scope is on top.
     */
    public void checkCompleted() throws IOException {
        ArrayDeque scopes = (ArrayDeque) value;
        if (scopes.isEmpty()) {
            return;
        } else {
            throw new IOException("data item not completed, stackSize: " + scopes.size() + " scope: " + peekScope());
        }
    }

    /**
     * An empty deque reports 0. Otherwise the head element, which ArrayDeque.peek returns, is
     * unboxed from Long.
     */
    public long peekScope() {
        ArrayDeque scopes = (ArrayDeque) value;
        if (scopes.isEmpty()) {
            return 0L;
        }

        return (Long) scopes.peek();
    }

    /**
     * The per-dimension springs always settle, so this spec set is never reported as infinite.
     */
    @Override
    public boolean isInfinite() {
        return false;
    }

    /**
     * Reads from the array built by the kind 24 constructor. An index outside the threshold's size
     * throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public FloatSpec get(int index) {
        return ((SpringFloatSpec[]) value)[index];
    }
}
