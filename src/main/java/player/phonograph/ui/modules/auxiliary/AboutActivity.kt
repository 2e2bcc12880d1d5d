package player.phonograph.ui.modules.auxiliary

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import player.phonograph.plus.R
import unnamed.UpdateChecker
import unnamed.UpdateToastContinuation
import unnamed.VersionCatalogSheet

/**
 * The About screen: the app's name and version, a manual update check, the open-source licences
 * and the issue report (ReportIssueFragment: device info to copy, the issue tracker).
 */
class AboutActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        val version = runCatching { packageManager.getPackageInfo(packageName, 0).versionName }.getOrNull()
        findViewById<TextView>(R.id.app_version).text = getString(R.string.app_name) + " " + version.orEmpty()
        findViewById<View>(R.id.button_check_update).setOnClickListener {
            lifecycleScope.launch(Dispatchers.IO) { checkUpdate() }
        }
        findViewById<View>(R.id.button_licenses).setOnClickListener { showLicenses() }
    }

    /**
     * Fetches the catalog (as SuspendTaskCoroutine case 0, src/pending): a newer release opens the
     * release sheet, with a toast if it was ignored; none newer is told in a toast; a failed fetch
     * shows nothing.
     */
    private suspend fun checkUpdate() {
        val catalog = UpdateChecker.fetchVersions() ?: return
        if (UpdateChecker.isUpgradeNeeded(catalog, false)) {
            withContext(Dispatchers.Main) {
                VersionCatalogSheet().apply {
                    arguments = Bundle().apply { putParcelable("VERSION_CATALOG", catalog) }
                }.show(supportFragmentManager, "UPGRADE")
            }
            // the release is ignored when the main screen's check passes it over
            if (!UpdateChecker.isUpgradeNeeded(catalog, true)) withContext(Dispatchers.Main, toast(0))
        } else {
            withContext(Dispatchers.Main, toast(1))
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun toast(mode: Int) = UpdateToastContinuation(this, null, mode) as suspend CoroutineScope.() -> Unit

    private fun showLicenses() {
        val text = resources.openRawResource(R.raw.notices).bufferedReader().use { it.readText() }
        val notices = Json.decodeFromString(NoticesText.serializer(), text).notices
        val items = notices.map { n -> listOfNotNull(n.name, n.license, n.copyright, n.url).joinToString("\n") }
        AlertDialog.Builder(this)
            .setTitle(R.string.label_licenses)
            .setItems(items.toTypedArray(), null)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
