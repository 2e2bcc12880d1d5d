package player.phonograph

import android.content.Context
import androidx.room.Room
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import player.phonograph.repo.room.MusicDatabase
import unnamed.ApplicationSetup
import unnamed.ContextSetup
import unnamed.ContextHelper
import unnamed.DatabaseSyncScope
import unnamed.HistoryDbHelper
import unnamed.MediaStoreChangeReceiver
import unnamed.PathFilterDbHelper

/**
 * File name of the [MusicDatabase] in the app's database folder.
 */
const val MUSIC_DATABASE_NAME = "music_database_v1.db"

/**
 * Databases, as singletons.
 */
val dataModule = module {
    single { musicDatabase(androidContext()) }
    single { HistoryDbHelper(androidContext(), "history.db", null, 1) }
    single { ContextHelper(androidContext()) }
    single { PathFilterDbHelper(androidContext()) }
}

/**
 * Playback-side singletons (queue and controller holders).
 */
val serviceModule = module {
    single { ContextSetup(get()) }
    single { ApplicationSetup(get()) }
}

/**
 * View models and other per-screen objects, as factories taking their ids as parameters.
 */
val viewModule = module {
}

/**
 * The app's [MusicDatabase] file, with multi-instance invalidation so that changes made in one
 * process are seen in the others. Once built, it is synced from MediaStore in the app's scope, and
 * again whenever MediaStore changes.
 */
fun musicDatabase(context: Context): MusicDatabase =
    Room.databaseBuilder(context, MusicDatabase::class.java, MUSIC_DATABASE_NAME)
        .enableMultiInstanceInvalidation()
        .build()
        .also { database ->
            val appContext = context.applicationContext
            val scope = (appContext as? App)?.appScope ?: CoroutineScope(Dispatchers.IO)
            val holder = DatabaseSyncScope(database, scope)
            holder.launchSync(appContext)
            MediaStoreChangeReceiver(holder).register(appContext)
        }
