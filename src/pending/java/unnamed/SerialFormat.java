/*
 * Provides a base JSON format that holds a configuration and a serializers module. It decodes from
 * a JSON tree or a string and encodes to either. Each call builds a fresh decoder or encoder bound
 * to this format. The string encoder borrows a char buffer from the shared CharArrayPool and
 * releases it afterwards, and the string decoder requires the whole input to be consumed. DEFAULT
 * is a shared instance with an empty module.
 */
package unnamed;

public abstract class SerialFormat {
    public static final DefaultSerialFormat DEFAULT = new DefaultSerialFormat(new JsonConfiguration(false, false, false, false, true,
            "    ", false, "type", true, DiscriminatorMode.POLYMORPHIC, true), SerializationSupport.emptyModule);
    public final JsonConfiguration configuration;
    public final SerializersModule serializersModule;
    public final MultiTypeWrapper lexerCache;

    public SerialFormat(JsonConfiguration configuration, SerializersModule serializersModule) {
        this.configuration = configuration;
        this.serializersModule = serializersModule;
        this.lexerCache = new MultiTypeWrapper(1);
    }

    public final Object decodeFromJsonElement(KSerializer h, JsonElement p) {
        // getClass throws NullPointerException for a null serializer or element.
        h.getClass();
        p.getClass();
        JsonDecoder q;
        // Picks a decoder by element kind: object, array, or primitive. JSON null takes the
        // primitive path.
        if (p instanceof JsonObject) {
            q = new ObjectDecoder(this, (JsonObject) p, null, 12);
        } else if (p instanceof JsonArray) {
            q = new ArrayDecoder(this, (JsonArray) p);
        } else {
            // Any other JsonElement subtype is rejected.
            if (!(p instanceof JsonLiteral) && !p.equals(JsonNull.INSTANCE)) {
                SwitchedDispatcher.throwUnreachable();
                return null;
            }
            q = new PrimitiveDecoder(this, (JsonPrimitive) p, null);
        }
        return q.decodeSerializableValue(h);
    }

    public final Object decodeFromString(KSerializer h, String s) {
        h.getClass();
        s.getClass();
        JsonReader x = JsonReaderFactory.create(this, s);
        SerialDescriptor descriptor = h.getDescriptor();
        WriteMode at = WriteMode.OBJ;
        // Reads one value in object mode, guided by the serializer's descriptor.
        Object o = new ReadModeDecoder(this, at, x, descriptor, null).decodeSerializableValue(h);
        // Token 10 marks the end of the input
        if (x.consumeNextToken() != 10) {
            // Reports the character just before the current position as the unexpected one.
            JsonReader.fail(x, "Expected EOF after parsing, but had " + ((String) x.source).charAt(x.currentPosition - 1) + " instead", 0, null, 6);
            throw null;
        }
        return o;
    }

    public final JsonElement encodeToJsonElement(KSerializer h, Object o) {
        h.getClass();
        CacheState j = new CacheState();
        // The encoder delivers its result into j through the setter. If nothing is delivered,
        // j.value stays null and the check below throws.
        new TreeEncoder(this, new ResultSetter(5, j), 1).encode(h, o);
        Object e = j.value;
        if (e == null) {
            Intrinsics.throwUninitializedPropertyAccessException("result");
            throw null;
        }
        return (JsonElement) e;
    }

    public final String encodeToString(KSerializer h, Object o) {
        h.getClass();
        SwitchableHolder o1 = new SwitchableHolder(6, (byte)0);
        // Reuse a pooled char buffer when one is available
        CharArrayPool pool = CharArrayPool.INSTANCE;
        char[] cs;
        // The pool is one shared instance, so taking a buffer and adjusting its char total happen
        // under its lock.
        synchronized (pool) {
            BufferDeque arrays = pool.arrays;
            boolean empty = arrays.isEmpty();
            cs = null;
            char[] pooled = (char[]) (empty ? null : arrays.removeLast());
            if (pooled != null) {
                // Keeps the pool's running total in step; taking a 128-char buffer lowers
                // charsTotal by 128.
                pool.charsTotal -= pooled.length;
                cs = pooled;
            }
        }
        // Uses a new 128-char buffer when the pool had none.
        o1.array = cs == null ? new char[128] : cs;
        try {
            WriteMode at = WriteMode.OBJ;
            // Holds one state slot per WriteMode entry.
            WriteState[] us = new WriteState[WriteMode.entries.getSize()];
            // Pretty printing selects the indenting writer.
            JsonWriter xz = this.configuration.prettyPrint ? new PrettyJsonWriter(o1, this) : new JsonWriter(o1);
            new JsonEncoderCore(xz, this, at, us).encode(h, o);
            return o1.toString();
        } finally {
            // The buffer is recycled even when encoding throws.
            o1.recycleBuffer();
        }
    }
}
