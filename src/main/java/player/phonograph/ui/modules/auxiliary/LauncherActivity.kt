package player.phonograph.ui.modules.auxiliary

import android.app.Activity
import android.content.Intent
import android.content.pm.ShortcutManager
import android.os.Bundle
import player.phonograph.ui.modules.main.MainActivity
import unnamed.MigrationRuleBase
import unnamed.buildAppShortcuts

/**
 * The launcher entry: sets the launcher shortcuts, opens the first-run intro until it has been shown,
 * the migration screen on the first start after an upgrade, else the main screen.
 */
class LauncherActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getSystemService(ShortcutManager::class.java).dynamicShortcuts = buildAppShortcuts(this)
        val target = when {
            !PhonographIntroActivity.isShown(this) -> PhonographIntroActivity::class.java
            MigrationRuleBase.isMigrationNeeded(this, MigrationActivity.currentVersion(this)) -> MigrationActivity::class.java
            else -> MainActivity::class.java
        }
        startActivity(Intent(this, target))
        finish()
    }
}
