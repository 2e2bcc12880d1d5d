/*
 * Provides three nested composable bodies for PathSelectorDialogActivity in one Function2, picked
 * by kind. Kind 0 wraps a kind-1 instance in ThemeKt.DefaultThemed. Kind 1 calls
 * MaterialDefaults.dismissibleFrame with a kind-2 instance and an ActionCallback for the
 * activity's finish() as its NoArgAction. Any other kind calls ArrayUtils.a around a
 * ComposableLambdaSet(15, activity).
 */
package unnamed;

import player.phonograph.ui.modules.explorer.PathSelectorDialogActivity;

public final class PathSelectorComposable implements Function2 {

    // selects which composable body invoke() runs
    public final int kind;

    public final PathSelectorDialogActivity activity;

    public PathSelectorComposable(PathSelectorDialogActivity pathSelectorDialogActivity, int n) {
        this.kind = n;
        this.activity = pathSelectorDialogActivity;
    }
  
    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        PathSelectorDialogActivity pathSelectorDialogActivity = this.activity;
        switch (i) {
            case 0: {
                Composer composer = (Composer) p1;
                int n = ((Integer) p2).intValue();
                // Every case runs its body only when composer.N returns true for the low bit and
                // the (n & 3) != 2 test; otherwise it calls composer.Q.
                if (composer.N(n & 1, (n & 3) != 2)) {
                    ThemeKt.DefaultThemed(BuildersKt.m0(547351413, new PathSelectorComposable(pathSelectorDialogActivity, 1), composer), composer, 6);
                } else {
                    composer.Q();
                }
                break;
            }
            case 1: {
                Composer composer = (Composer) p1;
                int n = ((Integer) p2).intValue();
                if (composer.N(n & 1, (n & 3) != 2)) {
                    PathSelectorDialogActivity pathSelectorDialogActivity2 = pathSelectorDialogActivity;
                    // The ActionCallback is built and stored with composer.g0 only when
                    // composer.h(activity) returns true or composer.K() returns
                    // ComposableDefaults.Empty. Otherwise the object from composer.K() is reused,
                    // so later passes keep the same callback.
                    boolean h = composer.h(pathSelectorDialogActivity2);
                    Object object = composer.K();
                    if (h || object == ComposableDefaults.Empty) {
                        object = new ActionCallback(0, pathSelectorDialogActivity2, PathSelectorDialogActivity.class, "finish", "finish()V", 0, 0, 21);
                        composer.g0(object);
                    }
                    MaterialDefaults.dismissibleFrame(0.0f, 0L, null, (NoArgAction)((FunctionReference)object), BuildersKt.m0(2136020168, new PathSelectorComposable(pathSelectorDialogActivity2, 2), composer), composer, 24576);
                } else {
                    composer.Q();
                }
                break;
            }
            default: {
                Composer composer = (Composer) p1;
                int n = ((Integer) p2).intValue();
                if (composer.N(n & 1, (n & 3) != 2)) {
                    ArrayUtils.a(null, null, BuildersKt.m0(666815026, new ComposableLambdaSet(15, pathSelectorDialogActivity), composer), composer, 3072, 7);
                } else {
                    composer.Q();
                }
                break;
            }
        }
        return unit;
    }
}
