/*
 * Serializer for NoticesText, a structure with a single "notices" list field. The descriptor built
 * at class load is shared by serialize and deserialize. The list serializer is taken from
 * NoticesText.serializers at index 0, so both directions use the same element serializer.
 */
package unnamed;

import java.util.List;

public final class NoticesTextSerializer implements NestedSerializer {
    public static final NoticesTextSerializer INSTANCE;
    private static final TypeDescriptor descriptor;

    static {
        NoticesTextSerializer noticesTextSerializer = new NoticesTextSerializer();
        INSTANCE = noticesTextSerializer;
        // Registers the descriptor under its serial name, with a declared element count of 1.
        GeneratedTypeDescriptor generatedTypeDescriptor = new GeneratedTypeDescriptor("player.phonograph.ui.modules.auxiliary.NoticesText", noticesTextSerializer, 1);
        // Registers "notices" as element 0, with false as its second argument.
        generatedTypeDescriptor.addElement("notices", false);
        descriptor = generatedTypeDescriptor;
    }

    @Override
    public ValueSerializer[] childSerializers() {
        // Reports the one child serializer, the same one used to encode and decode notices.
        return new ValueSerializer[]{(ValueSerializer) NoticesText.serializers[0].getValue()};
    }

    @Override
    public Object deserialize(ValueDecoder decoder) {
        TypeDescriptor serialDescriptor = descriptor;
        CompositeReader reader = decoder.beginStructure(serialDescriptor);
        ContentUriHolder[] contentUriHolderArr = NoticesText.serializers;
        int i = 1;
        int i2 = 0;
        List list = null;
        // Reads field indices until the decoder returns -1 to mark the end. Index 0 decodes
        // notices and passes the previous list in as the old value; any other index throws.
        while (i != 0) {
            int index = reader.decodeElementIndex(serialDescriptor);
            if (index != -1) {
                if (index != 0) {
                    WindowInsetsListener.throwUnknownFieldIndex(index);
                    return null;
                }
                list = (List) reader.decodeSerializableElement(serialDescriptor, 0, (ValueSerializer) contentUriHolderArr[0].getValue(), list);
                // i2 is the bitmask of fields seen: it becomes 1 once notices is read and stays 0
                // if the input had none.
                i2 = 1;
            } else {
                i = 0;
            }
        }
        reader.endStructure(serialDescriptor);
        // Hands the seen-fields mask and the decoded list, null if none was read, to the
        // NoticesText constructor.
        return new NoticesText(i2, list);
    }

    @Override
    public TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(ValueEncoder encoder, Object obj) {
        NoticesText noticesText = (NoticesText) obj;
        noticesText.getClass();
        TypeDescriptor serialDescriptor = descriptor;
        CompositeWriter writer = encoder.beginStructure(serialDescriptor);
        // Always writes notices as element 0, even when the list is empty.
        writer.encodeSerializableElement(serialDescriptor, 0, (ValueSerializer) NoticesText.serializers[0].getValue(), noticesText.notices);
        writer.endStructure(serialDescriptor);
    }
}
