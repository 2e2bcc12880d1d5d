/*
 * Counts how many bytes a String takes in UTF-8 without encoding it. Each char adds to a running
 * total, and unpaired surrogates are rejected. PROCESSOR picks between two Utf8Processor variants,
 * one when both UnsafeSupport flags hold and the code is not running on Android and the other
 * otherwise.
 */
package unnamed;

public abstract class Utf8Length {
    public static final Utf8Processor PROCESSOR = UnsafeSupport.arraysSupported && UnsafeSupport.bufferSupported && !AndroidCheck.isAndroid() ? new Utf8Processor(1) : new Utf8Processor(0);

    public static int encodedLength(String s) {
        int length = s.length();
        int extra = 0;
        int i;
        // skip the leading ASCII run
        for (i = 0; i < length && s.charAt(i) < '\u0080'; i++) {}
        // Every char takes at least one byte, so counting starts at the char count and only the
        // extra bytes are added.
        int total = length;
        while (i < length) {
            char c = s.charAt(i);
            if (c < '\u0800') {
                // (127 - c) >>> 31 is 1 only when c exceeds 127. For c = 233 it adds 1, giving 2
                // bytes.
                total += 127 - c >>> 31;
                i++;
                continue;
            }
            int fullLength = s.length();
            for (; i < fullLength; i++) {
                char current = s.charAt(i);
                if (current < '\u0800') {
                    extra += 127 - current >>> 31;
                } else {
                    // A char at or above 0x800 needs 3 bytes. A valid surrogate pair adds 2 here
                    // and skips its low half, giving 4 bytes for the 2 chars.
                    extra += 2;
                    if ('\ud800' <= current && current <= '\udfff') {
                        // A surrogate that does not form a pair yields a code point below 65536
                        // and is rejected.
                        if (Character.codePointAt(s, i) < 65536) {
                            throw new UnpairedSurrogateException(i, fullLength);
                        }
                        i++;
                    }
                }
            }
            total += extra;
            break;
        }
        // the sum wrapped around
        if (total < length) {
            // Adding 2^32 restores the true length for the message.
            throw new IllegalArgumentException("UTF-8 length does not fit in int: " + (total + 4294967296L));
        }
        return total;
    }
}
