/*
 * Immutable setting entry that pairs a PreferenceKey2 with a deferred action producing a T; both
 * fields are set once, in the constructor.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ResultPair2<T> implements SettingEntry {

    public final PreferenceKey2 first;
    public final Function0<T> second;


    public ResultPair2(PreferenceKey2 autoChange, Function0<T> action) {
        this.first = autoChange;
        this.second = action;
    }
}
