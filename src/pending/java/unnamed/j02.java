/*
 * Immutable point in time held as seconds plus nanoseconds, ordered by seconds and then nanos,
 * with value equality and an ISO-8601 UTC text form. The constructor accepts only seconds within
 * the MIN and MAX bounds, so every instance lies between those two constants; nanos are stored
 * with no range check. toString turns the second count into a civil date and time using integer
 * arithmetic only, so dates before the epoch work as well.
 */
package unnamed;

import java.io.Serializable;

public final class j02 implements Comparable, Serializable {
    public static final j02 MIN = new j02(0, -31557014167219200L);
    public static final j02 MAX = new j02(999999999, 31556889864403199L);
    public final long seconds;
    public final int nanos;

    /**
     * The argument order is nanos then seconds, the reverse of the field order.
     */
    public j02(int nanos, long seconds) {
        this.seconds = seconds;
        this.nanos = nanos;
        // The lower bound includes MIN's seconds and the upper bound excludes one past MAX's
        // seconds, so MAX itself passes.
        if (-31557014167219200L <= seconds && seconds < 31556889864403200L) {
        } else {
            Logger2.throwIllegalArgument("Instant exceeds minimum or maximum instant");
            throw null;
        }
    }

    @Override
    public final int compareTo(Object obj) {
        j02 other = (j02) obj;
        int v = ObjectUtils.compareLongs(this.seconds, other.seconds);
        return v != 0 ? v : ObjectUtils.compareInts(this.nanos, other.nanos);
    }

    @Override
    public final boolean equals(Object that) {
        return this == that || (that instanceof j02 && this.seconds == ((j02) that).seconds && this.nanos == ((j02) that).nanos);
    }

    @Override
    public final int hashCode() {
        // Adds the seconds hash to 51 times nanos, so equal instants give equal hashes.
        return Long.hashCode(this.seconds) + (this.nanos * 51);
    }

    // Formats as ISO-8601 in UTC, e.g. 2000-01-01T00:00:00.5Z.
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        long seconds = this.seconds;
        // Floor division and floor modulo by the seconds of a day.
        long days = seconds / 86400L;
        // The xor is negative only when seconds is negative, and the product check catches an
        // inexact division, so days rounds down: -1 second gives day -1, not 0.
        if ((seconds ^ 0x15180L) < 0L && days * 86400L != seconds) {
            days += -1L;
        }
        long remainder = seconds % 86400L;
        // The masked term adds 86400 only when the remainder is negative, so seconds -1 gives
        // 86399, which prints as 23:59:59 on 1969-12-31.
        int secondOfDay = (int) (remainder + (0x15180L & ((remainder ^ 0x15180L) & (-remainder | remainder)) >> 63));
        // Civil date from the day count, with years starting on March 1st in 400-year cycles.
        long zeroDay = 719468L + days;
        long yearAdjust;
        // Before the base day, whole 146097-day cycles are added to make zeroDay non-negative, and
        // yearAdjust carries 400 years per cycle back into the year.
        if (zeroDay < 0L) {
            long cycles = (days + 719469L) / 146097L - 1L;
            yearAdjust = cycles * 400L;
            zeroDay += -cycles * 146097L;
        } else {
            yearAdjust = 0L;
        }
        // For seconds 946684800: days 10957, zeroDay 730425, yearEstimate 1999, dayOfYear 306 and
        // marchMonth 10, so month 1, day 1 and year 2000.
        long yearEstimate = (400L * zeroDay + 591L) / 146097L;
        long yearStart = yearEstimate / 4L + 365L * yearEstimate - yearEstimate / 100L;
        long dayOfYear = zeroDay - (yearEstimate / 400L + yearStart);
        // The estimate can overshoot by one year; a negative day of year steps back one year and
        // recomputes.
        if (dayOfYear < 0L) {
            yearEstimate += -1L;
            long previousYearStart = yearEstimate / 4L + 365L * yearEstimate - yearEstimate / 100L;
            dayOfYear = zeroDay - (yearEstimate / 400L + previousYearStart);
        }
        long marchYear = yearEstimate + yearAdjust;
        int marchDayOfYear = (int) dayOfYear;
        int marchMonth = (marchDayOfYear * 5 + 2) / 153;
        int month = (marchMonth + 2) % 12 + 1;
        int dayOfMonth = marchDayOfYear - (marchMonth * 306 + 5) / 10 + 1;
        // Months 10 and 11 of the March-based year are January and February, which belong to the
        // next calendar year.
        int year = (int) (marchYear + marchMonth / 10);
        int hours = secondOfDay / 3600;
        int secondOfHour = secondOfDay - hours * 3600;
        int minutes = secondOfHour / 60;
        int secondOfMinute = secondOfHour - minutes * 60;
        int abs = Math.abs(year);
        int trailingZeros = 0;
        // Years under 1000 in magnitude are padded to four digits by adding or subtracting 10000
        // and deleting the extra 1, so 5 becomes 0005 and -5 becomes -0005; years from 10000 up
        // get a leading plus.
        if (abs < 1000) {
            StringBuilder sb2 = new StringBuilder();
            if (year >= 0) {
                sb2.append(year + 10000);
                sb2.deleteCharAt(0);
            } else {
                sb2.append(year - 10000);
                sb2.deleteCharAt(1);
            }
            sb.append(sb2);
        } else {
            if (year >= 10000) {
                sb.append('+');
            }
            sb.append(year);
        }
        sb.append('-');
        Coroutines.appendPadded(sb, sb, month);
        sb.append('-');
        Coroutines.appendPadded(sb, sb, dayOfMonth);
        sb.append('T');
        Coroutines.appendPadded(sb, sb, hours);
        sb.append(':');
        Coroutines.appendPadded(sb, sb, minutes);
        sb.append(':');
        Coroutines.appendPadded(sb, sb, secondOfMinute);
        int nanos = this.nanos;
        if (nanos != 0) {
            sb.append('.');
            int[] powers;
            while (true) {
                powers = Coroutines.powersOfTen;
                int next = trailingZeros + 1;
                if (nanos % powers[next] != 0) {
                    break;
                }
                trailingZeros = next;
            }
            // Drop trailing zeros in groups of three digits.
            int dropped = trailingZeros - trailingZeros % 3;
            // With powersOfTen[k] equal to 10^k, 500000000 nanos has 8 trailing zeros, so 6 are
            // dropped and 500 + 1000 prints as .500, while 1 nanosecond prints as .000000001.
            sb.append(String.valueOf(nanos / powers[dropped] + powers[9 - dropped]).substring(1));
        }
        return sb.append('Z').toString();
    }
}
