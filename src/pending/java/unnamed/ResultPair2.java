package unnamed;

/**
 * Holds a preference key with an action; neither is checked for null.
 */
public final class ResultPair2 implements SettingEntry {

    public final PreferenceKey2 first;
    public final NoArgAction second;


    public ResultPair2(PreferenceKey2 autoChange, NoArgAction action) {
        this.first = autoChange;
        this.second = action;
    }
}
