/*
 * Adapts boolean arrays to PrimitiveArrayAdapter, passing the element serializer to the base
 * class. toBuilder turns an array into a growable kz builder, writeElement appends each decoded
 * element to it, and writeContents encodes the first i elements.
 */
package unnamed;

public final class BooleanArrayAdapter extends PrimitiveArrayAdapter {
    public static final BooleanArrayAdapter INSTANCE = new BooleanArrayAdapter(DefaultBooleanAdapter.INSTANCE);

    public BooleanArrayAdapter(h62 serializer) {
        super(serializer);
    }

    @Override
    public final int collectionSize(Object obj) {
        boolean[] values = (boolean[]) obj;
        return values.length;
    }

    @Override
    public final void writeElement(bg0 compositeDecoder, int i, Object obj) {
        // The element is appended at index b after ensureCapacity. So b counts the filled slots,
        // and it must stay below the length of a when the write happens.
        kz builder = (kz) obj;
        boolean decodeBooleanElement = compositeDecoder.u(this.descriptor, i);
        BuilderUtils.ensureCapacity(builder);
        boolean[] values = builder.a;
        int position = builder.b;
        builder.b = position + 1;
        values[position] = decodeBooleanElement;
    }

    @Override
    public final Object toBuilder(Object obj) {
        boolean[] values = (boolean[]) obj;
        kz builder = new kz();
        // b starts at the full length, so appended elements go after the existing ones. b(10) is
        // then called on the builder.
        builder.a = values;
        builder.b = values.length;
        builder.b(10);
        return builder;
    }

    @Override
    public final Object empty() {
        return new boolean[0];
    }

    @Override
    public final void writeContents(cg0 compositeEncoder, Object obj, int i) {
        boolean[] values = (boolean[]) obj;
        int index = 0;
        // Writes indices 0 to i-1 only. An i larger than the array length throws
        // ArrayIndexOutOfBoundsException.
        while (index < i) {
            int next = index + 1;
            compositeEncoder.r(this.descriptor, index, values[index]);
            index = next;
        }
    }
}
