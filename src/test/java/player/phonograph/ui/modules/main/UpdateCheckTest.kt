/*
 * Tests the update check that MainActivity starts at launch, served from a temporary JSON catalog
 * by VersionCatalogServer. A newer version posts one notification, and its tap or its action opens
 * the release sheet. An older version posts nothing, and a stored last-check time plus an interval
 * decide when the next check is due. startMainActivity builds and destroys the activity and polls
 * until LAST_CHECK_UPGRADE_TIME is non-zero, which marks the check as finished. The last test
 * calls UpdateChecker.fetchVersions directly against an in-process HttpServer whose first two
 * answers are 404.
 */
package player.phonograph.ui.modules.main

import player.phonograph.texts
import player.phonograph.composeNodes
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.app.Dialog
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import org.robolectric.shadows.ShadowDialog
import unnamed.VersionCatalogSheet
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationCompat
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import player.phonograph.service.registerMusicServiceBinding
import player.phonograph.stubs.VersionCatalogServer
import unnamed.CHECK_UPGRADE_INTERVAL
import unnamed.LAST_CHECK_UPGRADE_TIME
import unnamed.LastAddedDialog
import unnamed.PreferenceStore
import unnamed.UpdateTask
import unnamed.isUpdateCheckDue
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import unnamed.UpdateChecker

/** The update check that MainActivity starts, against the catalog stand-in server. */
@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit 4 makes a new test-class instance per test, so each test gets its own catalog file and
     * server.
     */
    private val catalog = File.createTempFile("version_catalog", ".json")
    private val server = VersionCatalogServer(catalog)

    @After
    fun tearDown() {
        // Closing the server and deleting the file after every test keeps ports and temp files
        // from piling up.
        server.close()
        catalog.delete()
    }

    /**
     * Writes a catalog with a single version whose name is "v" plus the code. For example, 20003
     * gives "v20003", which the notification title and the sheet are checked against; "Fixes" is
     * the English release note checked as the big text.
     */
    private fun catalogOf(versionCode: Int) = catalog.writeText(
        """{"versions":[{"versionName":"v$versionCode","versionCode":$versionCode,"date":1700000000,"channel":"stable",
           "releaseNote":{"en":"Fixes"},"link":[{"name":"apk","url":"https://example.com/a.apk"}]}]}"""
    )

    /** Starts MainActivity and waits until its update check has stored its time (or 10 s). */
    private fun startMainActivity(): NotificationManager {
        // The server address must be stored before the activity is built, because the check starts
        // during setup.
        PreferenceStore(app).set(UpdateTask.CATALOG_SERVER, server.address)
        registerMusicServiceBinding(app)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val deadline = System.currentTimeMillis() + 10_000
        // Polls every 20 ms, idling the main looper so work posted back to it runs, until the
        // check stores a non-zero time or 10 s pass. If the deadline passes, the loop just ends
        // and the callers' assertions fail.
        while (PreferenceStore(app).get(LAST_CHECK_UPGRADE_TIME).data == 0L && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        controller.destroy()
        return app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    @Test
    fun newerCatalogVersionIsNotified() {
        catalogOf(20003)
        val notifications = shadowOf(startMainActivity()).allNotifications
        // single() fails on zero or on several notifications, so exactly one must be posted.
        val shown = notifications.single()
        assertEquals("New version v20003", shown.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("Fixes", shown.extras.getCharSequence(NotificationCompat.EXTRA_BIG_TEXT).toString())
        // At least one request, since the server may be asked more than once.
        assertTrue(server.requests >= 1)
    }

    /** Runs the main looper's tasks one at a time until [done] (the sheet's details popup asks for frames while it shows). */
    private fun runUntil(done: () -> Boolean) {
        // Runs at most 500 tasks; if done still does not hold, the assertion below fails.
        repeat(500) { if (done()) return; shadowOf(Looper.getMainLooper()).runOneTask() }
        assertTrue(done())
    }

    /** The Compose nodes of [dialog]'s window. */
    private fun dialogNodes(dialog: Dialog): List<SemanticsNode> =
        composeNodes(dialog.window!!.decorView)

    /**
     * Substring match: true if any text of any node contains the given text.
     */
    private fun List<SemanticsNode>.shows(text: String) = any { node -> texts(node).any { text in it } }

    /**
     * Unlike shows, this needs an exact match against one of the node's texts, plus a click
     * action; first() throws if no node qualifies.
     */
    private fun tap(nodes: List<SemanticsNode>, text: String) =
        nodes.first { text in texts(it) && SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()

    @Test
    fun notificationTapAndDownloadOpenTheReleaseSheetAndIgnoringStopsTheNextNotification() {
        catalogOf(20003)
        val manager = startMainActivity()
        val shown = shadowOf(manager).allNotifications.single()
        lateinit var sheet: Dialog
        // Replays the notification's content intent and its only action's intent, each through a
        // fresh MainActivity, so both paths must open the sheet. sheet ends up holding the last
        // one's dialog, and the controllers are kept so they can be destroyed after Ignore.
        val opened = listOf(shown.contentIntent, shown.actions.single().actionIntent).map { pending ->
            val controller = Robolectric.buildActivity(MainActivity::class.java, shadowOf(pending).savedIntent).setup()
            val activity = controller.get()
            // findFragmentByTag returns null until the fragment is added, and its dialog is null
            // until created, so both must exist before requireDialog.
            runUntil { activity.supportFragmentManager.findFragmentByTag("UpgradeDialog")?.let { (it as VersionCatalogSheet).dialog } != null }
            sheet = (activity.supportFragmentManager.findFragmentByTag("UpgradeDialog") as VersionCatalogSheet).requireDialog()
            runUntil { dialogNodes(sheet).shows("v20003") }
            assertTrue(dialogNodes(sheet).shows("Fixes"))
            // The card's details show the version's links; a link opens its address, OK closes them.
            tap(dialogNodes(sheet), "Details")
            // Excluding the sheet makes the condition wait for a new dialog, the links popup, to
            // be the latest.
            runUntil { ShadowDialog.getLatestDialog() != sheet && dialogNodes(ShadowDialog.getLatestDialog()).shows("apk") }
            val links = ShadowDialog.getLatestDialog()
            tap(dialogNodes(links), "apk")
            // Tapping the link starts an activity whose data is the apk link's address from the
            // catalog.
            assertEquals("https://example.com/a.apk", shadowOf(app).nextStartedActivity.dataString)
            tap(dialogNodes(links), "OK")
            runUntil { !links.isShowing }
            controller
        }
        tap(dialogNodes(sheet), "Ignore")
        runUntil { !sheet.isShowing }
        opened.forEach { it.destroy() }

        manager.cancelAll()
        // Resetting the time to 0 makes the next start check again and makes startMainActivity
        // wait for it. No notification then shows the ignored version is not offered again, while
        // the non-zero time shows the check did run.
        PreferenceStore(app).set(LAST_CHECK_UPGRADE_TIME, 0L)
        assertTrue(shadowOf(startMainActivity()).allNotifications.isEmpty())
        assertTrue(PreferenceStore(app).get(LAST_CHECK_UPGRADE_TIME).data > 0L)
    }

    @Test
    fun olderCatalogIsNotNotifiedAndTheNextCheckWaitsForTheInterval() {
        // With version 20001, the check finishes without posting anything.
        catalogOf(20001)
        val manager = startMainActivity()
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
        assertTrue(PreferenceStore(app).get(LAST_CHECK_UPGRADE_TIME).data > 0L)

        // Snapshot of the request count. A second start right after a check must not reach the
        // server; the 200 ms sleep leaves time for any request to arrive.
        val requests = server.requests
        Robolectric.buildActivity(MainActivity::class.java).setup().destroy()
        Thread.sleep(200)
        assertEquals(requests, server.requests)

        // The Updates page's interval dialog set to one hour: two hours after the last check, the next is due.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        LastAddedDialog.forUpdateCheck().show(activity.supportFragmentManager, "interval")
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("interval") as LastAddedDialog
        // Amount 1 with unit 0 is stored as "1H", as the assertion below shows.
        dialog.amount.value = 1
        dialog.unit.value = 0
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("1H", PreferenceStore(app).get(CHECK_UPGRADE_INTERVAL).data)
        // Just after a check, a one-hour interval is not due. Moving the last time back two hours
        // (2 × 3,600,000 ms) makes it due.
        assertFalse(isUpdateCheckDue(app))
        PreferenceStore(app).set(LAST_CHECK_UPGRADE_TIME, System.currentTimeMillis() - 2 * 3_600_000L)
        assertTrue(isUpdateCheckDue(app))
    }

    @Test
    fun sourcesKeepTheirOwnAddressesByDefaultAndAFailedSourceLeavesTheRaceToTheOthers() {
        // left at its default, the setting keeps each source's own address
        assertEquals(UpdateTask.SOURCES, UpdateTask.SOURCES.map(UpdateTask::catalogAddress))
        // the first source and the quickest of the others find no catalog; a slower one answers
        catalogOf(20003)
        // Requests are counted in arrival order. The first two get a 404 with no body (length -1);
        // later ones get the catalog after a 300 ms delay.
        var answered = 0
        // Port 0 lets the system pick a free loopback port, read back below from
        // sources.address.port.
        val sources = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        sources.createContext("/") { exchange ->
            val body = catalog.readBytes()
            if (++answered <= 2) exchange.sendResponseHeaders(404, -1)
            else { Thread.sleep(300); exchange.sendResponseHeaders(200, body.size.toLong()); exchange.responseBody.write(body) }
            exchange.close()
        }
        sources.start()
        try {
            PreferenceStore(app).set(UpdateTask.CATALOG_SERVER, "http://127.0.0.1:${sources.address.port}")
            // Any null along the chain (no catalog fetched) fails the equality with 20003.
            assertEquals(20003, runBlocking { UpdateChecker.fetchVersions() }?.versions?.single()?.versionCode)
        } finally {
            // Stopping in finally frees the port even when the assertion fails.
            sources.stop(0)
        }
    }
}
