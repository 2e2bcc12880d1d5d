/*
 * A ValueSerializer that also exposes the serializers of its child values.
 */
package unnamed;

public interface NestedSerializer extends ValueSerializer {
    public ValueSerializer[] childSerializers();
}
