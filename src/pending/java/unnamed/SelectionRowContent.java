/*
 * Composable content for a selection row, chosen by kind. Kind 0 draws a full-width clickable row
 * with two parts: a first inner row with leading and label content, and a clipped column holding
 * the selected item's text, an expand icon and a dropdown menu of the items. A remembered boolean
 * state, false at first, controls whether the menu is open. The row's click and the menu's dismiss
 * each get a remembered lambda on that state. Any other kind wraps a new kind-0 instance with the
 * same fields inside rowContainer.
 */
package unnamed;

import java.util.List;

public final class SelectionRowContent implements Lambda2 {
    public final int kind;
    public final boolean darkTheme;
    public final ShapeValue shape;
    public final ColorsValue colors;
    public final Lambda2 content;
    public final List items;
    /**
     * Index into items of the entry shown as the current choice; it must be in range, or get
     * throws IndexOutOfBoundsException.
     */
    public final int selectedIndex;
    public final Lambda2 expandedState;

    public SelectionRowContent(boolean darkTheme, ShapeValue shape, ColorsValue colors, Lambda2 content, List items, int selectedIndex, Lambda2 expandedState, int kind) {
        this.kind = kind;
        this.darkTheme = darkTheme;
        this.shape = shape;
        this.colors = colors;
        this.content = content;
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.expandedState = expandedState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                UiComposer composer = (UiComposer) obj;
                int changed = (Integer) obj2;
                // Composition runs only when shouldExecute allows it from the changed bits;
                // otherwise the group is skipped and the previous output stays.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Object remembered = composer.rememberedValue();
                    EmptyMarker empty = ComposerDefaults.EMPTY;
                    // rememberedValue returns the EMPTY marker on the first composition. The state
                    // is created and stored then, so later recompositions reuse the same state.
                    if (remembered == empty) {
                        remembered = StateFactory.mutableStateOf(Boolean.FALSE);
                        composer.updateRememberedValue(remembered);
                    }
                    ObservableState expanded = (ObservableState) remembered;
                    EmptyModifier modifier = EmptyModifier.INSTANCE;
                    // The outer row spans the full width, spreads its children with spaceBetween
                    // and centres them vertically.
                    UiModifier rowModifier = LayoutModifiers.fillWidthFraction(modifier, 1.0f);
                    // Remembered values are read back in the order they were stored, so this read
                    // gets the toggle's slot; reordering the remember calls would mismatch the
                    // slots.
                    Object toggle = composer.rememberedValue();
                    if (toggle == empty) {
                        toggle = new StateLambda(expanded, 27);
                        composer.updateRememberedValue(toggle);
                    }
                    NoArgAction onClick = (NoArgAction) toggle;
                    // The darkTheme flag is passed straight to clickable, together with the toggle
                    // action.
                    UiModifier clickableModifier = UiUtils.clickable(rowModifier, this.darkTheme, null, onClick, 14);
                    VerticalAlignment centerVertically = Alignments.centerVertically;
                    RowMeasurePolicy rowPolicy = RowLayouts.rowMeasurePolicy(MaterialDefaults.spaceBetween, centerVertically, composer, 54);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap localMap = composer.currentCompositionLocalMap();
                    UiModifier materialized = ModifierHelper.materialize(composer, clickableModifier);
                    // Every layout node follows the same sequence: start a reusable node, create
                    // it when inserting or reuse the existing one, then set the measure policy,
                    // local map, key hash and modifier.
                    composer.startReusableNode();
                    boolean inserting = composer.inserting;
                    NodeFactory nodeFactory = NodeFactories.nodeConstructor;
                    if (inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    DispatchLambda setMeasurePolicy = ComposerSlotKeys.setMeasurePolicy;
                    ComposerUpdater.set(setMeasurePolicy, composer, rowPolicy);
                    DispatchLambda setLocalMap = ComposerSlotKeys.setLocalMap;
                    ComposerUpdater.set(setLocalMap, composer, localMap);
                    Integer keyHashValue = keyHash;
                    DispatchLambda setKeyHash = ComposerSlotKeys.setCompositeKeyHash;
                    ComposerUpdater.set(setKeyHash, composer, keyHashValue);
                    ComposerUpdater.applyKeyHash(composer);
                    DispatchLambda setModifier = ComposerSlotKeys.setModifier;
                    ComposerUpdater.set(setModifier, composer, materialized);
                    // The inner row carries the leading and label content, is weighted to take the
                    // space the column leaves, and has a minimum size of 24.
                    UiModifier iconRowModifier = LayoutModifiers.minSize(ModifierHelper.padding(modifier, 0.0f, 0.0f, 4.0f, 0.0f, 11).then(new WeightElement(5.0f, true)), 24.0f, 2);
                    HorizontalArrangement start = MaterialDefaults.start;
                    RowMeasurePolicy iconRowPolicy = RowLayouts.rowMeasurePolicy(start, centerVertically, composer, 48);
                    int iconRowKeyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap iconRowLocalMap = composer.currentCompositionLocalMap();
                    UiModifier iconRowMaterialized = ModifierHelper.materialize(composer, iconRowModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposerUpdater.set(setMeasurePolicy, composer, iconRowPolicy);
                    ComposerUpdater.set(setLocalMap, composer, iconRowLocalMap);
                    // Inner nodes set the composite key hash through KeyHashHelper, where the
                    // outer row used set followed by applyKeyHash.
                    KeyHashHelper.setCompositeKeyHash(iconRowKeyHash, composer, setKeyHash, composer);
                    ComposerUpdater.set(setModifier, composer, iconRowMaterialized);
                    ComposableParts.leadingContent(null, null, composer, 0);
                    ComposableParts.labelContent(null, this.colors, this.content, composer, 0, 1);
                    // Closes the inner row before the column opens, so the column becomes the
                    // outer row's second child.
                    composer.endNode(true);
                    // The column for the selected value is limited to widths between 8 and 128 and
                    // clipped to shape.
                    UiModifier columnModifier = ShapeModifiers.clip(LayoutModifiers.widthIn(ModifierHelper.padding(modifier, 0.0f, 0.0f, 8.0f, 0.0f, 11), 8.0f, 128.0f), this.shape);
                    ColumnMeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(MaterialDefaults.top, composer, 0);
                    int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap columnLocalMap = composer.currentCompositionLocalMap();
                    UiModifier columnMaterialized = ModifierHelper.materialize(composer, columnModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposerUpdater.set(setMeasurePolicy, composer, columnPolicy);
                    ComposerUpdater.set(setLocalMap, composer, columnLocalMap);
                    KeyHashHelper.setCompositeKeyHash(columnKeyHash, composer, setKeyHash, composer);
                    ComposerUpdater.set(setModifier, composer, columnMaterialized);
                    // The text row inside the column uses symmetric padding and holds the selected
                    // text followed by the expand icon.
                    UiModifier textRowModifier = ModifierHelper.paddingSymmetric(modifier, 0.0f, 5.0f, 1);
                    RowMeasurePolicy textRowPolicy = RowLayouts.rowMeasurePolicy(start, centerVertically, composer, 48);
                    int textRowKeyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap textRowLocalMap = composer.currentCompositionLocalMap();
                    UiModifier textRowMaterialized = ModifierHelper.materialize(composer, textRowModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposerUpdater.set(setMeasurePolicy, composer, textRowPolicy);
                    ComposerUpdater.set(setLocalMap, composer, textRowLocalMap);
                    KeyHashHelper.setCompositeKeyHash(textRowKeyHash, composer, setKeyHash, composer);
                    ComposerUpdater.set(setModifier, composer, textRowMaterialized);
                    List text = this.items;
                    // Shows the selected item cast to String, so items must hold strings.
                    TextComposables.text((String) text.get(this.selectedIndex), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    UiModifier iconModifier = ModifierHelper.padding(modifier, 8.0f, 0.0f, 0.0f, 0.0f, 14);
                    IconComposables.icon(IconVectors.expandIcon(), null, iconModifier, 0L, composer, 432, 8);
                    // Ends the text row and leaves the column open for the dropdown menu.
                    composer.endNode(true);
                    // Reading the state here ties recomposition to changes in expanded.
                    boolean isExpanded = (Boolean) expanded.getValue();
                    Object dismiss = composer.rememberedValue();
                    if (dismiss == empty) {
                        dismiss = new StateLambda(expanded, 28);
                        composer.updateRememberedValue(dismiss);
                    }
                    // The menu's item content receives the list, expandedState and the expanded
                    // state.
                    MenuComposables.dropdownMenu(isExpanded, (NoArgAction) dismiss, null, 0L, null, null, CoroutineHelpers.composableLambda(1042816100, new MenuItemsContent(text, this.expandedState, expanded), composer), composer, 1572912, 60);
                    // These two calls close the column and then the outer row, the two nodes still
                    // open.
                    composer.endNode(true);
                    composer.endNode(true);
                } else {
                    // Skipping leaves every node from the last composition untouched.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                UiComposer composer = (UiComposer) obj;
                int flags = (Integer) obj2;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    boolean darkTheme;
                    // Builds a fresh kind-0 instance on each run, carrying this one's fields, and
                    // hands it to rowContainer as its content.
                    ComposableParts.rowContainer(darkTheme = this.darkTheme, 0.0f, 0.0f, CoroutineHelpers.composableLambda(-2086727855, new SelectionRowContent(darkTheme, shape, colors, content, this.items, selectedIndex, this.expandedState, 0), composer), composer, 3072);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
