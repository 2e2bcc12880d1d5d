/*
 * Wraps an access-time string as a value object whose equality and hash follow the wrapped string,
 * and whose text form labels it with the key access_time.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AccessTimeMetadata {
    public final String value;

    public AccessTimeMetadata(String value) {
        // Calling getClass on the argument throws NullPointerException for null, so a null value
        // is rejected at construction.
        value.getClass();
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof AccessTimeMetadata) {
                AccessTimeMetadata accessTimeMetadata = (AccessTimeMetadata) o;
                if (Intrinsics.areEqual(this.value, accessTimeMetadata.value)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed constant is subtracted from the string's hash; equal values still give equal
        // hashes.
        return this.value.hashCode() - 1939110856;
    }

    @Override
    public final String toString() {
        return MaterialPalette.concatThree("Metadata(key=access_time, value=", this.value, ")");
    }
}
