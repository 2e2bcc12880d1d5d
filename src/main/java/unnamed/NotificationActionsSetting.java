/*
 * Persists a NotificationActionsConfig as a JSON string under the preference key
 * "notification_actions", filling SerializedSetting's decode, encode and isValid hooks. One Json
 * instance is built lazily on first use and shared by decode and encode. It ignores unknown keys,
 * so stored JSON with extra fields still decodes. A config with an empty action list fails
 * isValid, and the defaults come from NotificationActionsConfigDefaults.defaultConfig.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import player.phonograph.model.notification.NotificationActionsConfig;
import player.phonograph.model.notification.NotificationActionsConfigDefaults;

public final class NotificationActionsSetting extends SerializedSetting {
    public static final NotificationActionsSetting INSTANCE;
    public static final Lazy serializerLazy;

    public NotificationActionsSetting(int i, Object o, Object o1) {
        super(i, o, o1);
    }

    @Override
    public final Object decode(String s) {
        Json obj = (Json) NotificationActionsSetting.serializerLazy.getValue();
        obj.getClass();
        // Malformed JSON makes kotlinx.serialization throw here instead of returning a value.
        return (NotificationActionsConfig) obj.decodeFromString((KSerializer) NotificationActionsConfig.Companion.serializer(), s);
    }

    @Override
    public final String encode(Object o) {
        NotificationActionsConfig config = (NotificationActionsConfig) o;
        Json obj = (Json) NotificationActionsSetting.serializerLazy.getValue();
        obj.getClass();
        return obj.encodeToString((KSerializer) NotificationActionsConfig.Companion.serializer(), config);
    }

    @Override
    public final boolean isValid(Object o) {
        NotificationActionsConfig config = (NotificationActionsConfig) o;
        // A config with zero actions is rejected, so a setting with no notification buttons is
        // never accepted as valid.
        return !config.getActions().isEmpty();
    }

    static {
        // The second function supplies the fallback config that SerializedSetting receives.
        INSTANCE = new NotificationActionsSetting(8, new ResultPair2(new PreferenceKey2("notification_actions"), () -> ""), (Function0) NotificationActionsConfigDefaults::defaultConfig);
        // ignoreUnknownKeys lets strings written with fields this model lacks still decode.
        final Function0 provider = () -> JsonKt.Json(Json.Default, builder -> { builder.setIgnoreUnknownKeys(true); return Unit.INSTANCE; });
        serializerLazy = LazyKt.lazy(provider);
    }
}
