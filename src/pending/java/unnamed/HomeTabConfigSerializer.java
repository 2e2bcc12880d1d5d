package unnamed;

import player.phonograph.model.pages.PagesConfig;

public final class HomeTabConfigSerializer extends ItemDescriptor {

    /**
     * Stored under the preference key home_tab_config.
     */
    public static final HomeTabConfigSerializer HOME_TAB_CONFIG = new HomeTabConfigSerializer(
            8,
            new ResultPair(
                    new PreferenceKey("home_tab_config"),
                    new DefaultValueProvider(29)
            ),
            new PreferenceLambdas(9)
    );

    public static final LazyValue2 json;

    static {
        PreferenceLambdas jsonFactory = new PreferenceLambdas(8);
        json = new LazyValue2(jsonFactory);
    }

    // a config without any tab is not valid
    @Override
    public final boolean isValid(Object o) {
        // Any object other than a PagesConfig fails this cast with a ClassCastException.
        PagesConfig config = (PagesConfig) o;
        return !config.getTabs().isEmpty();
    }

    @Override
    public final Object deserialize(String serialed) {
        JsonFormat format = (JsonFormat) json.getValue();
        // Whatever decodeFromString throws for malformed stored text is not caught here, so it
        // reaches the caller.
        return (PagesConfig) format.decodeFromString((ValueSerializer) PagesConfig.Companion.serializer(), serialed);
    }

    @Override
    public final String serialize(Object o) {
        // serialize and deserialize share the same json format, so text written here decodes with
        // the same settings.
        PagesConfig data = (PagesConfig) o;
        JsonFormat format = (JsonFormat) json.getValue();
        return format.encodeToString((ValueSerializer) PagesConfig.Companion.serializer(), data);
    }

    public HomeTabConfigSerializer(int hashCode, Object equality, Object serializer) {
        super(hashCode, equality, serializer);
    }
}
