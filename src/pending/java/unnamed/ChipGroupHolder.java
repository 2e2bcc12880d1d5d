/*
 * Wraps a Material ChipGroup so it can be handed on wherever a ChipHolder is expected.
 */
package unnamed;

import com.google.android.material.chip.ChipGroup;

public final class ChipGroupHolder implements ChipHolder {
    public final ChipGroup chipGroup;
    public ChipGroupHolder(ChipGroup chipGroup) {
        this.chipGroup = chipGroup;
    }
}
