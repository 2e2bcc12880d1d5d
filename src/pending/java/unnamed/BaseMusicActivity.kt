package unnamed

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.google.android.material.snackbar.SnackbarContentLayout

import java.util.ArrayList

import kotlin.coroutines.coroutineContext

import player.phonograph.model.service.MusicServiceConnection
import player.phonograph.plus.R
import player.phonograph.service.MusicService

/**
 * Binds to MusicService and forwards service connect and disconnect events to every registered
 * listener.
 */
abstract class BaseMusicActivity : ThemeActivity(), ServiceEventListener {
    companion object {
        const val DEFAULT_STATE = 0

    }

    var musicService: ServiceToken? = null

    /**
     * Created on first access, with synchronized initialisation.
     */
    val settingsLazy: LazyValue<QueueManager> =
        Lazies.create(LazyMode.SYNCHRONIZED, ActivityProvider(this, 0))
    val viewModelDelegate: ModelLazy<PlayerViewModel> =
        ModelLazy(
            PlayerViewModel::class,
            ActivityProvider(this, 2),
            ActivityProvider(this, 1),
            ActivityProvider(this, 3)
        )
    val lifecycleObserver = LifecycleHook()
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
        // Seeds every view-model state from the current settings before the view model is added as
        // an observer.
        viewModelDelegate.value.apply {
            val settings = settingsLazy.value
            songState.emitValue(settings.currentSong())
            positionState.replaceValue(null, settings.currentPosition())
            queueState.emitValue(settings.playingQueue())
            // The mode is read while holding the settings monitor.
            modeState.emitValue(synchronized(settings) { settings.state.mode })
            shuffleState.emitValue(settings.shuffleMode())
        }
        viewModelDelegate.value.let {
            val settings = settingsLazy.value
            // Guarded by the observers monitor, which onDestroy also takes when removing.
            synchronized(settings.observers) {
                settings.observers.add(it)
            }
        }

        CoroutineCalls.launchTask(LifecycleScopes.scopeOf(this.lifecycle), null, ActivityJob(this, null, 0), 3)

        CoroutineCalls.launchTask(LifecycleScopes.scopeOf(this.lifecycle), null, ActivityJob(this, null, 1), 3)


        this.lifecycle.register(lifecycleObserver)
        // The hardware volume keys adjust the music stream while this activity is in front.
        volumeControlStream = AudioManager.STREAM_MUSIC
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the view model from observers so settings stop notifying it after destroy.
        val viewModel = viewModelDelegate.value
        val settings = settingsLazy.value
        synchronized(settings.observers) {
            settings.observers.remove(viewModel)
        }
        musicService?.let {
            val wrapper = it.wrapper
            val connections = MusicPlayerRemote.connectionMap
            // Unbinds only if this wrapper's connection is still registered. The shared service is
            // cleared only once no other connection remains.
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
        // Uses the parent activity when present, otherwise this. The wrapper is the connectionMap
        // key that onDestroy removes.
        val context = ContextWrapper(this.getParent() ?: this)
        val lifecycle = lifecycle
        val mainDispatcher = (MainDispatchers.main as HandlerUiDispatcher).immediate
        // Fast path: already on the main dispatcher and at least STARTED, so binding happens
        // inline. Otherwise the call suspends in runWhenAtLeast until STARTED.
        val mainDispatcherIsDispatchNeeded = mainDispatcher.needsDispatch(coroutineContext)
        val targetState = LifecycleStage.STARTED
        if (!mainDispatcherIsDispatchNeeded) {
            when (lifecycle.currentStage()) {
                // A destroyed lifecycle can never reach STARTED, so this throws instead of
                // suspending.
                LifecycleStage.DESTROYED -> {throw LifecycleEndedException(null, 0)}
                else -> {
                    val comparison = lifecycle.currentStage().compareTo(targetState)
                    val shouldRun = comparison >= 0

                    if (shouldRun) {

                        try {
                            // A started service keeps running independently of bindings. A start
                            // failure is only logged, and binding is still attempted.
                            context.startService(Intent(context, MusicService::class.java))
                        } catch (e: Exception) {
                            QueueSongHelper.logError(
                                this,
                                "MusicPlayerRemote",
                                "Failed to start service",
                                e
                            )
                        }
                        val connection = RemoteServiceConnection(callback)
                        // If bindService returns false, musicService becomes null and nothing is
                        // put in connectionMap.
                        musicService = if (context.bindService(
                                Intent().setClass(context, MusicService::class.java),
                                connection,
                                Context.BIND_AUTO_CREATE
                            )
                        ) {
                            // Registered only on a successful bind, so onDestroy can find the
                            // connection to unbind.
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
                        return
                    }
                }
            }
        }

        val result = LifecycleAwait.runWhenAtLeast(
            lifecycle,
            targetState,
            mainDispatcherIsDispatchNeeded,
            mainDispatcher,
            LifecycleBlock(context, this, callback, 1)
        ) as ServiceToken?
        musicService = result

    }

    suspend fun showPermissionRationale(listOf: List<String>) {

        // Without denied permissions no snackbar is shown.
        if (listOf.isEmpty()) {
            return
        }

        val messageBuilder = StringBuffer(getString(R.string.err_permissions_denied))
        messageBuilder.append('\n')

        val restoreSettings = FlagRef()

        listOf.forEach { permission ->
            messageBuilder
                .append(QueueSongHelper.permissionName(this, permission))
                .append('\n')
                .append(QueueSongHelper.permissionDescription(this, permission))
                .append('\n')
            // If any permission returns true here, the snackbar offers the settings action instead
            // of grant.
            if (shouldShowRequestPermissionRationale(permission)) {
                restoreSettings.element = true
            }
        }


        val lifecycle = lifecycle
        val mainDispatcher = (MainDispatchers.main as HandlerUiDispatcher).immediate
        val mainDispatcherIsDispatchNeeded = mainDispatcher.needsDispatch(coroutineContext)
        val targetState = LifecycleStage.RESUMED
        // Same fast path as bindMusicService, but it waits for RESUMED instead of STARTED.
        if (!mainDispatcherIsDispatchNeeded) {
            when (lifecycle.currentStage()) {
                LifecycleStage.DESTROYED -> {throw LifecycleEndedException(null, 0)}
                else -> {
                    val comparison = lifecycle.currentStage().compareTo(targetState)
                    val shouldRun = comparison >= 0

                    if (shouldRun) {

                        val host = this as HostActivity
                        // -2: shown until dismissed
                        Snackbar.make(host.binding.rootContainer as FrameLayout, messageBuilder, -2)
                            .also { snackBar ->
                                snackBar.anchorTo(host.binding.anchorBar as LinearLayout)
                                if (restoreSettings.element) {
                                    snackBar.withAction(R.string.action_settings, PermissionActionListener(this, 0))
                                } else {
                                    snackBar.withAction(R.string.action_grant, PermissionActionListener(this, 1))
                                }
                            }.run {
                                // The action text takes the theme primary color. The message has
                                // no line limit, so every listed permission and description stays
                                // visible.
                                val primaryColor =
                                    ThemeColors.primary()
                                (view.getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(
                                    primaryColor
                                )
                                (view.getChildAt(0) as SnackbarContentLayout).messageView.maxLines = Int.MAX_VALUE
                                // Further snackbar handling runs in a later main-looper message,
                                // after this block returns.
                                Handler(Looper.getMainLooper()).post(SnackbarRunnable(0, this))
                            }
                        return
                    }
                }
            }
        }

        // Slow path: the built message and the action choice go to LifecycleBlock, which runs once
        // the lifecycle is RESUMED.
        LifecycleAwait.runWhenAtLeast(
            lifecycle,
            targetState,
            mainDispatcherIsDispatchNeeded,
            mainDispatcher,
            LifecycleBlock(this, messageBuilder, restoreSettings, 0)
        )

    }


}
