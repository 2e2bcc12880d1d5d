package unnamed;

import android.content.Context;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import player.phonograph.model.version.Version;
import player.phonograph.model.version.VersionCatalog;

/**
 * The release sheet's composable contents, ComposeContentLambda2 cases 5 to 7 (src/pending, a hub
 * whose other cases wait on the drawer's composables): 5 the catalog sheet (first the dismiss
 * action, second the catalog), 6 a version's dialog from its details popup (first the version,
 * second the dismiss action), 7 the version's links (first the version, second the context).
 */
public final class VersionContent implements Function2<Composer, Integer, Unit> {
    public final int kind;
    public final Object first;
    public final Object second;

    public VersionContent(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            switch (kind) {
                case 5:
                    CatalogSheetContent.Content((VersionCatalog) second, (Function0) first, composer, 0);
                    break;
                case 6:
                    VersionItemsKt.showVersionDialog((Version) first, (Function0) second, composer, 48);
                    break;
                default:
                    CatalogSheetContent.Links((Version) first, (Context) second, composer, 0);
                    break;
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
