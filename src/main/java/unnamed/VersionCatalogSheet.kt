/*
 * Compose sheet that shows a VersionCatalog passed in its arguments under "VERSION_CATALOG".
 * onCreate must fill the lateinit field before Content runs, because Content hands it to
 * showVersionCatalog along with dismiss as the close action.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.core.os.BundleCompat
import player.phonograph.model.version.VersionCatalog

class VersionCatalogSheet : ComposableBase() {

    lateinit var versionCatalog: VersionCatalog

    @Composable
    override fun Content() {
        VersionItemsKt.showVersionCatalog(versionCatalog, ::dismiss, currentComposer, 0)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        val args = requireArguments()
        // From API 34 the lookup goes through the typed BundleCompat.getParcelable; older releases use the untyped
        // getParcelable under "VERSION_CATALOG" with a safe cast.
        val vc = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            BundleCompat.getParcelable(args, "VERSION_CATALOG", VersionCatalog::class.java)
        } else {
            val v = args.getParcelable("VERSION_CATALOG") as? VersionCatalog
            v
        }
        // A missing or wrongly typed entry ends creation with an IllegalStateException, so the
        // field is never left unset.
        if (vc != null) {
            this.versionCatalog = vc
        } else {
            error("VersionCatalog non-exist")
        }
    }
}
