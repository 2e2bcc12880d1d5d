/*
 * Holds one shared array of sixteen integer ids, listed in ascending order, for other code to
 * read.
 */
package unnamed;

public abstract class AttrIds {
    public static final int[] ids = {2130903040, 2130903041, 2130903042, 2130903043, 2130903044, 2130903045, 2130903046,
            2130903047, 2130903048, 2130903049, 2130903050, 2130903052, 2130903053, 2130903054, 2130903055, 2130903056};
}
