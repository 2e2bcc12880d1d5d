/*
 * Builds the default SettingsEntry once, giving it a provider only when PlatformCheck reports
 * availability, and null otherwise.
 */
package unnamed;

public final class DefaultSettingsHolder {
    public static final SettingsEntry DEFAULT;

    static {
        SettingsEntry entry = new SettingsEntry(29, false);
        entry.provider = (!PlatformCheck.isAvailable() ? null : entry.createProvider());
        DEFAULT = entry;
    }
}
