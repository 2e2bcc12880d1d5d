/*
 * Configures one toolbar action for a genre: given an ActionBuilder, it sets the icon and label, a
 * show-as-action value, and a click handler that runs a GenreAction on the stored genre and
 * activity. The mode fixed at construction picks the variant: 0 uses the play icon, 1 the shuffle
 * icon, and any other value the redo icon. Each call returns Unit.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import player.phonograph.model.Genre;
import player.phonograph.plus.R;

public final class GenrePlaybackAction implements Function1 {
    public final int mode;

    public final int labelRes;
    public final ComponentActivity host;
    public final ComponentActivity activity;
    public final Genre genre;

    /**
     * The argument order differs from field order: the first ComponentActivity becomes host and the
     * second becomes activity.
     */
    public GenrePlaybackAction(ComponentActivity actionResource, int labelRes, ComponentActivity actionResource2, Genre genre, int mode) {
        this.mode = mode;
        this.host = actionResource;
        this.labelRes = labelRes;
        this.activity = actionResource2;
        this.genre = genre;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // Each branch casts the argument to ActionBuilder, so any other argument throws
        // ClassCastException. The GenreAction mode differs from this mode: 0 builds GenreAction
        // mode 2, 1 builds mode 0, and the default branch builds mode 1.
        switch (this.mode) {
            case 0: {
                ActionBuilder actionBuilder = (ActionBuilder) obj;
                ComposerInsertion.setIcon(actionBuilder, this.host, R.drawable.ic_play_arrow_white_24dp, this.labelRes, 6);
                // Play and shuffle pass 2 here; the default branch passes 1.
                actionBuilder.setShowAsAction(2);
                GenreAction action = new GenreAction(this.activity, this.genre, 2);
                // Every branch wraps its GenreAction in a ClickAction with the same code 11.
                actionBuilder.setOnClick(new ClickAction(11, action));
                return unit;
            }
            case 1: {
                ActionBuilder actionBuilder2 = (ActionBuilder) obj;
                ComposerInsertion.setIcon(actionBuilder2, this.host, R.drawable.ic_shuffle_white_24dp, this.labelRes, 6);
                actionBuilder2.setShowAsAction(2);
                GenreAction action = new GenreAction(this.activity, this.genre, 0);
                actionBuilder2.setOnClick(new ClickAction(11, action));
                return unit;
            }
            default: {
                ActionBuilder actionBuilder3 = (ActionBuilder) obj;
                ComposerInsertion.setIcon(actionBuilder3, this.host, R.drawable.ic_redo_white_24dp, this.labelRes, 6);
                actionBuilder3.setShowAsAction(1);
                GenreAction action = new GenreAction(this.activity, this.genre, 1);
                actionBuilder3.setOnClick(new ClickAction(11, action));
                return unit;
            }
        }
    }
}
