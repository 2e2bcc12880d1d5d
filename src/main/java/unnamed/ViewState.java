package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.view.menu.ListMenuPresenter;
import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Mutable state for one panel, with no logic of its own.
 */
public final class ViewState {
    public int id;
    public int background;
    public int gravity;
    public int animations;
    public ViewGroup container;
    public View shownView;
    public View createdView;
    public MenuBuilder menu;
    public ListMenuPresenter presenter;
    public ContextThemeWrapper presenterContext;
    public boolean prepared;
    public boolean handled;
    public boolean open;
    public boolean refreshContainer;
    public boolean refreshMenu;
    public Bundle savedState;
}
