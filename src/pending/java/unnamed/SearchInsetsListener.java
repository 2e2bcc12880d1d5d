package unnamed;

import android.view.View;

import player.phonograph.ui.modules.search.SearchActivity;

public final class SearchInsetsListener implements InsetsHandler, StepListener {
    public final SearchActivity activity;

    public SearchInsetsListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public void onStep(StepTab step, int index) {
        int i = SearchActivity.STABILITY;
        // index must lie within SearchField.ALL. Each step's label comes from its matching field's
        // title resource.
        SearchField searchField = (SearchField) SearchField.ALL.get(index);
        step.setText(activity.getText(searchField.titleRes));
    }

    @Override
    public InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets) {
        int i = SearchActivity.STABILITY;
        // This is only a null check on view; the insets are returned unchanged.
        view.getClass();
        // inset type 8 is the soft keyboard
        activity.imeVisible = insets.impl.isVisible(8);
        return insets;
    }
}
