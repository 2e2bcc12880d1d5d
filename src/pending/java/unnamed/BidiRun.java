/*
 * Value object for a text run from start to end with a right-to-left flag. Equality, hashing and
 * text form all use these three fields.
 */
package unnamed;

public final class BidiRun
{
    public final int     start;
    public final int   end;
    public final boolean isRtl;

    public BidiRun(int i, int i2, boolean z)
    {
        start = i;
        end = i2;
        isRtl = z;
    }

    @Override
    public final boolean equals(Object object)
    {
        if (this == object)
        {
            return true;
        }
        if (!(object instanceof BidiRun))
        {
            return false;
        }
        BidiRun bidiRun = (BidiRun) object;
        if (start != bidiRun.start)
        {
            return false;
        }
        if (end != bidiRun.end)
        {
            return false;
        }

        return isRtl == bidiRun.isRtl;
    }

    @Override
    public final int hashCode()
    {
        // Multiplies start's hash by 31, combines it with end through
        // MaterialPalette.hashCombineInt, then adds the flag's hash, so every field affects the
        // result.
        int iHashCodeCombineInt = MaterialPalette.hashCombineInt(end, Integer.hashCode(start) * 31, 31);
        return Boolean.hashCode(isRtl) + iHashCodeCombineInt;
    }

    @Override
    public final String toString()
    {
        // The parts helper writes both ints between the three labels; the flag and the closing
        // parenthesis are then appended to give BidiRun(start=…, end=…, isRtl=…).
        StringBuilder sbNewBuilderFromParts = MaterialPalette.newBuilderFromParts(start, end, "BidiRun(start=", ", end=", ", isRtl=");
        sbNewBuilderFromParts.append(isRtl);
        sbNewBuilderFromParts.append(")");
        return sbNewBuilderFromParts.toString();
    }
}
