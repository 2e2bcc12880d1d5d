package unnamed;

public final class SettingToggleRowContent implements Function2 {

    public final boolean enabled;

    public final Function1 colors;

    public final boolean clipContent;

    public final ColorSet shape;

    public SettingToggleRowContent(boolean z, Function1 function1, boolean z2, ColorSet colorSet) {
        this.enabled = z;
        this.colors = function1;
        this.clipContent = z2;
        this.shape = colorSet;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only the low two bits of the change flags are tested below.
        int changed = ((Integer) obj2).intValue();
        if (composer.N(changed & 1, (changed & 3) != 2)) {
            // The row gets an end padding of 8; the other padding values are passed as given.
            ToggleDefaults.SettingToggleRow(this.enabled, this.colors, ModifierHelper.padding(ModifierBuilder.INSTANCE, 0.0f, 0.0f, 8.0f, 0.0f, 11), this.clipContent, this.shape, composer, 384);
        } else {
            composer.Q();
        }
        return Unit.INSTANCE;
    }
}
