/*
 * Describes a primitive serial type. It tags itself "primitive", reports size 0 for any tag, and
 * answers getByTag only for that tag.
 */
package unnamed;

public final class PrimitiveDescriptor extends BaseDescriptor {

    public final DescriptorType primitiveType;

    public PrimitiveDescriptor(
            SerialFormat serializer,
            DescriptorType type,
            String printId
    ) {
        super(serializer, printId);
        this.primitiveType = type;
        // Adds the tag after the base constructor has run, next to any tags it set up.
        tags.add("primitive");
    }

    @Override
    public int sizeOf(ItemTag tag) {
        // Returns 0 whatever tag is passed.
        return 0;
    }

    @Override
    public DescriptorType getPrimitiveType() {
        return primitiveType;
    }

    @Override
    public DescriptorType getByTag(String tag) {
        // This compares by value, so any string equal to "primitive" matches, including one
        // built at runtime.
        if ("primitive".equals(tag)) {
            return primitiveType;
        }

        // Any other tag, including null, since "primitive".equals(null) is false, reaches this
        // call.
        Logger2.throwIllegalArgument(
                "This input can only handle primitives with 'primitive' tag");
        return null;
    }
}
