/*
 * Serializes an IntArrayWrapper as a sequence of inline int elements, using the descriptor handed
 * to PrimitiveArrayCodec. While decoding, a WrappedIntArrayBuilder serves as the mutable form of
 * the array.
 */
package unnamed;

// Serializes an IntArrayWrapper element by element as inline ints.
public final class WrappedIntArraySerializer extends PrimitiveArrayCodec {
    public static final WrappedIntArraySerializer INSTANCE;

    @Override
    public final int sizeOf(final Object changeSpec) {
        return ((IntArrayWrapper) changeSpec).values.length;
    }

    @Override
    public final void readInto(final CompositeDecoder compositeDecoder, final int n, final Object stack) {
        final WrappedIntArrayBuilder intArrayBuilder = (WrappedIntArrayBuilder) stack;
        intArrayBuilder.getClass();
        // Elements are appended in call order, and n only addresses the decoder, so indices must
        // be read in sequence. ensureCapacity runs before the write so that data[size] is in
        // bounds.
        final int decodeInt = compositeDecoder.decodeInlineElement(this.descriptor, n).decodeInt();
        ArrayBuilders.ensureCapacity(intArrayBuilder);
        final int[] data = intArrayBuilder.data;
        final int size = intArrayBuilder.size;
        intArrayBuilder.size = size + 1;
        data[size] = decodeInt;
    }

    @Override
    public final Object toBuilder(final Object o) {
        final int[] data = ((IntArrayWrapper) o).values;
        final WrappedIntArrayBuilder intArrayBuilder = new WrappedIntArrayBuilder();
        // The builder starts from the wrapper's own array and its full length before reserve(10)
        // is requested.
        intArrayBuilder.data = data;
        intArrayBuilder.size = data.length;
        intArrayBuilder.reserve(10);
        return intArrayBuilder;
    }

    @Override
    public final Object defaultValue() {
        return new IntArrayWrapper(new int[0]);
    }

    @Override
    public final void writeValues(final CompositeEncoder compositeEncoder, final Object o, final int n) {
        final int[] values = ((IntArrayWrapper) o).values;
        compositeEncoder.getClass();
        int i = 0;
        // Writes only the first n values, so n must not exceed values.length or the array access
        // throws.
        while (i < n) {
            compositeEncoder.encodeInlineElement(this.descriptor, i).encodeInt(values[i]);
            ++i;
        }
    }

    static {
        // The shared instance is built once, with the IntArrayDescriptor instance passed to the
        // superclass.
        INSTANCE = new WrappedIntArraySerializer(IntArrayDescriptor.INSTANCE);
    }
    
    public WrappedIntArraySerializer(final KSerializer kSerializer) {
        super(kSerializer);
    }
}
