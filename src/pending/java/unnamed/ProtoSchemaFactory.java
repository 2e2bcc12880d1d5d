/*
 * Looks up message info by class: type 0 supports subclasses of tn1 and asks tn1 for that
 * subclass's info, while any other type supports nothing. Callers are expected to check b before
 * calling a.
 */
package unnamed;

public final class ProtoSchemaFactory implements gw2 {
    public static final ProtoSchemaFactory INSTANCE = new ProtoSchemaFactory(0);
    public final int type;

    public ProtoSchemaFactory(int type) {
        this.type = type;
    }

    @Override
    public final b14 a(Class cls) {
        switch (this.type) {
            case 0:
                if (tn1.class.isAssignableFrom(cls)) {
                    Class<?> cls2 = cls.asSubclass(tn1.class);
                    try {
                        // Any failure during the lookup is wrapped with the class name so the
                        // message identifies the class.
                        return (b14) tn1.d(cls2).c(3);
                    } catch (Exception e) {
                        throw new RuntimeException("Unable to get message info for " + cls.getName(), e);
                    }
                }
                // An unsupported class is logged and yields null, so callers of a must handle
                // null.
                Logger2.error("Unsupported message type: " + cls.getName());
                return null;
            default:
                // b always returns false for these types, so reaching a throws.
                throw new IllegalStateException("This should never be called.");
        }
    }

    @Override
    public final boolean b(Class cls) {
        switch (this.type) {
            case 0:
                if (tn1.class.isAssignableFrom(cls)) {
                    return true;
                }
                return false;
            default:
                return false;
        }
    }
}
