/*
 * Holds mutable checked, enabled and tri-state fields for a preference item.
 */
package unnamed;

public final class PreferenceItemState extends PreferenceItems {
    public boolean checked;
    public boolean enabled;
    public TriState state;
}
