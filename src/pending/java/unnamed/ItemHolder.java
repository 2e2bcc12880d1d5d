/*
 * Mutable record of one item: hidden, pinned and selected flags, plus its owner, payload function,
 * source, metadata and attachment.
 */
package unnamed;

public final class ItemHolder {
   public boolean isHidden;
   public boolean isPinned;
   public boolean isSelected;
   public Object owner;
   public BinaryFunction payload;
   public ItemSource source;
   public ItemMetadata metadata;
   public ItemAttachment attachment;
}
