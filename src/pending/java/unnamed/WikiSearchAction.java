package unnamed;

import android.content.Context;
import android.os.Bundle;

import player.phonograph.model.Song;

public final class WikiSearchAction extends FunctionReferenceBase implements NoArgAction {
    public final Context context;
    public final StateReader wikiState;

    public WikiSearchAction(Context context, ObservableState observableState) {
        super(0, SDKAccessAction.class, "onShowWikiDialog", "RequestWebSearchButton$onShowWikiDialog(Landroid/content/Context;Landroidx/compose/runtime/State;)V", 0);
        this.context = context;
        this.wikiState = observableState;
    }

    @Override
    public final Object invoke() {
        // Does nothing when there is no song detail or no song. Unit is returned in every case.
        SongDetail songDetail = (SongDetail) this.wikiState.getValue();
        if (songDetail != null) {
            Song song = songDetail.song;
            if (song != null) {
                Context context = this.context;
                androidx.fragment.app.a0 fragmentManager = null;
                androidx.fragment.app.v activity;
                // Only a context that is an androidx.fragment.app.v yields a fragment manager. Any
                // other context makes this a no-op.
                if (context instanceof androidx.fragment.app.v) {
                    activity = (androidx.fragment.app.v) context;
                } else {
                    activity = null;
                }
                if (activity != null) {
                    fragmentManager = activity.getSupportFragmentManager();
                }
                if (fragmentManager != null) {
                    WebSearchDialog dialog = new WebSearchDialog();
                    Bundle bundle = new Bundle();
                    // Passed as fragment arguments, which the fragment manager keeps if the dialog
                    // is recreated.
                    bundle.putString("type", "song");
                    bundle.putParcelable("data", song);
                    dialog.setArguments(bundle);
                    dialog.o(fragmentManager, "WEB_SEARCH_DIALOG");
                }
            }
        }
        return Unit.INSTANCE;
    }
}
