/*
 * Stores the suspended state of ConfigLoader.load: its owner, saved locals and resume label.
 * Resuming re-enters load with this frame.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class ConfigLoadContinuation extends ContinuationImpl2 {

    public final ConfigLoader owner;
    public Context context;
    public List items;
    public boolean loading;
    public int index;
    public Object result;
    public int label;

    public ConfigLoadContinuation(ConfigLoader configLoader, ContinuationImpl2 continuationImpl2) {
        super(continuationImpl2);
        this.owner = configLoader;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit of label marks this call as a resumption, so load continues with
        // this frame rather than starting a fresh one.
        this.label |= Integer.MIN_VALUE;
        return ConfigLoader.load(this.owner, null, false, this);
    }
}
