package unnamed;

/**
 * Float property that exposes the drawable's stored value scaled by 10000 and redraws on change.
 */
public final class ScaleFactorProperty extends UiHelpers5
{
    @Override
    public final float measureDimension(ValueDrawable object)
    {
        // A stored value of 0.25 is exposed as 2500.
        return object.state.value * 10000.0F;
    }

    @Override
    public final void setDimension(ValueDrawable object, float value)
    {
        object.state.value = value / 10000.0F;
        // Redraws so the new value shows at once.
        object.invalidateSelf();
    }
}
