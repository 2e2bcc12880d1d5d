/*
 * A disc-number tag field that keeps its values as a short list of 0, number and total, while its
 * text content holds only the number.
 */
package unnamed;

import java.util.ArrayList;

public final class DiscNumberFrame extends NumberListField {
    
    public DiscNumberFrame(final int number, final int total) {
        super(TagKey.DISCNUMBER.fieldName, String.valueOf(number));
        numbers = new ArrayList<>();
        numbers.add((short) 0);
        // The values are narrowed to short, so numbers above 32767 wrap around.
        numbers.add((short) number);
        numbers.add((short) total);
    }
    
    public final Short getDiscNumber() {
        // A list of two or fewer entries holds no disc number, so 0 is returned; the three-entry
        // list from the int constructor gives the number at index 1.
        if (numbers.size() <= 2) return (short) 0;
        return (Short) numbers.get(1);
    }
    
    public DiscNumberFrame(final String id, final String content) {
        super(id, content);
    }
    
}
