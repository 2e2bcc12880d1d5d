/*
 * Builds an EntryList once, at class load, over every ItemKind constant in values() order.
 */
package unnamed;

public abstract class EnumListHolder
{
    public static final EntryList allValues = EntryListFactory.of(ItemKind.values());
}
