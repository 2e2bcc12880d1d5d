package unnamed

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.support.v4.media.session.PlaybackStateCompat
import android.view.KeyEvent
import android.view.ViewConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import java.lang.ref.WeakReference

/**
 * Provides callbacks from a media controller.
 */
abstract class MediaSessionCallback {
    /**
     * Guards the reads of sessionRef and handler in onMediaButtonEvent.
     */
    val lock: Any
    val callbackAdapter: Any
    var sessionRef: Any
    var handler: Any? = null
    var doubleTapPending: Boolean = false

    constructor() {
        this.lock = Any()
        this.callbackAdapter = PlayerEventHandler(this)
        this.sessionRef = WeakReference<SessionHolder>(null)
    }

    constructor(owner: StateOwner, callback: Function2<*, *, *>, density: Density) {
        this.lock = owner
        this.callbackAdapter = callback
        this.sessionRef = density
        this.handler = MultiRoleHolder(11)
    }

    open fun onCustomAction(s: String) {}

    /**
     * Override to handle requests for pausing playback.
     */
    open fun onPause() {}

    /**
     * Override to handle requests for playback.
     */
    open fun onPlay() {}

    /**
     * Override to handle requests to prepare playback from a search query.
     */
    open fun onPrepareFromSearch(s: String, bundle: Bundle) {}

    /**
     * Override to handle requests to play a specific piece of content.
     */
    open fun onPlayFromMediaId(s: String, bundle: Bundle) {}

    /**
     * Override to handle requests for seeking to a specific position in ms.
     */
    open fun onSeekTo(l: Long) {}

    /**
     * Override to handle a new playback speed.
     */
    open fun onSetPlaybackSpeed(f: Float) {}

    /**
     * Override to handle the setting of the shuffle mode.
     */
    open fun onSetShuffleMode(i: Int) {}

    /**
     * Override to handle the setting of the repeat mode.
     */
    open fun onSetRepeatMode(i: Int) {}

    /**
     * Override to handle requests for skipping to the next media item.
     */
    open fun onSkipToNext() {}

    /**
     * Override to handle requests for skipping to the previous media item.
     */
    open fun onSkipToPrevious() {}

    /**
     * Override to handle requests for stopping playback.
     */
    open fun onStop() {}

    /**
     * Handles an intent from a media button below API 27. A single press of the
     * headset hook or play/pause key is delayed to detect a double tap, which
     * dispatches to [onSkipToNext]; other keys resolve a pending single tap first.
     */
    open fun onMediaButtonEvent(intent: Intent): Boolean {
        // From API 27 on, the event is never handled here.
        if (Build.VERSION.SDK_INT >= 27) {
            return false
        } else {
            val session: SessionHolder?
            val callbackHandler: Handler?
            synchronized(this.lock) {
                session = (sessionRef as WeakReference<SessionHolder?>).get()
                callbackHandler = handler as CallbackHandler?
            }
            // Returns false once the weak session reference is cleared or no handler is set.
            if (session == null || callbackHandler == null) {
                return false
            } else {
                val keyEvent = intent.getParcelableExtra<KeyEvent>("android.intent.extra.KEY_EVENT")
                // Only key-down events are handled; anything else, or a missing extra, is not
                // consumed.
                if (keyEvent != null && keyEvent.action == 0) {
                    val callerInfo = session.callerInfo()
                    val keyCode = keyEvent.keyCode
                    if (keyCode != 79 && keyCode != 85) {
                        handlePendingTap(session, callbackHandler)
                        return false
                    }
                    // A repeating (held) key resolves any pending tap and is consumed.
                    return if (keyEvent.repeatCount == 0) {
                        if (this.doubleTapPending) {
                            // A second tap within the timeout cancels the pending message 1.
                            callbackHandler.removeMessages(1)
                            this.doubleTapPending = false
                            val state: PlaybackStateCompat? = session.playbackState
                            val actions = state?.actions ?: 0L
                            // Skip is dispatched only if the state advertises that action bit; the
                            // tap is consumed either way.
                            if ((32L and actions) != 0L) {
                                onSkipToNext()
                            }
                            true
                        } else {
                            this.doubleTapPending = true
                            // If no second tap arrives within the double-tap timeout, message 1
                            // reaches the handler.
                            callbackHandler.sendMessageDelayed(
                                callbackHandler.obtainMessage(1, callerInfo),
                                ViewConfiguration.getDoubleTapTimeout().toLong()
                            )
                            true
                        }
                    } else {
                        handlePendingTap(session, callbackHandler)
                        true
                    }
                } else {
                    return false
                }
            }
        }
    }

    /**
     * Does nothing unless a tap is pending. Otherwise it cancels the delayed message and acts on
     * the tap at once.
     */
    open fun handlePendingTap(session: SessionHolder, handler: Handler) {
        if (this.doubleTapPending) {
            this.doubleTapPending = false
            handler.removeMessages(1)
            val state = session.playbackState
            val actions = state?.actions ?: 0L
            val isPlaying = state != null && state.state == 3
            val canPlay = (516L and actions) != 0L
            // 514 and 516 share bit 512, so a state with only that bit set allows both pause and
            // play.
            if (isPlaying && (514L and actions) != 0L) {
                onPause()
            } else if (!isPlaying && canPlay) {
                onPlay()
            }
        }
    }

    open suspend fun runSuspendedAction(block: suspend CoroutineScope.() -> Unit) {
        // The flag stays set for as long as block and its child coroutines run.
        this.doubleTapPending = true
        try {
            coroutineScope {
                block()
            }
        } finally {
            this.doubleTapPending = false
        }
    }

    companion object {
        @JvmStatic
        fun runAll(batch: TaskBatch) {
            val tasks = batch.tasks
            // Size is read once, before the loop.
            val size = tasks.size
            for (i in 0 until size) {
                tasks[i].run()
            }
        }
    }
}
