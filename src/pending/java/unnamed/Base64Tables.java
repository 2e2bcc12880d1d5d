package unnamed;

/**
 * Holds the byte form of the standard alphabet, whose last two symbols are '+' and '/'.
 */
public abstract class Base64Tables {

    public static final byte[] standardAlphabet;

    static {
        // Read only for its class-initialization side effect
        CompanionObject companion = CompanionObject.instance;
        standardAlphabet = Base64Alphabet.of("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").bytes;
        // URL-safe alphabet; the result is not kept
        Base64Alphabet.of("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }

}
