/*
 * Composes a text-field decoration for one frame of its label animation, from the label progress,
 * two colors, the placeholder alpha and the change flags. It first works out which of these inputs
 * changed. It then builds the optional placeholder and trailing slots and a background from the
 * container color. Finally it hands everything to the filled or the outlined layout, chosen by the
 * field type.
 */
package unnamed;

public final class ChipContent implements Function6 {
    public final Function2 placeholder;
    public final String text;
    public final FieldColors colors;
    public final boolean active;
    public final Function2 trailing;
    public final FieldShape shape;
    public final FieldType type;
    public final Function2 innerField;
    public final Padding contentPadding;
    public final Function2 container;

    public ChipContent(Function2 placeholder, String text, FieldColors colors, boolean active, InteractionTracker interactions, Function2 trailing, FieldShape shape, FieldType type, Function2 innerField, Padding contentPadding, boolean extraFlag, Function2 container) {
        this.placeholder = placeholder;
        this.text = text;
        this.colors = colors;
        this.active = active;
        this.trailing = trailing;
        this.shape = shape;
        this.type = type;
        this.innerField = innerField;
        this.contentPadding = contentPadding;
        this.container = container;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6) {
        float labelProgress = ((Number) arg1).floatValue();
        long labelColor = ((ColorValue) arg2).value;
        long contentColor = ((ColorValue) arg3).value;
        float placeholderAlpha = ((Number) arg4).floatValue();
        Composer composer = (Composer) arg5;
        int changed = ((Number) arg6).intValue();
        int dirty;
        // Each argument owns a bit group in changed; when the caller left a group at zero, the
        // composer is asked and the higher bit is set if the value changed, the lower if not, e.g.
        // progress adds 4 or 2.
        if ((changed & 6) == 0) {
            dirty = (composer.changedFloat(labelProgress) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedLong(labelColor) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedLong(contentColor) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedFloat(placeholderAlpha) ? 2048 : 1024;
        }
        // The second argument is false only when bit 0 is clear and bits 1, 4, 7, 10 and 13 are
        // all set, that is dirty masked by 0x2493 equals 0x2492; shouldExecute's answer decides
        // between composing and skipping.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            composer.startReplaceGroup(986681709);
            composer.end(false);
            Function2 placeholder = this.placeholder;
            boolean active = this.active;
            FieldColors colors = this.colors;
            ComposableBlock placeholderContent;
            // A placeholder slot exists only while the text is empty, a placeholder composable was
            // given and its alpha is above zero.
            if (placeholder != null && text.length() == 0 && placeholderAlpha > 0.0F) {
                composer.startReplaceGroup(987666549);
                placeholderContent = ComposeRuntime.composableLambda(-426706263, new PlaceholderContent(placeholderAlpha, colors, active, placeholder), composer);
                composer.end(false);
            } else {
                composer.startReplaceGroup(988093542);
                composer.end(false);
                placeholderContent = null;
            }
            composer.startReplaceGroup(-1519634405);
            // The active flag picks the on or off color, and rememberUpdatedState keeps it as
            // state across recompositions.
            long leadingColor = !active ? colors.leadingColorOff : colors.leadingColorOn;
            State leadingState = StateHelpers.rememberUpdatedState(new ColorValue(leadingColor), composer);
            composer.end(false);
            long leading = ((ColorValue) leadingState.getValue()).value;
            composer.startReplaceGroup(988282301);
            composer.end(false);
            composer.startReplaceGroup(1383318157);
            long trailingColor = !active ? colors.trailingColorOff : colors.trailingColorOn;
            State trailingState = StateHelpers.rememberUpdatedState(new ColorValue(trailingColor), composer);
            composer.end(false);
            long trailingValue = ((ColorValue) trailingState.getValue()).value;
            Function2 trailing = this.trailing;
            ComposableBlock trailingContent;
            // Without a trailing composable the slot stays null; with one it is wrapped together
            // with the resolved trailing color.
            if (trailing == null) {
                composer.startReplaceGroup(988575964);
                composer.end(false);
                trailingContent = null;
            } else {
                composer.startReplaceGroup(988575965);
                trailingContent = ComposeRuntime.composableLambda(262889693, new DecorationLambda(3, trailingValue, trailing), composer);
                composer.end(false);
            }
            composer.startReplaceGroup(-1423938813);
            long containerColor = colors.containerColor;
            State containerState = StateHelpers.rememberUpdatedState(new ColorValue(containerColor), composer);
            composer.end(false);
            long containerValue = ((ColorValue) containerState.getValue()).value;
            FieldShape shape = this.shape;
            // The container color and shape become one background modifier, which is passed to
            // whichever layout runs below.
            Modifier background = Backgrounds.background(EmptyModifier.INSTANCE, containerValue, shape);
            int ordinal = type.ordinal();
            // Ordinal 0 takes the filled layout, 1 the outlined one, and any other ordinal ends in
            // the unreachable call and returns null.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    composer.startReplaceGroup(1971561250);
                    composer.end(false);
                    SwitchedDispatcher.unreachable();
                    return null;
                }
                composer.startReplaceGroup(989436742);
                Object sizeState = composer.rememberedValue();
                EmptyMarker empty = ComposerDefaults.EMPTY;
                // The label size state is created once, at a zero size, while the composer still
                // holds the empty marker for this slot.
                if (sizeState == empty) {
                    sizeState = StateHelpers.mutableStateOf(new SizeValue(0L));
                    composer.updateRememberedValue(sizeState);
                }
                MutableState labelSize = (MutableState) sizeState;
                ComposableBlock containerContent = ComposeRuntime.composableLambda(-1107746014, new ContainerLambda(labelSize, contentPadding, container, 23), composer);
                // The masked bits equal 4 only when label progress was found changed, so the size
                // callback is rebuilt then or when none is remembered yet.
                boolean progressChanged = (dirty & 0xe) == 4;
                Object onLabelSize = composer.rememberedValue();
                if (progressChanged || onLabelSize == empty) {
                    onLabelSize = new LabelSizeLambda(labelProgress, labelSize, 4);
                    composer.updateRememberedValue(onLabelSize);
                }
                Function1 labelSizeCallback = (Function1) onLabelSize;
                // Shifting dirty left by 21 and masking with 0x1c00000 moves the progress bits to
                // bits 22 to 24, e.g. 4 becomes 0x800000; this call also sets 0x30000000.
                OutlinedFieldLayout.layout(background, this.innerField, placeholderContent, null, null, trailingContent, labelProgress, labelSizeCallback, containerContent, contentPadding, composer, dirty << 21 & 0x1c00000 | 0x30000000);
                composer.end(false);
            } else {
                composer.startReplaceGroup(988856360);
                FilledFieldLayout.layout(background, this.innerField, null, placeholderContent, null, trailingContent, labelProgress, contentPadding, composer, 0x1c00000 & dirty << 21);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
