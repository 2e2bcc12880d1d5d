/*
 * Serializer whose behaviour depends on kind. Kind 0 reads and writes LastFmImageSize as a JSON
 * string, mapping anything it cannot match to UNKNOWN. Kind 1 encodes an empty structure, decodes
 * it back as Unit, and builds its descriptor lazily on first use.
 */
package unnamed;

import java.util.Locale;

public final class DescriptorSerializer
    implements KSerializer
{
    /**
     * Chosen once in the constructor and switched on in every method. It decides whether
     * descriptor holds a PluginDescriptor (kind 0) or a lazily computed holder (kind 1).
     */
    public final int    kind;
    public final Object descriptor;

    public DescriptorSerializer(int i)
    {
        this.kind = i;
        switch (i)
        {
            // PUBLICATION mode lets concurrent first reads each run the factory, but only one
            // result is kept.
            case 1:
            {
                ProviderFactory providerFactory = new ProviderFactory(this);
                this.descriptor = FloatLerp.lazy(LazyThreadSafetyMode.PUBLICATION, providerFactory);
                return;
            }
            default:
            {
                SerialDescriptor[] arrSerialDescriptor = new SerialDescriptor[0];
                if (StringUtils.isBlank("LastFmImageSize"))
                {
                    Logger2.logError("Blank serial names are prohibited");
                    throw null;
                }
                // The descriptor carries the serial name LastFmImageSize and no element
                // descriptors. Its element count is taken from the registry's names list.
                ElementRegistry elementRegistry = new ElementRegistry("LastFmImageSize");
                this.descriptor = new PluginDescriptor("LastFmImageSize", SerialKindHolder.kindValue, elementRegistry.names.size(), CollectionUtils2.asList(arrSerialDescriptor), elementRegistry);
                return;
            }
        }
    }

    @Override
    public final Object deserialize(Decoder decoder)
    {
        switch (kind)
        {
            case 0:
            {
                // The cast means kind 0 can only decode through a JSON decoder.
                JsonElement jsonElement = ((JsonDecoder)decoder).decodeJsonElement();
                if (jsonElement instanceof JsonPrimitive)
                {
                    JsonPrimitive jsonPrimitive = (JsonPrimitive)jsonElement;
                    // Only non-empty string primitives are looked up. Numbers, booleans, empty
                    // strings, objects and arrays all yield UNKNOWN.
                    if (jsonPrimitive.isString() && jsonPrimitive.getContent().length() > 0)
                    {
                        try
                        {
                            // Upper-casing with Locale.ROOT makes the match independent of the
                            // device locale, so "abc" is looked up as ABC. Since valueOf throws on
                            // a name with no constant, such a name also yields UNKNOWN.
                            return LastFmImageSize.valueOf(jsonPrimitive.getContent().toUpperCase(Locale.ROOT));
                        }
                        catch (Exception exception)
                        {
                            return LastFmImageSize.UNKNOWN;
                        }
                    }
                }
                return LastFmImageSize.UNKNOWN;
            }
            default:
            {
                SerialDescriptor descriptor = getDescriptor();
                CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
                // The Unit structure has no elements, so the first index must be -1, meaning no
                // more elements. Any other index is rejected, with its number in the message.
                int index = compositeDecoder.decodeElementIndex(getDescriptor());
                if (index != -1)
                {
                    throw new SerializationFailure(MaterialPalette.concatNumber(index, "Unexpected index "));
                }
                compositeDecoder.endStructure(descriptor);
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final SerialDescriptor getDescriptor()
    {
        switch (kind)
        {
            case 0:
            {
                return (PluginDescriptor)descriptor;
            }
            default:
            {
                return (SerialDescriptor)((ContentUriHolder)descriptor).getValue();
            }
        }
    }

    @Override
    public final void serialize(Encoder encoder, Object object)
    {
        switch (kind)
        {
            case 0:
            {
                LastFmImageSize lastFmImageSize = (LastFmImageSize)object;
                // only JSON encoders are supported
                JsonEncoder jsonEncoder = (JsonEncoder)encoder;
                encoder.beginEncoding();
                // Writes the constant's name as a JSON string primitive, which is the form
                // deserialize reads back.
                encoder.encodeSerializableValue((KSerializer)JsonPrimitive.Companion.serializer(), JsonPrimitives.create(lastFmImageSize.name()));
                return;
            }
            default:
            {
                // Writes an opened-and-closed structure with no elements, matching the -1 check in
                // deserialize.
                encoder.beginStructure(getDescriptor()).endStructure(getDescriptor());
                return;
            }
        }
    }
}
