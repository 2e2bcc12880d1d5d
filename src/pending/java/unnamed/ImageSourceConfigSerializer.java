package unnamed;

import player.phonograph.model.coil.ImageSourceConfig;

/**
 * Keeps an ImageSourceConfig under the "image_source_config" preference key as text, encoded and
 * decoded with the format taken from jsonLazy.
 */
public final class ImageSourceConfigSerializer
    extends ItemDescriptor
{
    public static final ImageSourceConfigSerializer INSTANCE = new ImageSourceConfigSerializer( 8, new ResultPair2( new PreferenceKey2( "image_source_config" ), new DefaultValueProvider3(22) ), new ConstantProvider(22) );
    public static final LazyValue2 jsonLazy = new LazyValue2( new ConstantProvider(21) );

    /**
     * A config whose source list is empty is not valid.
     */
    @Override
    public final boolean isValid(Object newValue)
    {
        ImageSourceConfig oldValue;
        oldValue = (ImageSourceConfig)newValue;

        return !oldValue.getSources().isEmpty();
    }

    @Override
    public final Object deserialize(String content)
    {
        Format format;
        format = (Format)jsonLazy.getValue();

        return (ImageSourceConfig)format.decodeFromString( (KSerializer)ImageSourceConfig.Companion.serializer(), content );
    }

    @Override
    public final String serialize(Object newValue)
    {
        ImageSourceConfig oldValue;
        Format format;
        oldValue = (ImageSourceConfig)newValue;
        format = (Format)jsonLazy.getValue();

        return format.encodeToString( (KSerializer)ImageSourceConfig.Companion.serializer(), oldValue );
    }

    public ImageSourceConfigSerializer( int id, Object key, Object defaultValue )
    {
        super( id, key, defaultValue );
    }
}
