/*
 * Runtime object standing in for a JsonNames annotation that carries the given names array. equals
 * accepts any JsonNames and compares names element by element. hashCode XORs the array hash with a
 * fixed constant, so equal arrays give equal hashes.
 */
package unnamed;

import java.util.Arrays;

public final class JsonNamesAnnotation implements JsonNames {
    public final String[] names;

    public JsonNamesAnnotation(String[] names) {
        this.names = names;
    }

    @Override
    public final Class annotationType() {
        return JsonNames.class;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof JsonNames)) {
            return false;
        }
        return Arrays.equals(this.names, ((JsonNames) other).names());
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.names) ^ 0x17afccb8;
    }

    @Override
    public final String[] names() {
        // The stored array is returned as is, and the constructor keeps the caller's array, so
        // changing it later alters equals, hashCode and toString.
        return this.names;
    }

    @Override
    public final String toString() {
        return MaterialPalette.appendTail(
                new StringBuilder("@kotlinx.serialization.json.JsonNames(names="),
                Arrays.toString(this.names),
                ')');
    }
}
