/*
 * Reacts to values emitted by a Kotlin flow on behalf of a LibraryPage, and the int given to the
 * constructor picks which reaction emit performs. Kind 0 takes a collection: it hands a list of it
 * to the page, switches between the refresh layout and an empty-state status panel, and refreshes
 * a pluralised header. Kind 1 drives the refresh spinner from a boolean, and any other kind
 * forwards a boolean to the page's bottom insets controller. Each branch returns Unit without
 * suspending. The page's statusFragment and bottomInsetsController must be set before an emission
 * that uses them, or a Kotlin uninitialized-property exception is thrown.
 */
package unnamed;

import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

import player.phonograph.plus.R;
import player.phonograph.ui.modules.main.pages.StatusFragment;

public final class ListStateCollector implements FlowCollector {

    /**
     * Selects the branch in emit: 0 for list data, 1 for the refreshing flag, and any other value
     * for the bottom insets flag. It is fixed for the life of the collector.
     */
    public final int kind;
    public final LibraryPage fragment;

    public ListStateCollector(LibraryPage baseFragment, int i) {
        this.kind = i;
        this.fragment = baseFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        LayoutRefs layoutRefs;
        StatusFragment statusFragment;
        StatusFragment statusFragment2;
        switch (this.kind) {
            case 0:
                Collection collection = (Collection) obj;
                // The page receives a new List built from the emitted collection, while the
                // emptiness check and the header count below still read the collection itself.
                List list = CollectionsKt.toList((Iterable) collection);
                LibraryPage baseFragment = this.fragment;
                baseFragment.updateData(list);
                // With zero items the list area is hidden and the status panel takes its place, so
                // the user sees a message instead of a blank list.
                if (collection.isEmpty()) {
                    layoutRefs = baseFragment.layoutRefs;
                    // getClass() is used only as a null check, so a missing layoutRefs fails here
                    // with a NullPointerException before the cast.
                    layoutRefs.getClass();
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) layoutRefs.refresh;
                    swipeRefreshLayout.setVisibility(View.GONE);
                    statusFragment2 = baseFragment.statusFragment;
                    if (statusFragment2 != null) {
                        // Shows the empty-state message with a scan-media action; a click on it
                        // opens a new ComposeSectionView through the page's parent fragment
                        // manager.
                        StatusFragment.showWithDefaults(statusFragment2, R.string.msg_empty, new Integer(R.string.action_scan_media), view -> new ComposeSectionView().show(baseFragment.getParentFragmentManager(), null) /* ViewClickAction case 0 */, 6);
                    } else {
                        // The Kotlin intrinsic always throws, so the throw null after it is never
                        // reached.
                        Intrinsics.throwUninitializedPropertyAccessException("statusFragment");
                        throw null;
                    }
                } else {
                    layoutRefs = baseFragment.layoutRefs;
                    layoutRefs.getClass();
                    SwipeRefreshLayout swipeRefreshLayout2 = (SwipeRefreshLayout) layoutRefs.refresh;
                    swipeRefreshLayout2.setVisibility(View.VISIBLE);
                    statusFragment = baseFragment.statusFragment;
                    if (statusFragment != null) {
                        StatusBinding binding = statusFragment.binding;
                        // A null binding means the status fragment has no view yet. In that case
                        // the panel is left as it is and only an error is logged.
                        if (binding == null) {
                            Log.e("StatusFragment", "Fragment is not ready!");
                        } else {
                            ((ConstraintLayout) binding.container).setVisibility(View.GONE);
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("statusFragment");
                        throw null;
                    }
                }
                // A resource id of 0 means the view model wants no header, and the header text is
                // then left untouched.
                int headerTextRes = baseFragment.getViewModel().getHeaderTextRes();
                if (headerTextRes != 0) {
                    layoutRefs = baseFragment.layoutRefs;
                    layoutRefs.getClass();
                    TextView textView = (AppCompatTextView) layoutRefs.header;
                    Resources resources = baseFragment.getResources();
                    // The size is used twice: once to pick the plural form and once as the format
                    // argument. With 3 items, getQuantityString picks the form for 3 and puts 3
                    // into the text.
                    int size = collection.size();
                    Object[] os = new Object[1];
                    int size1 = collection.size();
                    os[0] = new Integer(size1);
                    textView.setText(resources.getQuantityString(headerTextRes, size, os));
                }
                return Unit.INSTANCE;
            case 1:
                // Unboxing means a null emission fails here with a NullPointerException. The
                // boolean is passed straight to the refresh spinner.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                LayoutRefs layoutRefs2 = this.fragment.layoutRefs;
                layoutRefs2.getClass();
                ((SwipeRefreshLayout) layoutRefs2.refresh).setRefreshing(booleanValue);
                return Unit.INSTANCE;
            default:
                // Every kind other than 0 and 1 lands here and expects a Boolean emission.
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                BottomWindowInsetsController bottomInsetsController = this.fragment.bottomInsetsController;
                if (bottomInsetsController != null) {
                    bottomInsetsController.update(booleanValue2);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("bottomViewWindowInsetsController");
                throw null;
        }
    }
}
