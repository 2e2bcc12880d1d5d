/*
 * Runs one of fifteen coroutine bodies chosen by caseIndex, each written as a resumable state
 * machine over the two captured values first and second. e asks create for a fresh instance with
 * the same case and captured values, then starts it by calling invokeSuspend with lh5.a.
 * invokeSuspend reads state to find where the body last stopped. Before each suspending call it
 * stores the next label, and it returns jm0.COROUTINE_SUSPENDED when that call suspends, so the
 * next invokeSuspend call, carrying the call's result, continues after it. A label a case does not
 * expect throws IllegalStateException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

import player.phonograph.model.Song;
import player.phonograph.model.playlist.Playlist;
import player.phonograph.model.playlist.PlaylistReader;
import player.phonograph.plus.R;
import player.phonograph.ui.modules.auxiliary.StarterActivity;
import player.phonograph.ui.modules.tag.TagBrowserActivity;

// Several suspend lambdas share this class; caseIndex selects which body runs.
public final class SuspendActionLambda extends f05 implements om1 {
    /**
     * Fixed at construction. It picks both the create branch and the invokeSuspend body, and
     * create passes it on unchanged, except that its default branch builds index 14.
     */
    public final int caseIndex;
    /**
     * Not final because case 2 stores its pending action here across a suspension and case 13
     * keeps the value to emit here; both null it before the next call.
     */
    public Object first;
    public final Object second;
    /**
     * Resume label, 0 on a fresh instance. Each case sets it just before a suspending call so that
     * re-entry skips work already done.
     */
    public int state;

    public SuspendActionLambda(Object obj, Object obj2, pk0 completion, int defaultIndex) {
        super(2, completion);
        this.caseIndex = defaultIndex;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Leaves first null. Cases 2 and 13 use this constructor because they capture only second when
     * they are created.
     */
    public SuspendActionLambda(Object obj, pk0 completion, int index) {
        this(null, obj, completion, index);
    }

    @Override
    public final Object e(Object receiver, Object completion) {
        // Case 13 keeps the receiver as a plain Object because create stores it as the value to
        // emit. Every other case casts it to im0 first, so a receiver of another type fails here
        // with ClassCastException.
        switch (caseIndex) {
            case 13:
                return ((SuspendActionLambda) create((pk0) completion, receiver)).invokeSuspend(lh5.a);
            default: {
                im0 scope = (im0) receiver;
                return ((SuspendActionLambda) create((pk0) completion, scope)).invokeSuspend(lh5.a);
            }
        }
    }

    @Override
    public final pk0 create(pk0 completion, Object value) {
        // Each branch casts first and second to the types its invokeSuspend body reads, so a
        // wrongly typed capture fails here. The new instance starts at state 0 with the given
        // completion, so each invocation keeps its own progress.
        switch (caseIndex) {
            case 0: return new SuspendActionLambda((g10) first, (j44) second, completion, 0);
            case 1: return new SuspendActionLambda((le1) first, (ti3) second, completion, 1);
            // Case 2 drops first; the loop in invokeSuspend fills it while waiting on the channel.
            case 2: return new SuspendActionLambda((ti3) second, completion, 2);
            case 3: return new SuspendActionLambda((b01) first, (l53) second, completion, 3);
            case 4: return new SuspendActionLambda((le1) first, (hy3) second, completion, 4);
            case 5: return new SuspendActionLambda((Context) first, (Song) second, completion, 5);
            case 6: return new SuspendActionLambda((Context) first, (j44) second, completion, 6);
            case 7: return new SuspendActionLambda((StarterActivity) first, (Intent) second, completion, 7);
            case 8: return new SuspendActionLambda((Playlist) first, (StarterActivity) second, completion, 8);
            case 9: return new SuspendActionLambda((a80) first, (dm) second, completion, 9);
            case 10: return new SuspendActionLambda((TagBrowserActivity) first, (String) second, completion, 10);
            case 11: return new SuspendActionLambda((s32) first, (ArtworkSource) second, completion, 11);
            case 12: return new SuspendActionLambda((kf5) first, (yl1) second, completion, 12);
            case 13: {
                // The value passed to create becomes first, which invokeSuspend later hands to
                // collector.emit.
                SuspendActionLambda suspendActionLambda = new SuspendActionLambda((me1) second, completion, 13);
                suspendActionLambda.first = value;
                return suspendActionLambda;
            }
            // Any caseIndex outside 0–13 lands here and becomes 14, which invokeSuspend also runs
            // through its default branch.
            default: return new SuspendActionLambda((r24) first, (View) second, completion, 14);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Result for the cases that produce no value of their own. Cases 7 and 10 overwrite it
        // with their call's result.
        Object returnedVal = lh5.a;
        jm0 coroutineSingletons = jm0.COROUTINE_SUSPENDED;
        switch (caseIndex) {
            case 0: {
                int label = state;
                if (label == 0) {
                    je1.h0(result);
                    g10 target = (g10) first;
                    w24 value = (w24) ((j44) second).e;
                    // State is set before the call: if target.a suspends, the next entry takes the
                    // label 1 branch and only passes result to je1.h0.
                    state = 1;
                    if (target.a(value, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                } else if (label != 1) {
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                } else {
                    je1.h0(result);
                }
                return returnedVal;
            }
            case 1: {
                le1 flow = (le1) first;
                int label = state;
                if (label == 0) {
                    je1.h0(result);
                    // Collects the flow into a wg built from 10 and the captured ti3.
                    wg collector = new wg(10, (ti3) second);
                    state = 1;
                    if (flow.g(collector, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                } else if (label != 1) {
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                } else {
                    je1.h0(result);
                }
                return returnedVal;
            }
            case 2: {
                ti3 ti = (ti3) second;
                int label = state;
                if (label == 0) {
                    je1.h0(result);
                    // Entry precondition: the counter in ti.i_2 must be positive, or the body
                    // throws "Check failed." before receiving anything.
                    if (!(((AtomicInteger) ((kn2) ti.i_2).f).get() > 0)) {
                        throw new IllegalStateException("Check failed.".toString());
                    }
                } else if (label == 1) {
                    // Label 1 means the channel receive suspended and result holds the received
                    // element. The action saved in first is restored, first is cleared, and the
                    // action runs on that element.
                    om1 actionSuspend = (y1) first;
                    je1.h0(result);
                    first = null;
                    state = 2;
                    if (actionSuspend.e(result, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                    // Each handled element decrements the shared counter. Reaching 0 ends the body
                    // without entering the loop.
                    if (((AtomicInteger) ((kn2) ti.i_2).f).decrementAndGet() == 0) return returnedVal;
                } else {
                    if (label != 2) {
                        throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                    }
                    je1.h0(result);
                    if (((AtomicInteger) ((kn2) ti.i_2).f).decrementAndGet() == 0) return returnedVal;
                }

                Object element;
                // One iteration calls qd1.I on the scope's s(), receives one element from channel
                // ti.h, runs action ti.g_2 on it, then decrements the counter. If the counter is 3
                // on entry and nothing else changes it, three elements are handled: 3→2, 2→1, 1→0
                // stops.
                do {
                    qd1.I(((im0) ti.f).s());
                    om1 action = (y1) ti.g_2;
                    k20 channel = (k20) ti.h;
                    // The action is kept in first under label 1 so that a resume after a suspended
                    // receive can still reach it.
                    first = action;
                    state = 1;

                    element = k20.H(channel, this);
                    if (element == coroutineSingletons) return coroutineSingletons;
                    // First is cleared before the action runs, so the action is not held in this
                    // field while it may suspend.
                    first = null;
                    state = 2;
                    if (action.e(element, this) == coroutineSingletons) return coroutineSingletons;
                } while (((AtomicInteger) ((kn2) ti.i_2).f).decrementAndGet() != 0);
                return returnedVal;
            }
            case 3: {
                if (state == 0) {
                    je1.h0(result);
                    b01 scrollableState = (b01) first;
                    // Runs scrollableState.l with q53.UserInput and a we0 block. Once that
                    // returns, directly or on resume, it sets the am1 held by the l53 to 0f.
                    we0 scrollBlock = new we0(2, null, 6);
                    state = 1;
                    if (scrollableState.l(q53.UserInput, scrollBlock, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                } else if (state != 1) {
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                } else {
                    je1.h0(result);
                }
                ((am1) ((l53) second).getValue()).h(Float.valueOf(0f));
                return returnedVal;
            }
            case 4: {
                if (state == 0) {
                    je1.h0(result);
                    le1 flow = (le1) first;
                    hy3 value = (hy3) second;
                    // Collects the flow into an ls4 wrapping the captured hy3.
                    ls4 collector = new ls4(value, 1);
                    state = 1;
                    if (flow.g(collector, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                } else if (state != 1) {
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                } else {
                    je1.h0(result);
                }
                return returnedVal;
            }
            case 5: {
                if (state == 0) {
                    je1.h0(result);
                    Context context = (Context) first;
                    Song song = (Song) second;
                    state = 1;
                    if (NavigationUtil.goToArtistDetail(context, song, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                } else if (state != 1) {
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                } else {
                    je1.h0(result);
                }
                return returnedVal;
            }
            case 6: {
                if (state == 0) {
                    je1.h0(result);
                    fl3 fl = new fl3(true);
                    Context context = (Context) first;
                    String name = (String) ((j44) second).e;
                    state = 1;
                    yr0 dispatcher = ww0.a;
                    // Waits for a SuspendTaskLambda built from fl3(true), the context and the name
                    // read from j44.e, run through uj3.v0 with hr0.g.
                    if (uj3.v0(hr0.g, new SuspendTaskLambda(fl, context, name, null, 0), this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                } else if (state != 1) {
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                } else {
                    je1.h0(result);
                }
                return returnedVal;
            }
            case 7: {
                if (state == 0) {
                    je1.h0(result);
                    StarterActivity activity = (StarterActivity) first;
                    Intent intent = (Intent) second;
                    state = 1;
                    // If handleIntent finishes without suspending, its value is returned at once.
                    // Otherwise label 1 later returns the resumed result, so either way the caller
                    // gets handleIntent's value.
                    returnedVal = StarterActivity.handleIntent(activity, intent, this);
                    return returnedVal == coroutineSingletons ? coroutineSingletons : returnedVal;
                } else if (state == 1) {
                    je1.h0(result);
                    return result;
                } else {
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                }
            }
            case 8: {
                if (state == 0) {
                    je1.h0(result);
                    // Reads every song of the captured playlist through a reader from
                    // WidgetHelper.createPlaylistReader. The song list is the coroutine's result,
                    // returned either directly or on resume.
                    PlaylistReader createPlaylistReader = WidgetHelper.createPlaylistReader((Playlist) first, true);
                    StarterActivity starterActivity = (StarterActivity) second;
                    state = 1;
                    Object songs = createPlaylistReader.allSongs(starterActivity, this);
                    if (songs == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                    return songs;
                } else if (state == 1) {
                    je1.h0(result);
                    return result;
                } else {
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                }
            }
            case 9: {
                if (state == 0) {
                    je1.h0(result);
                    a80 holder = (a80) first;
                    ok animatable = (ok) holder.c;
                    Float targetValue = 0f;
                    dm animationSpec = (dm) second;
                    state = 1;
                    // Animates the ok stored in holder.c toward 0f using the captured dm spec.
                    if (ok.d(animatable, targetValue, animationSpec, null, this, 12) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                } else if (state != 1) {
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                } else {
                    je1.h0(result);
                }
                return returnedVal;
            }
            case 10: {
                if (state == 0) {
                    je1.h0(result);
                    TagBrowserActivity tagBrowserActivity = (TagBrowserActivity) first;
                    String str = (String) second;
                    state = 1;
                    returnedVal = SongsDelegate.INSTANCE.path(tagBrowserActivity, str, false, this);
                    return returnedVal == coroutineSingletons ? coroutineSingletons : returnedVal;
                } else if (state == 1) {
                    je1.h0(result);
                    return result;
                } else {
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                }
            }
            case 11: {
                // Two suspending steps in order: job.S first, then artworkSource.f. Label 2 means
                // the second step has finished.
                s32 job = (s32) first;
                if (state == 0) {
                    je1.h0(result);
                    state = 1;
                    if (job.S(this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                } else if (state == 1) {
                    je1.h0(result);
                } else if (state == 2) {
                    je1.h0(result);
                    return returnedVal;
                } else {
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                }
                // Reached once job.S has completed, either without suspending or on resume with
                // label 1.
                ArtworkSource artworkSource = (ArtworkSource) second;
                state = 2;
                if (artworkSource.f(this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
                return returnedVal;
            }
            case 12: {
                yl1 onFinish = (yl1) second;
                int label = state;
                if (label == 0) {
                    je1.h0(result);
                } else if (label != 1) {
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                }
                // Returning the suspension marker from inside the try does not reach the catch, so
                // onFinish runs only when kf5.b finishes or when something in the try throws, such
                // as je1.h0 on resume. In the throw case onFinish runs before the Throwable is
                // rethrown.
                try {
                    if (label == 0) {
                        kf5 receiver = (kf5) first;
                        state = 1;
                        if (kf5.b(receiver, this) == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                    } else {
                        je1.h0(result);
                    }
                } catch (Throwable th) {
                    onFinish.invoke();
                    throw th;
                }
                onFinish.invoke();
                return returnedVal;
            }
            case 13: {
                // Read before the state check because first is cleared before emit; on resume
                // value is no longer needed.
                Object value = first;
                if (state == 0) {
                    je1.h0(result);
                    me1 collector = (me1) second;
                    first = null;
                    state = 1;
                    if (collector.emit(value, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                } else if (state != 1) {
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                } else {
                    je1.h0(result);
                }
                return returnedVal;
            }
            default: {
                r24 compositionContext = (r24) first;
                View view = (View) second;
                int label = state;
                if (label == 0) {
                    je1.h0(result);
                } else if (label != 1) {
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                }
                try {
                    if (label == 0) {
                        state = 1;
                        // Runs oe1.U on compositionContext.u with a we0 block. Both normal
                        // completion and a throw then clear the view's composition-context tag.
                        if (oe1.U(compositionContext.u, new we0(2, null, 4), this) == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                    } else {
                        je1.h0(result);
                    }
                } catch (Throwable th) {
                    // The tag is cleared only while it still refers to this r24, so a tag that now
                    // belongs to another context is left as is.
                    if (hs5.a(view) == compositionContext) {
                        view.setTag(R.id.androidx_compose_ui_view_composition_context, null);
                    }
                    throw th;
                }
                if (hs5.a(view) == compositionContext) {
                    view.setTag(R.id.androidx_compose_ui_view_composition_context, null);
                }
                return returnedVal;
            }
        }
    }
}
