/*
 * BoundFragment subclass that only changes toString to return the literal "<Head>".
 */
package unnamed;

public final class HeadMarker extends BoundFragment {

    @Override
    public final String toString() {
        return "<Head>";
    }
}
