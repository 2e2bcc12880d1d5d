/*
 * Composable lambda that draws a labeled icon from its stored arguments, with two variants
 * selected by switchIndex. Variant 0 may skip drawing depending on the change flags it is given,
 * while variant 1 always draws, using flags from FloatLerp.fromIndex(9).
 */
package unnamed;

public final class LabelledComposable implements Function2 {

    public final int switchIndex;
    public final ModifierBase modifier;
    public final long timeMillis;
    public final Modifier2 shape;
    public final String contentDescription;
    public final NoArgAction colors;

    public LabelledComposable(ModifierBase modifier, long timeMillis,
            Modifier2 shape,
            String contentDescription,
            NoArgAction colors) {
        // The five-argument constructor always selects variant 0.
        this.switchIndex = 0;
        this.modifier = modifier;
        this.timeMillis = timeMillis;
        this.shape = shape;
        this.contentDescription = contentDescription;
        this.colors = colors;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (switchIndex) {
        case 0: {
            Composer composer = (Composer) p1;
            int ir = (Integer) p2;
            // The flags integer is split into ir & 1 and a test of its low two bits. For example,
            // ir = 2 gives 0 and false, while ir = 3 gives 1 and true; when changed returns false,
            // the group is skipped and nothing is drawn.
            if (composer.changed(ir & 1, (ir & 3) != 2)) {
                UiHelpers2.LabeledIcon(modifier, timeMillis, shape, contentDescription, colors,
                        composer, 8);
            } else {
                composer.skipCurrentGroup();
            }
            return Unit.INSTANCE;
        }
        default: {
            Composer composer = (Composer) p1;
            ((Integer) p2).intValue();
            int ir = FloatLerp.fromIndex(9);
            UiHelpers2.LabeledIcon(modifier, timeMillis, shape, contentDescription, colors, composer,
                    ir);
            return Unit.INSTANCE;
        }
        }
    }

    public LabelledComposable(ModifierBase modifier, long timeMillis,
            Modifier2 shape,
            String contentDescription,
            NoArgAction colors,
            int index) {
        // The index argument is ignored; this constructor always selects variant 1.
        this.switchIndex = 1;
        this.modifier = modifier;
        this.timeMillis = timeMillis;
        this.shape = shape;
        this.contentDescription = contentDescription;
        this.colors = colors;
    }

}
