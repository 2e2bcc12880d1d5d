/*
 * Stores a NowPlayingScreenStyle setting as a JSON string under the key
 * "now_playing_screen_style". encode turns a style into JSON and decode parses it back, both using
 * one Json instance that is built the first time it is needed. The singleton's factory supplies
 * the default style: CARD base style, an empty map and both flags true. Equality depends only on
 * the class, so every instance counts as equal to every other.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import player.phonograph.model.ui.PlayerBaseStyle;

public final class NowPlayingScreenStylePreferenceProvider extends SerializedSetting {
    /**
     * The key's fallback string is empty, and the factory lambda builds a new default style object
     * each time it is invoked.
     */
    public static final NowPlayingScreenStylePreferenceProvider INSTANCE = new NowPlayingScreenStylePreferenceProvider(8, new ResultPair2(new PreferenceKey2("now_playing_screen_style"), () -> ""), (Function0) () -> new NowPlayingScreenStyle(PlayerBaseStyle.CARD, new IntMapParcelable(2, MapsKt.emptyMap()), new BooleanPairParcelable(true, true)));
    /**
     * Created on first use and then shared by encode and decode; ignoring unknown keys lets decode
     * read JSON that has fields NowPlayingScreenStyle does not declare instead of failing.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(() -> JsonKt.Json(Json.Default, builder -> {
        builder.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    }));

    @Override
    public final boolean isValid(Object obj) {
        ((NowPlayingScreenStyle) obj).getClass();
        // Every style passes; only a null value or a value of another type throws, from the cast
        // or the getClass call.
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NowPlayingScreenStylePreferenceProvider)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The constant hash agrees with equals, which treats all instances of this class as equal.
        return -1876501639;
    }

    @Override
    public final String toString() {
        return "NowPlayingScreenStylePreferenceProvider";
    }

    @Override
    public final Object decode(String string) {
        string.getClass();
        Json serialFormat = (Json) serializerLazy.getValue();
        serialFormat.getClass();
        // Malformed JSON makes decodeFromString throw, and this method does not fall back to the
        // default style.
        return (NowPlayingScreenStyle) serialFormat.decodeFromString((KSerializer) NowPlayingScreenStyle.Companion.serializer(), string);
    }

    @Override
    public final String encode(Object obj) {
        NowPlayingScreenStyle value = (NowPlayingScreenStyle) obj;
        value.getClass();
        Json serialFormat = (Json) serializerLazy.getValue();
        serialFormat.getClass();
        return serialFormat.encodeToString((KSerializer) NowPlayingScreenStyle.Companion.serializer(), value);
    }

    public NowPlayingScreenStylePreferenceProvider(int id, Object key, Object factory) {
        super(id, key, factory);
    }
}
