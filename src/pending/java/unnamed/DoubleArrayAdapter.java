/*
 * Adapts double[] to PrimitiveArrayAdapter: encoding writes each element with its index, and
 * decoding appends values to a DoubleListBuilder that grows its buffer as needed.
 */
package unnamed;

public final class DoubleArrayAdapter extends PrimitiveArrayAdapter {
    public static final DoubleArrayAdapter instance = new DoubleArrayAdapter(DoubleElementSerializer.INSTANCE);

    @Override
    public final int size(Object collection) {
        return ((double[])collection).length;
    }

    @Override
    public final void readElement(ElementDecoder decoder, int index, Object builder) {
        DoubleListBuilder arrayBuilder = (DoubleListBuilder)builder;

        double value = decoder.decodeDouble(this.descriptor, index);
        // Capacity is ensured before the write so buffer[position] stays in range.
        ArrayBuilderBase.ensureCapacityDefault(arrayBuilder);
        double[] buffer = arrayBuilder.buffer;

        int position = arrayBuilder.position;
        // Post-increment append: with position 3 the value lands in buffer[3] and position becomes
        // 4.
        arrayBuilder.position = position + 1;
        buffer[position] = value;

    }

    @Override
    public final Object toBuilder(Object collection) {
        double[] values = (double[])collection;
        DoubleListBuilder arrayBuilder = new DoubleListBuilder();
        // The builder starts on the given array with position at its end, so decoded elements
        // append after the existing ones.
        arrayBuilder.buffer = values;
        arrayBuilder.position = values.length;
        arrayBuilder.ensureCapacity(10);
        return arrayBuilder;
    }

    @Override
    public final Object empty() {
        return new double[0];
    }

    @Override
    public final void writeElements(ElementEncoder encoder, Object content, int size) {
        double[] values = (double[])content;
        // Writes the first size elements; a size above the array length throws
        // ArrayIndexOutOfBoundsException.
        for(int i = 0; i < size; ++i) {
            encoder.encodeDouble(this.descriptor, i, values[i]);
        }
    }


    public DoubleArrayAdapter(ElementSerializer serializer) {
        super(serializer);
    }
}
