/*
 * Holds three flags about where an info tag sits and prints them in a fixed colon-separated form.
 */
package unnamed;

public final class InfoTagState {
    public boolean isAtEnd;
    public boolean isContiguous;
    public boolean isInfoTagFirst;

    @Override
    public final String toString() {
        return "IsInfoTagFirst:" + this.isInfoTagFirst + ":isContiguous:" + this.isContiguous + ":isAtEnd:" + this.isAtEnd;
    }
}
