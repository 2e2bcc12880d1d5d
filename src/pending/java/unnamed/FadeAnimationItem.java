/*
 * Wraps one FadeTransition. The hash comes from the transition's hashCode, and toString always
 * prints key=null.
 */
package unnamed;

public final class FadeAnimationItem
{
    public final FadeTransition transition;

    public FadeAnimationItem( FadeTransition fadeTransition) {
        this.transition = fadeTransition;
    }

    @Override
    public final boolean equals(Object object)
    {
        if (this == object)
        {
            return true;
        }
        if (!(object instanceof FadeAnimationItem))
        {
            return false;
        }
        FadeAnimationItem item = (FadeAnimationItem)object;
        // The comparison is by reference, so two items are equal only when they share the same
        // transition instance.
        return transition == item.transition;
    }

    @Override
    public final int hashCode()
    {
        return transition.hashCode();
    }

    @Override
    public final String toString()
    {
        return "FadeInFadeOutAnimationItem(key=null, transition=" + transition + ")";
    }
}
