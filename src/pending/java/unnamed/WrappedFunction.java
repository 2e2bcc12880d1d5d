/*
 * Packs eleven two-argument lambdas into one class. switchId picks the body, and captured holds
 * the one value that body closed over. Four bodies forward a Composer to a composable with fresh
 * changed flags. Two return a label read inside a replace group, and one emits a layout node of
 * dimmed tag texts. One launches a coroutine in the tag settings' view-model scope. The last three
 * compute layout offsets packed into a long.
 */
package unnamed;

import android.app.RemoteAction;
import android.view.textclassifier.TextClassification;

import androidx.fragment.app.FragmentActivity;

import java.util.Collection;

import player.phonograph.model.metadata.AudioMetadata;

public final class WrappedFunction implements Function2 {
    /**
     * Values 0 to 9 select a case; any other value runs the default arrangement case.
     */
    public final int switchId;
    public final Object captured;

    public WrappedFunction(int switchId, Object captured) {
        this.switchId = switchId;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.switchId) {
            case 0: {
                RawTags rawTags = (RawTags) captured;
                Composer $composer = (Composer) p1;
                ((Integer) p2).getClass();
                AppHelpersKt.rawTagsSection(rawTags, $composer, RecomposeFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                AudioMetadata metadata = (AudioMetadata) captured;
                Composer $composer2 = (Composer) p1;
                ((Integer) p2).getClass();
                AppHelpersKt.showFileProperties(metadata, $composer2, RecomposeFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 2: {
                TagSettingsBase base = (TagSettingsBase) captured;
                String path = (String) p1;
                String uri = (String) p2;
                // Both strings must be non-null, or getClass throws.
                path.getClass();
                uri.getClass();
                final TagSettings settings = base.getTagSettings();
                final FragmentActivity activity = base.requireActivity();
                settings.getClass();
                ViewModelCoroutineScope scope = LifecycleScopes.viewModelScope(settings);
                SchedulerDispatcher defaultDispatcher = DispatcherProvider.DEFAULT;
                // Launches in the settings' view-model scope, passing the activity, path and uri
                // to SuspendTask.
                BuildersKt.launch(scope, DefaultScope.dispatcher, new SuspendTask(settings, activity, path, uri, null, 25), 2);
                return Unit.INSTANCE;
            }
            case 3: {
                TextClassification classification = (TextClassification) captured;
                Composer $composer3 = (Composer) p1;
                ((Integer) p2).intValue();
                // Wraps the label read in its own replace group and returns the text instead of
                // emitting UI.
                $composer3.startReplaceGroup(950061013);
                // String.valueOf turns a null label into the text null.
                String string = String.valueOf(classification.getLabel());
                $composer3.endReplaceGroup(false);
                return string;
            }
            case 4: {
                RemoteAction action = (RemoteAction) captured;
                Composer $composer4 = (Composer) p1;
                ((Integer) p2).intValue();
                $composer4.startReplaceGroup(-1376593684);
                // Throws if the action's title is null, unlike case 3, where valueOf tolerates it.
                String string2 = action.getTitle().toString();
                $composer4.endReplaceGroup(false);
                return string2;
            }
            case 5: {
                final Collection list = (Collection) captured;
                Composer $composer6 = (Composer) p1;
                int $changed = (Integer) p2;
                // The composer decides from bit 0 and from whether the low two bits of $changed
                // equal 2; when it declines, the group is skipped.
                if ($composer6.shouldExecute(1 & $changed, ($changed & 3) != 2)) {
                    // The remembered value is installed below as the node's measure policy.
                    RememberedValue background = RememberSaver.remember(AppMenuFileRegistry.DefaultValue, $composer6, 0);
                    int compositeKeyHash = Long.hashCode($composer6.compoundKeyHash);
                    AppResultHandler m = $composer6.currentCompositionLocalMap();
                    ModifierChain modifier = ComposedModifiers.materialize($composer6, ModifierBuilder.INSTANCE);
                    CompositionLocalProvider.compositionLocals.getClass();
                    $composer6.startReusableNode();
                    // Creates a node on first insertion and reuses the existing node on
                    // recomposition.
                    if ($composer6.inserting) {
                        $composer6.createNode(ComposableSlotFlag.NODE_FACTORY);
                    } else {
                        $composer6.useNode();
                    }
                    // Applies the node properties in this order, with endUpdate before the
                    // modifier is set.
                    ComposerUpdater.set(ComposerSlotKeys.SET_MEASURE_POLICY, $composer6, background);
                    ComposerUpdater.set(ComposerSlotKeys.SET_COMPOSITION_LOCAL_MAP, $composer6, m);
                    ComposerUpdater.set(ComposerSlotKeys.SET_COMPOSITE_KEY_HASH, $composer6, Integer.valueOf(compositeKeyHash));
                    ComposerUpdater.endUpdate($composer6);
                    ComposerUpdater.set(ComposerSlotKeys.SET_MODIFIER, $composer6, modifier);
                    $composer6.startReplaceGroup(-1518930190);
                    // Emits one dimmed text per tag in the collection's iteration order; an empty
                    // collection gives an empty node.
                    for (String tag : (Collection<String>) list) {
                        ComposeHelpers.ShowDimmedText(tag, $composer6, 0);
                    }
                    $composer6.endReplaceGroup(false);
                    $composer6.endReplaceGroup(true);
                } else {
                    $composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                ComposableSlot content = (ComposableSlot) captured;
                Composer $composer7 = (Composer) p1;
                ((Integer) p2).getClass();
                content.render(RecomposeFlags.updateChangedFlags(1), $composer7);
                return Unit.INSTANCE;
            }
            case 7: {
                VersionCatalogSheet sheet = (VersionCatalogSheet) captured;
                Composer $composer8 = (Composer) p1;
                ((Integer) p2).getClass();
                sheet.Content(RecomposeFlags.updateChangedFlags(1), $composer8);
                return Unit.INSTANCE;
            }
            case 8: {
                HorizontalAlignment arrangement = (HorizontalAlignment) captured;
                LongUtils totalSize2 = (LongUtils) p1;
                LayoutDirection layoutDirection2 = (LayoutDirection) p2;
                // Aligns within the width held in the upper 32 bits and stores the offset there,
                // with the lower half 0. For example, a centering alignment over width 100 gives
                // 50, packed as 50 << 32.
                long packed = (long) arrangement.align(0, (int) (totalSize2.value >> 32), layoutDirection2) << 32;
                return new IntPair2(packed);
            }
            case 9: {
                VerticalAlignment arrangement2 = (VerticalAlignment) captured;
                LongUtils totalSize3 = (LongUtils) p1;
                LayoutDirection layoutDirection3 = (LayoutDirection) p2;
                // Aligns within the height from the lower 32 bits. The mask keeps a negative
                // offset from filling the upper half, which stays 0.
                long packed2 = arrangement2.align(0, (int) (totalSize3.value & 0xffffffffL)) & 0xffffffffL;
                return new IntPair2(packed2);
            }
            default: {
                ArrangementOffset arrangement3 = (ArrangementOffset) captured;
                LongUtils totalSize4 = (LongUtils) p1;
                LayoutDirection layoutDirection4 = (LayoutDirection) p2;
                // Passes the whole packed size to arrange, starting from offset 0, and wraps the
                // packed result it returns.
                return new IntPair2(arrangement3.arrange(0L, totalSize4.value, layoutDirection4));
            }
        }
    }

    public WrappedFunction(Object captured, int unused, int switchId) {
        this.switchId = switchId;
        this.captured = captured;
    }
}
