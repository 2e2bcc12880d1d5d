/*
 * Keeps a PlayerViewModel in step with the ApplicationSetup settings and connects the activity to
 * MusicService. onCreate copies the saved playback state into the view model and registers it as a
 * settings observer. onDestroy removes that observer and unbinds the connection that
 * bindMusicService recorded. Service connect and disconnect events are passed on to every entry in
 * listeners. If musicService is still null when the activity is destroyed, no unbinding is
 * attempted. showPermissionRationale builds the text for denied permissions and shows it in a
 * snackbar once the activity is resumed.
 */
package unnamed

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.lifecycle.withStarted
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get

import java.util.ArrayList

import kotlin.jvm.internal.Ref.BooleanRef

import player.phonograph.model.service.MusicServiceConnection
import player.phonograph.plus.R
import player.phonograph.service.MusicService

abstract class BaseMusicActivity : ThemeActivity(), ServiceEventListener {
    companion object {
        const val DEFAULT_STATE = 0

    }

    /**
     * Set by bindMusicService, and set to null when binding fails; onDestroy uses its wrapper to
     * find the connection to unbind.
     */
    var musicService: ServiceToken? = null

    /**
     * Resolved through Koin on first access; synchronized mode means concurrent first readers all
     * get the same instance.
     */
    val settingsLazy: Lazy<ApplicationSetup> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<ApplicationSetup>() }
    /**
     * The store, factory and extras lambdas are only read on the first access of value, which then
     * caches the PlayerViewModel scoped to this activity's store.
     */
    val viewModelDelegate: ViewModelLazy<PlayerViewModel> =
        ViewModelLazy(
            PlayerViewModel::class,
            { viewModelStore },
            { defaultViewModelProviderFactory },
            { defaultViewModelCreationExtras }
        )
    val lifecycleObserver = LifecycleHook()
    /**
     * Every registered listener gets each connect and disconnect callback, in the order it was
     * added.
     */
    val listeners: ArrayList<ServiceEventListener> = ArrayList()

    // Listener Interface Methods

    override fun onServiceConnected() {
        listeners.forEach { it.onServiceConnected() }
    }

    override fun onServiceDisconnected() {
        listeners.forEach { it.onServiceDisconnected() }
    }

    // Lifecycle Methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The state is seeded before the view model is registered as an observer, so it starts
        // from the current song, position, queue, repeat mode and shuffle mode.
        viewModelDelegate.value.apply {
            val settings = settingsLazy.value
            songState.value = settings.currentSong()
            positionState.value = settings.currentPosition()
            queueState.value = settings.playingQueue()
            // repeatState is read while holding the settings object's monitor.
            modeState.value = synchronized(settings) { settings.queue.repeatState }
            shuffleState.value = settings.shuffleMode()
        }
        viewModelDelegate.value.let {
            val settings = settingsLazy.value
            // The observer list is locked on itself both here and in onDestroy, so adding and
            // removing the view model cannot interleave.
            synchronized(settings.observers) {
                settings.observers.add(it)
            }
        }

        // Both jobs run on lifecycleScope, so they are cancelled when the activity is destroyed.
        lifecycleScope.launch(block = ActivityJob(this, 0))

        lifecycleScope.launch(block = ActivityJob(this, 1))


        this.lifecycle.addObserver(lifecycleObserver)
        // While this activity has focus, the hardware volume keys change the music stream.
        volumeControlStream = AudioManager.STREAM_MUSIC
    }

    override fun onDestroy() {
        super.onDestroy()
        val viewModel = viewModelDelegate.value
        val settings = settingsLazy.value
        synchronized(settings.observers) {
            settings.observers.remove(viewModel)
        }
        // Only the connection this activity registered is removed and unbound. Once the map is
        // empty, no binding remains, so the shared service reference is cleared.
        musicService?.let {
            val wrapper = it.wrapper
            val connections = MusicPlayerRemote.connectionMap
            val connection = connections.remove(wrapper) as MusicServiceConnection?
            if (connection != null) {
                wrapper.unbindService(connection)
                if (connections.isEmpty()) {
                    MusicPlayerRemote.service = null
                }
            }
        }
    }

    // Music Service Connection

    suspend fun bindMusicService() {
        val callback = ConnectionCallback(this)
        // Uses the parent activity when this one is embedded, otherwise this activity. The wrapper
        // also serves as the connection-map key.
        val context = ContextWrapper(this.getParent() ?: this)
        // Runs on the main thread once the lifecycle is at least STARTED (inline when it already
        // is); a destroyed lifecycle throws instead of waiting.
        musicService = lifecycle.withStarted {
            // A failed startService is only logged, and binding is still attempted;
            // BIND_AUTO_CREATE can create the service on its own.
            try {
                context.startService(Intent(context, MusicService::class.java))
            } catch (e: Exception) {
                QueueSongHelper.logError(
                    this,
                    "MusicPlayerRemote",
                    "Failed to start service",
                    e
                )
            }
            val connection = MusicServiceConnection(callback)
            if (context.bindService(
                    Intent().setClass(context, MusicService::class.java),
                    connection,
                    Context.BIND_AUTO_CREATE
                )
            ) {
                // Keyed by the same wrapper that the token holds, so onDestroy can look the
                // connection up again.
                MusicPlayerRemote.connectionMap.put(context, connection)
                ServiceToken().also { it.wrapper = context }
            } else {
                QueueSongHelper.logError(
                    this,
                    "MusicPlayerRemote",
                    "Failed to start MusicService"
                )
                null
            }
        }
    }

    /**
     * An empty list returns without any UI. Otherwise the message is a header line followed by a
     * name line and a description line for each permission.
     */
    suspend fun showPermissionRationale(listOf: List<String>) {

        if (listOf.isEmpty()) {
            return
        }

        val messageBuilder = StringBuffer(getString(R.string.err_permissions_denied))
        messageBuilder.append('\n')

        val restoreSettings = BooleanRef()

        listOf.forEach { permission ->
            messageBuilder
                .append(QueueSongHelper.permissionName(this, permission))
                .append('\n')
                .append(QueueSongHelper.permissionDescription(this, permission))
                .append('\n')
            // If any permission returns false here, the snackbar offers the settings action instead
            // of grant.
            if (!shouldShowRequestPermissionRationale(permission)) {
                restoreSettings.element = true
            }
        }


        // Shown on the main thread once the lifecycle is RESUMED.
        lifecycle.withResumed {
            // This activity must be a SlidingPanelActivity, or the cast throws a
            // ClassCastException.
            val host = this as SlidingPanelActivity
            Snackbar.make(host.binding.contentContainer, messageBuilder, Snackbar.LENGTH_INDEFINITE)
                .also { snackBar ->
                    snackBar.setAnchorView(host.binding.miniPlayerDocker)
                    if (restoreSettings.element) {
                        snackBar.setAction(R.string.action_settings, AppDetailClickListener(this, 0))
                    } else {
                        snackBar.setAction(R.string.action_grant, AppDetailClickListener(this, 1))
                    }
                }.run {
                    // The action text takes the theme colour, and the message line limit is
                    // removed so a long permission list is not cut off.
                    val primaryColor =
                        ThemeUtil.themeColor(this@BaseMusicActivity)
                    ((view as ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(
                        primaryColor
                    )
                    ((view as ViewGroup).getChildAt(0) as SnackbarContentLayout).messageView.maxLines = Int.MAX_VALUE
                    // Posted to the main looper, so it runs after this block has returned.
                    Handler(Looper.getMainLooper()).post(SnackbarRunnable(0, this))
                }
        }
    }


}
