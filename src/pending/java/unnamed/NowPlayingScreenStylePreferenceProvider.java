package unnamed;

/**
 * Preference stored under "now_playing_screen_style". The value is written as a string through a
 * serial format that is created on first use.
 */
public final class NowPlayingScreenStylePreferenceProvider extends ItemDescriptor {
    public static final NowPlayingScreenStylePreferenceProvider INSTANCE = new NowPlayingScreenStylePreferenceProvider(8, new ResultPair2(new PreferenceKey2("now_playing_screen_style"), new DefaultValueProvider3(29)), new ProviderFactory(3));
    public static final LazyValue2 serializerLazy = new LazyValue2(new ProviderFactory(2));

    /**
     * Accepts every non-null value. A null value throws from getClass.
     */
    @Override
    public final boolean isValid(Object obj) {
        ((NowPlayingScreenStyle) obj).getClass();
        return true;
    }

    /**
     * All instances compare equal, which is why hashCode returns a constant.
     */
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
        return -1876501639;
    }

    @Override
    public final String toString() {
        return "NowPlayingScreenStylePreferenceProvider";
    }

    @Override
    public final Object decode(String string) {
        string.getClass();
        SerialFormat serialFormat = (SerialFormat) serializerLazy.getValue();
        serialFormat.getClass();
        // Throws on a null string before any decoding.
        return (NowPlayingScreenStyle) serialFormat.decodeFromString((KSerializer) NowPlayingScreenStyle.Companion.serializer(), string);
    }

    @Override
    public final String encode(Object obj) {
        NowPlayingScreenStyle value = (NowPlayingScreenStyle) obj;
        value.getClass();
        SerialFormat serialFormat = (SerialFormat) serializerLazy.getValue();
        serialFormat.getClass();
        return serialFormat.encodeToString((KSerializer) NowPlayingScreenStyle.Companion.serializer(), value);
    }

    public NowPlayingScreenStylePreferenceProvider(int id, Object key, Object factory) {
        super(id, key, factory);
    }
}
