/*
 * Builds the composable content of AddToPlaylistDialogActivity as a chain of steps selected by
 * variant. Variant 0 applies DefaultThemed around variant 1. Variant 1 draws a GradientBackground
 * around variant 2. Variant 2 calls the activity's Content. Each wrapper creates its child through
 * ComposeLambdas.composableLambda under a fixed key, and skips to the group end when shouldExecute
 * returns false. The default step calls Content without checking the changed flags.
 */
package unnamed;

import player.phonograph.ui.modules.playlist.dialogs.AddToPlaylistDialogActivity;

public final class PlaylistDialogLambda
    implements Function2
{
    public final int                       variant;
    public final AddToPlaylistDialogActivity activity;

    // always builds the outermost step; the int argument is ignored
    public PlaylistDialogLambda(AddToPlaylistDialogActivity addToPlaylistDialogActivity, int i)
    {
        this.variant  = 3;
        this.activity = addToPlaylistDialogActivity;
    }

    /**
     * The byte argument only tells this overload apart from the other one. The int is stored as
     * variant, and the wrapper steps use it to create variants 1 and 2.
     */
    public PlaylistDialogLambda(AddToPlaylistDialogActivity addToPlaylistDialogActivity, int i, byte b)
    {
        this.variant  = i;
        this.activity = addToPlaylistDialogActivity;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj)
    {
        int id = variant;
        Unit unit = Unit.INSTANCE;
        AddToPlaylistDialogActivity activity = this.activity;
        switch (id)
        {
            case 0:
            {
                Composer composer2 = (Composer)composerObj;
                int n = (Integer)changedObj;
                // Passes bit 0 of the changed flags and whether the low two bits differ from 2.
                // For example, n = 3 passes 1 and true, while n = 2 passes 0 and false. Steps 1
                // and 2 repeat the same test.
                if (composer2.shouldExecute(n & 1, (n & 3) != 2))
                {
                    // Variant 1 becomes the themed content, created under the fixed key
                    // -461719863.
                    ThemeKt.DefaultThemed(ComposeLambdas.composableLambda(-461719863, new PlaylistDialogLambda(activity, 1, (byte) 0), composer2), composer2, 6);
                }
                else
                {
                    composer2.skipToGroupEnd();
                }
                break;
            }
            case 1:
            {
                Composer composer2 = (Composer)composerObj;
                int n = (Integer)changedObj;
                if (composer2.shouldExecute(n & 1, (n & 3) != 2))
                {
                    // Only the content slot carries real content: variant 2, under its own fixed
                    // key. The other background parameters are given nulls and zeros.
                    UiHelpers.GradientBackground(null, null, 0L, 0L, 0.0f, ComposeLambdas.composableLambda(1742524677, new PlaylistDialogLambda(activity, 2, (byte) 0), composer2), composer2, 0x180000, 0x3f);
                }
                else
                {
                    composer2.skipToGroupEnd();
                }
                break;
            }
            case 2:
            {
                Composer composer2 = (Composer)composerObj;
                int n = (Integer)changedObj;
                if (composer2.shouldExecute(1 & n, (n & 3) != 2))
                {
                    activity.Content(0, composer2);
                }
                else
                {
                    composer2.skipToGroupEnd();
                }
                break;
            }
            default:
            {
                Composer composer = (Composer)composerObj;
                // Never skips. It always calls Content, passing the value from
                // FloatLerp.resolveId(1) as the first argument.
                activity.Content(FloatLerp.resolveId(1), composer);
                break;
            }
        }
        return unit;
    }
}
