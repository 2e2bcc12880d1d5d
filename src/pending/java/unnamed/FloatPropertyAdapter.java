/*
 * Float property that ignores its target and reads or writes the resetter's translationZ, so every
 * target shares that single value.
 */
package unnamed;

public final class FloatPropertyAdapter extends FloatPropertyAccessor {
    public final ViewPropertyResetter resetter;

    public FloatPropertyAdapter(ViewPropertyResetter resetter) {
        super();
        this.resetter = resetter;
    }

    @Override
    public final float get(PropertyTarget target) {
        return this.resetter.translationZ;
    }

    @Override
    public final void set(PropertyTarget target, float value) {
        this.resetter.translationZ = value;
    }
}
