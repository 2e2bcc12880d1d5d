/*
 * Decides whether to measure paragraph text on a background executor during composition and, if
 * so, submits a measuring task. prefetch reads the executor from a composition local and schedules
 * work only when an executor is present and shouldPrefetch accepts the text length. Both branches
 * open and close a group, so the composer's group structure stays balanced whichever path runs.
 * shouldPrefetch caches the processor check in multiThreaded after its first evaluation.
 */
package unnamed;

import android.os.Build;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public abstract class PrefetchUtil {
    public static Boolean multiThreaded;
    public static final StateRecordHolder prefetchExecutor;

    static {
        ConstantProvider constantProvider = new ConstantProvider(17);
        prefetchExecutor = new StateRecordHolder(constantProvider);
    }

    public static final void prefetch(ParagraphText paragraphText, LayoutInput layoutInput, FontFamilyResolver fontFamilyResolver, List list, boolean z, Composer composer) {
        Executor executor = (Executor) composer.consume(prefetchExecutor);
        // A null executor turns prefetching off for this call.
        if (executor == null || !shouldPrefetch(paragraphText.text.length())) {
            composer.startGroup(317137883);
            composer.endGroup(false);
        } else {
            composer.startGroup(315439796);
            Callback callback = (Callback) composer.consume(CompositionLocals.localCallback);
            MeasureScope density = (MeasureScope) composer.consume(CompositionLocals.localMeasureScope);
            try {
                // The task receives the layout input, callback, list, text, measure scope, font
                // resolver and flag gathered above.
                executor.execute(new BackgroundMeasureTask(layoutInput, callback, list, paragraphText, density, fontFamilyResolver, z));
            } catch (RejectedExecutionException unused) {
            }
            composer.endGroup(false);
        }
    }

    public static final boolean shouldPrefetch(int i) {
        // Requires API level 28 or higher and a length from 8 to 999: lengths 7 and 1000 both
        // return false.
        if (Build.VERSION.SDK_INT < 28 || i < 8 || i >= 1000) {
            return false;
        }
        // Computed lazily and not synchronised; a race only recomputes the same value.
        if (multiThreaded == null) {
            boolean z = false;
            // Four or more available processors counts as multithreaded.
            if (Runtime.getRuntime().availableProcessors() >= 4) {
                z = true;
            }
            multiThreaded = Boolean.valueOf(z);
        }
        Boolean bool2 = multiThreaded;
        return bool2.booleanValue();
    }
}
