/*
 * A no-argument action over a drawer state holder, whose behaviour is chosen by constructor
 * argument order. The (holder, scope) form sets mode 0 and the (scope, holder) form sets mode 1.
 * On invoke, each mode launches a CloseSessionCoroutine on the scope with its own variant number.
 */
package unnamed;

public final class CloseSessionAction implements NoArgAction {
    public final int mode;
    public final CoroutineScope scope;
    public final DrawerStateHolder viewModel;

    public CloseSessionAction(DrawerStateHolder drawerStateHolder, CoroutineScope coroutineScope) {
        this.mode = 0;
        this.viewModel = drawerStateHolder;
        this.scope = coroutineScope;
    }

    public CloseSessionAction(CoroutineScope coroutineScope, DrawerStateHolder drawerStateHolder) {
        this.mode = 1;
        this.scope = coroutineScope;
        this.viewModel = drawerStateHolder;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        DrawerStateHolder drawerStateHolder = this.viewModel;
        CoroutineScope coroutineScope = this.scope;
        switch (i) {
            case 0:
                // The swipe state's confirmValueChange check for the Closed position decides
                // whether to launch. The result is TRUE even when the check refuses.
                if ((Boolean) drawerStateHolder.swipeState.confirmValueChange.invoke(DrawerPosition.Closed)) {
                    CoroutineLauncher.launch(coroutineScope, null, new CloseSessionCoroutine(drawerStateHolder, null, 1), 3);
                }
                return Boolean.TRUE;
            default:
                // Mode 1 launches unconditionally, with no confirmation, and returns Unit instead
                // of a Boolean.
                CoroutineLauncher.launch(coroutineScope, null, new CloseSessionCoroutine(drawerStateHolder, null, 2), 3);
                return Unit.INSTANCE;
        }
    }
}
