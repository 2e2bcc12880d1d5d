/*
 * Checks, under Robolectric, that starting the application sets App.instance to it, registers one
 * MusicDatabase in Koin's global container under MUSIC_DATABASE_NAME, and installs a CrashHandler
 * bound to that application as the default uncaught-exception handler.
 */
package player.phonograph

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import player.phonograph.repo.room.MusicDatabase
import unnamed.CrashHandler

@RunWith(RobolectricTestRunner::class)
class AppTest {

    @Test
    fun startsKoinWithTheDatabaseAndInstallsTheCrashHandler() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, App.instance)

        val koin = GlobalContext.get()
        val database = koin.get<MusicDatabase>()
        // Asking Koin twice must give the same object, so the database is one shared instance and
        // not a new one per lookup.
        assertSame(database, koin.get<MusicDatabase>())
        assertEquals(MUSIC_DATABASE_NAME, database.openHelper.databaseName)

        val handler = Thread.getDefaultUncaughtExceptionHandler()
        assertTrue(handler is CrashHandler)
        assertSame(app, (handler as CrashHandler).app)
    }
}
