/*
 * Carries no fields, so every instance equals every other KeyboardOptions. hashCode therefore
 * returns one fixed value and toString one fixed text, and DEFAULT serves as a shared instance.
 */
package unnamed;

public final class KeyboardOptions {

    public static final KeyboardOptions DEFAULT = new KeyboardOptions();

    @Override
    public final boolean equals(Object o) {
    	if (this == o) 
		return true;
    	return o instanceof KeyboardOptions;
    }

    @Override
    public final int hashCode() {
        return HashUtils.mix(-1, HashUtils.mix(0, Integer.hashCode(-1) * 961, 31), 29791);
    }

    @Override
    public final String toString() {
        return "KeyboardOptions(capitalization=" + "Unspecified" + ", autoCorrectEnabled=null, keyboardType=" + MathUtils.toKeyboardTypeName(0) + ", imeAction=" + "Unspecified" + ", platformImeOptions=nullshowKeyboardOnFocus=null, hintLocales=null)";
    }
}
