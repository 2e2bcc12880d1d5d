/*
 * One Function2 class serves many small callbacks: the opcode set at construction picks the switch
 * branch that invoke runs, and the two stored objects are cast to whatever that branch needs. Most
 * branches are composable bodies that take a Composer and change flags. Others are image-load
 * callbacks, size and selection updaters, subcompose measure steps, a slot-value dispatcher and a
 * grid-row calculator. Opcode 6 builds an opcode 7 instance around its content, so the two work as
 * one measure step. An opcode paired with objects of the wrong types fails with ClassCastException
 * at the first cast.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.widget.ImageView;

import java.util.List;

import mms.musicbrainz.MusicBrainzArtistCredit;

import player.phonograph.plus.R;
import player.phonograph.ui.modules.playlist.dialogs.ClearPlaylistDialogActivity;

public final class ComposeLambda4 implements Function2 {
    /**
     * Picks the switch branch; opcodes with no case of their own, including negative ones and
     * those above 28, run the default branch.
     */
    public final int opcode;
    public final Object first;
    public final Object second;

    /**
     * Fixes opcode 27, the grid-row calculation, and stores the padding and the arrangement that
     * branch reads.
     */
    public ComposeLambda4(Padding padding, GridCells cells, VerticalArrangement arrangement) {
        opcode = 27;
        this.first = padding;
        this.second = arrangement;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int opcode = this.opcode;
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        // rememberedValue returns this marker while nothing has been stored in the slot, which is
        // how each branch below knows to create and store its value.
        EmptyMarker empty = ComposerDefaults.EMPTY;
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        switch (opcode) {
            // Delegating branches like this one discard the incoming change flags after a getClass
            // null check and pass fixed flags from changedFlags instead.
            case 0:
                {
                    ContentItem item = (ContentItem) first;
                    Modifier itemModifier = (Modifier) second;
                    Composer composer = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    CommonComposables.itemContent(item, itemModifier, composer, ComposeHelpers.changedFlags(1));
                    return unit;
                }
            case 1:
                {
                    // Image-load callback: both arguments are null-checked before any side effect,
                    // then the drawable is shown and the color is pushed to the model's flow.
                    ImageView view = (ImageView) first;
                    ImageViewModel model = (ImageViewModel) second;
                    Drawable drawable = (Drawable) arg1;
                    Integer color = (Integer) arg2;
                    color.getClass();
                    drawable.getClass();
                    view.setImageDrawable(drawable);
                    ValueFlow colorFlow = model.color;
                    colorFlow.getClass();
                    colorFlow.update(null, color);
                    return unit;
                }
            case 2:
                {
                    Function2 firstSlot = (Function2) first;
                    Function2 secondSlot = (Function2) second;
                    Composer composer = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    SlotLayouts.twoSlot(firstSlot, secondSlot, composer, ComposeHelpers.changedFlags(7));
                    return unit;
                }
            case 3:
                {
                    // Writes both dimensions into the holder's state and keeps the width in the
                    // float reference as well, so the latest width can be read there.
                    SizeHolder holder = (SizeHolder) first;
                    FloatRef lastWidth = (FloatRef) second;
                    float width = (Float) arg1;
                    float height = (Float) arg2;
                    SizeState state = holder.state;
                    state.width.set(width);
                    state.height.set(height);
                    lastWidth.value = width;
                    return unit;
                }
            case 4:
                {
                    // Items whose key is already selected are ignored; each other item is updated
                    // at its position and one event is sent per accepted call.
                    SelectionSet selection = (SelectionSet) first;
                    ItemUpdater updater = (ItemUpdater) second;
                    int position = (Integer) arg1;
                    SelectableItem item = (SelectableItem) arg2;
                    if (!selection.selected.contains(item.key)) {
                        updater.update(position, item);
                        updater.events.send(unit);
                    }
                    return unit;
                }
            case 5:
                {
                    // Same steps as opcode 1, applied to the artwork model's color flow.
                    ImageView view = (ImageView) first;
                    ArtworkViewModel model = (ArtworkViewModel) second;
                    Drawable drawable = (Drawable) arg1;
                    Integer color = (Integer) arg2;
                    color.getClass();
                    drawable.getClass();
                    view.setImageDrawable(drawable);
                    ValueFlow colorFlow = model.color;
                    colorFlow.getClass();
                    colorFlow.update(null, color);
                    return unit;
                }
            case 6:
                {
                    // The content is wrapped in an opcode 7 callback bound to a constraints scope
                    // and subcomposed under the Unit slot id, and the policy then measures the
                    // result with the same constraints.
                    MeasurePolicy policy = (MeasurePolicy) first;
                    ComposableBlock content = (ComposableBlock) second;
                    SubcomposeScope scope = (SubcomposeScope) arg1;
                    Constraints constraints = (Constraints) arg2;
                    ConstraintsScope constraintsScope = new ConstraintsScope(scope, constraints.value);
                    ComposeLambda4 slot = new ComposeLambda4(7, content, constraintsScope);
                    return policy.measure(scope, scope.subcompose(new ComposableBlock(-431986394, true, slot), unit),
                            constraints.value);
                }
            case 7:
                {
                    ComposableBlock content = (ComposableBlock) first;
                    ConstraintsScope scope = (ConstraintsScope) second;
                    Composer composer = (Composer) arg1;
                    int changed = (Integer) arg2;
                    // When the low two bits of changed equal 2 the second argument is false;
                    // shouldExecute then decides between calling the content with the scope and
                    // skipping the group.
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        content.call(scope, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 8:
                {
                    PanelState state = (PanelState) first;
                    Function0 onAction = (Function0) second;
                    Composer composer = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    PanelComposables.panel(state, onAction, composer, ComposeHelpers.changedFlags(1));
                    return unit;
                }
            case 9:
                {
                    String text = (String) first;
                    Modifier labelModifier = (Modifier) second;
                    Composer composer = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    LabelComposables.label(text, labelModifier, composer, ComposeHelpers.changedFlags(1));
                    return unit;
                }
            case 10:
                {
                    ClearPlaylistDialogActivity activity = (ClearPlaylistDialogActivity) first;
                    Context context = (Context) second;
                    Composer composer = (Composer) arg1;
                    int changed = (Integer) arg2;
                    int stable = ClearPlaylistDialogActivity.stableFlags;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // Emits a column node by hand: it is created while inserting and reused
                        // otherwise, then the measure policy, locals, key hash and modifier are
                        // written in that order before the children are composed.
                        ColumnPolicy policy = ColumnPolicies.column(MaterialComponents.TOP, composer, 0);
                        // Long.hashCode folds the compound key hash to an int by XOR-ing its upper
                        // and lower 32 bits.
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap locals = composer.currentLocals();
                        Modifier materialized = ModifierHelper.materialize(composer, modifier);
                        NodeDefaults.INSTANCE.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(NodeFactory.CONSTRUCTOR);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(ComposerSlotKeys.MEASURE_POLICY, composer, policy);
                        Updater.set(ComposerSlotKeys.LOCALS, composer, locals);
                        Integer keyHashValue = keyHash;
                        Updater.set(ComposerSlotKeys.KEY_HASH, composer, keyHashValue);
                        Updater.updateKeyHash(composer);
                        Updater.set(ComposerSlotKeys.MODIFIER, composer, materialized);
                        // The permission-denied message comes from a string resource, with 8dp of
                        // padding.
                        TextComposables.text(
                                ComposeHelpers.stringResource(R.string.err_permission_manage_external_storage_denied,
                                        composer),
                                ModifierHelper.padding(modifier, 8.0F), 0L, 0L,
                                null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131068);
                        // The click action is rebuilt only when the activity or context instance
                        // changes, or on first composition.
                        boolean changedArgs = composer.changedInstance(activity) | composer.changedInstance(context);
                        Object onClick = composer.rememberedValue();
                        if (changedArgs || onClick == empty) {
                            onClick = new ClearPlaylistAction(activity, context, 0);
                            composer.updateRememberedValue(onClick);
                        }
                        MaterialComponents.button((Function0) onClick, null, false, null, PermissionContents.BUTTON,
                                composer, 805306368, 510);
                        // end(true) closes the node group opened by startReusableNode above.
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 11:
                {
                    ItemRenderer renderer = (ItemRenderer) first;
                    ItemModel model = (ItemModel) second;
                    Composer composer = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    renderer.render(model, composer, ComposeHelpers.changedFlags(1));
                    return unit;
                }
            case 12:
                {
                    TextContextMenuSource source = (TextContextMenuSource) first;
                    TextContextMenuPresenter presenter = (TextContextMenuPresenter) second;
                    Composer composer = (Composer) arg1;
                    int changed = (Integer) arg2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // A derived state reading the source's data is remembered and rebuilt only
                        // when the source changes, and the menu gets its current value.
                        boolean changedSource = composer.changed(source);
                        Object derived = composer.rememberedValue();
                        if (changedSource || derived == empty) {
                            derived = StateHelpers.derivedStateOf(new MethodRef(0, source, TextContextMenuSource.class, "data",
                                    "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0,
                                    0, 10));
                            composer.updateRememberedValue(derived);
                        }
                        ContextMenuComposables.contextMenu(presenter,
                                (TextContextMenuData) ((State) derived).getValue(), composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 13:
                {
                    TextContextMenuPresenter presenter = (TextContextMenuPresenter) first;
                    TextContextMenuData data = (TextContextMenuData) second;
                    Composer composer = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    ContextMenuComposables.contextMenu(presenter, data, composer, ComposeHelpers.changedFlags(1));
                    return unit;
                }
            case 14:
                {
                    Spanned spanned = (Spanned) first;
                    MutableState state = (MutableState) second;
                    Composer composer = (Composer) arg1;
                    int changed = (Integer) arg2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // toString drops the spans, so only plain text is shown; the click toggles
                        // the state through an action rebuilt when the state object changes.
                        String text = spanned.toString();
                        boolean changedState = composer.changed(state);
                        Object onClick = composer.rememberedValue();
                        if (changedState || onClick == empty) {
                            onClick = new ToggleAction(state, 7);
                            composer.updateRememberedValue(onClick);
                        }
                        TextComposables.text(text, Clickables.clickable(modifier, false, null, (Function0) onClick, 15),
                                0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                null, null, composer, 0, 0, 131068);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 15:
                {
                    SpacingState spacing = (SpacingState) first;
                    RowSpec rowSpec = (RowSpec) second;
                    Composer composer = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    SpacingComposables.spaced(spacing, rowSpec, composer, ComposeHelpers.changedFlags(73));
                    return unit;
                }
            case 16:
                {
                    MusicBrainzArtistCredit credit = (MusicBrainzArtistCredit) first;
                    Modifier creditModifier = (Modifier) second;
                    Composer composer = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    ArtistCreditHelper.artistCredit(credit, creditModifier, composer, ComposeHelpers.changedFlags(49));
                    return unit;
                }
            case 17:
                {
                    String title = (String) first;
                    List list = (List) second;
                    Composer composer = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    ArtistCreditHelper.stringList(title, list, composer, ComposeHelpers.changedFlags(1));
                    return unit;
                }
            case 18:
                {
                    SpacingState spacing = (SpacingState) first;
                    ColumnSpec columnSpec = (ColumnSpec) second;
                    Composer composer = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    ArtistCreditHelper.spacedColumn(spacing, columnSpec, composer, ComposeHelpers.changedFlags(73));
                    return unit;
                }
            case 19:
                {
                    List list = (List) first;
                    Modifier listModifier = (Modifier) second;
                    Composer composer = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    MaterialComponents.itemList(list, listModifier, composer, ComposeHelpers.changedFlags(1));
                    return unit;
                }
            case 20:
                {
                    SnapshotHolder holder = (SnapshotHolder) first;
                    Scope scope = (Scope) second;
                    // Dispatches on the type of the slot value: scope references are registered,
                    // while markers and other unknown types are ignored; typed index pairs and
                    // scope updates are first written at the index, then tracked or applied.
                    int index = (Integer) arg1;
                    if (arg2 instanceof ScopeRef) {
                        ScopeRef ref = (ScopeRef) arg2;
                        ((ScopeRegistry) holder.registry).register(ref);
                    } else if (!(arg2 instanceof Marker)) {
                        if (arg2 instanceof TypedIndexPair) {
                            ComposeRuntime.writeSlot(scope, index, arg2);
                            holder.track((TypedIndexPair) arg2);
                        } else if (arg2 instanceof ScopeUpdate) {
                            ComposeRuntime.writeSlot(scope, index, arg2);
                            ((ScopeUpdate) arg2).apply();
                        }
                    }
                    return unit;
                }
            case 21:
                {
                    MutableState styleState = (MutableState) first;
                    MutableState spanState = (MutableState) second;
                    Composer composer = (Composer) arg1;
                    int changed = (Integer) arg2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        TextStyleSource style = (TextStyleSource) styleState.getValue();
                        Object onStyleChange = composer.rememberedValue();
                        // Both setters are remembered with no key, so they are created only on the
                        // first composition and keep the state objects captured then.
                        if (onStyleChange == empty) {
                            onStyleChange = new StateSetter(styleState, 6);
                            composer.updateRememberedValue(onStyleChange);
                        }
                        Function1 styleSetter = (Function1) onStyleChange;
                        TimeSpan span = (TimeSpan) spanState.getValue();
                        Object onSpanChange = composer.rememberedValue();
                        if (onSpanChange == empty) {
                            onSpanChange = new StateSetter(spanState, 7);
                            composer.updateRememberedValue(onSpanChange);
                        }
                        TimeSlider.slider(style, styleSetter, span, (Function1) onSpanChange,
                                ModifierHelper.paddingXY(modifier, 16.0F, 8.0F), composer, 200240);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 22:
                {
                    PanelScreen screen = (PanelScreen) first;
                    PanelState state = (PanelState) second;
                    Composer composer = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    screen.content(state, composer, ComposeHelpers.changedFlags(1));
                    return unit;
                }
            case 23:
                {
                    ItemHolder holder = (ItemHolder) first;
                    Function2 content = (Function2) second;
                    Composer composer = (Composer) arg1;
                    int changed = (Integer) arg2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // The reusable group is keyed by the active flag, and changedBoolean
                        // records whether the flag flipped since the last composition.
                        Boolean active = (Boolean) holder.active.getValue();
                        boolean isActive = active;
                        composer.startReusableGroup(active);
                        boolean activeChanged = composer.changedBoolean(isActive);
                        if (isActive) {
                            content.invoke(composer, 0);
                        } else {
                            // inactive: keep the group's slots but deactivate its content
                            if (composer.groupNodeCount != 0) {
                                ComposerChecks.error("No nodes can be emitted before calling deactivateToEndGroup");
                            }
                            // While inserting there is nothing to deactivate. Otherwise an
                            // inactive group that was already inactive is skipped. A newly
                            // inactive group gets a deactivate operation queued and loses its
                            // pending invalidations between its start and end before the reader
                            // passes it.
                            if (!composer.inserting) {
                                if (!activeChanged) {
                                    composer.skipReaderToGroupEnd();
                                } else {
                                    SlotReader reader = composer.reader;
                                    int start = reader.currentGroup;
                                    int end = reader.currentEnd;
                                    ChangeListWriter writer = composer.changeListWriter;
                                    writer.getClass();
                                    writer.realizeOperations(false);
                                    writer.changeList.operations.push(GroupOperations.DEACTIVATE);
                                    ComposeRuntime.removeInvalidations(start, end, composer.invalidations);
                                    composer.reader.skipToGroupEnd();
                                }
                            }
                        }
                        // Leaving the group where reuse began ends reuse mode, so later groups are
                        // not treated as reused.
                        if (composer.reusing && composer.reader.parent == composer.reusingGroup) {
                            composer.reusingGroup = -1;
                            composer.reusing = false;
                        }
                        composer.end(false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 24:
                {
                    ItemContentFactory factory = (ItemContentFactory) first;
                    ItemContentHolder holder = (ItemContentHolder) second;
                    Composer composer = (Composer) arg1;
                    int changed = (Integer) arg2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        ItemProvider provider = (ItemProvider) factory.itemProvider.invoke();
                        // Example: with lastIndex 3 and the key now at 5, the key check fails,
                        // indexOf returns 5 and the cached index becomes 5.
                        int index = holder.lastIndex;
                        Object key = holder.key;
                        // the item may have moved, look it up again by its key
                        if (index >= provider.itemCount() || !provider.keyAt(index).equals(key)) {
                            index = provider.indexOf(key);
                            if (index != -1) {
                                holder.lastIndex = index;
                            }
                        }
                        // A key no longer in the provider gives -1 and an empty group, so nothing
                        // is composed for that item.
                        if (index != -1) {
                            composer.startReplaceGroup(-1664741271);
                            ItemComposables.item(provider, factory.stateHolder, index, holder.key, composer, 0);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(-1664505826);
                            composer.end(false);
                        }
                        // The disposable effect is keyed by the item key, so it restarts when the
                        // key changes; its callback is rebuilt when the holder instance changes.
                        boolean changedHolder = composer.changedInstance(holder);
                        Object effect = composer.rememberedValue();
                        if (changedHolder || effect == empty) {
                            effect = new DisposableLambda(16, holder);
                            composer.updateRememberedValue(effect);
                        }
                        CommonComposables.disposableEffect(key, (Function1) effect, composer);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 25:
                {
                    ItemContentFactory factory = (ItemContentFactory) first;
                    LazyMeasurePolicy policy = (LazyMeasurePolicy) second;
                    SubcomposeScope scope = (SubcomposeScope) arg1;
                    Constraints constraints = (Constraints) arg2;
                    // Measures the lazy layout through a scope that combines the content factory
                    // with the subcompose scope.
                    return policy.measure(new LazyMeasureScope(factory, scope), constraints.value);
                }
            case 26:
                {
                    ComposableBlock content = (ComposableBlock) first;
                    ItemScope itemScope = (ItemScope) second;
                    Composer composer = (Composer) arg1;
                    int changed = (Integer) arg2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        content.call(itemScope, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 27:
                {
                    Padding padding = (Padding) first;
                    VerticalArrangement arrangement = (VerticalArrangement) second;
                    Density density = (Density) arg1;
                    Constraints constraints = (Constraints) arg2;
                    // An unbounded height cannot be split into rows, so the precondition is
                    // checked before any arithmetic.
                    if (Constraints.maxHeight(constraints.value) == Integer.MAX_VALUE) {
                        Preconditions.fail("LazyHorizontalStaggeredGrid's height should be bound by parent.");
                    }
                    float top = padding.topPadding();
                    float vertical = padding.bottomPadding() + top;
                    // Available height is the maximum height minus the top and bottom padding
                    // rounded to pixels.
                    int available = Constraints.maxHeight(constraints.value) - density.roundToPx(vertical);
                    int spacing = density.roundToPx(arrangement.spacing());
                    // as many rows of at least 32dp as fit, the remainder spread over the first rows
                    int count = Math.max((available + spacing) / (density.roundToPx(32.0F) + spacing), 1);
                    // Example, at a density where 32dp rounds to 32px: available 480 and spacing 8
                    // give count 488/40 = 12, usable 480 - 11*8 = 392, base 32 and remainder 8, so
                    // the first 8 rows get 33px and the last 4 get 32px.
                    int usable = available - (count - 1) * spacing;
                    int base = usable / count;
                    int remainder = usable % count;
                    int[] sizes = new int[count];
                    for (int row = 0; row < count; row++) {
                        // A negative base, when padding and spacing exceed the height, makes every
                        // row zero pixels tall.
                        sizes[row] = base < 0 ? 0 : (row < remainder ? 1 : 0) + base;
                    }
                    int[] positions = new int[count];
                    // The arrangement fills positions with each row's start offset within the
                    // available height.
                    arrangement.arrange(density, available, sizes, positions);
                    return new GridSlots(28, positions, sizes);
                }
            case 28:
                {
                    TagField field = (TagField) first;
                    String text = (String) second;
                    Composer composer = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    TagComposables.tagField(field, text, composer, ComposeHelpers.changedFlags(1));
                    return unit;
                }
            default:
                {
                    // Provides the holder's text style to the content, wrapped in a composable
                    // lambda.
                    StyleHolder holder = (StyleHolder) first;
                    ComposableBlock content = (ComposableBlock) second;
                    Composer composer = (Composer) arg1;
                    int changed = (Integer) arg2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        TextComposables.provideTextStyle(holder.textStyle,
                                ComposeRuntime.composableLambda(905505767, new StyledContent(content, 8), composer),
                                composer, 48);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * Generic constructor for callers that pick the opcode themselves, as opcode 6 does when it
     * builds opcode 7.
     */
    public ComposeLambda4(int opcode, Object first, Object second) {
        this.opcode = opcode;
        this.first = first;
        this.second = second;
    }

    /**
     * Takes the opcode from the last argument and stores the first two objects like the generic
     * constructor.
     */
    public ComposeLambda4(Object first, Object second, int ignored, int opcode) {
        this.opcode = opcode;
        this.first = first;
        this.second = second;
    }
}
