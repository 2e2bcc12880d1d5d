package unnamed;

/**
 * Holds the arguments of one MutableStateFactory.show call and makes that call with the composer
 * passed to e.
 */
public final class ComposableCall implements om1 {
    public final String text;
    public final int width;
    public final int height;
    public final boolean visible;
    public final am1 content;
    public final int changed;
    public final int changedFlags;

    public ComposableCall(String text, int width, int height, boolean visible, am1 content, int changed, int changedFlags) {
        this.text = text;
        this.width = width;
        this.height = height;
        this.visible = visible;
        this.content = content;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object e(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Number) o2).intValue();
        
        // Bit 0 is forced on in changed before updating. changedFlags is passed through unchanged.
        int i = ChangedFlagsUtil.updateFlags(this.changed | 1);
        
        MutableStateFactory.show(
            this.text, this.width, this.height, this.visible,
            this.content, composer, i, this.changedFlags
        );
        
        return Unit.a;
    }
}
