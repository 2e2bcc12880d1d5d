/*
 * Renders one entry of a captured string list each time it is invoked with an item scope, an
 * index, a composer and change bits. The change bits decide whether the entry is skipped or
 * whether a layout node is emitted, sized by fillFraction 1.0 and holding the item's text, padded
 * by 8 and drawn in the captured style. The list and the style are fixed at construction and
 * shared by every call.
 */
package unnamed;

import java.util.ArrayList;

public final class ListItemRenderer implements Function4 {
    public final ArrayList items;
    public final TextStyle style;

    public ListItemRenderer(ArrayList items, TextStyle style) {
        this.items = items;
        this.style = style;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        ItemScope scope = (ItemScope) scopeArg;
        int index = (Integer) indexArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        scope.getClass();
        // When neither bit 16 nor bit 32 is set, the caller has not reported whether index
        // changed, so composer.changed(index) decides: 32 if it changed, 16 if not.
        if ((changed & 48) == 0) {
            changed |= composer.changed(index) ? 32 : 16;
        }
        // 145 masks bit values 1, 16 and 128, and the node is skipped only when 16 and 128 are set
        // and 1 is clear. Example: changed=0 with an unchanged index becomes 16, and 16 & 145 = 16
        // ≠ 144, so the body runs.
        if (composer.shouldExecute(changed & 1, (changed & 145) != 144)) {
            Modifier2 size = LayoutModifiers.fillFraction(ModifierBuilder.INSTANCE, 1.0f);
            NodeAlignment alignment = SpecDefaults.resolveSpec(ModifierDefaults.defaultAlignment, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap compositionLocalMap = composer.currentCompositionLocalScope();
            Modifier2 composedModifier = ModifierHelper.composed(composer, size);
            CompositionLocalProvider.Companion.getClass();
            composer.startReplaceGroup();
            // A new node is created only while inserting; otherwise the existing node is reused
            // and the setters below update it.
            if (composer.inserting) {
                composer.createNode(LayoutNode.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            ComposerUpdater.set(NodeSetters.SetAlignment, composer, alignment);
            ComposerUpdater.set(NodeSetters.SetResolvedCompositionLocals, composer, compositionLocalMap);
            ComposerUpdater.set(NodeSetters.SetCompositeKeyHash, composer, keyHash);
            ComposerUpdater.startUpdates(composer);
            ComposerUpdater.set(NodeSetters.SetModifier, composer, composedModifier);
            // The item at index must be a String within the list's range, or the lookup or the
            // cast throws.
            ListItemComposable.text((String) items.get(index), ModifierHelper.padding(AlignScope.INSTANCE.align(ModifierBuilder.INSTANCE, ModifierDefaults.defaultContentAlignment), 8.0f), 0L, 0L, null, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65020);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
