/*
 * Keeps the view models created for one owner in insertion order, and clears them all at once.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ViewModelStore {

    public final LinkedHashMap viewModels = new LinkedHashMap();

    /**
     * The map is copied and emptied before any view model is cleared. This way the store is
     * already empty while clear callbacks run, and a callback that touches the store cannot
     * disturb the loop.
     */
    public final void clearAll() {
        LinkedHashMap linkedHashMap = this.viewModels;
        Map copyOf = MapFactory.copyOf(linkedHashMap);
        linkedHashMap.clear();
        for (CloseableViewModel viewModel : (Collection<CloseableViewModel>) copyOf.values()) {
            viewModel.clear$lifecycle_viewmodel();
        }
    }

    @Override
    public final String toString() {
        Class<ViewModelStore> cls = ViewModelStore.class;
        String simpleName = Reflection.kotlinClassOf(cls).simpleName();
        if (simpleName == null) {
            simpleName = "ViewModelStore";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(simpleName);
        sb.append('@');
        int hashCode = hashCode();
        UiHelpers2.checkRadix(16);
        String hexString = Integer.toString(hashCode, 16);
        sb.append(hexString);
        sb.append("(keys=");
        sb.append(CollectionUtils.joinKeys((Iterable) this.viewModels.keySet()));
        sb.append(')');
        return sb.toString();
    }
}
