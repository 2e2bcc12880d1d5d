/*
 * Turns an artist and a numeric action type into a configured menu entry. invoke casts its
 * argument to ActionBuilder and sets an icon through ComposerInsertion.setIcon. It then passes 1
 * to setShowAsAction and attaches a ClickAction that wraps the handler for that type. Each branch
 * returns Unit.INSTANCE, so the result carries no data and all effects land on the builder. The
 * type number and the code handed to ArtistMenuListener differ, so the two must be kept in step by
 * hand when actions are added or reordered.
 */
package unnamed;

import android.view.MenuItem;

import androidx.activity.ComponentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import player.phonograph.model.Artist;
import player.phonograph.plus.R;

/**
 * One artist menu action. The type chooses the icon and the click listener, and invoke fills the
 * ActionBuilder and returns Unit.INSTANCE.
 */
public final class ArtistActionItem implements Function1 {
    /**
     * Read once per invoke to pick the branch. Values 0 through 8 have their own case; anything
     * else, negatives included, gets the info-outline icon with listener code 4.
     */
    public final int type;
    /**
     * Passed to setIcon in every branch; type 6 also hands it to SongMenuHelper.resetArtistImage.
     */
    public final ComponentActivity context;
    /**
     * Forwarded unchanged to setIcon, right after the drawable id.
     */
    public final int iconIndex;
    /**
     * First argument of every ArtistMenuListener and of resetArtistImage.
     */
    public final ComponentActivity label;
    public final Artist artist;

    public ArtistActionItem(ComponentActivity context, int iconIndex, ComponentActivity label, Artist artist, int type) {
        this.type = type;
        this.context = context;
        this.iconIndex = iconIndex;
        this.label = label;
        this.artist = artist;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj) {
        int type = this.type;
        Unit unit = Unit.INSTANCE;
        Artist artist = this.artist;
        int iconIndex = this.iconIndex;
        ComponentActivity label = this.label;
        ComponentActivity context = this.context;

        // Any argument that is not an ActionBuilder throws ClassCastException here, before any
        // setter runs.
        ActionBuilder actionBuilder = (ActionBuilder) obj;
        switch (type) {
            case 0:


                // Type 0 shows the play-arrow icon yet passes listener code 7. The other pairings
                // are: type 1 gives 5, 2 gives 0, 3 gives 6, 4 gives 2, 5 gives 1, 7 gives 8 and 8
                // gives 3.
                ComposerInsertion.setIcon(actionBuilder, context, R.drawable.ic_play_arrow_white_24dp, iconIndex, 6);
                actionBuilder.setShowAsAction(1);
                ArtistMenuListener artistMenuListener = new ArtistMenuListener(label, artist, 7);
                actionBuilder.setOnClick(new ClickAction(8, artistMenuListener));
                return unit;
            case 1:


                ComposerInsertion.setIcon(actionBuilder, context, R.drawable.ic_shuffle_white_24dp, iconIndex, 6);
                actionBuilder.setShowAsAction(1);
                ArtistMenuListener artistMenuListener2 = new ArtistMenuListener(label, artist, 5);
                actionBuilder.setOnClick(new ClickAction(8, artistMenuListener2));
                return unit;
            case 2:


                ComposerInsertion.setIcon(actionBuilder, context, R.drawable.ic_redo_white_24dp, iconIndex, 6);
                actionBuilder.setShowAsAction(1);
                ArtistMenuListener artistMenuListener3 = new ArtistMenuListener(label, artist, 0);
                actionBuilder.setOnClick(new ClickAction(8, artistMenuListener3));
                return unit;
            case 3:


                ComposerInsertion.setIcon(actionBuilder, context, R.drawable.ic_library_add_white_24dp, iconIndex, 6);
                actionBuilder.setShowAsAction(1);
                ArtistMenuListener artistMenuListener4 = new ArtistMenuListener(label, artist, 6);
                actionBuilder.setOnClick(new ClickAction(8, artistMenuListener4));
                return unit;
            case 4:


                ComposerInsertion.setIcon(actionBuilder, context, R.drawable.ic_playlist_add_white_24dp, iconIndex, 6);
                actionBuilder.setShowAsAction(1);
                ArtistMenuListener artistMenuListener5 = new ArtistMenuListener(label, artist, 2);
                actionBuilder.setOnClick(new ClickAction(8, artistMenuListener5));
                return unit;
            case 5:


                ComposerInsertion.setIcon(actionBuilder, context, R.drawable.ic_person_white_24dp, iconIndex, 6);
                actionBuilder.setShowAsAction(1);
                ArtistMenuListener artistMenuListener6 = new ArtistMenuListener(label, artist, 1);
                actionBuilder.setOnClick(new ClickAction(8, artistMenuListener6));
                return unit;
            case 6:


                ComposerInsertion.setIcon(actionBuilder, context, R.drawable.ic_close_white_24dp, iconIndex, 6);
                actionBuilder.setShowAsAction(1);
                // Type 6 is the only branch without an ArtistMenuListener. Its lambda ignores the
                // clicked MenuItem and returns whatever resetArtistImage returns as the click
                // result.
                Function1<MenuItem, Boolean> actionDispatcher2 = item -> SongMenuHelper.resetArtistImage(label, context, artist);
                actionBuilder.setOnClick(new ClickAction(8, actionDispatcher2));
                return unit;

            case 7:


                ComposerInsertion.setIcon(actionBuilder, context, R.drawable.ic_library_music_white_24dp, iconIndex, 6);
                actionBuilder.setShowAsAction(1);
                ArtistMenuListener artistMenuListener7 = new ArtistMenuListener(label, artist, 8);
                actionBuilder.setOnClick(new ClickAction(8, artistMenuListener7));
                return unit;
            case 8:


                ComposerInsertion.setIcon(actionBuilder, context, R.drawable.ic_delete_white_24dp, iconIndex, 6);
                actionBuilder.setShowAsAction(1);
                ArtistMenuListener artistMenuListener8 = new ArtistMenuListener(label, artist, 3);
                actionBuilder.setOnClick(new ClickAction(8, artistMenuListener8));
                return unit;
            // Reached for any type above 8 or below 0, so an unknown type still produces a working
            // info action instead of failing.
            default:


                ComposerInsertion.setIcon(actionBuilder, context, R.drawable.ic_info_outline_white_24dp, iconIndex, 6);
                actionBuilder.setShowAsAction(1);
                ArtistMenuListener artistMenuListener9 = new ArtistMenuListener(label, artist, 4);
                actionBuilder.setOnClick(new ClickAction(8, artistMenuListener9));
                return unit;
        }
    }
}
