/*
 * Runs one of several unrelated tasks, chosen by kind, and reads each task's inputs back from the
 * untyped first, second and third fields. Kind 0 shows a dialog about failed deletions, kind 1
 * steps an app bar fling one frame at a time, kind 2 runs a callable and posts its result to a
 * handler, and any other kind blocks on a database transaction block. Each constructor fixes kind
 * and fills the fields that the matching branch casts back, so the slot order must match the
 * branch or the casts fail with ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.OverScroller;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.io.Serializable;
import java.util.ArrayList;

import player.phonograph.model.Song;
import player.phonograph.plus.R;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run; the field is final, so one instance always performs the same
     * task.
     */
    public final int kind;
    public Object first;
    public Object second;
    public Object third;

    /**
     * Kind 1 stores the layout in first, the app bar view in second and its behavior in third,
     * matching the casts in run.
     */
    public TaskRunnable(AppBarBehavior appBarBehavior, CoordinatorLayout coordinatorLayout, View view) {
        this.kind = 1;
        this.third = appBarBehavior;
        this.first = coordinatorLayout;
        this.second = view;
    }

    /**
     * Kind 2 leaves every slot null, so the callable, callback and handler must be assigned to
     * first, second and third before run is called.
     */
    public TaskRunnable() {
        this.kind = 2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                Context requireContext = (Context) this.first;
                String str = (String) this.second;
                ArrayList arrayList = (ArrayList) this.third;
                SwitchableHolder materialAlertDialogBuilder = new SwitchableHolder(requireContext);
                requireContext.getClass();
                String string = requireContext.getString(R.string.err_failed_to_delete);
                AlertParams alertParams = (AlertParams) materialAlertDialogBuilder.data;
                alertParams.title = string;
                // The message is the given text, then the failure heading and a colon, then one
                // title per line; for example, songs A and B add "A\nB\n" after the heading.
                StringBuilder builder = new StringBuilder().append(str.concat("\n")).append(string.concat(": \n"));
                int size = arrayList.size();
                String titles = "";
                for (int i = 0; i < size; i++) {
                    titles = StringConcat.concat(titles, ((Song) arrayList.get(i)).title, "\n");
                }
                alertParams.message = builder.append(titles).toString();
                materialAlertDialogBuilder.setNeutralButton(
                    requireContext.getText(R.string.action_grant_permission),
                    new ButtonListener(
                        1,
                        new GrantPermissionListener(
                            requireContext,
                            0
                        )
                    )
                );
                materialAlertDialogBuilder.setPositiveButton(
                    requireContext.getText(android.R.string.ok),
                    new ButtonListener(0, new SettingsAction(20))
                );
                // The retry button is added only on API level R or newer, and only when the
                // context is an Activity.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && (requireContext instanceof Activity)) {
                    // retry button, set directly on the dialog parameters
                    alertParams.i = requireContext.getText(R.string.action_retry);
                    alertParams.j = new DialogClickListener(
                        1,
                        new MultiActionLambda(
                            19,
                            arrayList,
                            requireContext
                        )
                    );
                }

                materialAlertDialogBuilder.build().show();
                // Duration 0 is Toast.LENGTH_SHORT; the toast repeats the given text alongside the
                // dialog.
                Toast.makeText(requireContext, str, 0).show();
                return;
            }
            case 1: {
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.first;
                AppBarBehavior appBarBehavior = (AppBarBehavior) this.third;
                View view = (View) this.second;
                // When the view or the scroller is null, the task ends without doing anything.
                if (view != null) {
                    OverScroller overScroller = appBarBehavior.scroller;
                    if (overScroller != null) {
                        // While the fling is still running, the current Y position is applied as
                        // the offset and the task reposts itself for the next animation frame,
                        // until computeScrollOffset returns false.
                        if (overScroller.computeScrollOffset()) {
                            appBarBehavior.updateOffset(coordinatorLayout, view, appBarBehavior.scroller.getCurrY());
                            view.postOnAnimation(this);
                            return;
                        }
                        // After the fling ends, the behavior is cast to AppBarLayout.BaseBehavior
                        // and the view to AppBarLayout, so kind 1 works only with those types.
                        AppBarLayout.BaseBehavior baseBehavior = (AppBarLayout.BaseBehavior) appBarBehavior;
                        AppBarLayout appBarLayout = (AppBarLayout) view;
                        baseBehavior.G(coordinatorLayout, appBarLayout);
                        if (appBarLayout.p) {
                            appBarLayout.g(
                                appBarLayout.h(AppBarLayout.BaseBehavior.D(coordinatorLayout))
                            );
                        }
                    }
                }
                return;
            }
            case 2: {
                ResultCallable resultCallable = (ResultCallable) this.first;
                ResultCallback resultCallback = (ResultCallback) this.second;
                Handler handler = (Handler) this.third;

                Object obj = null;
                // Any Exception from the callable is caught, and the callback then receives null.
                try {
                    obj = resultCallable.call();
                } catch (Exception e) {
                }
                // The result is delivered on the handler's thread, not on the thread that ran the
                // callable.
                handler.post(new PostResultRunnable(9, resultCallback, obj));
                return;
            }
            default: {
                TaskHost worker = (TaskHost) this.first;
                try {
                    CoroutineScopeHolder databaseImpl = (CoroutineScopeHolder) this.second;
                    TransactionSuspendBlock transactionSuspendBlock =
                        (TransactionSuspendBlock) this.third;
                    // Blocks the current thread until the MultiSuspendLambda built from the
                    // database, the worker and the transaction block completes.
                    CoroutineRunner.runBlocking(
                        worker.context.get(Roots.Default),
                        new MultiSuspendLambda(
                            databaseImpl,
                            worker,
                            transactionSuspendBlock,
                            null,
                            19
                        )
                    );
                } catch (Throwable th) {
                    // Any Throwable from the casts of second and third, or from the blocking run,
                    // goes to the worker's onError instead of escaping run.
                    worker.onError(th);
                }
            }
        }
    }

    /**
     * The Serializable argument goes into third, while obj and obj2 go into first and second. For
     * kind 0 this means a Context, the message text and the song list.
     */
    public TaskRunnable(int i, Serializable serializable, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = serializable;
    }
}
