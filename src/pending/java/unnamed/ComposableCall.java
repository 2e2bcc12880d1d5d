/*
 * Holds the arguments of one composable call and replays that call when invoked as a two-argument
 * function with a composer. Three constructors fix mode 0, 1 or 2, and invoke dispatches on the
 * mode. Mode 0 calls LoadCallback.textActionRow, mode 1 calls MediaUtils.renderOptionsSection and
 * mode 2 calls MutableStateFactory.show. The first invoke argument must be a Composer. The other
 * fields are set once by a constructor and read back with casts that must match what that
 * constructor stored.
 */
package unnamed;

/**
 * The constructor decides the mode and what each field holds. In mode 0, arg2 is the first action
 * and extra is the second. In mode 1, they hold the cross-axis spec and the content.
 * In mode 2, it holds the arguments of one MutableStateFactory.show call and makes that call with
 * the composer passed to invoke.
 */
public final class ComposableCall implements Function2 {
    public final int mode;
    public UiModifier scope;
    public Object arg0;
    public Object arg1;
    public Object arg2;
    public int flags;
    /**
     * Final and set by every constructor. Modes 0 and 2 pass it unchanged as the last argument,
     * and mode 1 passes it as an ordinary argument.
     */
    public final int changedFlags;
    public LambdaMarker extra;
    public String text;
    public int width;
    public int height;
    public boolean visible;
    public am1 content;
    public int changed;

    /**
     * Mode 2 constructor; it fills only the text, size, visibility, content and changed fields,
     * leaving scope, arg0 to arg2 and extra null.
     */
    public ComposableCall(String text, int width, int height, boolean visible, am1 content, int changed, int changedFlags) {
        this.mode = 2;
        this.text = text;
        this.width = width;
        this.height = height;
        this.visible = visible;
        this.content = content;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    /**
     * Mode 1 constructor; i is stored as flags and i2 as changedFlags, and both go straight to
     * renderOptionsSection.
     */
    public ComposableCall(UiModifier modifier, HorizontalArrangementSpec horizontal, VerticalArrangementSpec vertical, CrossAxisSpec crossAxis, int i, int i2, ComposableContent content, int i3) {
        this.mode = 1;
        this.scope = modifier;
        this.arg0 = horizontal;
        this.arg1 = vertical;
        this.arg2 = crossAxis;
        this.flags = i;
        this.changedFlags = i2;
        this.extra = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        LambdaMarker extra = this.extra;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        Object arg0 = this.arg0;
        switch (mode) {
            case 0: {
                String label = (String) arg0;
                NoArgAction onClick = (NoArgAction) arg2;
                String secondLabel = (String) arg1;
                NoArgAction secondAction = (NoArgAction) extra;
                Composer composer = (Composer) obj;
                // The lowest bit is forced on before updateChangedFlags runs; for example, stored
                // flags 6 become 7.
                int changed = FloatLerp.updateChangedFlags(flags | 1);
                LoadCallback.textActionRow(label, onClick, secondLabel, secondAction, scope, composer, changed, changedFlags);
                return unit;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                
                // Applies the same low-bit step as mode 0 to the changed field, through
                // ChangedFlagsUtil; for example, 4 becomes 5.
                int i = ChangedFlagsUtil.updateFlags(this.changed | 1);
                
                MutableStateFactory.show(
                    this.text, this.width, this.height, this.visible,
                    this.content, composer, i, this.changedFlags
                );
                
                return unit;
            }
            // Serves mode 1, the only other value a constructor sets.
            default: {
                HorizontalArrangementSpec horizontal = (HorizontalArrangementSpec) arg0;
                VerticalArrangementSpec vertical = (VerticalArrangementSpec) arg1;
                CrossAxisSpec crossAxis = (CrossAxisSpec) arg2;
                ComposableContent content = (ComposableContent) extra;
                Composer composer = (Composer) obj;
                // Unlike modes 0 and 2, the changed bits here come from a fixed constant rather
                // than a stored field.
                int changed = FloatLerp.updateChangedFlags(1572913);
                MediaUtils.renderOptionsSection(scope, horizontal, vertical, crossAxis, flags, changedFlags, content, composer, changed);
                return unit;
            }
        }
    }

    /**
     * Mode 0 constructor. onClick goes into arg2 and secondLabel into arg1, and case 0 reads them
     * back from those same slots, so both sides must change together.
     */
    public ComposableCall(String label, NoArgAction onClick, String secondLabel, NoArgAction secondAction, UiModifier modifier, int i, int i2) {
        this.mode = 0;
        this.arg0 = label;
        this.arg2 = onClick;
        this.arg1 = secondLabel;
        this.extra = secondAction;
        this.scope = modifier;
        this.flags = i;
        this.changedFlags = i2;
    }
}
