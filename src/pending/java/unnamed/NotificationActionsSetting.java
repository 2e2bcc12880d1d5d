package unnamed;

import player.phonograph.model.notification.NotificationActionsConfig;

public final class NotificationActionsSetting extends ItemDescriptor {
    public static final NotificationActionsSetting INSTANCE;
    public static final LazyValue2 serializerLazy;

    public NotificationActionsSetting(int i, Object o, Object o1) {
        super(i, o, o1);
    }

    @Override
    public final Object decode(String s) {
        // The JSON format is created lazily on first decode or encode.
        JsonFormat obj = (JsonFormat) NotificationActionsSetting.serializerLazy.getValue();
        obj.getClass();
        return (NotificationActionsConfig) obj.decodeFromString((KSerializer) NotificationActionsConfig.Companion.serializer(), s);
    }

    @Override
    public final String encode(Object o) {
        NotificationActionsConfig config = (NotificationActionsConfig) o;
        JsonFormat obj = (JsonFormat) NotificationActionsSetting.serializerLazy.getValue();
        obj.getClass();
        return obj.encodeToString((KSerializer) NotificationActionsConfig.Companion.serializer(), config);
    }

    /**
     * A config with an empty action list counts as disabled.
     */
    @Override
    public final boolean isEnabled(Object o) {
        NotificationActionsConfig config = (NotificationActionsConfig) o;
        return !config.getActions().isEmpty();
    }

    static {
        // INSTANCE is built before serializerLazy is assigned. Nothing reached from this
        // constructor may decode or encode.
        INSTANCE = new NotificationActionsSetting(8, new PreferenceEntry(new PreferenceKey2("notification_actions"), new ConfigDefaultFactory(22)), new ActionsConfigProvider(0));
        final DefaultValueProvider provider = new DefaultValueProvider(29);
        serializerLazy = new LazyValue2(provider);
    }
}
