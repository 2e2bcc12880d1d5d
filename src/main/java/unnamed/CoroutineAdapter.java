/*
 * Dependency node subclass that only passes its widget run to the DependencyNode constructor.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.analyzer.DependencyNode;
import androidx.constraintlayout.core.widgets.analyzer.WidgetRun;

public final class CoroutineAdapter extends DependencyNode {

    public CoroutineAdapter(WidgetRun run) {
        super(run);
    }
}
