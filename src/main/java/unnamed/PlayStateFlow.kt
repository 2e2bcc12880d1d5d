/*
 * Turns the play-state broadcast into a cold flow. Each collector registers its own receiver,
 * which re-reads MusicPlayerRemote.isPlaying on every broadcast, and the receiver is removed when
 * that collection ends.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import player.phonograph.service.MusicService

/**
 * Whether music is playing: the current value on collection, then again on every
 * [MusicService.PLAY_STATE_CHANGED] broadcast (repeats dropped).
 */
fun playingStateFlow(context: Context): Flow<Boolean> = callbackFlow {
    // Registration and unregistration both use the application context, so the pair matches even
    // when a short-lived context was passed in.
    val appContext = context.applicationContext
    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            trySend(MusicPlayerRemote.isPlaying)
        }
    }
    ContextCompat.registerReceiver(
        appContext, receiver, IntentFilter(MusicService.PLAY_STATE_CHANGED), ContextCompat.RECEIVER_NOT_EXPORTED
    )
    trySend(MusicPlayerRemote.isPlaying)
    awaitClose { appContext.unregisterReceiver(receiver) }
}.distinctUntilChanged()
