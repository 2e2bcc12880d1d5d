/*
 * Turns a metadata source into a web search. invoke accepts only the last.fm or MusicBrainz
 * source, builds the matching WebSearchActivity intent with no query, and hands it to the stored
 * search tool together with a new result callback. The context and tool are fixed at construction.
 * The base class is given arity 1 plus the referenced method's owner, name and signature, so the
 * object reports itself as a reference to that search function.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import player.phonograph.ui.modules.web.WebSearchActivity;
import player.phonograph.ui.modules.web.WebSearchTool;

public final class WebSearchRequestHandler extends FunctionReferenceImpl implements Function1 {
    public final Context context;
    public final WebSearchTool searchTool;

    public WebSearchRequestHandler(Context context, WebSearchTool searchTool) {
        super(1, WebSearchActivity.class, "search", "RequestWebSearchButton$search(Landroid/content/Context;Lplayer/phonograph/ui/modules/web/WebSearchTool;Lmms/Source;)V", 0);
        this.context = context;
        this.searchTool = searchTool;
    }

    @Override
    public final Object invoke(Object p1) {
        MetadataSource source = (MetadataSource) p1;
        // A null source fails here with NullPointerException before any intent is built.
        source.getClass();
        boolean equals = source.equals(MetadataSource.LAST_FM);
        Context context = this.context;
        Intent intent;
        if (equals) {
            intent = WebSearchActivity.lastFm(context, null);
        } else {
            // Any other source is unreachable.
            if (!source.equals(MetadataSource.MUSIC_BRAINZ)) {
                throw new NoWhenBranchMatchedException();
            }
            intent = WebSearchActivity.musicBrainz(context, (InfoQuery) null);
        }
        // A fresh callback is made for each launch, and the call returns Unit, not a search
        // result.
        SearchResultCallback callback = new SearchResultCallback();
        this.searchTool.launch(intent, callback);
        return Unit.INSTANCE;
    }
}
