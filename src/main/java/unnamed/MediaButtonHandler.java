/*
 * Turns queued media-button messages into playback commands for MusicService, then releases the
 * wake lock shared through MediaButtonIntentReceiver once no such message is still pending. A
 * message with what 2 carries a click count in arg1 and the Context to start the service from in
 * obj.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;

import player.phonograph.service.MusicService;
import player.phonograph.service.util.MediaButtonIntentReceiver;

public final class MediaButtonHandler extends Handler {
    public MediaButtonHandler(Looper looper) {
        super(looper);
    }

    @Override // android.os.Handler
    public final void handleMessage(Message msg) {
        msg.getClass();
        if (msg.what == 2) {
            int command = msg.arg1;
            // Counts 1 to 3 map to actions: 1 toggles pause, 2 skips to next, 3 skips to previous;
            // any other count sends no command but still reaches the wake-lock check.
            if (1 <= command && command < 4) {
                Context context = (Context) msg.obj;
                String action = "player.phonograph.plus.togglepause";
                if (command == 2) {
                    action = "player.phonograph.plus.skip_to_next";
                } else if (command == 3) {
                    action = "player.phonograph.plus.skip_to_previous";
                }
                Intent intent = new Intent(context, MusicService.class);
                intent.setAction(action);
                try {
                    context.startService(intent);
                } catch (IllegalStateException e) {
                    context.startForegroundService(intent);
                }
            }
        }
        Handler handler = MediaButtonIntentReceiver.handler;
        // The wake lock is kept while another what-2 message waits on the receiver's handler; the
        // static field is cleared so the next click takes a fresh lock.
        if (!handler.hasMessages(2)) {
            PowerManager.WakeLock wakeLock = MediaButtonIntentReceiver.wakeLock;
            if (wakeLock != null) {
                wakeLock.release();
                MediaButtonIntentReceiver.wakeLock = null;
            }
        }
    }
}
