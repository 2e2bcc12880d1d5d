/*
 * Binder-style listener interface for playback state updates; the callback may throw
 * RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;
import android.support.v4.media.session.PlaybackStateCompat;

public interface PlaybackStateListener extends IInterface {

    void onPlaybackStateChanged(PlaybackStateCompat playbackState) throws RemoteException;

}
