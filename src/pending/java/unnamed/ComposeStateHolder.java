/*
 * Holds the current CollectRequest in a mutable state slot. collect wraps each collector in a new
 * request and runs SongSyncCoroutine through MediaLoadTask under the shared SerialLock. Content
 * reads the slot and, once a request is present, hands it and its target to the scope block.
 */
package unnamed;

public final class ComposeStateHolder implements SuspendCollector {
    public final ComposableBlock scope;
    public final SerialLock state;
    public final LazyValue result;

    public ComposeStateHolder(ComposableBlock scope) {
        this.scope = scope;
        this.state = new SerialLock();
        // The slot starts null, so Content takes its early-return branch until a request value is
        // stored.
        this.result = UiHelpers3.createMutableState(null);
    }

    public final void Content(NoArgAction content, ComposerHandle $composer, int $changed) {
        $composer.startReplaceGroup(723898654);
        // dirty is 32 when the composer reports this instance changed, otherwise 16, combined with
        // the caller's flags; with $changed 0 and no change, dirty is 16, 16 & 0x13 is 16, not 18,
        // so the body runs.
        int dirty = ($composer.changedInstance(this) ? 32 : 16) | $changed;

        if ($composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            CollectRequest request = (CollectRequest) this.result.getValue();
            // With no request yet, the restart group is closed and a wrapper with last argument 0
            // is registered, so this call is repeated on recomposition; nothing is rendered.
            if (request == null) {
                RestartScope restartScope = $composer.endRestartGroup();
                if (restartScope != null) {
                    restartScope.updateBlock = new ComposeLambdaWrapper2(this, content, $changed, 0);
                    return;
                }
                return;
            }

            NoArgCollector target = request.target;
            Integer flags = 384;
            this.scope.invoke(request, target, content, $composer, flags);
        } else {
            $composer.skipToGroupEnd();
        }

        // The normal and skipped paths register a wrapper with last argument 1 instead.
        RestartScope restartScope = $composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new ComposeLambdaWrapper2(this, content, $changed, 1);
        }
    }

    @Override
    public final Object collect(NoArgCollector collector, SuspendBlock continuation) {
        CollectRequest request = new CollectRequest(collector);
        SongSyncCoroutine block = new SongSyncCoroutine(this, request, null, 2);
        SerialLock state = this.state;
        Object outcome = ArrayUtils.runWithContinuation(new MediaLoadTask(state, block, null, 2), continuation);
        // The suspension marker is passed up so the caller suspends; any other outcome means the
        // work finished and unit is returned.
        if (outcome == SuspendMarker.COROUTINE_SUSPENDED) {
            return outcome;
        }

        return UnitResult.INSTANCE;
    }

}
