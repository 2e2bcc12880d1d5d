/*
 * Lets one listener class serve two animations, chosen by id. With id 0, the start of the
 * animation sets the host's toolbar decor to animating, and with id 1, the end of the animation
 * clears it. Every other callback and id falls through to AnimatorListenerAdapter's empty
 * defaults.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ViewAnimatorListener extends AnimatorListenerAdapter
{
    /**
     * Only 0 and 1 have effects, and each acts on a single callback, so marking both the start and
     * the end of one animation takes two listeners.
     */
    public final int id;
    public final SearchInputController host;

    public ViewAnimatorListener( SearchInputController host, int id )
    {
        super();
        this.id = id;
        this.host = host;
    }

    @Override
    public void onAnimationEnd(Animator animator)
    {
        switch ( id )
        {
            case 1:
            {
                SearchInputController searchInputController = this.host;
                ToolbarDecor toolbarDecor = searchInputController.toolbarDecor;

                toolbarDecor.setAnimating( false );
                break;
            }

            default:
                super.onAnimationEnd( animator );
                break;
        }
    }

    @Override
    public void onAnimationStart(Animator animation)
    {
        switch ( id )
        {
            case 0:
            {
                SearchInputController searchInputController = this.host;
                ToolbarDecor toolbarDecor = searchInputController.toolbarDecor;

                toolbarDecor.setAnimating( true );
                break;
            }

            default:
                super.onAnimationStart( animation );
                break;
        }
    }
}
