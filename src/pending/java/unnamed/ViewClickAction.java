/*
 * One click listener class that serves many views by pairing an action index with a target object.
 * On each click, onClick switches on the index, casts the target to the type that case expects,
 * and runs one behaviour. The behaviours include opening a dialog or activity, going back,
 * launching a coroutine in the target's lifecycle scope, clearing text, or toggling password
 * visibility. The index and target are fixed at construction, and each index works only with a
 * target of its matching type.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;

import player.phonograph.ui.modules.artist.ArtistDetailActivity;
import player.phonograph.ui.modules.genre.GenreDetailActivity;
import player.phonograph.ui.modules.player.MiniPlayerFragment;
import player.phonograph.ui.modules.playlist.PlaylistDetailActivity;
import player.phonograph.ui.modules.playlist.dialogs.CreatePlaylistDialogActivity;
import player.phonograph.ui.modules.playlist.dialogs.RenamePlaylistDialogActivity;
import player.phonograph.ui.modules.search.SearchActivity;
import player.phonograph.ui.views.BreadCrumbView;

public final class ViewClickAction implements View.OnClickListener {
    public final int action;

    public final Object target;

    /**
     * The caller must pair each index with a target of the type its case casts to. A mismatch
     * throws ClassCastException on click.
     */
    public ViewClickAction(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    // The action index selects which click behaviour runs against the target.
    @Override
    public final void onClick(View view) {
        int action = this.action;
        Object target = this.target;
        switch (action) {
            case 0: {
                androidx.fragment.app.q fragment = (HostFragment) target;
                // A new ChildDialog is created on every click and given the fragment's parent
                // fragment manager and a null second argument.
                new ChildDialog().o(fragment.getParentFragmentManager(), null);
                return;
            }
            case 1:
                ((UpNavigator) target).navigateUp(true);
                return;
            case 2:
                ((androidx.fragment.app.v) target).getOnBackPressedDispatcher().c();
                return;
            case 3: {
                ScreenHost host = (ScreenHost) target;
                // The scope comes from the target's lifecycle, and the task gets the host and
                // variant 0. Cases 9 and 11 follow the same pattern with their own task types.
                CoroutineLauncher.launch(FocusUtils.getOrCreateScope(host.getLifecycle()), null, new ScreenHostTask(host, null, 0), 3);
                return;
            }
            case 4: {
                ArtistDetailActivity activity = (ArtistDetailActivity) target;
                int stable = ArtistDetailActivity.STABLE;
                // Cases 4, 8, 12 and the default go back only when the activity is not the task
                // root. At the root the click does nothing.
                if (!activity.isTaskRoot()) {
                    activity.getOnBackPressedDispatcher().c();
                }
                return;
            }
            case 5:
                BreadCrumbView.BreadCrumbAdapter.ViewHolder.handleClick((BreadCrumbClickHandler) target, view);
                return;
            case 6: {
                // Without an attached EditText the click does nothing. A null Editable skips only
                // the clearing, and the icon state is still refreshed.
                ClearTextIconDelegate delegate = (ClearTextIconDelegate) target;
                EditText editText = delegate.editText;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    delegate.refreshIconState();
                }
                return;
            }
            case 7:
                ((ClickableController) target).onClicked();
                return;
            case 8: {
                GenreDetailActivity activity = (GenreDetailActivity) target;
                int stable = GenreDetailActivity.STABLE;
                if (!activity.isTaskRoot()) {
                    activity.getOnBackPressedDispatcher().c();
                }
                return;
            }
            case 9: {
                PlayerFragmentBase fragment = (MiniPlayerFragment) target;
                CoroutineLauncher.launch(FocusUtils.getOrCreateScope(fragment.getLifecycle()), null, new LifecycleTask(fragment, null, 20), 3);
                return;
            }
            case 10: {
                // Toggles password visibility while keeping the cursor position.
                PasswordToggleIconDelegate delegate = (PasswordToggleIconDelegate) target;
                EditText editText = delegate.editText;
                if (editText != null) {
                    // The selection end is read before the switch. It is -1 when the field has no
                    // selection.
                    int selectionEnd = editText.getSelectionEnd();
                    EditText current = delegate.editText;
                    // Hidden is true only when the current transformation is a
                    // PasswordTransformationMethod, so any other method is treated as visible and
                    // gets masked.
                    boolean hidden = current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod;
                    EditText toggled = delegate.editText;
                    if (hidden) {
                        toggled.setTransformationMethod(null);
                    } else {
                        toggled.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // A negative end is not reapplied, so a field with no selection is left as it
                    // is.
                    if (selectionEnd >= 0) {
                        delegate.editText.setSelection(selectionEnd);
                    }
                    delegate.refreshIconState();
                }
                return;
            }
            case 11: {
                LifecycleScreen screen = (LifecycleScreen) target;
                CoroutineLauncher.launch(FocusUtils.getOrCreateScope(screen.getLifecycle()), null, new LifecycleScreenTask(screen, null, 1), 3);
                return;
            }
            case 12: {
                PlaylistDetailActivity activity = (PlaylistDetailActivity) target;
                int stable = PlaylistDetailActivity.STABLE;
                if (!activity.isTaskRoot()) {
                    activity.getOnBackPressedDispatcher().c();
                }
                return;
            }
            case 13: {
                androidx.fragment.app.q fragment = (PlaylistCreatorFragment) target;
                Context context = fragment.requireContext();
                Intent intent = new Intent(context, CreatePlaylistDialogActivity.class);
                intent.putExtra("user_action", 31);
                // The holder's current songs are copied into a new ArrayList for the extra, so
                // later changes to the holder's list don't alter the intent's payload.
                intent.putExtra("songs", new ArrayList(SongListHolder.songs));
                fragment.startActivity(intent);
                return;
            }
            case 14: {
                Activity activity = (RenamePlaylistDialogActivity) target;
                int stable = RenamePlaylistDialogActivity.STABLE;
                // Finishes the activity directly, with no check of whether it is the task root.
                activity.finish();
                return;
            }
            // Every index outside 0 to 14 lands here and needs a SearchActivity target.
            default: {
                SearchActivity activity = (SearchActivity) target;
                int stable = SearchActivity.STABLE;
                if (!activity.isTaskRoot()) {
                    activity.getOnBackPressedDispatcher().c();
                }
                return;
            }
        }
    }
}
