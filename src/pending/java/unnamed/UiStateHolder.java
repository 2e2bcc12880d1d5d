/*
 * Holds a set of UI inputs and a mutable changed flag that is raised whenever an update really
 * alters them. copy$default applies an update: mask bits 1, 2 and 8 keep the current primary,
 * secondary or selector in place of the argument given.
 */
package unnamed;

public final class UiStateHolder {
    public Callback primary;
    public MeasureScope secondary;
    public TertiaryState tertiary;
    public Selector selector;
    public Object payload;

    public final LazyValue changed;
    public long timestamp;

    public UiStateHolder(Callback primary, MeasureScope secondary, TertiaryState tertiary, Selector selector, Object payload) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.selector = selector;
        this.payload = payload;
        // changed starts as TRUE, so a new holder counts as changed before any update.
        this.changed = UiHelpers3.createMutableState(Boolean.TRUE);
        this.timestamp = 0;
    }

    public static void copy$default(UiStateHolder uiStateHolder,
            Callback primary, MeasureScope secondary, Selector selector, int mask) {
        // For example, mask 3 keeps primary and secondary, so only a different selector can raise
        // changed.
        if ((mask & 1) != 0) {
            primary = uiStateHolder.primary;
        }
        if ((mask & 2) != 0) {
            secondary = uiStateHolder.secondary;
        }
        // tertiary and payload come from the holder itself, not from the arguments.
        TertiaryState tertiaryState = uiStateHolder.tertiary;
        if ((mask & 8) != 0) {
            selector = uiStateHolder.selector;
        }
        Object payload = uiStateHolder.payload;
        Callback currentPrimary = uiStateHolder.primary;
        LazyValue lazyValue = uiStateHolder.changed;
        // primary is compared by identity and the others by areEqual. Any difference writes all
        // four fields back and sets changed to TRUE.
        if (
                (primary != currentPrimary) || !ObjectUtils.areEqual(secondary, uiStateHolder.secondary) ||
                        !ObjectUtils.areEqual(tertiaryState, uiStateHolder.tertiary) ||
                        !ObjectUtils.areEqual(selector, uiStateHolder.selector)
        ) {
            uiStateHolder.primary = primary;
            uiStateHolder.secondary = secondary;
            uiStateHolder.tertiary = tertiaryState;
            uiStateHolder.selector = selector;
            lazyValue.setValue(Boolean.TRUE);
            return;
        }
        if (!ObjectUtils.areEqual(payload, uiStateHolder.payload)) {
            uiStateHolder.payload = payload;
            lazyValue.setValue(Boolean.TRUE);
        }
    }
}
