/*
 * Checks that ParcelCreator rebuilds each kind of object from raw parcel data, and that newArray
 * gives arrays of the right element type. Each case writes values into the shared Parcel in the
 * exact order the creator reads them. Then create rewinds and reads them back. Later cases in a
 * method rewind first and overwrite the earlier bytes. begin and end write safe-parcel length
 * headers, which are patched once the body is written.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ResultReceiver;
import android.support.v4.media.*;
import android.support.v4.media.session.*;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.*;
import auth.ExtensionParcelable;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.stripe.android.financialconnections.model.Image;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelCreatorTest {
    /**
     * One parcel serves every write and read. JUnit 4 makes a new test instance per method, so
     * each method starts with an empty parcel.
     */
    private final Parcel p = Parcel.obtain();

    /**
     * Rewinds because writing left the position at the end of the data; the kind number alone
     * picks the type that is built.
     */
    private Object create(int kind) {
        p.setDataPosition(0);
        return new ParcelCreator(kind).createFromParcel(p);
    }

    private void strings(String... values) {
        for (String value : values) p.writeString(value);
    }

    private void ints(int... values) {
        for (int value : values) p.writeInt(value);
    }

    @Test
    public void genericInfoScreenReadsNestedNullAndEnumFields() {
        // The order is id, header, body, footer, options; a 1 before a nested part marks it
        // present and a 0 marks it absent.
        strings("screen");
        ints(1); strings("Title", null); ints(1); strings("icon.png"); ints(1); strings("Center"); // header
        ints(1, 3); // body of three entries
        // Each entry starts with its class name, which selects its type; the 0 here leaves the
        // text entry's third field null.
        strings("unnamed.TextEntry", "t1", "Hello"); ints(0, 1); strings("Small");
        strings("unnamed.BulletsEntry", "b"); ints(1); strings("i1"); ints(0); strings("T", "C");
        strings("unnamed.ImageEntry", "img", "pic.png", "alt");
        // The cast passes a one-element array holding null; a bare null would become the array
        // itself, and the loop in strings would throw NullPointerException.
        ints(1); strings("disclaimer"); ints(1); strings("a1", "Go"); ints(0); ints(0); strings((String) null); // footer
        ints(1, 1, 1, 1); strings("Centered"); // options
        GenericInfoScreen expected = new GenericInfoScreen("screen",
                new Header("Title", null, new Image("icon.png"), Alignment.Center),
                new Body(Arrays.asList(new TextEntry("t1", "Hello", null, Size.Small),
                        new BulletsEntry("b", List.of(new BulletItem("i1", null, "T", "C"))),
                        new ImageEntry("img", new Image("pic.png"), "alt"))),
                new Footer("disclaimer", new ActionButton("a1", null, "Go"), null, null),
                new ScreenOptions(true, VerticalAlignment.Centered));
        assertEquals(expected, create(6));
    }

    /** Starts a safe-parcel block (object header or variable-size field) and returns its start. */
    private int begin(int id) {
        // In the safe-parcel format, 0xFFFF in the upper half means the size is held in the next
        // int, so a 0 placeholder follows for end to overwrite; begin(3) writes 0xFFFF0003, then
        // 0.
        ints(0xFFFF0000 | id, 0);
        return p.dataPosition();
    }

    private void end(int start) {
        int end = p.dataPosition();
        // start - 4 is the placeholder written by begin; it gets the body length, end - start, and
        // then the position returns to end. Inner blocks must be closed first, as the bundle field
        // is.
        p.setDataPosition(start - 4);
        ints(end - start);
        p.setDataPosition(end);
    }

    @Test
    public void signInParcelablesReadSafeParcelFieldsAndSkipUnknownOnes() {
        int object = begin(20293);
        // Fixed int fields: a size of 4 in the upper half plus the id, then the value. Id 1 = 7
        // becomes versionCode and id 2 = 3 becomes type, while id 9 is skipped by its size.
        ints(4 << 16 | 2, 3, 4 << 16 | 9, 99, 4 << 16 | 1, 7);
        int field = begin(3);
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        p.writeBundle(bundle);
        end(field);
        end(object);
        ExtensionParcelable extension = (ExtensionParcelable) create(11);
        assertEquals(List.of(7, 3, "v"), List.of(extension.versionCode, extension.type, extension.bundle.getString("k")));

        p.setDataPosition(0);
        object = begin(20293);
        field = begin(2);
        strings("com.example");
        end(field);
        // Field 3, a fixed int, and unknown field 7 are not asserted, but the reader must step
        // past both to reach field 5, the server client id.
        ints(4 << 16 | 3, 1);
        field = begin(7);
        strings("unknown");
        end(field);
        field = begin(5);
        strings("server-id");
        end(field);
        end(object);
        SignInConfiguration configuration = (SignInConfiguration) create(12);
        assertEquals("com.example", configuration.packageName);
        assertEquals("server-id", configuration.options.serverClientId);
    }

    @Test
    public void mediaParcelablesReadTheirFields() {
        Bundle extras = new Bundle();
        extras.putParcelable("android.support.v4.media.description.MEDIA_URI", Uri.parse("content://media/1"));
        extras.putBoolean("android.support.v4.media.description.NULL_BUNDLE_FLAG", true);
        // Kind 14 reads the framework description. The URI in extras comes out as mediaUri, and
        // with only that URI and the null-bundle flag set, extras become null.
        new MediaDescription.Builder().setMediaId("m1").setTitle("Song").setExtras(extras).build().writeToParcel(p, 0);
        MediaDescriptionCompat description = (MediaDescriptionCompat) create(14);
        assertEquals("m1", description.mediaId);
        assertEquals("Song", description.title.toString());
        assertEquals(Uri.parse("content://media/1"), description.mediaUri);
        assertNull(description.extras);
        assertTrue(description.mDescriptionFwk instanceof MediaDescription);

        // Other extras stay, without the media URI.
        extras.putString("genre", "jazz");
        p.setDataPosition(0);
        new MediaDescription.Builder().setMediaId("m2").setExtras(extras).build().writeToParcel(p, 0);
        description = (MediaDescriptionCompat) create(14);
        assertEquals(Uri.parse("content://media/1"), description.mediaUri);
        // A size of 1 shows the null-bundle flag key is removed too.
        assertEquals(1, description.extras.size());
        assertEquals("jazz", description.extras.getString("genre"));

        p.setDataPosition(0);
        ints(5);
        p.writeFloat(3.5f);
        RatingCompat rating = (RatingCompat) create(16);
        assertEquals(List.of(5, 3.5f), List.of(rating.style, rating.value));

        p.setDataPosition(0);
        new ResultReceiver(null).writeToParcel(p, 0);
        assertTrue(((MediaSessionCompat$ResultReceiverWrapper) create(18)).mResultReceiver != null);

        p.setDataPosition(0);
        // writeParcelable puts the Uri's class name ahead of it, so the token is read as a whole
        // parcelable.
        p.writeParcelable(Uri.parse("token:1"), 0);
        assertEquals(Uri.parse("token:1"), ((MediaSessionCompat$Token) create(19)).token);

        p.setDataPosition(0);
        ints(1, 2, 3, 4, 5);
        ParcelableVolumeInfo volume = (ParcelableVolumeInfo) create(20);
        // The read order is volumeType, controlType, maxVolume, currentVolume, audioStream, so the
        // last int, 5, lands in audioStream.
        assertArrayEquals(new int[] {1, 5, 2, 3, 4}, new int[] {volume.volumeType, volume.audioStream, volume.controlType, volume.maxVolume, volume.currentVolume});

        // Nothing new is written for these kinds: they read what the volume case left behind, so
        // only the type is checked.
        assertTrue(create(13) instanceof MediaBrowserCompat$MediaItem);
        assertTrue(create(15) instanceof MediaMetadataCompat);
        assertTrue(create(17) instanceof MediaSessionCompat$QueueItem);
        assertTrue(create(21) instanceof PlaybackStateCompat);
    }

    @Test
    public void savedStatesReadTheirFields() {
        p.writeByte((byte) 1);
        assertTrue(((AppCompatSpinner.SavedState) create(22)).mShowDropdown);

        p.setDataPosition(0);
        strings("tag");
        ints(4);
        FragmentManager.LaunchedFragmentInfo info = (FragmentManager.LaunchedFragmentInfo) create(25);
        assertEquals(List.of("tag", 4), List.of(info.mWho, info.mRequestCode));

        p.setDataPosition(0);
        p.writeStringList(List.of("added"));
        p.writeStringList(List.of("active"));
        ints(0, 2);
        strings("primary");
        p.writeStringList(List.of("result"));
        ints(1, 1, 1, 1);
        strings("who");
        ints(9);
        // The first string list lands in mActive and the second in mAdded. The 0 gives an empty
        // back-stack array and the 2 gives the index. The four 1s, "who" and 9 give one state and
        // one launched fragment.
        FragmentManagerState m = (FragmentManagerState) create(26);
        assertEquals(List.of(List.of("added"), List.of("active"), 0, 2, "primary", List.of("result"), 1, "who", 9),
                List.of(m.mActive, m.mAdded, m.mBackStack.length, m.mBackStackIndex, m.mPrimaryNavActiveWho, m.mBackStackStateKeys, m.mBackStackStates.size(), m.mLaunchedFragments.get(0).mWho, m.mLaunchedFragments.get(0).mRequestCode));

        p.setDataPosition(0);
        ints(3, 8, 1);
        androidx.recyclerview.widget.LinearLayoutManager.SavedState layout = (androidx.recyclerview.widget.LinearLayoutManager.SavedState) create(28);
        assertEquals(List.of(3, 8, true), List.of(layout.mAnchorPosition, layout.mAnchorOffset, layout.mAnchorLayoutFromEnd));

        p.setDataPosition(0);
        // The 0 reads as no unwanted gap; the next 2 matches the length that writeIntArray writes
        // ahead of 5 and 6.
        ints(1, 2, 0, 2);
        p.writeIntArray(new int[] {5, 6});
        androidx.recyclerview.widget.StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem span = (androidx.recyclerview.widget.StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem) create(29);
        assertEquals(List.of(1, 2, false), List.of(span.mPosition, span.mGapDir, span.mHasUnwantedGapAfter));
        assertArrayEquals(new int[] {5, 6}, span.mGapPerSpan);

        assertTrue(create(23) instanceof BackStackRecordState);
        assertTrue(create(24) instanceof BackStackState);
        assertTrue(create(27) instanceof FragmentState);
    }

    @Test
    public void newArrayGivesAnArrayOfEachKindsType() {
        Class<?>[] types = {Body.class, BulletsEntry.class, BulletItem.class, ImageEntry.class, TextEntry.class,
                UnknownEntry.class, GenericInfoScreen.class, Footer.class, ActionButton.class, Header.class,
                ScreenOptions.class, ExtensionParcelable.class, SignInConfiguration.class,
                MediaBrowserCompat$MediaItem.class, MediaDescriptionCompat.class,
                MediaMetadataCompat.class, RatingCompat.class,
                MediaSessionCompat$QueueItem.class,
                MediaSessionCompat$ResultReceiverWrapper.class, MediaSessionCompat$Token.class,
                ParcelableVolumeInfo.class, PlaybackStateCompat.class,
                AppCompatSpinner.SavedState.class, BackStackRecordState.class, BackStackState.class,
                FragmentManager.LaunchedFragmentInfo.class, FragmentManagerState.class, FragmentState.class,
                androidx.recyclerview.widget.LinearLayoutManager.SavedState.class,
                androidx.recyclerview.widget.StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem.class};
        for (int kind = 0; kind < types.length; kind++) {
            Object[] array = new ParcelCreator(kind).newArray(3);
            assertEquals(3, array.length);
            assertSame(types[kind], array.getClass().getComponentType());
        }
        // Kind 99, outside 0 to 29, falls back to the last type, FullSpanItem.
        assertSame(androidx.recyclerview.widget.StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem.class, new ParcelCreator(99).newArray(1).getClass().getComponentType());
    }
}
