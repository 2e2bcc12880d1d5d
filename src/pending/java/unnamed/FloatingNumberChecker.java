/*
 * Holds a static validator that decides whether a string has the shape of a Java floating-point
 * literal, without parsing its value. It trims characters at or below space from both ends and
 * takes an optional sign. It then scans either a hexadecimal mantissa after 0x, which must be
 * followed by a p exponent, or a decimal mantissa, or the words NaN or Infinity. A shared tail
 * checks the optional exponent and a single trailing f or d.
 */
package unnamed;

public abstract class FloatingNumberChecker extends NumberCheckerBase {

    /**
     * Checks whether the string, ignoring surrounding whitespace, is a decimal or hexadecimal
     * floating-point literal, including NaN and Infinity and an optional f/d suffix.
     */
    public static final boolean isValidFloat(String string) {
        // end is the last index still considered; the string must be non-null, and an empty or
        // all-whitespace string fails at the check below.
        int end = string.length() - 1;
        int index;
        // Characters at or below space count as whitespace on both ends, as in String.trim.
        for (index = 0; index <= end && string.charAt(index) <= ' '; index++) {}
        if (index > end) {
            return false;
        }
        for (; end > index && string.charAt(end) <= ' '; end--) {}
        if (string.charAt(index) == '+' || string.charAt(index) == '-') {
            index++;
        }
        if (index > end) {
            return false;
        }
        boolean isHex;
        if (string.charAt(index) == '0') {
            int next = index + 1;
            // A lone 0, with or without a sign, is accepted here.
            if (next > end) {
                return true;
            }
            // OR-ing with 0x20 folds case, so both x and X (char 120) select the hex path.
            if ((string.charAt(next) | 0x20) == 120) {
                // Is Hexadecimal
                index += 2;
                int intEnd;
                for (intEnd = index; intEnd <= end; intEnd++) {
                    char c = string.charAt(intEnd);
                    // Subtracting and masking to 16 bits makes characters below the range wrap to
                    // large values. One comparison therefore tests for a decimal digit and the
                    // other for a to f in either case.
                    if ((c - 48 & 0xffff) >= 10 && ((c | 0x20) - 97 & 0xffff) >= 6) {
                        break;
                    }
                }
                boolean hasIntDigits = index != intEnd;
                if (intEnd <= end) {
                    boolean hasFrac;
                    if (string.charAt(intEnd) == '.') {
                        intEnd++;
                        int fracEnd;
                        for (fracEnd = intEnd; fracEnd <= end; fracEnd++) {
                            char c = string.charAt(fracEnd);
                            if ((c - 48 & 0xffff) >= 10 && ((c | 0x20) - 97 & 0xffff) >= 6) {
                                break;
                            }
                        }
                        hasFrac = intEnd != fracEnd;
                        intEnd = fracEnd;
                    } else {
                        hasFrac = false;
                    }
                    // A hex mantissa needs digits before or after the point, so 0x. on its own
                    // fails.
                    if (hasIntDigits || hasFrac) {
                        index = intEnd;
                    } else {
                        index = -1;
                    }
                } else {
                    index = -1;
                }
                // Reaching the end without a p exponent fails, so 0x1A is rejected while 0x1.8p3
                // is accepted.
                if (index == -1 || index > end) {
                    return false;
                }
                isHex = true;
            } else {
                isHex = false;
            }
        } else {
            isHex = false;
        }

        if (!isHex) { // Decimal form
            int digitsEnd;
            for (digitsEnd = index; digitsEnd <= end && (string.charAt(digitsEnd) - 48 & 0xffff) < 10; digitsEnd++) {}
            boolean hasIntDigits = index != digitsEnd;
            if (digitsEnd > end) {
                index = digitsEnd;
            } else {
                boolean hasFrac;
                if (string.charAt(digitsEnd) == '.') {
                    digitsEnd++;
                    for (index = digitsEnd; index <= end && (string.charAt(index) - 48 & 0xffff) < 10; index++) {}
                    hasFrac = digitsEnd != index;
                } else {
                    index = digitsEnd;
                    hasFrac = false;
                }
                // With no digits on either side of an optional point, only NaN or Infinity may
                // follow. NaN has 3 characters, so it must end at index + 2, and Infinity has 8,
                // ending at index + 7. If the search reports the word at index, index jumps past
                // end and the input passes; so -Infinity passes but Infinityf fails.
                if (!hasIntDigits && !hasFrac) {
                    String special;
                    if (end == index + 2) {
                        special = "NaN";
                    } else if (end == index + 7) {
                        special = "Infinity";
                    } else {
                        special = null;
                    }
                    if (special == null || StringSearch.indexOf(index, string, special, false) != index) {
                        index = -1;
                    } else {
                        index = end + 1;
                    }
                }
            }
            if (index == -1) {
                return false;
            }
            // A decimal mantissa that reaches the end is complete, as in 12 or 1.5.
            if (index > end) {
                return true;
            }
        }

        // exponent marker: 'p' for hexadecimal, 'e' for decimal
        int expIndex = index + 1;
        // Hex requires p (112) and decimal requires e (101). A decimal mantissa may instead end in
        // one f (102) or d (100) as its last character, so 5f passes and 5fx fails.
        int marker = string.charAt(index) | 0x20;
        if (marker != (isHex ? 112 : 101)) {
            return !isHex && (marker == 102 || marker == 100) && expIndex > end;
        }
        if (expIndex > end) {
            return false;
        }
        // A sign in the exponent must be followed by at least one digit.
        if (string.charAt(expIndex) == '+' || string.charAt(expIndex) == '-') {
            expIndex = index + 2;
            if (expIndex > end) {
                return false;
            }
        }
        int expDigitsStart = expIndex;
        for (; expIndex <= end && (string.charAt(expIndex) - 48 & 0xffff) < 10; expIndex++) {}
        if (expIndex == expDigitsStart) {
            return false;
        }
        if (expIndex > end) {
            return true;
        }
        // After the exponent digits only a single f or d may remain: 1.5e-3f passes and 1.5e3ff
        // fails.
        if (expIndex == end) {
            int suffix = string.charAt(expIndex) | 0x20;
            return suffix == 102 || suffix == 100;
        }
        return false;
    }
}
