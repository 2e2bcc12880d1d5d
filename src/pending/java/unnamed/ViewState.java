/*
 * Holds the mutable state of one panel: its id, background, gravity and animation values, its
 * container and views, its menu and presenter, status flags and a saved Bundle. There is no
 * behaviour; other code reads and writes the fields directly.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public final class ViewState {
    public int id;
    public int background;
    public int gravity;
    public int animations;
    public PanelContainer container;
    public View shownView;
    public View createdView;
    public PanelMenu menu;
    public MenuPresenter presenter;
    public ThemedContext presenterContext;
    public boolean prepared;
    public boolean handled;
    public boolean open;
    public boolean refreshContainer;
    public boolean refreshMenu;
    public Bundle savedState;
}
