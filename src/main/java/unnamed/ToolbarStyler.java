/*
 * Styles an AppCompat toolbar. The toolbar constructor applies a gray background, white title and
 * icons, a tinted close icon and a no-op navigation listener, and then rebuilds the menu. b clears
 * the menu and, when a menu holder is set, lets it fill the toolbar and tints the overflow and
 * item icons with iconColor. a hides the toolbar. The fields are typed Object and hold different
 * kinds per constructor: toolbar, menu, icon and listener objects in the toolbar form, and Paint
 * and Path objects in the no-argument form.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.ColorUtils;

import player.phonograph.plus.R;

public final class ToolbarStyler {
    /**
     * Each colors array has the length of its stops array. The quad stops repeat 0.0, so its first
     * two colors share one position.
     */
    public final static int[] colorsTriple = new int[3];
    public final static float[] stopsTriple = new float[]{0.0f, 0.5f, 1.0f};
    public final static int[] colorsQuad = new int[4];
    public final static float[] stopsQuad = new float[]{0.0f, 0.0f, 0.5f, 1.0f};

    public final Object toolbar;
    public int backgroundColor;
    public Object title;
    public int iconColor;
    public Object menuHolder;
    public Object navigationIcon;
    public Object navigationClickListener;
    public int visibilityState;

    public ToolbarStyler(Toolbar toolbar) {
        this.toolbar = toolbar;
        backgroundColor = Color.GRAY;
        title = "";
        iconColor = Color.WHITE;
        navigationIcon = toolbar.getContext().getDrawable(R.drawable.ic_close_white_24dp);
        ((Drawable) navigationIcon).setTint(iconColor);
        navigationClickListener = (View.OnClickListener) v -> { }; // SwitchClickListener case 8 (src/pending); the cab's owner sets its own

        // Translation and alpha are reset so the toolbar starts fully visible in its own place.
        toolbar.setTranslationY(0.0f);
        toolbar.setAlpha(1.0f);
        toolbar.setBackgroundColor(backgroundColor);
        toolbar.setNavigationIcon(((Drawable) navigationIcon));
        toolbar.setNavigationOnClickListener(((View.OnClickListener) navigationClickListener));
        toolbar.setTitle(((String) title));
        toolbar.setTitleTextColor(iconColor);
        toolbar.setSubtitle("");
        toolbar.setSubtitleTextColor(Color.WHITE);
        toolbar.setPopupTheme(R.style.ThemeOverlay_AppCompat_DayNight_ActionBar);

        // menuHolder is still null at this point, so this call only clears any existing menu
        // items.
        b();
    }

    /**
     * INVISIBLE keeps the toolbar's layout space, and visibilityState 0 records the hidden state.
     * The method is synchronized on the styler.
     */
    public synchronized void a() {
        ((Toolbar) toolbar).setVisibility(View.INVISIBLE);
        visibilityState = 0;
    }

    public void b() {
        Toolbar tb = (Toolbar) toolbar;
        tb.getMenu().clear();
        Object songSelectionMenu = menuHolder;
        if (songSelectionMenu != null) {
            ((SongSelectionMenu) songSelectionMenu).invoke(tb);
            // Tint the menu items
            tb.setOverflowIcon(UiHelpers2.getTintedDrawable(tb.getContext(), R.drawable.abc_ic_menu_overflow_material, iconColor, 6));
            Menu menu = tb.getMenu();
            for (int index = 0; index < menu.size(); index++) {
                MenuItem menuItem = menu.getItem(index);
                // A null item is treated as an index past the end.
                if (menuItem == null) {
                    throw new IndexOutOfBoundsException();
                }
                Drawable icon = menuItem.getIcon();
                if (icon != null) {
                    icon.setTint(iconColor);
                } else {
                    // An item without an icon keeps none, and setIcon is called either way.
                    icon = null;
                }
                menuItem.setIcon(icon);
            }
        }
    }

    public ToolbarStyler() {
        navigationClickListener = new Path();
        menuHolder = new Paint();
        toolbar = new Paint();
        // Here visibilityState holds a color: 0xFF000000 with alpha 0x44 gives 0x44000000, which
        // then becomes the toolbar paint's color.
        visibilityState = ColorUtils.setAlphaComponent(0xFF000000, 0x44);
        backgroundColor = ColorUtils.setAlphaComponent(0xFF000000, 0x14);
        // Alpha 0 on black gives 0x00000000, which is fully transparent.
        iconColor = ColorUtils.setAlphaComponent(0xFF000000, 0x00);
        ((Paint) toolbar).setColor(visibilityState);
        ((Paint) menuHolder).setColor(Color.TRANSPARENT);
        title = new Paint(Paint.DITHER_FLAG);
        ((Paint) title).setStyle(Paint.Style.FILL);
        // This is a copy of the title paint, so it also has the dither flag and FILL style.
        navigationIcon = new Paint((Paint) title);
    }
}
