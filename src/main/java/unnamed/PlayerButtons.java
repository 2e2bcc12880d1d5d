/*
 * Holds the player controller's button, text and seek views and drives their icons, tint and
 * scale. Every view getter casts viewHolder to ControllerBinding and reads one of its fields, so
 * viewHolder must be assigned a ControllerBinding before any getter, setFabHidden,
 * updatePlayPauseIcon, setTintColor or resetAllButtonsScales runs. The mode fixed in the
 * constructor decides whether the play/pause view is reached through getFabButton, which casts it
 * to FloatingActionButton, or as a plain ImageButton. createAnimatorSet returns a staggered set of
 * scale animators over the same buttons, and setFabHidden cancels whatever set is stored in
 * animatorSet before collapsing the views to zero scale.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import player.phonograph.ui.views.PlayPauseDrawable;

public final class PlayerButtons {

    /**
     * Fixed by the constructor; 0 sends the play/pause view through getFabButton and its
     * FloatingActionButton cast, while any other value reads it as a plain ImageButton.
     */
    public final int mode;
    /**
     * Must hold a ControllerBinding: every getter casts it, and the getClass call after each cast
     * throws NullPointerException while it is still null.
     */
    public HasRootView viewHolder;

    /* play / pause */
    public Drawable playDrawable;
    /**
     * Set as the icon for states 1 to 3 of updatePlayPauseIcon, and updated in every state; while
     * it is null, only the button's image is set, which then becomes null for states 1 to 3.
     */
    public PlayPauseDrawable playPauseDrawable;

    /* button list */
    public ImageButton shuffleButton;
    public ImageButton repeatButton;
    public ImageButton previousButton;
    public ImageButton nextButton;
    public ImageButton queueButton;
    public ImageButton lyricsButton;

    /* animation utils */
    public AnimatorSet animatorSet;
    public final java.util.ArrayList pendingAnimators;
    /**
     * Set to true by setFabHidden whether or not it hides anything; nothing in this class sets it
     * back to false.
     */
    public boolean initialized;

    /**
     * Only the mode is fixed here; viewHolder stays null until assigned, so any getter called
     * before that throws.
     */
    public PlayerButtons(int i) {
        mode = i;
        pendingAnimators = new java.util.ArrayList<>();
    }

    /**
     * Scales both axes by the same factor and ignores a null view, which lets
     * resetAllButtonsScales pass button fields that are still null.
     */
    public static void setScale(View view, float scale) {
        if (view != null) {
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
    }

    /**
     * Maps a row id to one button of a pair: 1 gives previous or next, 2 shuffle or repeat, 3
     * queue or lyrics, with isPrimary choosing the first of each pair. Any other id returns null,
     * so callers must check for it. Example: getButton(2, false) returns the repeat button.
     */
    public final ImageButton getButton(int id, boolean isPrimary) {
        switch (id) {
            case 1:
                return isPrimary ? getPreviousButton() : getNextButton();
            case 2:
                return isPrimary ? getShuffleButton() : getRepeatButton();
            case 3:
                return isPrimary ? getQueueButton() : getLyricsButton();
            default:
                return null;
        }
    }

    /**
     * In mode 0 this returns the same view as getFabButton, so it throws ClassCastException if the
     * bound view is not a FloatingActionButton; other modes return the bound view without that
     * cast.
     */
    public final ImageButton getPlayPauseButton() {
        switch (mode) {
            case 0:
                return getFabButton();
            default: {
                ControllerBinding holder = (ControllerBinding) this.viewHolder;
                // Throws NullPointerException when viewHolder is null, before the field is read.
                holder.getClass();
                return holder.playPauseButton;
            }
        }
    }

    /**
     * Ignores mode, so calling it in any mode still requires the bound play/pause view to be a
     * FloatingActionButton.
     */
    public FloatingActionButton getFabButton() {
        ControllerBinding holder = (ControllerBinding) this.viewHolder;
        holder.getClass();
        return (FloatingActionButton) holder.playPauseButton;
    }

    /**
     * Both mode branches read the same binding field, so the result never depends on mode; the
     * getters below follow the same pattern.
     */
    public final ImageButton getPreviousButton() {
        switch (mode) {
            case 0: {
                ControllerBinding holder = (ControllerBinding) this.viewHolder;
                holder.getClass();
                return holder.previousButton;
            }
            default: {
                ControllerBinding holder = (ControllerBinding) this.viewHolder;
                holder.getClass();
                return holder.previousButton;
            }
        }
    }

    public final ImageButton getNextButton() {
        switch (mode) {
            case 0: {
                ControllerBinding holder = (ControllerBinding) this.viewHolder;
                holder.getClass();
                return holder.nextButton;
            }
            default: {
                ControllerBinding holder = (ControllerBinding) this.viewHolder;
                holder.getClass();
                return holder.nextButton;
            }
        }
    }

    /**
     * Returns the binding's seek bar, the same view in every mode; none of the scale, tint or
     * animation code in this class touches it.
     */
    public final SeekBar getSeekBar() {
        switch (mode) {
            case 0: {
                ControllerBinding holder = (ControllerBinding) this.viewHolder;
                holder.getClass();
                return holder.seekBar;
            }
            default: {
                ControllerBinding holder = (ControllerBinding) this.viewHolder;
                holder.getClass();
                return holder.seekBar;
            }
        }
    }

    public final ImageButton getShuffleButton() {
        switch (mode) {
            case 0: {
                ControllerBinding holder = (ControllerBinding) this.viewHolder;
                holder.getClass();
                return holder.shuffleButton;
            }
            default: {
                ControllerBinding holder = (ControllerBinding) this.viewHolder;
                holder.getClass();
                return holder.shuffleButton;
            }
        }
    }

    public final ImageButton getRepeatButton() {
        switch (mode) {
            case 0: {
                ControllerBinding holder = (ControllerBinding) this.viewHolder;
                holder.getClass();
                return holder.repeatButton;
            }
            default: {
                ControllerBinding holder = (ControllerBinding) this.viewHolder;
                holder.getClass();
                return holder.repeatButton;
            }
        }
    }

    /**
     * Returns the binding's title text view, the same in every mode; like the artist view, it is
     * never scaled or tinted here.
     */
    public final TextView getTitleView() {
        switch (mode) {
            case 0: {
                ControllerBinding holder = (ControllerBinding) this.viewHolder;
                holder.getClass();
                return holder.titleView;
            }
            default: {
                ControllerBinding holder = (ControllerBinding) this.viewHolder;
                holder.getClass();
                return holder.titleView;
            }
        }

    }

    public final TextView getArtistView() {
        switch (mode) {
            case 0: {
                ControllerBinding holder = (ControllerBinding) this.viewHolder;
                holder.getClass();
                return holder.artistView;
            }
            default: {
                ControllerBinding holder = (ControllerBinding) this.viewHolder;
                holder.getClass();
                return holder.artistView;
            }
        }
    }

    public final ImageButton getQueueButton() {
        switch (mode) {
            case 0: {
                ControllerBinding holder = (ControllerBinding) this.viewHolder;
                holder.getClass();
                return holder.queueButton;
            }
            default: {
                ControllerBinding holder = (ControllerBinding) this.viewHolder;
                holder.getClass();
                return holder.queueButton;
            }
        }
    }

    public final ImageButton getLyricsButton() {
        switch (mode) {
            case 0: {
                ControllerBinding holder = (ControllerBinding) this.viewHolder;
                holder.getClass();
                return holder.lyricsButton;
            }
            default: {
                ControllerBinding holder = (ControllerBinding) this.viewHolder;
                holder.getClass();
                return holder.lyricsButton;
            }
        }
    }

    /**
     * With hide true, any stored animator set is cancelled first so a running animation cannot
     * keep scaling the views, then every button's scale goes to 0; mode 0 also sets the FAB's
     * rotation to 0. With hide false nothing changes on screen. initialized becomes true in both
     * cases.
     */
    public final void setFabHidden(boolean hide) {
        switch (mode) {
            case 0:
                if (hide) {
                    if (animatorSet != null) animatorSet.cancel();
                    resetAllButtonsScales(0.0f);

                    ImageButton play = getFabButton();
                    play.setScaleX(0.0f);
                    play.setScaleY(0.0f);
                    play.setRotation(0.0f);
                }
                initialized = true;
                return;
            default:
                if (hide) {
                    if (animatorSet != null) animatorSet.cancel();
                    resetAllButtonsScales(0.0f);
                }
                initialized = true;
                return;
        }
    }

    /**
     * State 0 shows playDrawable and calls update(true, animate) on playPauseDrawable; state 1
     * shows playPauseDrawable with update(false, animate); states 2 and 3 show playPauseDrawable
     * with update(true, animate). Any other state changes nothing. animate is passed through
     * unchanged.
     */
    public final void updatePlayPauseIcon(int state, boolean animate) {
        switch (mode) {
            case 0:
                switch (state) {
                    case 0: {
                        getFabButton().setImageDrawable(this.playDrawable);
                        PlayPauseDrawable drawable = playPauseDrawable;
                        // playPauseDrawable is updated even though playDrawable is the one shown,
                        // so its shape is already set when a later state switches the button to
                        // it.
                        if (drawable != null) drawable.update(true, animate);
                        break;
                    }
                    case 1: {
                        getFabButton().setImageDrawable(this.playPauseDrawable);
                        PlayPauseDrawable drawable = playPauseDrawable;
                        if (drawable != null) drawable.update(false, animate);
                        break;
                    }
                    case 2: {
                        getFabButton().setImageDrawable(this.playPauseDrawable);
                        PlayPauseDrawable drawable = this.playPauseDrawable;
                        if (drawable != null) drawable.update(true, animate);
                        break;
                    }
                    case 3: {
                        getFabButton().setImageDrawable(this.playPauseDrawable);
                        PlayPauseDrawable drawable = playPauseDrawable;
                        if (drawable != null) drawable.update(true, animate);
                        break;
                    }
                }
                return;

            // Same state handling as mode 0, but the view comes from getPlayPauseButton without
            // the FloatingActionButton cast.
            default:
                switch (state) {
                    case 0: {
                        getPlayPauseButton().setImageDrawable(this.playDrawable);
                        PlayPauseDrawable drawable = this.playPauseDrawable;
                        if (drawable != null) drawable.update(true, animate);
                        break;
                    }
                    case 1: {
                        getPlayPauseButton().setImageDrawable(this.playPauseDrawable);
                        PlayPauseDrawable drawable = this.playPauseDrawable;
                        if (drawable != null) drawable.update(false, animate);
                        break;
                    }
                    case 2: {
                        getPlayPauseButton().setImageDrawable(this.playPauseDrawable);
                        PlayPauseDrawable drawable = this.playPauseDrawable;
                        if (drawable != null) drawable.update(true, animate);
                        break;
                    }
                    case 3: {
                        getPlayPauseButton().setImageDrawable(this.playPauseDrawable);
                        PlayPauseDrawable drawable = this.playPauseDrawable;
                        if (drawable != null) drawable.update(true, animate);
                        break;
                    }
                }
                return;
        }
    }

    /**
     * SRC_IN keeps each icon's alpha shape but fills it with the single color; the play/pause
     * button is not tinted. A null from any getter throws partway, leaving the buttons before it
     * already tinted.
     */
    public final void setTintColor(int color) {
        getPreviousButton().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        getNextButton().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        getShuffleButton().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        getRepeatButton().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        getQueueButton().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        getLyricsButton().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    /**
     * The play/pause view is reached through the getters, but the six buttons through the fields
     * of this class, not the binding; only fields a caller has assigned are scaled, and setScale
     * skips null ones.
     */
    public final void resetAllButtonsScales(float scale) {
        switch (mode) {
            case 0:
                // Both branches reach the same view, since getPlayPauseButton calls getFabButton
                // in mode 0; this branch just makes the FloatingActionButton cast explicit.
                setScale(getFabButton(), scale);
                break;
            default:
                setScale(getPlayPauseButton(), scale);
        }
        setScale(shuffleButton, scale);
        setScale(repeatButton, scale);
        setScale(previousButton, scale);
        setScale(nextButton, scale);
        setScale(queueButton, scale);
        setScale(lyricsButton, scale);
    }

    /**
     * Bit 0 of flags adds the play/pause button, and other bits are ignored. Each button gets two
     * animators from createScaleAnimator, one built with true and one with false, sharing one
     * interpolator and its row's start delay. Example with flags=1: play/pause starts at delay 0,
     * previous/next at 75, shuffle/repeat at 150, queue/lyrics at 225; with flags=0 the three rows
     * start at 0, 75 and 150.
     */
    public static AnimatorSet createAnimatorSet(final PlayerButtons viewHolder, int flags) {
        boolean includePlayPause = (flags & 1) != 0;

        AnimatorSet mainSet = new AnimatorSet();
        ScaleInterpolator interpolator = new ScaleInterpolator(1);
        ArrayList<Animator> animatorList = new ArrayList<>();
        long startDelay = 0;

        if (includePlayPause) {
            animatorList.add(UiHelpers4.createScaleAnimator(viewHolder.getPlayPauseButton(), true, interpolator, startDelay));
            animatorList.add(UiHelpers4.createScaleAnimator(viewHolder.getPlayPauseButton(), false, interpolator, startDelay));
            // Moves the first button row back one step so it starts after the play/pause button.
            startDelay = 75;
        }


        animatorList.add(UiHelpers4.createScaleAnimator(viewHolder.getPreviousButton(), true, interpolator, startDelay));
        animatorList.add(UiHelpers4.createScaleAnimator(viewHolder.getPreviousButton(), false, interpolator, startDelay));
        animatorList.add(UiHelpers4.createScaleAnimator(viewHolder.getNextButton(), true, interpolator, startDelay));
        animatorList.add(UiHelpers4.createScaleAnimator(viewHolder.getNextButton(), false, interpolator, startDelay));
        startDelay += 75;

        animatorList.add(UiHelpers4.createScaleAnimator(viewHolder.getShuffleButton(), true, interpolator, startDelay));
        animatorList.add(UiHelpers4.createScaleAnimator(viewHolder.getShuffleButton(), false, interpolator, startDelay));
        animatorList.add(UiHelpers4.createScaleAnimator(viewHolder.getRepeatButton(), true, interpolator, startDelay));
        animatorList.add(UiHelpers4.createScaleAnimator(viewHolder.getRepeatButton(), false, interpolator, startDelay));
        startDelay += 75;

        animatorList.add(UiHelpers4.createScaleAnimator(viewHolder.getQueueButton(), true, interpolator, startDelay));
        animatorList.add(UiHelpers4.createScaleAnimator(viewHolder.getQueueButton(), false, interpolator, startDelay));
        animatorList.add(UiHelpers4.createScaleAnimator(viewHolder.getLyricsButton(), true, interpolator, startDelay));
        animatorList.add(UiHelpers4.createScaleAnimator(viewHolder.getLyricsButton(), false, interpolator, startDelay));

        // All animators are started together, so the row-by-row order comes only from the start
        // delays set above.
        mainSet.playTogether(animatorList);
        return mainSet;
    }

}
