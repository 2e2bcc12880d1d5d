package unnamed;

public final class NoticeTextSerializer
    implements NestedSerializer
{
    public static final NoticeTextSerializer INSTANCE;
    private static final SerialDescriptor   descriptor;

    static
    {
        INSTANCE =                       new NoticeTextSerializer();
        // The order of the addElement calls fixes indexes 0 to 3, which every method relies on.
        // All four elements are marked optional, so input may leave out any of them.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("player.phonograph.ui.modules.auxiliary.NoticeText", INSTANCE, 4);
        pluginGeneratedSerialDescriptor.addElement("name", true);
        pluginGeneratedSerialDescriptor.addElement("url", true);
        pluginGeneratedSerialDescriptor.addElement("copyright", true);
        pluginGeneratedSerialDescriptor.addElement("license", true);
        descriptor =                     pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers()
    {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Supplies one nullable string serializer per element, in descriptor order.
        return (new KSerializer[] { RoomCoroutines.nullable(stringSerializer), RoomCoroutines.nullable(stringSerializer), RoomCoroutines.nullable(stringSerializer), RoomCoroutines.nullable(stringSerializer) });
    }

    @Override
    public final Object deserialize(Decoder decoder)
    {
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(descriptor2);
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        // bl keeps the loop running until the decoder returns -1. i gathers one bit per element
        // actually decoded.
        boolean bl = true;
        int i = 0;
        while (bl)
        {
            int index = compositeDecoderBeginStructure.decodeElementIndex(descriptor2);
            switch (index)
            {
                case -1:
                    bl = false;
                    break;
                case 0:
                    // The previous value is passed in, and the returned value replaces it, so a
                    // field that appears twice keeps the last value read.
                    str = (String)compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, str);
                    i |= 1;
                    break;
                case 1:
                    str2 = (String)compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, str2);
                    i |= 2;
                    break;
                case 2:
                    str3 = (String)compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, str3);
                    i |= 4;
                    break;
                case 3:
                    str4 = (String)compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 3, StringSerializer.INSTANCE, str4);
                    i |= 8;
                    break;
                default:
                    // Any index outside -1 to 3 is passed to throwUnknownFieldIndex along with the
                    // offending index.
                    WindowInsetsListener.throwUnknownFieldIndex(index);
                    return null;
            }
        }
        compositeDecoderBeginStructure.endStructure(descriptor2);
        NoticeText noticeText = new NoticeText();
        if ((i & 0b1) == 0)
        {
            noticeText.name = null;
        }
        else
        {
            noticeText.name =      str;
        }
        if ((i & 0b10) == 0)
        {
            noticeText.url = null;
        }
        else
        {
            noticeText.url =       str2;
        }
        if ((i & 0b100) == 0)
        {
            noticeText.copyright = null;
        }
        else
        {
            noticeText.copyright = str3;
        }
        if ((i & 0b1000) == 0)
        {
            noticeText.license = null;
        }
        else
        {
            noticeText.license =   str4;
        }
        return noticeText;
    }

    @Override
    public final SerialDescriptor getDescriptor()
    {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object object)
    {
        NoticeText noticeText = (NoticeText)object;
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(descriptor2);
        // shouldEncodeElementDefault is checked first. When it is false, a null field is left out
        // of the output entirely.
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(descriptor2) || (noticeText.name != null))
        {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, noticeText.name);
        }
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(descriptor2) || (noticeText.url != null))
        {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, noticeText.url);
        }
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(descriptor2) || (noticeText.copyright != null))
        {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, noticeText.copyright);
        }
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(descriptor2) || (noticeText.license != null))
        {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(descriptor2, 3, StringSerializer.INSTANCE, noticeText.license);
        }
        // Closes the structure opened by beginStructure above, after all four elements.
        compositeEncoderBeginStructure.endStructure(descriptor2);
    }
}
