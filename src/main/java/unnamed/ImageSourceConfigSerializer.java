/*
 * Stores an ImageSourceConfig setting as JSON text. decode and encode convert between the stored
 * string and the object through one Json.Default instance that is fetched lazily and shared.
 * isValid refuses a config whose source list is empty. A single INSTANCE carries the setting's id,
 * its preference key and a default built by ImageSourceConfig.createDefault.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;
import player.phonograph.model.coil.ImageSourceConfig;

public final class ImageSourceConfigSerializer
    extends SerializedSetting
{
    /**
     * Id 8 and the key image_source_config identify this setting; the default is passed as a
     * function rather than as a built value.
     */
    public static final ImageSourceConfigSerializer INSTANCE = new ImageSourceConfigSerializer( 8, new ResultPair2( new PreferenceKey2( "image_source_config" ), new DefaultValueProvider3(22) ), (kotlin.jvm.functions.Function0) ImageSourceConfig::createDefault );
    public static final Lazy jsonLazy = LazyKt.lazy( () -> Json.Default );

    @Override
    public final boolean isValid(Object newValue)
    {
        ImageSourceConfig oldValue;
        oldValue = (ImageSourceConfig)newValue;

        return !oldValue.getSources().isEmpty();
    }

    @Override
    public final Object decode(String content)
    {
        Json format;
        format = (Json)jsonLazy.getValue();

        // Malformed content makes decodeFromString throw, and nothing here falls back to the
        // default.
        return (ImageSourceConfig)format.decodeFromString( (KSerializer)ImageSourceConfig.Companion.serializer(), content );
    }

    @Override
    public final String encode(Object newValue)
    {
        ImageSourceConfig oldValue;
        Json format;
        oldValue = (ImageSourceConfig)newValue;
        format = (Json)jsonLazy.getValue();

        return format.encodeToString( (KSerializer)ImageSourceConfig.Companion.serializer(), oldValue );
    }

    public ImageSourceConfigSerializer( int id, Object key, Object defaultValue )
    {
        super( id, key, defaultValue );
    }
}
