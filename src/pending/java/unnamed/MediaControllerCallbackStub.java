/*
 * Binder stub answering the media controller callback interface. onTransact checks the descriptor,
 * reads each call's arguments from the parcel, and then dispatches. callbackRef is built around
 * null in the only constructor and is final, so get() always returns null. Every branch that tests
 * it therefore returns true before reaching throwClassCast, and onPlaybackStateChanged always
 * returns early.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat$QueueItem;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

public final class MediaControllerCallbackStub
extends Binder
implements PlaybackStateListener {
    public final WeakReference callbackRef;

    public MediaControllerCallbackStub() {
        // Registering the descriptor lets queryLocalInterface return this object to callers in the
        // same process.
        this.attachInterface(this, "android.support.v4.media.session.IMediaControllerCallback");
        this.callbackRef = new WeakReference<>(null);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final void onPlaybackStateChanged(PlaybackStateCompat state) {
        if (this.callbackRef.get() == null) {
            return;
        }
        WindowInsetsListener.throwClassCast();
    }

    @Override
    public final boolean onTransact(int n, Parcel parcel, Parcel parcel2, int n2) throws RemoteException {
        boolean bl;
        // Codes 1 through 0xFFFFFF are Binder's user call range. For these, enforceInterface
        // throws SecurityException when the caller wrote a different descriptor.
        if (n >= 1 && n <= 0xFFFFFF) {
            parcel.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
        }
        // 1598968902 is IBinder.INTERFACE_TRANSACTION, which asks for the descriptor; it is
        // answered without dispatching.
        if (n == 1598968902) {
            parcel2.writeString("android.support.v4.media.session.IMediaControllerCallback");
            return true;
        }
        switch (n) {
            default: {
                // Codes outside 1 to 13 go to Binder's own handling.
                return super.onTransact(n, parcel, parcel2, n2);
            }
            case 13: {
                // This case reads no arguments and returns true, because the referent is null.
                if (this.callbackRef.get() == null) {
                    return true;
                }
                WindowInsetsListener.throwClassCast();
                bl = false;
                break;
            }
            case 12: {
                parcel.readInt();
                if (this.callbackRef.get() == null) {
                    return true;
                }
                WindowInsetsListener.throwClassCast();
                bl = false;
                break;
            }
            case 11: {
                parcel.readInt();
                if (this.callbackRef.get() == null) {
                    return true;
                }
                WindowInsetsListener.throwClassCast();
                bl = false;
                break;
            }
            // Code 10 only consumes its int and reports handled, without checking the callback.
            case 10: {
                parcel.readInt();
                bl = true;
                break;
            }
            case 9: {
                parcel.readInt();
                if (this.callbackRef.get() == null) {
                    return true;
                }
                WindowInsetsListener.throwClassCast();
                bl = false;
                break;
            }
            // Codes 2 and 4 to 8 read their argument if there is one, so the parcel is consumed,
            // then call CallbackStubs.unsupported and return false.
            case 8: {
                Parcelable.Creator creator = ParcelableVolumeInfo.CREATOR;
                AppUtils.readParcelable(parcel, creator);
                CallbackStubs.unsupported();
                bl = false;
                break;
            }
            case 7: {
                Parcelable.Creator creator = Bundle.CREATOR;
                AppUtils.readParcelable(parcel, creator);
                CallbackStubs.unsupported();
                bl = false;
                break;
            }
            case 6: {
                Parcelable.Creator creator = TextUtils.CHAR_SEQUENCE_CREATOR;
                AppUtils.readParcelable(parcel, creator);
                CallbackStubs.unsupported();
                bl = false;
                break;
            }
            case 5: {
                Parcelable.Creator creator = MediaSessionCompat$QueueItem.CREATOR;
                // The queue argument is a typed list, not a single parcelable, so it is read with
                // createTypedArrayList.
                parcel.createTypedArrayList(creator);
                CallbackStubs.unsupported();
                bl = false;
                break;
            }
            case 4: {
                Parcelable.Creator creator = MediaMetadataCompat.CREATOR;
                AppUtils.readParcelable(parcel, creator);
                CallbackStubs.unsupported();
                bl = false;
                break;
            }
            // Only code 3 decodes a value and forwards it to onPlaybackStateChanged.
            case 3: {
                Parcelable.Creator creator = PlaybackStateCompat.CREATOR;
                PlaybackStateCompat state = (PlaybackStateCompat)AppUtils.readParcelable(parcel, creator);
                this.onPlaybackStateChanged(state);
                bl = true;
                break;
            }
            case 2: {
                CallbackStubs.unsupported();
                bl = false;
                break;
            }
            // Reads the event name string and then its extras Bundle, in the order they were
            // written.
            case 1: {
                parcel.readString();
                Parcelable.Creator creator = Bundle.CREATOR;
                AppUtils.readParcelable(parcel, creator);
                if (this.callbackRef.get() == null) {
                    return true;
                }
                WindowInsetsListener.throwClassCast();
                bl = false;
                break;
            }
        }
        return bl;
    }
}
