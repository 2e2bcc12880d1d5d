/*
 * A Function2 that keeps the captured arguments of one of three composable calls, chosen by kind,
 * so the call can be run again with a Composer. Each constructor sets kind and stores its
 * arguments in the shared generic fields in its own order. invoke casts the fields back and calls
 * ShowRowWithState for kind 0, DrawerContent for kind 1 and editableTextField for any other kind.
 * The second argument is only checked to be a non-null Integer.
 */
package unnamed;

public final class LambdaFunction2 implements Function2 {
    /**
     * Set only by the constructors: 0, 1 or 2. It decides how the generic fields are read back in
     * invoke.
     */
    public final int kind;
    public final Modifier2 owner;
    /**
     * For kinds 0 and 1 this goes through updateChangedFlags; for kind 2 it is passed on
     * unchanged.
     */
    public final int total;
    /**
     * For kinds 0 and 1 this is ORed with 1 before updateChangedFlags, so 6 becomes 7. For kind 2
     * it is passed on unchanged as an ordinary argument.
     */
    public final int count;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final boolean flag;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final FunctionType eighth;

    /**
     * Kind 1 stores the FlingAnimator in second and the SizeProvider in third, swapped from the
     * parameter order. invoke reads them back the same way.
     */
    public LambdaFunction2(Modifier2 modifier2, LazyDimension lazyDimension, SizeProvider sizeProvider, FlingAnimator flingAnimator, boolean z, ColorSet colorSet, GestureHolder gestureHolder, LabelState labelState, ConfigHolder configHolder, BorderStroke borderStroke, int i, int i2) {
        this.kind = 1;
        this.owner = modifier2;
        this.first = lazyDimension;
        this.second = flingAnimator;
        this.third = sizeProvider;
        this.fourth = gestureHolder;
        this.flag = z;
        this.fifth = colorSet;
        this.sixth = labelState;
        this.seventh = configHolder;
        this.eighth = borderStroke;
        this.count = i;
        this.total = i2;
    }

    public LambdaFunction2(Modifier2 modifier2, HeaderContent headerContent, ColumnState columnState, SizeProvider sizeProvider, IdHolder idHolder, boolean z, ColorSet colorSet, Arrangement arrangement, Alignment alignment, Function1 function1, int i, int i2) {
        this.kind = 0;
        this.owner = modifier2;
        this.first = headerContent;
        this.second = columnState;
        this.third = sizeProvider;
        this.fourth = idHolder;
        this.flag = z;
        this.fifth = colorSet;
        this.sixth = arrangement;
        this.seventh = alignment;
        this.eighth = function1;
        this.count = i;
        this.total = i2;
    }

    /**
     * Kind 2 puts the string in first and the callback in eighth. i3 is not stored, and invoke
     * passes the fixed value 49 to updateChangedFlags.
     */
    public LambdaFunction2(String str, Function1 function1, Modifier2 modifier2, boolean z, EditMode editMode, Assertions assertions, KeyboardOptions keyboardOptions, TextSpan textSpan, int i, int i2, TextStyleSource textStyleSource, PaddingSpec paddingSpec, int i3) {
        this.kind = 2;
        this.first = str;
        this.eighth = function1;
        this.owner = modifier2;
        this.flag = z;
        this.second = editMode;
        this.third = assertions;
        this.fourth = keyboardOptions;
        this.fifth = textSpan;
        this.count = i;
        this.total = i2;
        this.sixth = textStyleSource;
        this.seventh = paddingSpec;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (this.kind) {
            case 0:
                int changedFlags = FloatLerp.updateChangedFlags(this.count | 1);
                ComposeHelpers.ShowRowWithState(this.owner, (HeaderContent) this.first, (ColumnState) this.second, (SizeProvider) this.third, (IdHolder) this.fourth, this.flag, (ColorSet) this.fifth, (Arrangement) this.sixth, (Alignment) this.seventh, (Function1) this.eighth, composer, changedFlags, FloatLerp.updateChangedFlags(this.total));
                return Unit.INSTANCE;
            case 1:
                int changedFlags2 = FloatLerp.updateChangedFlags(this.count | 1);
                AppUtils.DrawerContent(this.owner, (LazyDimension) this.first, (SizeProvider) this.third, (FlingAnimator) this.second, this.flag, (ColorSet) this.fifth, (GestureHolder) this.fourth, (LabelState) this.sixth, (ConfigHolder) this.seventh, (BorderStroke) this.eighth, composer, changedFlags2, FloatLerp.updateChangedFlags(this.total));
                return Unit.INSTANCE;
        }
        // Every kind other than 0 and 1 lands here; only the kind 2 constructor fills the fields
        // in the layout this call expects.
        int changedFlags3 = FloatLerp.updateChangedFlags(49);
        TextFieldHelpers.editableTextField((String) this.first, (Function1) this.eighth, this.owner, this.flag, (EditMode) this.second, (Assertions) this.third, (KeyboardOptions) this.fourth, (TextSpan) this.fifth, this.count, this.total, (TextStyleSource) this.sixth, (PaddingSpec) this.seventh, composer, changedFlags3);
        return Unit.INSTANCE;
    }
}
