package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Turns a metadata source into a launched web search. Only Last.fm and MusicBrainz are handled.
 */
public final class WebSearchRequestHandler extends FunctionRef implements UnaryFunction {
    public final Context context;
    public final ActivityContractFactory searchTool;

    public WebSearchRequestHandler(Context context, ActivityContractFactory searchTool) {
        super(1, MutableStateFactory.class, "search", "RequestWebSearchButton$search(Landroid/content/Context;Lplayer/phonograph/ui/modules/web/WebSearchTool;Lmms/Source;)V", 0);
        this.context = context;
        this.searchTool = searchTool;
    }

    @Override
    public final Object invoke(Object p1) {
        MetadataSource source = (MetadataSource) p1;
        source.getClass();
        boolean equals = source.equals(MetadataSource.LAST_FM);
        Context context = this.context;
        Intent intent;
        if (equals) {
            intent = WebSearchIntents.forLastFm(context, null);
        } else {
            // Any other source ends in throwUnreachable. The null return after it only satisfies
            // the compiler.
            if (!source.equals(MetadataSource.MUSIC_BRAINZ)) {
                SwitchedDispatcher.throwUnreachable();
                return null;
            }
            intent = WebSearchIntents.forMusicBrainz(context, null);
        }
        // A new result callback is created for each launch.
        SearchResultCallback callback = new SearchResultCallback();
        this.searchTool.launch(intent, callback);
        return UnitValue.INSTANCE;
    }
}
