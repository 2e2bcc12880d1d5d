/*
 * Applies each emitted boolean, the collection mode, to a SongBrowserFragment. It registers or
 * removes the back-press callback, then swaps the list's adapter. Next it sets a span count read
 * from settings, chosen by mode and screen orientation. Finally it passes the remembered scroll
 * position for that mode to the layout manager. The fragment's binding, both adapters and the
 * layout manager must already be set, or the collector throws before finishing.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

public final class FragmentModeCollector implements EmitTarget {
    public final SongBrowserFragment fragment;

    public FragmentModeCollector(SongBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object value, SuspendContinuation continuation) {
        // Unboxing throws when value is null or not a Boolean.
        boolean collectionMode = (Boolean) value;
        SongBrowserFragment fragment = this.fragment;
        BackPressCallback backCallback = fragment.backCallback;
        // The callback is registered against the view lifecycle owner only when leaving collection
        // mode while the fragment is visible. In every other case it is removed.
        if (!collectionMode && fragment.isVisible()) {
            fragment.requireActivity().getOnBackPressedDispatcher().addCallback(fragment.getViewLifecycleOwner(), backCallback);
        } else {
            backCallback.remove();
        }
        LayoutBinding binding = fragment.binding;
        // Throws NullPointerException when the binding is not set, for example after the view is
        // destroyed.
        binding.getClass();
        FastScrollRecyclerView recyclerView = (FastScrollRecyclerView) binding.listView;
        BaseListAdapter adapter;
        if (collectionMode) {
            adapter = fragment.songCollectionDisplayAdapter;
            if (adapter == null) {
                KotlinChecks.throwUninitialized("songCollectionDisplayAdapter");
                // throw null makes sure execution never continues with a missing adapter, even if
                // the helper returns.
                throw null;
            }
        } else {
            adapter = fragment.songAdapter;
            if (adapter == null) {
                KotlinChecks.throwUninitialized("songAdapter");
                throw null;
            }
        }
        recyclerView.setAdapter(adapter);
        GridLayoutManager layoutManager = fragment.layoutManager;
        if (layoutManager == null) {
            KotlinChecks.throwUninitialized("layoutManager");
            throw null;
        }
        int spanCount;
        if (collectionMode) {
            Context context = fragment.requireContext();
            Resources resources = context.getResources();
            SettingsStore settings = new SettingsStore(context);
            // The preference key depends on orientation. The default provider gets 23 in landscape
            // and 17 otherwise, and the stored value is read as a Number.
            spanCount = ((Number) (UiHelpers.isLandscape(resources) ? settings.read(new PreferenceSpec(new PreferenceKey("folder_grid_size_land"), new DefaultProvider(23)))
                    : settings.read(new PreferenceSpec(new PreferenceKey("folder_grid_size"), new DefaultProvider(17)))).getData()).intValue();
        } else {
            Context context = fragment.requireContext();
            Resources resources = context.getResources();
            SettingsStore settings = new SettingsStore(context);
            // Song mode reads its own pair of keys with the same defaults as folder mode.
            spanCount = ((Number) (UiHelpers.isLandscape(resources) ? settings.read(new PreferenceSpec(new PreferenceKey("song_grid_size_land"), new DefaultProvider(23)))
                    : settings.read(new PreferenceSpec(new PreferenceKey("song_grid_size"), new DefaultProvider(17)))).getData()).intValue();
        }
        layoutManager.z1(spanCount);
        LinearLayoutManager linearLayoutManager = fragment.layoutManager;
        if (linearLayoutManager == null) {
            KotlinChecks.throwUninitialized("layoutManager");
            throw null;
        }
        int position;
        if (collectionMode) {
            // Collection mode restores a single folder position. Song mode looks up the position
            // stored under the model's current positionKey.
            position = fragment.getModel().folderPosition;
        } else {
            SongBrowserFragment.Model model = fragment.getModel();
            position = model.songPositions.get(model.positionKey);
        }
        linearLayoutManager.v0(position);
        return UnitResult.INSTANCE;
    }
}
