/*
 * Runs the music service under Robolectric with a shadow media player and checks its playback
 * behaviour. The tests cover starting a queue, pause and resume, advancing at a song's end, repeat
 * modes, transport intents, removing the current song, audio focus changes, a pending quit and the
 * MusicPlayerRemote facade. Time moves only when the main looper is idled, so each one-second song
 * ends once the looper clock passes it. Media info is registered and a fresh service is created
 * before each test.
 */
package player.phonograph.service

import android.content.Intent
import android.media.MediaPlayer
import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import android.media.AudioManager
import player.phonograph.model.PlayRequest
import player.phonograph.model.Song
import player.phonograph.model.service.RepeatMode
import unnamed.HistoryDbHelper
import unnamed.MusicPlayerRemote

@RunWith(RobolectricTestRunner::class)
class MusicServiceTest {

    /**
     * Four songs numbered by index, at /music/0.mp3 to /music/3.mp3; the remote test reads the
     * queue back through their track numbers.
     */
    private val songs = (0 until 4).map {
        Song(it, 2000, it.toLong(), 1000, 0, 0, 0, 0, "t$it", "/music/$it.mp3", null, null, null, null)
    }

    private lateinit var service: MusicService

    @Before
    fun setUp() {
        // The shadow player plays every song file for one second.
        songs.forEach {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(it.data), ShadowMediaPlayer.MediaInfo(1000, 0))
        }
        service = Robolectric.buildService(MusicService::class.java).create().get()
    }

    /**
     * Advances the main looper's clock by the given time and runs whatever falls due; with no
     * argument it only runs the pending work.
     */
    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Delivers an action the way a start intent would, then lets the work it posted run.
     */
    private fun command(action: String) {
        service.onStartCommand(Intent(action), 0, 1)
        idle()
    }

    @Test
    fun playsAListPausesResumesAndAdvances() {
        service.playQueue(songs, 1, shuffle = false)
        idle()
        assertEquals(PlayerState.PLAYING, service.playerState)
        assertEquals(songs[1], service.controller.currentSong)
        assertTrue(service.controller.mediaPlayer.isPlaying)
        // The last foreground notification, posted on the "playing_notification" channel once
        // playback starts.
        val foreground = shadowOf(service).lastForegroundNotification
        assertEquals("playing_notification", foreground.channelId)
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents
            .any { it.action == MusicService.PLAY_STATE_CHANGED })

        service.pause()
        assertEquals(PlayerState.PAUSED, service.playerState)
        assertFalse(service.controller.mediaPlayer.isPlaying)
        // Pausing leaves the foreground state, and the shadow records that.
        assertTrue(shadowOf(service).isForegroundStopped)
        service.play()
        assertEquals(PlayerState.PLAYING, service.playerState)

        // The one-second song plus a 100 ms margin ends the song at index 1, and the next one
        // starts.
        idle(1100) // the song ends, the next one plays
        assertEquals(2, service.queueManager.currentPosition())
        assertEquals(songs[2], service.controller.currentSong)
        assertEquals(PlayerState.PLAYING, service.playerState)

        // Each song that starts playing is recorded in the history, in the background.
        val history = GlobalContext.get().get<HistoryDbHelper>()
        // History is written in the background, so this polls for up to 100 rounds of 20 ms until
        // both played songs appear.
        for (i in 0 until 100) if (history.recentSongIds().size < 2) Thread.sleep(20)
        assertEquals(setOf(1L, 2L), history.recentSongIds().toSet())
    }

    @Test
    fun endOfQueueStopsWithoutRepeatAndReplaysUnderRepeatSingleSong() {
        service.playQueue(songs, 3, shuffle = false)
        // Repeat is set before the last song ends, so at its end the same position plays again.
        service.queueManager.setRepeatMode(RepeatMode.REPEAT_SINGLE_SONG)
        idle(1100)
        assertEquals(3, service.queueManager.currentPosition())
        assertEquals(PlayerState.PLAYING, service.playerState)

        // With repeat off, the end of the last song keeps the position at 3 and leaves the player
        // paused.
        service.queueManager.setRepeatMode(RepeatMode.NONE)
        idle(1100)
        assertEquals(3, service.queueManager.currentPosition())
        assertEquals(PlayerState.PAUSED, service.playerState)
    }

    @Test
    fun transportIntentsToggleSkipAndQuit() {
        service.playQueue(songs, 0, shuffle = false)
        idle()
        command(MusicService.ACTION_TOGGLE_PAUSE)
        assertEquals(PlayerState.PAUSED, service.playerState)
        command(MusicService.ACTION_TOGGLE_PAUSE)
        assertEquals(PlayerState.PLAYING, service.playerState)

        command(MusicService.ACTION_SKIP_TO_NEXT)
        assertEquals(songs[1], service.controller.currentSong)
        command(MusicService.ACTION_SKIP_TO_PREVIOUS)
        assertEquals(songs[0], service.controller.currentSong)

        // Quitting now stops the player and stops the service itself.
        command(MusicService.ACTION_STOP_AND_QUIT_NOW)
        assertTrue(service.quitting)
        assertFalse(service.controller.mediaPlayer.isPlaying)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun removingTheCurrentSongPlaysOnWithTheNextOne() {
        service.playQueue(songs, 1, shuffle = false)
        idle()
        // Removing index 1 while it plays makes songs[2] the current song, and playback goes on.
        service.queueManager.remove(1)
        idle()
        assertEquals(songs[2], service.controller.currentSong)
        assertEquals(PlayerState.PLAYING, service.playerState)
    }

    @Test
    fun audioFocusLossPausesAndAShortLossResumesOnRegain() {
        service.playQueue(songs, 0, shuffle = false)
        idle()
        // A transient loss pauses and a later gain resumes. After a permanent loss, a gain leaves
        // the player paused.
        service.controller.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
        assertEquals(PlayerState.PAUSED, service.playerState)
        service.controller.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
        assertEquals(PlayerState.PLAYING, service.playerState)
        service.controller.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS)
        service.controller.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
        assertEquals(PlayerState.PAUSED, service.playerState)
    }

    @Test
    fun pendingQuitStopsAtTheEndOfTheSongAndCanBeCancelled() {
        service.playQueue(songs, 0, shuffle = false)
        // The pending quit is cancelled before the song ends, so the queue advances to songs[1] as
        // usual.
        command(MusicService.ACTION_STOP_AND_QUIT_PENDING)
        command(MusicService.ACTION_CANCEL_PENDING_QUIT)
        idle(1100)
        assertEquals(songs[1], service.controller.currentSong)
        command(MusicService.ACTION_STOP_AND_QUIT_PENDING)
        // The second pending quit takes effect at the end of songs[1]: the service is quitting and
        // the queue does not advance.
        idle(1100)
        assertTrue(service.quitting)
        assertEquals(songs[1], service.controller.currentSong)
    }

    @Test
    fun remotePlaysRequestsAndQueuesThroughTheBoundService() {
        // The remote facade acts on the service set here, and the finally block clears it so that
        // later tests start without one.
        MusicPlayerRemote.service = service
        try {
            assertTrue(MusicPlayerRemote.enqueue(listOf(songs[3]))) // an empty queue starts playing
            idle()
            assertTrue(MusicPlayerRemote.isPlaying)
            // Worked queue: enqueue on an empty queue gives [3] and plays it. Playing the full
            // list from index 2 replaces that with [0, 1, 2, 3] at songs[2]. playNext then puts
            // songs[0] after the current song, which gives track numbers 0, 1, 2, 0, 3.
            assertTrue(MusicPlayerRemote.play(PlayRequest.SongsRequest(songs, 2)))
            MusicPlayerRemote.playNext(listOf(songs[0]))
            idle()
            assertEquals(listOf(0, 1, 2, 0, 3), MusicPlayerRemote.playingQueue.map { it.trackNumber })
            assertEquals(songs[2], MusicPlayerRemote.currentSong)
            // Toggling while playing pauses.
            MusicPlayerRemote.togglePlayPause()
            assertFalse(MusicPlayerRemote.isPlaying)
        } finally {
            MusicPlayerRemote.service = null
        }
    }
}
