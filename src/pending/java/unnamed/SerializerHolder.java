/*
 * Returns the single entry serializer from EntrySerializers on every call, without building a new
 * one.
 */
package unnamed;

public final class SerializerHolder {
  public final KSerializer serializer() {
    return EntrySerializers.entry;
  }
}
