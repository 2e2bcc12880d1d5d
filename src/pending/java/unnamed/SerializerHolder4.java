/*
 * serializer() returns the shared uk5.a value and creates nothing new.
 */
package unnamed;

public final class SerializerHolder4 {
    public final h62 serializer() {
        return uk5.a;
    }
}
