/*
 * Holds an epoch second and a nanosecond adjustment and turns them into an Instant. Seconds
 * outside Instant's range are rejected with DateTimeRangeException. After the nanoseconds are
 * carried into the seconds, the result is clamped to Instant.MIN or Instant.MAX.
 */
package unnamed;

public final class EpochSecondTemporal implements InstantConvertible {
    public final long epochSecond;
    public final int nanos;
    
    /**
     * The arguments come as nanos first, then seconds, which is the reverse of the field order.
     */
    public EpochSecondTemporal(final int nanos, final long epochSecond) {
        this.epochSecond = epochSecond;
        this.nanos = nanos;
    }
    
    @Override
    public final Instant toInstant() {
        if (
                epochSecond < Instant.MIN.epochSeconds || epochSecond > Instant.MAX.epochSeconds
        ) throw new DateTimeRangeException(
                "The parsed date is outside the range representable by Instant (Unix epoch second " +
                        epochSecond +
                        ")"
        );
        // floor division of the nanoseconds into whole seconds
        long nanosValue = this.nanos, carry = nanosValue / 1000000000L;
        // Java division truncates toward zero, so a negative nanos value that is not an exact
        // multiple lowers the carry by one; for example, -1 ns gives a carry of -1.
        if ((nanosValue ^ (long) 1000000000) < 0 && (carry * 1000000000) != nanosValue) --carry;
        final long seconds = epochSecond + carry;
        // This detects overflow of the addition: the result's sign differs from epochSecond while
        // carry has the same sign as epochSecond. The result is then clamped toward epochSecond's
        // sign.
        if (
                (epochSecond ^ seconds) < 0 && (carry ^ epochSecond) >= 0
        ) {
            if (epochSecond > 0) {
                return Instant.MAX;
            }
            return Instant.MIN;
        } else {
            // Sums outside these fixed second bounds are clamped rather than rejected, unlike the
            // range check above.
            if (seconds < (long) -31557014167219200L) {
                return Instant.MIN;
            } else if (seconds > (long) 31556889864403199L) {
                return Instant.MAX;
            }
            long remainder = nanosValue % 1000000000L;
            // Makes the remainder non-negative without branching by adding 1e9 only when it is
            // negative; for example, -1 becomes 999999999, which matches the floored carry.
            remainder += (((remainder ^ (long) 1000000000) & (-remainder | remainder)) >> 63) & (long) 1000000000;
            return new Instant((int) remainder, seconds);
        }
    }
    
}
