/*
 * Holds one shared static array of thirteen integer attribute resource identifiers; the abstract
 * class has no other members.
 */
package unnamed;

public abstract class StyleableAttrs {

    public static final int[] ATTR_IDS = {16843071, 16843072, 2130903219, 2130903220, 2130903221, 2130903223, 2130903224,
            2130903225, 2130903387, 2130903388, 2130903390, 2130903391, 2130903393};
}
