/*
 * Builds a settings switch row in Compose. SettingToggleRow creates a swipe state with anchors at
 * 0 for unchecked and the thumb travel in pixels for checked, attaches click selection and
 * dragging to the row, and hands drawing to SettingToggleTrack. SettingToggleTrack draws the track
 * and the thumb, picking colours from ColorSet by enabled and checked, and uses a higher elevation
 * while interactions are recorded. Both functions compute change bits for their parameters, skip
 * their body when the mask says nothing changed, cache objects in composer slots that are rebuilt
 * when the slot holds the empty sentinel, and register a restart block with the same arguments.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ToggleDefaults {

    /**
     * The thumb travel in dp. The pixel conversion in SettingToggleRow uses its own literal 14
     * rather than reading this field.
     */
    public static final float thumbTravel;
    public static final AnimationSpec animationSpec;
    /**
     * The thumb elevation in dp while the track's interaction list is empty; pressedElevation is
     * used while it holds entries.
     */
    public static final float defaultElevation;
    public static final float pressedElevation;
    /**
     * A distance in dp that SettingToggleRow converts to pixels and returns from the swipe state's
     * threshold provider.
     */
    public static final float velocityThreshold;

    static {
        thumbTravel = 14.0F;
        animationSpec = new AnimationSpec(100, null, 6);
        defaultElevation = 1.0F;
        pressedElevation = 6.0F;
        velocityThreshold = 125.0F;
    }

    public static final void SettingToggleRow(boolean checked, Function1 onToggle, Modifier2 modifier, boolean enabled, ColorSet colors, Composer composer, int flags) {
        composer.startRestartGroup(25866825);
        // Each parameter adds one of two bits: checked 4 or 2, onToggle 32 or 16, enabled 2048 or
        // 1024, and colors 131072 or 65536, with 24576 always added. If only checked changed and
        // flags is 0, the result is 91156, masked to 74768.
        int changedFlags = (composer.changed(checked) ? 4 : 2) | flags | (composer.changedInstance(onToggle) ? 32 : 16) | (composer.changed(enabled) ? 2048 : 1024) | (composer.changed(colors) ? 131072 : 65536) | 24576;
        // The body is skipped only when the masked bits equal 74898. That needs the 128 bit from
        // the caller's flags, since no check in this function sets it.
        if (composer.shouldExecute(changedFlags & 1, (changedFlags & 74899) != 74898)) {
            composer.startDefaults();
            // Flag bit 1 with valid defaults skips the defaults group; this function computes no
            // defaults inside it.
            if ((flags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            composer.startReplaceableGroup(1799771122);
            Object rememberedValue = composer.rememberedValue();
            EmptyState emptyState = StateHolderDefaults.empty;
            if (rememberedValue == emptyState) {
                // A single remembered CacheLoader serves as the interaction source for selection,
                // dragging and the track's click, so all of them report to one place.
                rememberedValue = new CacheLoader();
                composer.updateRememberedValue(rememberedValue);
            }
            CacheLoader cacheLoader = (CacheLoader) rememberedValue;
            composer.endReplaceableGroup(false);
            CompositionLocalKey localDensity = CompositionLocals.LocalDensity;
            // Converts the 14 dp travel to pixels. At density 2.0 this gives 28, which becomes the
            // checked anchor.
            float thumbTravelPx = ((Density) composer.consume(localDensity)).toPx(14.0F);
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == emptyState) {
                // A remembered boolean state that starts false. It is shared with the first effect
                // and is read below as a key of the second effect.
                rememberedValue2 = UiHelpers3.createMutableState(Boolean.FALSE);
                composer.updateRememberedValue(rememberedValue2);
            }
            StateReader toggleFlag = (ObservableState) rememberedValue2;
            float velocityThresholdPx = ((Density) composer.consume(localDensity)).toPx(velocityThreshold);
            // The anchors and the swipe state are rebuilt whenever a density change alters either
            // pixel value.
            boolean anchorsChanged = composer.changed(thumbTravelPx) | composer.changed(velocityThresholdPx);
            Object rememberedValue3 = composer.rememberedValue();
            if (anchorsChanged || rememberedValue3 == emptyState) {
                // A LinkedHashMap keeps false before true. Unchecked sits at offset 0 and checked
                // at the full thumb travel.
                Map map = new LinkedHashMap<>();
                map.put(Boolean.FALSE, 0.0F);
                map.put(Boolean.TRUE, thumbTravelPx);
                DraggableAnchors draggableAnchors = new DraggableAnchors(map);
                Boolean initialValue = checked;
                ValueConverter3 converter = new ValueConverter3(19);
                NoArgAction thresholdProvider = () -> Float.valueOf(velocityThresholdPx);
                TaskDispatcher dispatcher = new TaskDispatcher(3);
                AnimationSpec spec = animationSpec;
                ValueUpdateState swipeState = new ValueUpdateState(initialValue, converter, thresholdProvider, spec, dispatcher);
                rememberedValue3 = swipeState;
                // Anchors and the current value are set right after construction, so the state
                // starts at the position that matches checked.
                swipeState.anchorsState.setValue(draggableAnchors);
                swipeState.setCurrentValue(initialValue);
                composer.updateRememberedValue(rememberedValue3);
            }
            ValueUpdateState swipeState = (ValueUpdateState) rememberedValue3;
            int shiftedFlags = changedFlags >> 3;
            // rememberObservable keeps the newest onToggle and checked visible to the running
            // effect without restarting it.
            ObservableState onToggleState = UiHelpers3.rememberObservable(onToggle, composer);
            Boolean checkedValue = checked;
            int checkedBits = changedFlags & 14;
            ObservableState checkedState = UiHelpers3.rememberObservable(checkedValue, composer);
            // The effect lambda is rebuilt when the swipe state or either observable changes.
            boolean effectChanged = composer.changed(swipeState) | composer.changed(checkedState) | composer.changed(onToggleState);
            Object rememberedValue4 = composer.rememberedValue();
            if (effectChanged || rememberedValue4 == emptyState) {
                rememberedValue4 = new SuspendTaskLambda(swipeState, checkedState, onToggleState, toggleFlag, null, 23);
                composer.updateRememberedValue(rememberedValue4);
            }
            UiHelpers2.launchedEffect((Function2) rememberedValue4, composer, swipeState);
            Boolean checkedKey = checked;
            Boolean flagValue = (Boolean) toggleFlag.getValue();
            // checkedBits equal to 4 means checked changed in this composition. The
            // non-short-circuit | still records composer.changed(swipeState).
            boolean keysChanged = checkedBits == 4 | composer.changed(swipeState);
            Object rememberedValue5 = composer.rememberedValue();
            if (keysChanged || rememberedValue5 == emptyState) {
                rememberedValue5 = new ToggleUpdater(checked, swipeState, null);
                composer.updateRememberedValue(rememberedValue5);
            }
            // This effect restarts whenever checked or the toggle flag changes, so ToggleUpdater
            // runs again with the new value.
            UiHelpers2.launchedEffectWithKeys(checkedKey, flagValue, (Function2) rememberedValue5, composer);
            // Right-to-left layout is passed to draggable below, so the drag direction follows the
            // layout direction.
            boolean isRtl = composer.consume(CompositionLocals.LocalLayoutDirection) == Callback.Rtl;
            Modifier2 baseModifier = ModifierBuilder.EMPTY;
            Modifier2 selectableModifier;
            // Without a callback the row is neither selectable nor interactive, and
            // selectableModifier stays the empty modifier.
            if (onToggle != null) {
                PaddingValues role = new PaddingValues(2);
                selectableModifier = new SelectableModifierElement(checked, cacheLoader, false, enabled, role, onToggle);
            } else {
                selectableModifier = baseModifier;
            }
            if (onToggle != null) {
                CompositionLocalKey interactiveLocal = InteractiveLocals.current;
                baseModifier = InteractiveModifier.instance;
            }
            Modifier2 combinedModifier = modifier.then(baseModifier).then(selectableModifier);
            // Dragging needs both enabled and a non-null onToggle, so a row without a callback
            // only shows its state.
            boolean dragEnabled = enabled && onToggle != null;
            // Chains the draggable modifier, box alignment and 2 dp padding, then a fixed
            // PaddingElement of 34 and 20 dp values around the switch.
            Modifier2 paddedModifier = ModifierHelper.padding(LayoutModifiers.alignBox(DragDefaults.draggable(combinedModifier, swipeState.dragState, dragEnabled, cacheLoader, false, new DragLambda(swipeState, null), isRtl), 2), 2.0F).then(new PaddingElement(34.0F, 20.0F, 34.0F, 20.0F, false));
            NodeAlignment measurePolicy = SpecDefaults.resolveSpec(ModifierDefaults.TopStart, false);
            int compositeKeyHash = CompositionKeyGenerator.compositeKeyHash(composer);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier2 materialized = ModifierHelper.materialize(composer, paddedModifier);
            CompositionLocalProvider.INSTANCE.getClass();
            // Emits the layout node: a new node is created while inserting and the existing one is
            // reused otherwise. Then the measure policy, composition locals, composite key and
            // modifier are set.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(ComposableSlotFlag.INSERT);
            } else {
                composer.useNode();
            }
            ComposerUpdater.set(ComposerSlotKeys.SetMeasurePolicy, composer, measurePolicy);
            ComposerUpdater.set(ComposerSlotKeys.SetDensity, composer, localMap);
            DispatchLambda setCompositeKey = ComposerSlotKeys.SetCompositeKey;
            // The composite key is written only on insert or when it differs from the remembered
            // one, which avoids a redundant update.
            if (composer.inserting || !ArrayUtils.areEqual(composer.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                CompositeKeyUpdater.update(compositeKeyHash, composer, compositeKeyHash, setCompositeKey);
            }
            ComposerUpdater.set(ComposerSlotKeys.SetModifier, composer, materialized);
            // The track draws swipeState.checkedState rather than the checked parameter, so it
            // follows the swipe while a drag is under way.
            boolean currentChecked = (Boolean) swipeState.checkedState.getValue();
            boolean stateChanged = composer.changed(swipeState);
            Object rememberedValue6 = composer.rememberedValue();
            if (stateChanged || rememberedValue6 == emptyState) {
                rememberedValue6 = new ToggleLambda(swipeState, 5);
                composer.updateRememberedValue(rememberedValue6);
            }
            // Remaps the change bits to the track's slots. (changedFlags >> 3) & 896 moves
            // enabled's 1024/2048 bits to 128/256, and (changedFlags >> 6) & 7168 moves colors'
            // 65536/131072 bits to 1024/2048. The 6 fills the shapeTokens slot so the track skips
            // comparing it. The checked slot is left 0 so the track compares currentChecked
            // itself.
            SettingToggleTrack(currentChecked, enabled, colors, (NoArgAction) rememberedValue6, cacheLoader, composer, (shiftedFlags & 896) | 6 | ((changedFlags >> 6) & 7168));
            composer.endReplaceableGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // On recomposition, Compose calls this block to re-run SettingToggleRow with the same
            // arguments.
            endRestartGroup.block = new ToggleRowUpdate(checked, onToggle, modifier, enabled, colors, flags);
        }
    }

    public static final void SettingToggleTrack(boolean checked, boolean enabled, ColorSet colors, NoArgAction onToggle, CacheLoader cacheLoader, Composer composer, int flags) {
        int changedFlags;
        composer.startRestartGroup(70908914);
        ShapeTokens shapeTokens = ShapeTokens.INSTANCE;
        // A zero slot means the caller supplied no change information for that parameter, so the
        // composer compares the value here instead.
        if ((flags & 6) == 0) {
            changedFlags = (composer.changed(shapeTokens) ? 4 : 2) | flags;
        } else {
            changedFlags = flags;
        }
        if ((flags & 48) == 0) {
            changedFlags |= composer.changed(checked) ? 32 : 16;
        }
        if ((flags & 384) == 0) {
            changedFlags |= composer.changed(enabled) ? 256 : 128;
        }
        if ((flags & 3072) == 0) {
            changedFlags |= composer.changed(colors) ? 2048 : 1024;
        }
        if ((24576 & flags) == 0) {
            changedFlags |= composer.changedInstance(onToggle) ? 16384 : 8192;
        }
        if ((196608 & flags) == 0) {
            changedFlags |= composer.changed(cacheLoader) ? 131072 : 65536;
        }
        if (composer.shouldExecute(changedFlags & 1, (changedFlags & 74899) != 74898)) {
            Object rememberedValue = composer.rememberedValue();
            EmptyState emptyState = StateHolderDefaults.empty;
            if (rememberedValue == emptyState) {
                rememberedValue = new ItemList();
                composer.updateRememberedValue(rememberedValue);
            }
            ItemList interactions = (ItemList) rememberedValue;
            // The bits under 458752 are the cacheLoader slot, and 131072 in that slot means
            // cacheLoader changed.
            boolean loaderChanged = (changedFlags & 458752) == 131072;
            Object rememberedValue2 = composer.rememberedValue();
            if (loaderChanged || rememberedValue2 == emptyState) {
                // The interaction effect is rebuilt only for a new cacheLoader; the remembered
                // ItemList is kept across rebuilds.
                rememberedValue2 = new SongStateMachine(cacheLoader, interactions, null, 2);
                composer.updateRememberedValue(rememberedValue2);
            }
            UiHelpers2.launchedEffect((Function2) rememberedValue2, composer, cacheLoader);
            // The elevation is 6 dp while the interaction list has entries and 1 dp otherwise.
            float elevation = !interactions.isEmpty() ? pressedElevation : defaultElevation;
            colors.getClass();
            composer.startReplaceableGroup(-1176343362);
            // Enabled picks the enabled or disabled pair and checked picks within the pair. For
            // example, enabled and unchecked gives uncheckedTrackColor.
            long trackColor = enabled ? checked ? colors.checkedTrackColor : colors.uncheckedTrackColor : checked ? colors.disabledCheckedTrackColor : colors.disabledUncheckedTrackColor;
            ObservableState trackColorState = UiHelpers3.rememberObservable(new ColorValues(trackColor), composer);
            composer.endReplaceableGroup(false);
            BoxAlignment alignment = ModifierDefaults.CenterVertical;
            ModifierBuilder m = ModifierBuilder.EMPTY;
            Modifier2 trackModifier = LayoutModifiers.fillFraction(shapeTokens.background(m, alignment), 1.0f);
            boolean trackChanged = composer.changed(trackColorState);
            Object rememberedValue3 = composer.rememberedValue();
            if (trackChanged || rememberedValue3 == emptyState) {
                rememberedValue3 = new ComposeLambdaCallback(trackColorState, 13);
                composer.updateRememberedValue(rememberedValue3);
            }
            ComposableFunctions.Box(0, (Function1) rememberedValue3, composer, trackModifier);
            composer.startReplaceableGroup(-66424183);
            long thumbColor = enabled ? checked ? colors.checkedThumbColor : colors.uncheckedThumbColor : checked ? colors.disabledCheckedThumbColor : colors.disabledUncheckedThumbColor;
            StateReader thumbColorState = UiHelpers3.rememberObservable(new ColorValues(thumbColor), composer);
            composer.endReplaceableGroup(false);
            RippleTheme rippleTheme = (RippleTheme) composer.consume(Locals.rippleThemeLocal);
            // Adds the ambient elevation from the composition local to the local one. With an
            // ambient of 0 and a press recorded, the total is 6.
            float totalElevation = ((FloatWrapper) composer.consume(Locals.elevationLocal)).value + elevation;
            long resolvedColor;
            // When the thumb colour equals the current content colour and a ripple theme is
            // present, the colour is adjusted for the total elevation; otherwise it is used as it
            // is.
            if (ColorValues.colorEquals(((ColorValues) thumbColorState.getValue()).value, ((ContentColorProvider) composer.consume(ContentColorLocal.local)).current()) && rippleTheme != null) {
                composer.startReplaceableGroup(-674840005);
                resolvedColor = RippleTheme.rippleColor(((ColorValues) thumbColorState.getValue()).value, totalElevation, composer, 0);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(-674751066);
                composer.endReplaceableGroup(false);
                resolvedColor = ((ColorValues) thumbColorState.getValue()).value;
            }
            // The thumb colour is animated toward the resolved colour rather than switched at
            // once.
            StateReader animatedColor = ColorAnimation.animateColorAsState(resolvedColor, null, composer, 0, 14);
            Modifier2 thumbAligned = shapeTokens.background(m, ModifierDefaults.CenterHorizontal);
            // Bits 57344 hold the onToggle slot, and 16384 there means the callback instance
            // changed, so the click handler is rebuilt.
            boolean toggleChanged = (57344 & changedFlags) == 16384;
            Object rememberedValue4 = composer.rememberedValue();
            if (toggleChanged || rememberedValue4 == emptyState) {
                rememberedValue4 = new ItemHandler(6, onToggle);
                composer.updateRememberedValue(rememberedValue4);
            }
            // Clicking the thumb calls onToggle through the shared cacheLoader, so the same press
            // also raises the elevation above.
            Modifier2 thumbModifier = LayoutModifiers.fillVertical(Clickable.clickable(CompositionKeyGenerator.withAction(thumbAligned, (Function1) rememberedValue4), cacheLoader, IndicationFactory.create(4, false)));
            CornerShape shape = RoundedShapes.DEFAULT_CORNERS;
            // Draws the thumb with an elevation shadow and the animated colour, clipped to
            // DEFAULT_CORNERS.
            MediaUtils.renderDivider(composer, BackgroundModifier.background(UiHelpers3.applyElevation(thumbModifier, elevation, shape, 24), ((ColorValues) animatedColor.getValue()).value, shape));
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ToggleTrackUpdate(checked, enabled, colors, onToggle, cacheLoader, flags);
        }
    }
}
