/*
 * Opens a web search dialog for the song currently held in a state flow, used as a no-argument
 * function. On invoke it reads the flow's current value, takes its song, and, only when the stored
 * context is a FragmentActivity, shows a WebSearchFragment whose arguments say the search is about
 * a song. The context and flow are captured at construction and read on each call, so the song
 * searched is whichever one the flow holds at click time.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.flow.StateFlow;

import player.phonograph.model.Song;

public final class WikiSearchAction extends FunctionReferenceImpl implements Function0 {
    public final Context context;
    public final StateFlow wikiState;

    public WikiSearchAction(Context context, StateFlow observableState) {
        // Records arity 0, the owning class, the function name and its signature for the function
        // reference base.
        super(0, player.phonograph.ui.modules.web.WebSearchActivity.class, "onShowWikiDialog", "RequestWebSearchButton$onShowWikiDialog(Landroid/content/Context;Landroidx/compose/runtime/State;)V", 0);
        this.context = context;
        this.wikiState = observableState;
    }

    @Override
    public final Object invoke() {
        // The flow's value must be a SongDetail or null; a null detail or a null song makes the
        // call do nothing.
        SongDetail songDetail = (SongDetail) this.wikiState.getValue();
        if (songDetail != null) {
            Song song = songDetail.getSong();
            if (song != null) {
                Context context = this.context;
                FragmentManager fragmentManager = null;
                FragmentActivity activity;
                // Only a context that is a FragmentActivity yields a fragment manager. Any
                // other context makes this a no-op.
                if (context instanceof FragmentActivity) {
                    activity = (FragmentActivity) context;
                } else {
                    activity = null;
                }
                if (activity != null) {
                    fragmentManager = activity.getSupportFragmentManager();
                }
                if (fragmentManager != null) {
                    // The dialog reads its arguments from the "type" key, set to "song", and the
                    // parcelable "data" key, and is added under the tag "WEB_SEARCH_DIALOG".
                    WebSearchFragment dialog = new WebSearchFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "song");
                    bundle.putParcelable("data", song);
                    dialog.setArguments(bundle);
                    dialog.show(fragmentManager, "WEB_SEARCH_DIALOG");
                }
            }
        }
        // Unit is returned on every path, including the no-op ones.
        return Unit.INSTANCE;
    }
}
