/*
 * Captures every argument of one Dispatchers2.render call, so the Compose runtime can run that
 * composable again. Nothing is passed through to invoke except the Composer.
 */
package unnamed;

import java.util.List;

public final class ComposeRenderer implements Function2 {
    public final int index;
    public final BorderStroke theme;
    public final List items;
    public final Function2 onClickable;
    public final Modifier2 contentPadding;
    public final boolean useModal;
    public final Function2 onNavigate;
    /**
     * The caller's changed flags, reused on every re-invocation.
     */
    public final int changed;

    public ComposeRenderer(int index, BorderStroke borderStroke, List list, Function2 function2, Modifier2 modifier2, boolean useModal, Function2 function22, int changed) {
        this.index = index;
        this.theme = borderStroke;
        this.items = list;
        this.onClickable = function2;
        this.contentPadding = modifier2;
        this.useModal = useModal;
        this.onNavigate = function22;
        this.changed = changed;
    }

    /**
     * Ignores the incoming int. It sets bit 0 of the stored flags before updateChangedFlags; bit 0
     * is what SettingsContent hands to shouldExecute as its first argument.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int flags = FloatLerp.updateChangedFlags(this.changed | 1);
        Dispatchers2.render(this.index, this.theme, this.items, this.onClickable, this.contentPadding, this.useModal, this.onNavigate, composer, flags);
        return Unit.INSTANCE;
    }
}
