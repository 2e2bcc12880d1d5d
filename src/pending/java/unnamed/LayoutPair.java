/*
 * Mutable holder for two IntParcelable values, both null until assigned.
 */
package unnamed;

public final class LayoutPair
{
    public IntParcelable first;

    public IntParcelable second;
}
