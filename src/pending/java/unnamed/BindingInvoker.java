/*
 * Captures every argument of one SettingsItem call so that the call can be replayed. e takes a
 * composer and calls FocusUtils.SettingsItem again with the stored values.
 */
package unnamed;

public final class BindingInvoker implements om1 {
    public final ResultPair2 item;
    public final int iconRes;
    public final int textRes;
    public final String title;
    public final String summary;
    public final boolean enabled;
    public final im0 scope;
    public final om1 content;
    public final int changed;
    public final int defaults;

    public BindingInvoker(ResultPair2 item, int iconRes, int textRes, String title, String summary, boolean enabled, im0 scope, om1 content, int changed, int defaults) {
        this.item = item;
        this.iconRes = iconRes;
        this.textRes = textRes;
        this.title = title;
        this.summary = summary;
        this.enabled = enabled;
        this.scope = scope;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        // The second argument must be an Integer, or the cast on the next line throws.
        jn1 composer = (jn1) obj;
        ((Integer) obj2).intValue();
        // The stored changed flags are ORed with 1 and passed through updateChangedFlags before
        // the call; defaults are passed on unchanged.
        int flags = FloatLerp.updateChangedFlags(this.changed | 1);
        FocusUtils.SettingsItem(this.item, this.iconRes, this.textRes, this.title, this.summary, this.enabled, this.scope, this.content, composer, flags, this.defaults);
        return lh5.a;
    }
}
