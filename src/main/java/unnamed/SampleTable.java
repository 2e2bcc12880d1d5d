/*
 * Holds a sample table's buffer, position, length and size data, and works out its total size
 * either from one uniform sample size or by summing per-sample sizes.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class SampleTable {
    public ByteBuffer buffer;
    public long position;
    public long length;
    public int chunkIndex;
    public int sampleCount;
    public int sampleSize;
    public int[] sampleSizes;
    public int[] chunkOffsets;

    public final long totalSize() {
        int count = this.sampleCount;
        // A sampleCount of -1 means sizes vary per sample, so the sampleSizes array is summed
        // instead.
        if (count != -1) {
            return (long)(count * this.sampleSize);
        } else {
            long total = 0L;

            for(int i = 0; i < this.sampleSizes.length; ++i) {
                total += (long)this.sampleSizes[i];
            }

            return total;
        }
    }
}
