/*
 * Holds a sorted map of fields with a flag that freezes it, and writes single fields in the
 * protocol buffer wire format. makeImmutable first freezes the message values in the map's array
 * part, then seals the map itself and sets the flag. equals and hashCode depend only on the map.
 * writeField is static and shares no state with instances.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class FieldSetHolder {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        new FieldSetHolder(0);
    }

    public boolean immutable;

    public final SmallSortedMap fields;

    /** Construct a new FieldSet. */
    public FieldSetHolder() {
        this.fields = SmallSortedMap.create();
    }

    /**
     * Builds an instance that is already frozen, and the second makeImmutable call returns at once
     * because the flag is set by then.
     */
    public FieldSetHolder(final int index) {
        this.fields = SmallSortedMap.create();
        makeImmutable();
        makeImmutable();
    }

    /**
     * Writes a single field and value to the stream.
     */
    public static void writeField(final OutputWriter output, FieldType fieldDescriptor, final int fieldNumber, final Object value) throws IOException {

        // Groups carry no length. Wire type 3 opens the group and wire type 4 closes it, both with
        // the same field number, so the descriptor's own wire type is not used.
        if (fieldDescriptor == FieldType.GROUP) {
            MessageWriter msg = (MessageWriter) value;
            // Groups are written between a start-group tag and an end-group tag.
            output.writeTag(fieldNumber, 3);
            msg.writeTo(output);
            output.writeTag(fieldNumber, 4);
            return;

        }
        // Write the tag.
        output.writeTag(fieldNumber, fieldDescriptor.wireType);
        switch (fieldDescriptor.ordinal()) {
            case 0:
                // Raw bits keep NaN payloads and negative zero exactly as stored.
                output.writeFixed64(Double.doubleToRawLongBits((Double) value));
                break;
            case 1:
                output.writeFixed32(Float.floatToRawIntBits((Float) value));
                break;
            case 2:
                output.writeUInt64((Long) value);
                break;
            case 3:
                output.writeUInt64((Long) value);
                break;
            case 4:
                output.writeInt32((Integer) value);
                break;
            case 5:
                output.writeFixed64((Long) value);
                break;
            case 6:
                output.writeFixed32((Integer) value);
                break;
            case 7:
                output.writeRawByte((byte) ((Boolean) value ? 1 : 0));
                break;
            case 8:
                // Takes either an already-encoded ByteString or a String, and any other type fails
                // the cast.
                if (value instanceof ByteString)
                    output.writeBytes((ByteString) value);
                else {
                    String str = (String) value;
                    output.writeString(str);
                }
                break;
            case 9: {
                MessageWriter msg = (MessageWriter) value;
                msg.writeTo(output);
                break;
            }
            case 10: {
                // Length-prefixed message.
                MessageWriter msg = (MessageWriter) value;
                // The serialized size is written first, so a reader knows where the nested message
                // ends.
                output.writeUInt32(((ExtendableMessage) msg).getSerializedSize(null));
                msg.writeTo(output);
                break;
            }
            case 11: {
                if (value instanceof ByteString) {
                    output.writeBytes((ByteString) value);
                } else {
                    // A byte array is written as its length followed by its bytes, so an empty
                    // array writes only a 0 length.
                    byte[] bytes = (byte[]) value;
                    int length = bytes.length;
                    output.writeUInt32(length);
                    output.writeRawBytes(bytes, 0, length);
                }
                break;
            }
            case 12:
                output.writeUInt32((Integer) value);
                break;
            case 13:
                output.writeInt32((Integer) value);
                break;
            case 14:
                output.writeFixed32((Integer) value);
                break;
            case 15:
                output.writeFixed64((Long) value);
                break;
            case 16: {
                int intValue = (Integer) value;
                // Zigzag encoding maps small negative numbers to small unsigned ones: 0 to 0, -1
                // to 1, 1 to 2 and -2 to 3. The arithmetic shift spreads the sign bit across the
                // whole word.
                output.writeUInt32((intValue << 1) ^ (intValue >> 31));
                break;
            }
            case 17: {
                long longValue = (Long) value;
                // Applies the same zigzag mapping on 64 bits, taking the sign by shifting 63.
                output.writeUInt64((longValue << 1) ^ (longValue >> 63));
                break;
            }
            default:
                break;
        }
    }

    /** Makes this field set immutable. */
    public void makeImmutable() {
        // Repeat calls return at once.
        if (immutable) {
            return;
        }

        {
            SmallSortedMap fields = this.fields;
            final int size = fields.list.size();
            // Only values in the map's array part are visited, and each ExtendableMessage is
            // frozen through its schema and then on its own.
            for (int i = 0; i < size; i++) {
                Map.Entry entry = fields.entryAt(i);
                if (entry.getValue() instanceof ExtendableMessage) {
                    ExtendableMessage message = (ExtendableMessage) entry.getValue();
                    SchemaRegistry.INSTANCE.schemaFor(message.getClass()).makeImmutable(message);
                    message.makeImmutable();
                }
            }
            if (!fields.readOnly) {
                if (fields.list.size() > 0) {
                    // Fails on a null key before the helper is reached.
                    fields.entryAt(0).getKey().getClass();
                    WindowInsetsListener.throwClassCast();
                    return;
                }
                Iterator it = fields.overflowEntries().iterator();
                if (it.hasNext()) {
                    ((Map.Entry) it.next()).getKey().getClass();
                    WindowInsetsListener.throwClassCast();
                    return;
                }
            }
            if (!fields.readOnly) {
                // Empty overflow maps become the shared empty map and the rest become read-only
                // views, so any later put through either map throws UnsupportedOperationException.
                Map<Object, Object> unmodifiableOverflow = fields.overflow.isEmpty() ?
                        Collections.emptyMap() : Collections.unmodifiableMap(fields.overflow);
                Map<Object, Object> unmodifiableDescendingOverflow = fields.descendingOverflow.isEmpty() ?
                        Collections.emptyMap() : Collections.unmodifiableMap(fields.descendingOverflow);
                fields.overflow = unmodifiableOverflow;
                fields.descendingOverflow = unmodifiableDescendingOverflow;
                fields.readOnly = true;
            }
        }
        immutable = true;
    }

    @Override
    public final Object clone() {
        final FieldSetHolder clone = new FieldSetHolder();
        SmallSortedMap fields = this.fields;
        // An empty source yields a new holder that is empty and still mutable.
        if (fields.list.size() <= 0) {
            Iterator entryIterator = fields.overflowEntries().iterator();
            if (!entryIterator.hasNext()) {
                return clone;
            }
            Map.Entry entry = (Map.Entry) entryIterator.next();
            if (entry.getKey() == null) {
                entry.getValue();
                throw null;
            }
            WindowInsetsListener.throwClassCast();
            return null;
        }
        Map.Entry entry = fields.entryAt(0);
        if (entry.getKey() == null) {
            entry.getValue();
            throw null;
        }
        WindowInsetsListener.throwClassCast();
        return null;
    }

    /** See {@code Object.equals()}. */
    @Override
    public final boolean equals(final Object other) {
        // Equality ignores the immutable flag, so a frozen holder and a mutable one with equal
        // maps compare equal.
        if (this == other) {
            return true;
        }
        if (!(other instanceof FieldSetHolder)) {
            return false;
        }

        final FieldSetHolder otherFS = (FieldSetHolder) other;

        return fields.equals(otherFS.fields);
    }

    /** See {@code Object.hashCode()}. */
    @Override
    public final int hashCode() {
        return fields.hashCode();
    }
}
