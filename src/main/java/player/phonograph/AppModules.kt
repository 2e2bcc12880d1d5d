package player.phonograph

import android.content.Context
import androidx.room.Room
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import player.phonograph.repo.room.MusicDatabase

/**
 * File name of the [MusicDatabase] in the app's database folder.
 */
const val MUSIC_DATABASE_NAME = "music_database_v1.db"

/**
 * Databases, as singletons.
 */
val dataModule = module {
    single { musicDatabase(androidContext()) }
}

/**
 * Playback-side singletons (queue and controller holders).
 */
val serviceModule = module {
}

/**
 * View models and other per-screen objects, as factories taking their ids as parameters.
 */
val viewModule = module {
}

/**
 * The app's [MusicDatabase] file, with multi-instance invalidation so that changes made in one
 * process are seen in the others.
 */
fun musicDatabase(context: Context): MusicDatabase =
    Room.databaseBuilder(context, MusicDatabase::class.java, MUSIC_DATABASE_NAME)
        .enableMultiInstanceInvalidation()
        .build()
