package unnamed;

import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.support.v4.media.MediaBrowserCompat$MediaItem;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.session.MediaSessionCompat$QueueItem;
import android.support.v4.media.session.MediaSessionCompat$ResultReceiverWrapper;
import android.support.v4.media.session.MediaSessionCompat$Token;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.BackStackRecordState;
import androidx.fragment.app.BackStackState;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentManagerState;
import androidx.fragment.app.FragmentState;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import auth.ExtensionParcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.stripe.android.financialconnections.model.Image;

import java.util.ArrayList;

import util.ParcelLists;

// One creator shared by several parcelable classes; kind selects which one is built.
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 0:
                {
                    int count = parcel.readInt();
                    ArrayList list = new ArrayList<>(count);
                    for (int i = 0; i != count; i++) {
                        list.add(parcel.readParcelable(Body.class.getClassLoader()));
                    }
                    return new Body(list);
                }
            case 1:
                {
                    String first = parcel.readString();
                    int count = parcel.readInt();
                    ArrayList list = new ArrayList<>(count);
                    // Each step reads one item into the list and returns the next index.
                    for (int i = 0; i != count; i = ParcelLists.addFromCreator(BulletItem.CREATOR, parcel, list, i, 1)) {}
                    return new BulletsEntry(first, list);
                }
            case 2:
                {
                    String first = parcel.readString();
                    Image image = parcel.readInt() == 0 ? null : Image.CREATOR.createFromParcel(parcel);
                    String second = parcel.readString();
                    String third = parcel.readString();
                    return new BulletItem(first, image, second, third);
                }
            case 3:
                {
                    String first = parcel.readString();
                    Image image = Image.CREATOR.createFromParcel(parcel);
                    String second = parcel.readString();
                    return new ImageEntry(first, image, second);
                }
            case 4:
                {
                    return new TextEntry(parcel.readString(), parcel.readString(),
                            parcel.readInt() == 0 ? null : Alignment.valueOf(parcel.readString()),
                            parcel.readInt() != 0 ? Size.valueOf(parcel.readString()) : null);
                }
            case 5:
                {
                    return new UnknownEntry(parcel.readString());
                }
            case 6:
                {
                    String first = parcel.readString();
                    Header header = parcel.readInt() == 0 ? null : Header.CREATOR.createFromParcel(parcel);
                    Body body = parcel.readInt() == 0 ? null : Body.CREATOR.createFromParcel(parcel);
                    Footer footer = parcel.readInt() == 0 ? null : Footer.CREATOR.createFromParcel(parcel);
                    ScreenOptions options = parcel.readInt() != 0 ? ScreenOptions.CREATOR.createFromParcel(parcel) : null;
                    return new GenericInfoScreen(first, header, body, footer, options);
                }
            case 7:
                {
                    String first = parcel.readString();
                    ActionButton primaryAction = parcel.readInt() == 0 ? null : ActionButton.CREATOR.createFromParcel(parcel);
                    ActionButton secondaryAction = parcel.readInt() != 0 ? ActionButton.CREATOR.createFromParcel(parcel) : null;
                    String second = parcel.readString();
                    return new Footer(first, primaryAction, secondaryAction, second);
                }
            case 8:
                {
                    String first = parcel.readString();
                    String second = parcel.readString();
                    Image image = parcel.readInt() == 0 ? null : Image.CREATOR.createFromParcel(parcel);
                    return new ActionButton(first, image, second);
                }
            case 9:
                {
                    return new Header(parcel.readString(), parcel.readString(),
                            parcel.readInt() == 0 ? null : Image.CREATOR.createFromParcel(parcel),
                            parcel.readInt() != 0 ? Alignment.valueOf(parcel.readString()) : null);
                }
            case 10:
                {
                    return new ScreenOptions(parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0),
                            parcel.readInt() != 0 ? VerticalAlignment.valueOf(parcel.readString()) : null);
                }
            case 11:
                {
                    int end = SafeParcelReader.validateObjectHeader(parcel);
                    Bundle bundle = null;
                    int firstInt = 0;
                    int secondInt = 0;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        // The low 16 bits of the header hold the field id.
                        char fieldId = (char) header;
                        if (fieldId != '\u0001') {
                            if (fieldId != '\u0002') {
                                if (fieldId != '\u0003') {
                                    SafeParcelReader.skipUnknownField(parcel, header);
                                    continue;
                                }
                                bundle = SafeParcelReader.createBundle(parcel, header);
                                continue;
                            }
                            secondInt = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        firstInt = SafeParcelReader.readInt(parcel, header);
                    }
                    SafeParcelReader.ensureAtEnd(parcel, end);
                    return new ExtensionParcelable(firstInt, secondInt, bundle);
                }
            case 12:
                {
                    int end = SafeParcelReader.validateObjectHeader(parcel);
                    String packageName = null;
                    GoogleSignInOptions options = null;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        // The low 16 bits of the header hold the field id.
                        char fieldId = (char) header;
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0005') {
                                SafeParcelReader.skipUnknownField(parcel, header);
                                continue;
                            }
                            options = (GoogleSignInOptions) SafeParcelReader.createParcelable(parcel, header,
                                    GoogleSignInOptions.CREATOR);
                            continue;
                        }
                        packageName = SafeParcelReader.createString(parcel, header);
                    }
                    SafeParcelReader.ensureAtEnd(parcel, end);
                    return new SignInConfiguration(packageName, options);
                }
            case 13:
                return new MediaBrowserCompat$MediaItem(parcel);
            case 14:
                {
                    Object platform = MediaDescription.CREATOR.createFromParcel(parcel);
                    MediaDescriptionCompat result = null;
                    if (platform != null) {
                        MediaDescription description = (MediaDescription) platform;
                        String mediaId = description.getMediaId();
                        CharSequence title = description.getTitle();
                        CharSequence subtitle = description.getSubtitle();
                        CharSequence descriptionText = description.getDescription();
                        Bitmap iconBitmap = description.getIconBitmap();
                        Uri iconUri = description.getIconUri();
                        Bundle extras = description.getExtras();
                        Uri mediaUri;
                        if (extras != null) {
                            extras.setClassLoader(android.support.v4.media.session.a_2.class.getClassLoader());
                            mediaUri = (Uri) extras.getParcelable("android.support.v4.media.description.MEDIA_URI");
                        } else {
                            mediaUri = null;
                        }
                        // A media URI kept in the extras is taken out again, along with the null-bundle marker.
                        if (mediaUri != null) {
                            if (extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                                    && extras.size() == 2) {
                                extras = null;
                            } else {
                                extras.remove("android.support.v4.media.description.MEDIA_URI");
                                extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
                            }
                        }
                        Uri uri = mediaUri == null ? description.getMediaUri() : mediaUri;
                        result = new MediaDescriptionCompat(mediaId, title, subtitle, descriptionText, iconBitmap, iconUri,
                                extras, uri);
                        result.mDescriptionFwk = platform;
                    }
                    return result;
                }
            case 15:
                return new MediaMetadataCompat(parcel);
            case 16:
                {
                    int ratingStyle = parcel.readInt();
                    float ratingValue = parcel.readFloat();
                    return new RatingCompat(ratingValue, ratingStyle);
                }
            case 17:
                return new MediaSessionCompat$QueueItem(parcel);
            case 18:
                {
                    MediaSessionCompat$ResultReceiverWrapper wrapper = new MediaSessionCompat$ResultReceiverWrapper();
                    wrapper.mResultReceiver = ResultReceiver.CREATOR.createFromParcel(parcel);
                    return wrapper;
                }
            case 19:
                {
                    return new MediaSessionCompat$Token(parcel.readParcelable(null));
                }
            case 20:
                {
                    ParcelableVolumeInfo info = new ParcelableVolumeInfo();
                    info.volumeType = parcel.readInt();
                    info.controlType = parcel.readInt();
                    info.maxVolume = parcel.readInt();
                    info.currentVolume = parcel.readInt();
                    info.audioStream = parcel.readInt();
                    return info;
                }
            case 21:
                return new PlaybackStateCompat(parcel);
            case 22:
                {
                    AppCompatSpinner.SavedState state = new AppCompatSpinner.SavedState(parcel);
                    state.mShowDropdown = parcel.readByte() != 0;
                    return state;
                }
            case 23:
                return new BackStackRecordState(parcel);
            case 24:
                return new BackStackState(parcel);
            case 25:
                {
                    FragmentManager.LaunchedFragmentInfo state = new FragmentManager.LaunchedFragmentInfo();
                    state.mWho = parcel.readString();
                    state.mRequestCode = parcel.readInt();
                    return state;
                }
            case 26:
                {
                    FragmentManagerState state = new FragmentManagerState();
                    state.mPrimaryNavActiveWho = null;
                    state.mBackStackStateKeys = new ArrayList<>();
                    state.mBackStackStates = new ArrayList<>();
                    state.mActive = parcel.createStringArrayList();
                    state.mAdded = parcel.createStringArrayList();
                    state.mBackStack = parcel.createTypedArray(BackStackRecordState.CREATOR);
                    state.mBackStackIndex = parcel.readInt();
                    state.mPrimaryNavActiveWho = parcel.readString();
                    state.mBackStackStateKeys = parcel.createStringArrayList();
                    state.mBackStackStates = parcel.createTypedArrayList(BackStackState.CREATOR);
                    state.mLaunchedFragments = parcel.createTypedArrayList(FragmentManager.LaunchedFragmentInfo.CREATOR);
                    return state;
                }
            case 27:
                return new FragmentState(parcel);
            case 28:
                {
                    LinearLayoutManager.SavedState state = new LinearLayoutManager.SavedState();
                    state.mAnchorPosition = parcel.readInt();
                    state.mAnchorOffset = parcel.readInt();
                    state.mAnchorLayoutFromEnd = parcel.readInt() == 1;
                    return state;
                }
            default:
                {
                    StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem item = new StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem();
                    item.mPosition = parcel.readInt();
                    item.mGapDir = parcel.readInt();
                    item.mHasUnwantedGapAfter = parcel.readInt() == 1;
                    int count = parcel.readInt();
                    if (count > 0) {
                        parcel.readIntArray(item.mGapPerSpan = new int[count]);
                    }
                    return item;
                }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        Object[] array;
        switch (this.kind) {
            case 0:
                array = new Body[size];
                break;
            case 1:
                array = new BulletsEntry[size];
                break;
            case 2:
                array = new BulletItem[size];
                break;
            case 3:
                array = new ImageEntry[size];
                break;
            case 4:
                array = new TextEntry[size];
                break;
            case 5:
                array = new UnknownEntry[size];
                break;
            case 6:
                array = new GenericInfoScreen[size];
                break;
            case 7:
                array = new Footer[size];
                break;
            case 8:
                array = new ActionButton[size];
                break;
            case 9:
                array = new Header[size];
                break;
            case 10:
                array = new ScreenOptions[size];
                break;
            case 11:
                array = new ExtensionParcelable[size];
                break;
            case 12:
                array = new SignInConfiguration[size];
                break;
            case 13:
                array = new MediaBrowserCompat$MediaItem[size];
                break;
            case 14:
                array = new MediaDescriptionCompat[size];
                break;
            case 15:
                array = new MediaMetadataCompat[size];
                break;
            case 16:
                array = new RatingCompat[size];
                break;
            case 17:
                array = new MediaSessionCompat$QueueItem[size];
                break;
            case 18:
                array = new MediaSessionCompat$ResultReceiverWrapper[size];
                break;
            case 19:
                array = new MediaSessionCompat$Token[size];
                break;
            case 20:
                array = new ParcelableVolumeInfo[size];
                break;
            case 21:
                array = new PlaybackStateCompat[size];
                break;
            case 22:
                array = new AppCompatSpinner.SavedState[size];
                break;
            case 23:
                array = new BackStackRecordState[size];
                break;
            case 24:
                array = new BackStackState[size];
                break;
            case 25:
                array = new FragmentManager.LaunchedFragmentInfo[size];
                break;
            case 26:
                array = new FragmentManagerState[size];
                break;
            case 27:
                array = new FragmentState[size];
                break;
            case 28:
                array = new LinearLayoutManager.SavedState[size];
                break;
            default:
                array = new StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem[size];
                break;
        }
        return array;
    }
}
