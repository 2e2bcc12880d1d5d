/*
 * A suspend lambda body that scrolls a di3 state to targetIndex and then by an extra offset.
 * create copies the captured controller, index, offset and spec into a new instance bound to the
 * receiver, and e casts the receiver to hf4, builds that instance and runs invokeSuspend. Stage 0
 * may first jump the state near a distant target, then starts db1.p from 0 to the remaining
 * distance with a frame callback that works through a zr0 built from the scope and the state.
 * Stage 1 only finishes once that call resumes.
 */
package unnamed;

/**
 * Suspend lambda that moves the given state towards a target index and animates the
 * remaining distance plus an extra offset.
 */
public final class ScrollToItemAction extends f05 implements om1 {
    /**
     * Stage is 0 before the work runs and is set to 1 before db1.p, so a resume just finishes; any
     * other value is an invalid resume.
     */
    public int stage;
    public Object receiver;
    public final di3 controller;
    public final int targetIndex;
    public final float offset;
    public final dm animationSpec;

    public ScrollToItemAction(di3 controller, int targetIndex, float offset, dm animationSpec, pk0 continuation) {
        super(2, continuation);
        this.controller = controller;
        this.targetIndex = targetIndex;
        this.offset = offset;
        this.animationSpec = animationSpec;
    }

    @Override
    public final pk0 create(pk0 continuation, Object receiver) {
        ScrollToItemAction action = new ScrollToItemAction(this.controller, this.targetIndex, this.offset, this.animationSpec, continuation);
        action.receiver = receiver;
        return action;
    }

    @Override
    public final Object e(Object scope, Object continuation) {
        hf4 scrollScope = (hf4) scope;
        return ((ScrollToItemAction) create((pk0) continuation, scrollScope)).invokeSuspend(lh5.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int stage = this.stage;
        lh5 unit = lh5.a;
        if (stage != 0) {
            if (stage == 1) {
                je1.h0(result);
                return unit;
            }
            g.q("call to 'resume' before 'invoke' with coroutine");
            return null;
        }
        je1.h0(result);
        hf4 scope = (hf4) this.receiver;
        di3 state = this.controller;
        zr0 scrollBy = new zr0(scope, state);
        this.stage = 1;
        ei3 defaults = fi3.a;
        int targetIndex = this.targetIndex;
        int resolvedIndex = state.j(new Integer(targetIndex));
        state.q.h(resolvedIndex);
        boolean forward = targetIndex > state.e;
        int visibleSpan = ((kq2) db0.P0(state.m().a)).a - state.e + 1;
        // Far jumps first snap close to the target so only the last stretch is animated.
        if ((forward && targetIndex > ((kq2) db0.P0(state.m().a)).a || !forward && targetIndex < state.e) && Math.abs(targetIndex - state.e) >= 3) {
            // This branch runs only when the target lies outside the range from state.e to the
            // last entry's a and is at least 3 indices away from state.e. With state.e at 10, the
            // last entry at 14 (a span of 5) and a target of 30, the state jumps to 25; with a
            // target of 2 it jumps to 7. A candidate that would land past state.e in the wrong
            // direction leaves the state at state.e.
            int snapIndex = state.e;
            if (forward) {
                int candidate = targetIndex - visibleSpan;
                if (candidate >= snapIndex) {
                    snapIndex = candidate;
                }
            } else {
                int candidate = visibleSpan + targetIndex;
                if (candidate <= snapIndex) {
                    snapIndex = candidate;
                }
            }
            float itemSize = state.p();
            state.u(itemSize == 0.0F ? 0.0F : 0.0F / itemSize, snapIndex, true);
        }
        int indexDelta = targetIndex - state.k();
        // The remaining distance is the gap from state.k() to the target times state.p(), minus
        // state.l() scaled by state.p(); the offset is added afterwards.
        int distance = zp2.i0(state.p() * indexDelta - state.l() * state.p() + 0.0F);
        float targetDistance = (int) (je1.w(xa1.E(state) + distance, state.h, state.g_2) - xa1.E(state)) + this.offset;
        g44 consumed = new g44();
        ww2 onFrame = new ww2(9, consumed, scrollBy);
        Object animation = db1.p(0.0F, targetDistance, 0.0F, this.animationSpec, onFrame, this);
        jm0 suspended = jm0.COROUTINE_SUSPENDED;
        if ((animation != suspended ? unit : animation) == suspended) {
            return suspended;
        }
        return unit;
    }
}
