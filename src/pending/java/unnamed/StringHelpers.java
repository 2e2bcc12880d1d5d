/*
 * Collects static helpers. Some build strings by appending to a StringBuilder, and some combine
 * hash codes one step at a time. Some map a shade index to a color by parsing a fixed hex string,
 * and a few pass values to check routines.
 */
package unnamed;

import android.graphics.Color;

import java.util.HashMap;
import java.util.Iterator;

public abstract class StringHelpers {
    /**
     * Keys are boxed to Integer. If key1 equals key, the second put overwrites value with value1.
     */
    public static void putTwo(int key, HashMap map, Integer value, int key1, Integer value1) {
        map.put(key, value);
        map.put(key1, value1);
    }

    /**
     * Uses + concatenation, so a null argument becomes the text "null" instead of throwing.
     */
    public static String join3(String s, String s1, String s2) {
        return s + s1 + s2;
    }

    /**
     * Shades 1-10 each select a fixed hex string. Any other shade reaches throw null, which raises
     * NullPointerException.
     */
    public static final int blueGreyColor(int shade) {
        String s;
        switch (shade) {
            case 1:
                s = "#ECEFF1";
                break;
            case 2:
                s = "#CFD8DC";
                break;
            case 3:
                s = "#B0BEC5";
                break;
            case 4:
                s = "#90A4AE";
                break;
            case 5:
                s = "#78909C";
                break;
            case 6:
                s = "#607D8B";
                break;
            case 7:
                s = "#546E7A";
                break;
            case 8:
                s = "#455A64";
                break;
            case 9:
                s = "#37474F";
                break;
            case 10:
                s = "#263238";
                break;
            default:
                throw null;
        }
        return Color.parseColor(s);
    }

    /**
     * Accepts shades 1-10 only. Others throw NullPointerException through throw null.
     */
    public static final int brownColor(int shade) {
        String s;
        switch (shade) {
            case 1:
                s = "#EFEBE9";
                break;
            case 2:
                s = "#D7CCC8";
                break;
            case 3:
                s = "#BCAAA4";
                break;
            case 4:
                s = "#A1887F";
                break;
            case 5:
                s = "#8D6E63";
                break;
            case 6:
                s = "#795548";
                break;
            case 7:
                s = "#6D4C41";
                break;
            case 8:
                s = "#5D4037";
                break;
            case 9:
                s = "#4E342E";
                break;
            case 10:
                s = "#3E2723";
                break;
            default:
                throw null;
        }
        return Color.parseColor(s);
    }

    /**
     * Accepts shades 1-14, four more than the 1-10 helpers. Any other value throws
     * NullPointerException.
     */
    public static final int deepOrangeColor(int shade) {
        String s;
        switch (shade) {
            case 1:
                s = "#FBE9E7";
                break;
            case 2:
                s = "#FFCCBC";
                break;
            case 3:
                s = "#FFAB91";
                break;
            case 4:
                s = "#FF8A65";
                break;
            case 5:
                s = "#FF7043";
                break;
            case 6:
                s = "#FF5722";
                break;
            case 7:
                s = "#F4511E";
                break;
            case 8:
                s = "#E64A19";
                break;
            case 9:
                s = "#D84315";
                break;
            case 10:
                s = "#BF360C";
                break;
            case 11:
                s = "#FF6E40";
                break;
            case 12:
                s = "#FFAB40";
                break;
            case 13:
                s = "#FF3D00";
                break;
            case 14:
                s = "#DD2C00";
                break;
            default:
                throw null;
        }
        return Color.parseColor(s);
    }

    /**
     * Accepts shades 1-10 only. Others throw NullPointerException through throw null.
     */
    public static final int greyColor(int shade) {
        String s;
        switch (shade) {
            case 1:
                s = "#FAFAFA";
                break;
            case 2:
                s = "#F5F5F5";
                break;
            case 3:
                s = "#EEEEEE";
                break;
            case 4:
                s = "#E0E0E0";
                break;
            case 5:
                s = "#BDBDBD";
                break;
            case 6:
                s = "#9E9E9E";
                break;
            case 7:
                s = "#757575";
                break;
            case 8:
                s = "#616161";
                break;
            case 9:
                s = "#424242";
                break;
            case 10:
                s = "#212121";
                break;
            default:
                throw null;
        }
        return Color.parseColor(s);
    }

    /**
     * Accepts shades 1-14. Any other value throws NullPointerException.
     */
    public static final int orangeColor(int shade) {
        String s;
        switch (shade) {
            case 1:
                s = "#FFF3E0";
                break;
            case 2:
                s = "#FFE0B2";
                break;
            case 3:
                s = "#FFCC80";
                break;
            case 4:
                s = "#FFB74D";
                break;
            case 5:
                s = "#FFA726";
                break;
            case 6:
                s = "#FF9800";
                break;
            case 7:
                s = "#FB8C00";
                break;
            case 8:
                s = "#F57C00";
                break;
            case 9:
                s = "#EF6C00";
                break;
            case 10:
                s = "#E65100";
                break;
            case 11:
                s = "#FFD180";
                break;
            case 12:
                s = "#FFAB40";
                break;
            case 13:
                s = "#FF9100";
                break;
            case 14:
                s = "#FF6D00";
                break;
            default:
                throw null;
        }
        return Color.parseColor(s);
    }

    /**
     * Integer.hashCode returns the value itself, so value 5, i1 0 and i2 31 give 155.
     * Multiplication wraps on overflow.
     */
    public static int hashStep(int value, int i1, int i2) {
        return (Integer.hashCode(value) + i1) * i2;
    }

    /**
     * Long.hashCode XORs the high and low 32 bits, so 1L << 32 hashes to 1 before the add and
     * multiply.
     */
    public static int hashStepLong(long value, int i, int i1) {
        return (Long.hashCode(value) + i) * i1;
    }

    /**
     * Throws NullPointerException for a null string.
     */
    public static int hashStepString(String s, int i, int i1) {
        return (s.hashCode() + i) * i1;
    }

    /**
     * The check only sees s; the returned TextToken is built without it.
     */
    public static TextToken checkedToken(String s) {
        StringChecks.check(s);
        return new TextToken();
    }

    /**
     * Advances the iterator by one element and throws NullPointerException if that element is
     * null. The exception is returned for the caller to throw, not thrown here.
     */
    public static ClassCastException castFailure(Iterator iterator) {
        iterator.next().getClass();
        return new ClassCastException();
    }

    /**
     * The char goes last although it is the first parameter: c '!', s "a" and s1 "b" give "ab!".
     */
    public static String concatChar(char c, String s, String s1) {
        return new StringBuilder(s).append(s1).append(c).toString();
    }

    /**
     * Output order differs from parameter order: (1, 2, "[", ",", "]") gives "[1,2]".
     */
    public static String concatTwoInts(int i, int i1, String s, String s1, String s2) {
        return new StringBuilder(s).append(i).append(s1).append(i1).append(s2).toString();
    }

    /**
     * The prefix comes first: (5, "n=") gives "n=5".
     */
    public static String concatInt(int i, String s) {
        return new StringBuilder(s).append(i).toString();
    }

    public static String concatIntBetween(String s, int i, String s1) {
        return new StringBuilder(s).append(i).append(s1).toString();
    }

    public static String concatLong(String s, long l) {
        return new StringBuilder(s).append(l).toString();
    }

    /**
     * append(Object) writes String.valueOf(q), so a null q appears as "null".
     */
    public static String concatObject(String s, androidx.fragment.app.q q, String s1) {
        return new StringBuilder(s).append(q).append(s1).toString();
    }

    public static String concat2(String s, String s1) {
        return new StringBuilder(s).append(s1).toString();
    }

    /**
     * new StringBuilder(s) throws NullPointerException for a null s, while nulls in later
     * positions print as "null".
     */
    public static String concat3(String s, String s1, String s2) {
        return new StringBuilder(s).append(s1).append(s2).toString();
    }

    public static String concat5(String s, String s1, String s2, String s3, String s4) {
        return new StringBuilder(s).append(s1).append(s2).append(s3).append(s4).toString();
    }

    /**
     * Appends to the caller's builder, which stays changed. The result includes whatever the
     * builder already held.
     */
    public static String appendIntAndFinish(StringBuilder builder, int i, String s) {
        builder.append(i);
        builder.append(s);
        return builder.toString();
    }

    public static String appendLongAndFinish(StringBuilder builder, long l, String s) {
        builder.append(l);
        builder.append(s);
        return builder.toString();
    }

    public static String appendStringAndChar(StringBuilder builder, String s, char c) {
        builder.append(s);
        builder.append(c);
        return builder.toString();
    }

    /**
     * Returns the builder rather than a String so the caller can keep appending. Values come out
     * in the same order as concatTwoInts.
     */
    public static StringBuilder builderWithTwoInts(int i, int i1, String s, String s1, String s2) {
        return new StringBuilder(s).append(i).append(s1).append(i1).append(s2);
    }

    public static StringBuilder builderWithInt(String s, int i, String s1) {
        return new StringBuilder(s).append(i).append(s1);
    }

    /**
     * Starts from an empty builder, so a null s appends "null" here, where concat2 would throw.
     */
    public static StringBuilder builderOf(String s, String s1) {
        return new StringBuilder().append(s).append(s1);
    }

    /**
     * Checks the five values first to last.
     */
    public static void verifyAll(int i, int i1, int i2, int i3, int i4) {
        ValueChecks.verify(i);
        ValueChecks.verify(i1);
        ValueChecks.verify(i2);
        ValueChecks.verify(i3);
        ValueChecks.verify(i4);
    }
}
