package unnamed;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.FragmentActivity;

import player.phonograph.model.Album;

/**
 * Click handler for one album's menu item, where kind picks the action. The result tells whether
 * the click was handled.
 */
public final class AlbumMenuClickHandler implements SingleArgAction {
    public final int kind;
    public final ActionResource fragment;
    public final Album album;

    public AlbumMenuClickHandler(ActionResource fragment, Album album, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.album = album;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        boolean handled = true;
        Album album = this.album;
        ActionResource activityViewModel = fragment;
        switch (kind) {
            case 0:
                MenuItem menuItem = (MenuItem) obj;
                menuItem.getClass();
                LifecycleHolder owner = this.fragment;
                // Only an activity owner gets the tag editor coroutine. With any other owner
                // nothing is launched and false is returned.
                if (owner instanceof FragmentActivity) {
                    FragmentActivity activity = (FragmentActivity) owner;
                    WidgetDefaults.launch(LifecycleScopes.scopeOf(owner.getLifecycle()), null, new TagEditorCoroutine(this.album, owner, activity, null, 5), 3);
                } else {
                    handled = false;
                }
                return handled;
            case 1:
                MenuItem menuItem2 = (MenuItem) obj;
                menuItem2.getClass();
                // The last ClickAction argument selects the operation. Cases 1, 2, 4, 5, 6 and
                // default pass 4, 2, 1, 0, 6 and 3.
                WidgetDefaults.launch(Dispatchers2.lifecycleScope(activityViewModel), null, new ClickAction(album, activityViewModel, null, 4), 3);
                return Boolean.TRUE;
            case 2:
                MenuItem menuItem3 = (MenuItem) obj;
                menuItem3.getClass();
                WidgetDefaults.launch(Dispatchers2.lifecycleScope(activityViewModel), null, new ClickAction(album, activityViewModel, null, 2), 3);
                return Boolean.TRUE;
            case 3:
                MenuItem menuItem4 = (MenuItem) obj;
                menuItem4.getClass();
                // Showing the dialog needs a FragmentActivity's fragment manager. With any other
                // owner nothing is shown, yet true is still returned.
                if (activityViewModel instanceof FragmentActivity) {
                    LastFmDialog dialog = new LastFmDialog();
                    Bundle bundle = new Bundle();
                    // "type" tells the dialog an album follows, and "data" carries the album
                    // itself.
                    bundle.putString("type", "album");
                    bundle.putParcelable("data", album);
                    dialog.setArguments(bundle);
                    dialog.show(((FragmentActivity) activityViewModel).getSupportFragmentManager(), "LastFmDialog");
                }
                return Boolean.TRUE;
            case 4:
                MenuItem menuItem5 = (MenuItem) obj;
                menuItem5.getClass();
                WidgetDefaults.launch(Dispatchers2.lifecycleScope(activityViewModel), null, new ClickAction(album, activityViewModel, null, 1), 3);
                return Boolean.TRUE;
            case 5:
                MenuItem menuItem6 = (MenuItem) obj;
                menuItem6.getClass();
                WidgetDefaults.launch(Dispatchers2.lifecycleScope(activityViewModel), null, new ClickAction(album, activityViewModel, null, 0), 3);
                return Boolean.TRUE;
            case 6:
                MenuItem menuItem7 = (MenuItem) obj;
                menuItem7.getClass();
                WidgetDefaults.launch(Dispatchers2.lifecycleScope(activityViewModel), null, new ClickAction(album, activityViewModel, null, 6), 3);
                return Boolean.TRUE;

            default:
                MenuItem menuItem8 = (MenuItem) obj;
                menuItem8.getClass();
                WidgetDefaults.launch(Dispatchers2.lifecycleScope(activityViewModel), null, new ClickAction(album, activityViewModel, null, 3), 3);
                return Boolean.TRUE;
        }
    }

}
