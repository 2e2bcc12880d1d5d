/*
 * Keeps the home tab configuration as a JSON string setting. decode and encode convert between
 * that string and PagesConfig through one shared Json instance. isValid rejects a config with no
 * tabs. HOME_TAB_CONFIG binds the key "home_tab_config" with an empty-string default and
 * PagesConfig::defaultConfig.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import player.phonograph.model.pages.PagesConfig;

public final class HomeTabConfigSerializer extends SerializedSetting {

    public static final HomeTabConfigSerializer HOME_TAB_CONFIG = new HomeTabConfigSerializer(
            8,
            new ResultPair2(
                    new PreferenceKey2("home_tab_config"),
                    () -> ""
            ),
            (Function0) PagesConfig::defaultConfig
    );

    public static final Lazy json;

    static {
        // With unknown keys ignored, a stored string that holds fields PagesConfig does not
        // declare still decodes instead of failing.
        Function0 jsonFactory = () -> JsonKt.Json(Json.Default, builder -> { builder.setIgnoreUnknownKeys(true); return Unit.INSTANCE; });
        json = LazyKt.lazy(jsonFactory);
    }

    // a config without any tab is not valid
    @Override
    public final boolean isValid(Object o) {
        PagesConfig config = (PagesConfig) o;
        return !config.getTabs().isEmpty();
    }

    @Override
    public final Object decode(String serialed) {
        // The Json instance is built on the first encode or decode and reused afterwards.
        Json format = (Json) json.getValue();
        return (PagesConfig) format.decodeFromString((KSerializer) PagesConfig.Companion.serializer(), serialed);
    }

    @Override
    public final String encode(Object o) {
        PagesConfig data = (PagesConfig) o;
        Json format = (Json) json.getValue();
        return format.encodeToString((KSerializer) PagesConfig.Companion.serializer(), data);
    }

    public HomeTabConfigSerializer(int hashCode, Object equality, Object serializer) {
        super(hashCode, equality, serializer);
    }
}
