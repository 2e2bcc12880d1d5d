/*
 * A popup holding one checkbox through which the search screen turns real-time search on or off.
 * The public constructor inflates the layout into a Descriptor binding before the superclass
 * receives it. refreshContent copies the activity's current flag into the checkbox and tints it,
 * and dismiss writes the checkbox back, so a change reaches the activity only when the popup
 * closes.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import player.phonograph.plus.R;
import player.phonograph.ui.modules.search.SearchActivity;

public final class SearchPopupWindow extends BasePopupWindow {
    public final Descriptor binding;
    public final SearchActivity searchActivity;

    public SearchPopupWindow(SearchActivity searchActivity, Context context) {
        this(searchActivity, createBinding(context));
    }

    private SearchPopupWindow(SearchActivity searchActivity, Descriptor binding) {
        super(binding);
        this.searchActivity = searchActivity;
        this.binding = binding;
    }

    /**
     * Inflates without a parent and checks that the checkbox and the wrapper LinearLayout both
     * exist; i holds the ID being checked, so the error message names the first missing view.
     */
    private static Descriptor createBinding(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.popup_window_search, null, false);
        int i = R.id.checkbox_disable_real_time_search;
        CheckBox checkBox = (CheckBox) inflate.findViewById(R.id.checkbox_disable_real_time_search);
        if (checkBox != null) {
            i = R.id.linear_layout_wrapper;
            if (((LinearLayout) inflate.findViewById(R.id.linear_layout_wrapper)) != null) {
                // The root view is cast to ScrollView, so the layout's root must be one.
                return new Descriptor(7, (ScrollView) inflate, checkBox);
            }
        }
        kotlin.jvm.internal.Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        // Never reached because the call above throws; Java still needs a return or throw here.
        throw null;
    }

    @Override
    public final void refreshContent() {
        Context context = getContentView().getContext();
        prepareColors(context);
        CheckBox checkBox = (CheckBox) this.binding.checkbox;
        checkBox.setChecked(this.searchActivity.disableRealTimeSearch);
        checkBox.setButtonTintList(tintList);
    }

    @Override
    public final void dismiss() {
        // The checkbox still holds its state after the window closes, so reading it after
        // super.dismiss() keeps the user's last choice.
        super.dismiss();
        this.searchActivity.disableRealTimeSearch = ((CheckBox) this.binding.checkbox).isChecked();
    }
}
