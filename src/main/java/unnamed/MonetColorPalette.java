/*
 * Turns an int that packs a palette code and a tone into an ARGB color from the Android system
 * palette resources, and separately wraps a single int that is compared by value.
 * resolveMonetColor is static and reads only its arguments, so it never touches value. Each
 * palette test is an independent if: a tone missing from that palette's switch falls through to
 * the later tests, which cannot match, and ends at -1. The system_accent and system_neutral color
 * resources exist only from API level 31.
 */
package unnamed;

import android.content.Context;

/**
 * Immutable holder whose equality, hash and text form all come from value alone.
 */
public final class MonetColorPalette {
    /**
     * The wrapped int; the static resolver below never reads it.
     */
    public final int value;

    public MonetColorPalette(int value) {
        this.value = value;
    }

    // The high 16 bits select the palette, the low 16 bits the tone; -1 when nothing matches.
    public static final int resolveMonetColor(Context context, int encoded) {
        // The unsigned shift keeps the top 16 bits as a non-negative number, so a set top bit
        // gives 32768 rather than a negative palette; for example, encoded 0x00100064 gives
        // palette 16.
        int palette = encoded >>> 16;
        // Shifting left and then unsigned right clears the top half and leaves the low 16 bits;
        // for 0x00100064 the tone is 100, so the neutral1 branch returns system_neutral1_100.
        int tone = (encoded << 16) >>> 16;
        // Palette codes are the single bits 2, 4, 8, 16 and 32; a value with two bits set, such as
        // 6, matches no branch and yields -1.
        if (palette == 32) {
            // Only the thirteen tones 0, 10, 50 and 100 to 1000 in steps of 100 are accepted; a
            // tone such as 150 leaves this if without returning.
            switch (tone) {
                case 0:
                    return context.getColor(android.R.color.system_neutral2_0);
                case 10:
                    return context.getColor(android.R.color.system_neutral2_10);
                case 50:
                    return context.getColor(android.R.color.system_neutral2_50);
                case 100:
                    return context.getColor(android.R.color.system_neutral2_100);
                case 200:
                    return context.getColor(android.R.color.system_neutral2_200);
                case 300:
                    return context.getColor(android.R.color.system_neutral2_300);
                case 400:
                    return context.getColor(android.R.color.system_neutral2_400);
                case 500:
                    return context.getColor(android.R.color.system_neutral2_500);
                case 600:
                    return context.getColor(android.R.color.system_neutral2_600);
                case 700:
                    return context.getColor(android.R.color.system_neutral2_700);
                case 800:
                    return context.getColor(android.R.color.system_neutral2_800);
                case 900:
                    return context.getColor(android.R.color.system_neutral2_900);
                case 1000:
                    return context.getColor(android.R.color.system_neutral2_1000);
            }
        }
        if (palette == 16) {
            switch (tone) {
                case 0:
                    return context.getColor(android.R.color.system_neutral1_0);
                case 10:
                    return context.getColor(android.R.color.system_neutral1_10);
                case 50:
                    return context.getColor(android.R.color.system_neutral1_50);
                case 100:
                    return context.getColor(android.R.color.system_neutral1_100);
                case 200:
                    return context.getColor(android.R.color.system_neutral1_200);
                case 300:
                    return context.getColor(android.R.color.system_neutral1_300);
                case 400:
                    return context.getColor(android.R.color.system_neutral1_400);
                case 500:
                    return context.getColor(android.R.color.system_neutral1_500);
                case 600:
                    return context.getColor(android.R.color.system_neutral1_600);
                case 700:
                    return context.getColor(android.R.color.system_neutral1_700);
                case 800:
                    return context.getColor(android.R.color.system_neutral1_800);
                case 900:
                    return context.getColor(android.R.color.system_neutral1_900);
                case 1000:
                    return context.getColor(android.R.color.system_neutral1_1000);
            }
        }
        if (palette == 8) {
            switch (tone) {
                case 0:
                    return context.getColor(android.R.color.system_accent3_0);
                case 10:
                    return context.getColor(android.R.color.system_accent3_10);
                case 50:
                    return context.getColor(android.R.color.system_accent3_50);
                case 100:
                    return context.getColor(android.R.color.system_accent3_100);
                case 200:
                    return context.getColor(android.R.color.system_accent3_200);
                case 300:
                    return context.getColor(android.R.color.system_accent3_300);
                case 400:
                    return context.getColor(android.R.color.system_accent3_400);
                case 500:
                    return context.getColor(android.R.color.system_accent3_500);
                case 600:
                    return context.getColor(android.R.color.system_accent3_600);
                case 700:
                    return context.getColor(android.R.color.system_accent3_700);
                case 800:
                    return context.getColor(android.R.color.system_accent3_800);
                case 900:
                    return context.getColor(android.R.color.system_accent3_900);
                case 1000:
                    return context.getColor(android.R.color.system_accent3_1000);
            }
        }
        if (palette == 4) {
            switch (tone) {
                case 0:
                    return context.getColor(android.R.color.system_accent2_0);
                case 10:
                    return context.getColor(android.R.color.system_accent2_10);
                case 50:
                    return context.getColor(android.R.color.system_accent2_50);
                case 100:
                    return context.getColor(android.R.color.system_accent2_100);
                case 200:
                    return context.getColor(android.R.color.system_accent2_200);
                case 300:
                    return context.getColor(android.R.color.system_accent2_300);
                case 400:
                    return context.getColor(android.R.color.system_accent2_400);
                case 500:
                    return context.getColor(android.R.color.system_accent2_500);
                case 600:
                    return context.getColor(android.R.color.system_accent2_600);
                case 700:
                    return context.getColor(android.R.color.system_accent2_700);
                case 800:
                    return context.getColor(android.R.color.system_accent2_800);
                case 900:
                    return context.getColor(android.R.color.system_accent2_900);
                case 1000:
                    return context.getColor(android.R.color.system_accent2_1000);
            }
        }
        // The order of the tests does not matter, because each one compares palette for equality
        // and at most one can hold.
        if (palette == 2) {
            switch (tone) {
                case 0:
                    return context.getColor(android.R.color.system_accent1_0);
                case 10:
                    return context.getColor(android.R.color.system_accent1_10);
                case 50:
                    return context.getColor(android.R.color.system_accent1_50);
                case 100:
                    return context.getColor(android.R.color.system_accent1_100);
                case 200:
                    return context.getColor(android.R.color.system_accent1_200);
                case 300:
                    return context.getColor(android.R.color.system_accent1_300);
                case 400:
                    return context.getColor(android.R.color.system_accent1_400);
                case 500:
                    return context.getColor(android.R.color.system_accent1_500);
                case 600:
                    return context.getColor(android.R.color.system_accent1_600);
                case 700:
                    return context.getColor(android.R.color.system_accent1_700);
                case 800:
                    return context.getColor(android.R.color.system_accent1_800);
                case 900:
                    return context.getColor(android.R.color.system_accent1_900);
                case 1000:
                    return context.getColor(android.R.color.system_accent1_1000);
            }
        }
        // Reached for any palette outside the five codes, including 0, and for any tone not listed
        // in the matching palette.
        return -1;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal only to another MonetColorPalette holding the same int; null and other types fail
        // the instanceof test and give false.
        return (obj instanceof MonetColorPalette) && this.value == ((MonetColorPalette) obj).value;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals: equal values produce equal hashes.
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "MonetColorPalette(value=" + this.value + ")";
    }
}
