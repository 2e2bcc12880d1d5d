/*
 * Preference item with a mutable enabled flag, which it writes into the emitter under the ENABLED
 * key each time state is applied.
 */
package unnamed;

public final class BooleanPreferenceItem extends WakeWordRecognizer {
    /**
     * Starts false because the constructor never assigns it; isEnabled goes only to the
     * superclass.
     */
    public boolean enabled;

    public BooleanPreferenceItem(SourceHandle source, AnchorType spec, boolean isEnabled, boolean selected, String str, ItemRole role, NoArgAction onClick) {
        super(source, spec, isEnabled, selected, str, role, onClick);
    }

    @Override
    public final void applyState(Emitter emitter) {
        boolean value = this.enabled;
        PreferenceProperty[] preferencePropertyArr = PreferenceProperties.PROPERTIES;
        EventKey eventKey = PreferenceKeys.ENABLED;
        PreferenceProperty preferenceProperty = PreferenceProperties.PROPERTIES[23];
        // The emitter receives whatever enabled holds at call time.
        emitter.set(eventKey, Boolean.valueOf(value));
    }
}
