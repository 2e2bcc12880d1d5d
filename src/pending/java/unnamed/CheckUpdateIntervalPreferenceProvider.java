/*
 * Stores the update-check interval as a preference under the key "check_upgrade_interval",
 * converting between strings and TimeSpan values. INSTANCE is built with that key and a default
 * provider. parse turns stored text into a TimeSpan, and serialize writes it back as the amount
 * followed by the unit symbol. createFlow wraps a data store in a ContinuationInvoker.
 */
package unnamed;

public final class CheckUpdateIntervalPreferenceProvider
        extends AbstractBackupHandler {
    public static final CheckUpdateIntervalPreferenceProvider INSTANCE = new CheckUpdateIntervalPreferenceProvider(
            new ResultPair2(
                    new PreferenceKey2("check_upgrade_interval"),
                    new DefaultValueProvider2(25)
            ));

    public CheckUpdateIntervalPreferenceProvider(ResultPair2 result2) {
        super(result2);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Any two instances compare equal whatever they were built with, and the constant hashCode
        // below matches that.
        if (!(o instanceof CheckUpdateIntervalPreferenceProvider)) {
            return false;
        }
        return true;
    }

    @Override
    public final Object parse(Object o) {
        String value = (String) o;
        // getClass() acts as a null check, so a null string throws NullPointerException.
        value.getClass();
        TimeSpan s = EmptyComposableMarker.parseOrNull(value);
        // Text that parseOrNull cannot read falls back to DefaultTimeSpan(1L) instead of failing.
        return s == null ? new DefaultTimeSpan(1L) : s;
    }

    @Override
    public final int hashCode() {
        return -1941212670;
    }

    @Override
    public final SuspendFunction createFlow(ViewDelegate dataStore) {
        return new ContinuationInvoker(dataStore, 0);
    }

    @Override
    public final Object serialize(Object o) {
        TimeSpan timeSpan = (TimeSpan) o;
        timeSpan.getClass();
        // The leading empty string makes + build a string. For example, amount 7 with unit symbol
        // "d" gives "7d", with no separator.
        return "" + timeSpan.amount + timeSpan.unit.symbol;
    }

    @Override
    public final String toString() {
        return "CheckUpdateIntervalPreferenceProvider";
    }
}
