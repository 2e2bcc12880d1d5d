/*
 * Orders KeyedEntry objects by their long key, smallest first.
 */
package unnamed;

import java.io.Serializable;
import java.util.Comparator;

public final class LongKeyComparator
    implements Comparator, Serializable
{
    public LongKeyComparator()
    {
    }

    @Override
    public final int compare( Object first, Object second )
    {
        KeyedEntry entryA;
        KeyedEntry entryB;
        entryA = (KeyedEntry)first;
        entryB = (KeyedEntry)second;
        // Long.compareTo returns the sign without subtracting, so keys far apart, such as
        // Long.MIN_VALUE and 1, cannot overflow the result.
        return Long.valueOf( entryA.key ).compareTo( Long.valueOf( entryB.key ) );
    }
}
