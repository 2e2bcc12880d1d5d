package player.phonograph.ui.modules.auxiliary

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import player.phonograph.plus.R
import player.phonograph.ui.modules.main.MainActivity
import unnamed.MigrationRuleBase

/**
 * Shown on the first start after an upgrade: runs the migrations that the upgrade crosses with
 * their progress ("3/10"), then Continue opens the main screen.
 */
class MigrationActivity : AppCompatActivity() {

    val progressState = ProgressState()

    private val listener = object : MigrationRuleBase.Listener {
        override fun onStage(stage: String?) = progressState.setStage(stage)
        override fun onProgress(current: Int, total: Int) = progressState.setProgress(null, "$current/$total")
        override fun onFinish() = progressState.setStage(null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_migration)
        findViewById<Button>(R.id.button_continue).setOnClickListener {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
        lifecycleScope.launch {
            delay(240)
            withContext(Dispatchers.IO) { MigrationRuleBase.migrate(this@MigrationActivity, currentVersion(this@MigrationActivity), RULES, listener) }
        }
    }

    /** The stage (a rule's name; null once all are done) and progress texts on screen. */
    inner class ProgressState {
        fun setStage(stage: String?) = runOnUiThread {
            findViewById<TextView>(R.id.migration_stage).text = stage ?: getString(R.string.msg_migration_done)
            findViewById<Button>(R.id.button_continue).isEnabled = stage == null
        }

        fun setProgress(fraction: Float?, text: String) = runOnUiThread {
            findViewById<TextView>(R.id.migration_progress).text = text
        }
    }

    companion object {
        /** The migrations after an upgrade: the first commit's code defines no concrete rule yet. */
        val RULES: List<MigrationRuleBase> = emptyList()

        fun currentVersion(context: Context): Int =
            PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0)).toInt()
    }
}
