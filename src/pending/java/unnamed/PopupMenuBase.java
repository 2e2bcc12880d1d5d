package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

/**
 * Shared base for list-backed popup menus. Subclasses supply the positioning and display setters,
 * while this class fixes the menu-component hooks to constant answers, sizes popups with
 * measureMaxItemWidth and routes list clicks back to the menu. A click passes from the list's
 * adapter, unwrapped from any header wrapper, to the MenuListAdapter's menu, which performs the
 * clicked item's action.
 */
public abstract class PopupMenuBase implements MenuComponent, SavedStateController, AdapterView.OnItemClickListener {
    public Rect anchorBounds;

    @Override
    public final boolean accepts(MenuItemModel item) {
        return false;
    }

    @Override
    public final boolean canHandle(MenuItemModel item) {
        return false;
    }

    @Override
    public final int getId() {
        return 0;
    }

    @Override
    public final void init(Context context, MenuModel menu) {
    }

    /**
     * Returns the widest item measured with no size limit, capped at maxAllowedWidth; an empty
     * adapter gives 0. For widths 120 then 300 with a cap of 250, the loop returns 250 at the
     * second item without measuring the rest.
     */
    public static int measureMaxItemWidth(ListAdapter adapter, Context context, int maxAllowedWidth) {
        int voidSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int count = adapter.getCount();
        FrameLayout measureParent = null;
        View itemView = null;
        int max = 0;
        int itemViewType = 0;
        for(int i1 = 0; i1 < count; ++i1) {
            int positionType = adapter.getItemViewType(i1);
            // A recycled view is passed back to getView only for the same view type; a type change
            // drops it so the adapter builds a fresh one.
            if(positionType != itemViewType) {
                itemViewType = positionType;
                itemView = null;
            }
            // A single throwaway parent is created lazily and reused as the measuring parent for
            // every item.
            if(measureParent == null) {
                measureParent = new FrameLayout(context);
            }
            itemView = adapter.getView(i1, itemView, measureParent);
            itemView.measure(voidSpec, voidSpec);
            int itemWidth = itemView.getMeasuredWidth();
            if(itemWidth >= maxAllowedWidth) {
                return maxAllowedWidth;
            }
            if(itemWidth > max) {
                max = itemWidth;
            }
        }
        return max;
    }

    public abstract void setAnchorView(View anchor);

    public abstract void setDropDownGravity(int gravity);

    public abstract void setHorizontalOffset(int offset);

    public abstract void setMenu(MenuModel menu);

    public abstract void setModal(boolean modal);

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener listener);

    public abstract void setShowTitle(boolean showTitle);

    public abstract void setVerticalOffset(int offset);

    @Override  // android.widget.AdapterView$OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        MenuListAdapter menuAdapter;
        // getItem is called on this possibly wrapped adapter, so the clicked position, which
        // counts header rows, maps to the right item.
        Adapter adapter = (ListAdapter)adapterView.getAdapter();
        if(adapter instanceof HeaderViewListAdapter) {
            menuAdapter = (MenuListAdapter)((HeaderViewListAdapter)adapter).getWrappedAdapter();
        }
        else {
            menuAdapter = (MenuListAdapter)adapter;
        }
        // NestedMenuPopup instances pass 4 as the last argument, and every other subclass passes
        // 0.
        boolean popupMenu = this instanceof NestedMenuPopup;
        menuAdapter.menu.performItemAction(((MenuItem)adapter.getItem(position)), this, ((!popupMenu ? 0 : 4)));
    }
}
