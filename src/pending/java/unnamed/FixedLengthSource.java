/*
 * Wraps a source so that reads are checked against an expected total length. bytesRead accumulates
 * across calls. A read that ends before the expected length or goes past it throws an IOException
 * naming both counts.
 */
package unnamed;

import java.io.IOException;

public final class FixedLengthSource extends DelegatingSource {
    public final long expectedLength;
    public final boolean enforceLimit;
    public long bytesRead;

    public FixedLengthSource(Source2 source, long expectedLength, boolean enforceLimit) {
        super(source);
        this.expectedLength = expectedLength;
        this.enforceLimit = enforceLimit;
    }

    @Override
    public final long read(DataBuffer sink, long byteCount) {
        long result;
        checkLength:
        {
            long alreadyRead = this.bytesRead;
            long expected = this.expectedLength;
            // Once more than the expected length has been read, every later read asks the delegate
            // for zero bytes.
            if (alreadyRead > expected) {
                byteCount = 0L;
            } else if (this.enforceLimit) {
                // With the limit on, a read never asks for more than remains and returns -1 once
                // exactly expectedLength bytes are read. For example, with expected 10 and 7 read,
                // a request for 8 asks for 3.
                long remaining = expected - alreadyRead;
                if (remaining == 0L) {
                    return -1L;
                }

                byteCount = Math.min(byteCount, remaining);
            }

            result = this.delegate.read(sink, byteCount);
            boolean mismatch = false;
            if (result != -1L) {
                this.bytesRead += result;
            }

            long total = this.bytesRead;
            // End of input before the expected length, or any total beyond it, counts as a
            // mismatch.
            if (total < expected && result == -1L) {
                mismatch = true;
            } else if (total > expected) {
                mismatch = true;
            }

            if (!mismatch) {
                break checkLength;
            }

            // keep is the number of sink bytes inside the limit. For example, a sink of 12 with
            // total 12 and expected 10 gives 10, and only those bytes are written back before the
            // scratch buffer is cleared.
            if (result > 0L && total > expected) {
                // drop the bytes read past the expected length
                long keep = sink.size - (total - expected);
                DataBuffer excess = new DataBuffer();

                excess.writeAll(sink);
                sink.write(excess, keep);
                excess.clear();
            }

            // The checked IOException is thrown without a declaration, because read declares none.
            throw throwUnchecked(new IOException("expected " + this.expectedLength + " bytes but got " + this.bytesRead));
        }

        return result;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException throwUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
