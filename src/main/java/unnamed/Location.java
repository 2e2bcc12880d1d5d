/*
 * Mutable wrapper around one int position, where Integer.MIN_VALUE marks it as not valid.
 */
package unnamed;

public final class Location {
    public int location;

    public boolean isValid() {
        return location != Integer.MIN_VALUE;
    }

    @Override
    public String toString() {
        return super.toString() + "{ location = " + location + " }";
    }

    public Location(int location) {
        this.location = location;
    }
}
