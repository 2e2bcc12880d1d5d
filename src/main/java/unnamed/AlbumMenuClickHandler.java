/*
 * Turns an album menu-item click into an action on that album. The constructor fixes the album,
 * the activity and an integer selector, and `invoke` switches on the selector. Most branches
 * launch an `AlbumMenuTask` coroutine in the activity's lifecycle scope, each passing a different
 * task selector. One branch shows `LastFmDialog` for the album. The Boolean it returns reports
 * whether the click was handled, and only kind 0 can report false.
 */
package unnamed;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import player.phonograph.model.Album;

public final class AlbumMenuClickHandler implements Function1 {
    /**
     * Chooses the branch in `invoke`. Kinds 0 to 6 have their own cases, and any other value falls
     * to the default, which launches task selector 3.
     */
    public final int kind;
    public final ComponentActivity fragment;
    public final Album album;

    public AlbumMenuClickHandler(ComponentActivity fragment, Album album, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.album = album;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        boolean handled = true;
        Album album = this.album;
        ComponentActivity activityViewModel = fragment;
        switch (kind) {
            case 0:
                MenuItem menuItem = (MenuItem) obj;
                // `getClass()` works as a null check: a null menu item throws
                // `NullPointerException` before any task is launched.
                menuItem.getClass();
                LifecycleOwner owner = this.fragment;
                // Only a `FragmentActivity` owner gets the task. Any other activity leaves
                // `handled` false, and that false is what the menu receives.
                if (owner instanceof FragmentActivity) {
                    FragmentActivity activity = (FragmentActivity) owner;
                    // This task also receives the activity as a separate argument. The coroutine
                    // runs in the lifecycle's coroutine scope, so it is cancelled when that
                    // lifecycle is destroyed.
                    BuildersKt.launch(LifecycleKt.getCoroutineScope(owner.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AlbumMenuTask(this.album, owner, activity, null, 5));
                } else {
                    handled = false;
                }
                return handled;
            case 1:
                MenuItem menuItem2 = (MenuItem) obj;
                menuItem2.getClass();
                // Kind numbers and task selectors differ. Kind 1 launches selector 4, kind 2
                // launches 2, kind 4 launches 1, kind 5 launches 0 and kind 6 launches 6.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activityViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AlbumMenuTask(album, activityViewModel, null, 4));
                return Boolean.TRUE;
            case 2:
                MenuItem menuItem3 = (MenuItem) obj;
                menuItem3.getClass();
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activityViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AlbumMenuTask(album, activityViewModel, null, 2));
                return Boolean.TRUE;
            case 3:
                MenuItem menuItem4 = (MenuItem) obj;
                menuItem4.getClass();
                // The dialog needs the support fragment manager, so it is shown only for a
                // `FragmentActivity`. `TRUE` is returned either way.
                if (activityViewModel instanceof FragmentActivity) {
                    LastFmDialog dialog = new LastFmDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "album");
                    // The dialog gets its arguments as a "type" string set to "album" plus the
                    // album itself as a Parcelable under "data".
                    bundle.putParcelable("data", album);
                    dialog.setArguments(bundle);
                    dialog.show(((FragmentActivity) activityViewModel).getSupportFragmentManager(), "LastFmDialog");
                }
                return Boolean.TRUE;
            case 4:
                MenuItem menuItem5 = (MenuItem) obj;
                menuItem5.getClass();
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activityViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AlbumMenuTask(album, activityViewModel, null, 1));
                return Boolean.TRUE;
            case 5:
                MenuItem menuItem6 = (MenuItem) obj;
                menuItem6.getClass();
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activityViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AlbumMenuTask(album, activityViewModel, null, 0));
                return Boolean.TRUE;
            case 6:
                MenuItem menuItem7 = (MenuItem) obj;
                menuItem7.getClass();
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activityViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AlbumMenuTask(album, activityViewModel, null, 6));
                return Boolean.TRUE;

            // Every unlisted kind, negative values included, launches task selector 3 and reports
            // the click as handled.
            default:
                MenuItem menuItem8 = (MenuItem) obj;
                menuItem8.getClass();
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activityViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AlbumMenuTask(album, activityViewModel, null, 3));
                return Boolean.TRUE;
        }
    }

}
