package player.phonograph

import android.app.Application
import coil.ImageLoader
import coil.ImageLoaderFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.logger.Level
import player.phonograph.model.coil.ImageSourceConfig
import unnamed.CrashHandler
import unnamed.PreferenceStore
import unnamed.SongCoverFetcher
import unnamed.ThemeUtil

/**
 * The application: installs [CrashHandler] as the default uncaught-exception handler and starts
 * Koin with the app's modules. Coil's shared image loader is [newImageLoader]'s: it loads songs' covers.
 */
open class App : Application(), ImageLoaderFactory {

    /**
     * Scope for work that should live as long as the process, not tied to any screen.
     */
    val appScope: CoroutineScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Default) }

    private var previousHandler: Thread.UncaughtExceptionHandler? = null

    override fun onCreate() {
        super.onCreate()
        instance = this
        // installed first, so that a failure while starting the rest is reported too
        previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(this))
        startKoin {
            androidLogger(Level.WARNING)
            androidContext(this@App)
            modules(dataModule, serviceModule, viewModule)
        }
        ThemeUtil.applyThemeSetting(this)
    }

    override fun newImageLoader(): ImageLoader =
        SongCoverFetcher.createImageLoader(this) { PreferenceStore(this).get(PreferenceStore.IMAGE_SOURCE_CONFIG).data as ImageSourceConfig }

    /**
     * Never called on devices; test runners call it before creating the next application, which
     * then starts Koin again. Work still running in [appScope] (a library sync) ends first, as it
     * reads Koin.
     */
    override fun onTerminate() {
        runBlocking { withTimeoutOrNull(10_000) { appScope.coroutineContext.job.cancelAndJoin() } }
        stopKoin()
        Thread.setDefaultUncaughtExceptionHandler(previousHandler)
        super.onTerminate()
    }

    companion object {
        /**
         * The running application, set at the start of [onCreate]. Java reads it as the static
         * field `App.instance`.
         */
        lateinit var instance: App
    }
}
