/*
 * Shared byte and charset helpers: a null check that reports through Logger2 instead of throwing
 * itself, a UTF-8 constant, a shared empty byte array, and a hash that folds a long into an int.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public abstract class BytesUtils {

  public static void checkNotNull(Object reference, String message) {
    if (reference != null) {
      return;
    }
    Logger2.reportNull(message);
  }

	public static final Charset UTF_8;
	public static final byte[] EMPTY_BYTES;

	static {
		Charset.forName("US-ASCII");
		UTF_8 = Charset.forName("UTF-8");
		Charset.forName("ISO-8859-1");
		EMPTY_BYTES = new byte[0];
		ByteBuffer.wrap(EMPTY_BYTES);
		CodedInput input = new CodedInput(EMPTY_BYTES, 0, 0, false);
		try {
			// An InvalidDataException here is rethrown as IllegalArgumentException, which makes
			// class initialization fail.
			input.pushLimit(0);
		} catch (InvalidDataException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public static int hashLong(long n) {
    // Folds the high 32 bits into the low 32 so both halves affect the hash; for example, 1L << 32
    // hashes to 1.
    return (int) (n ^ (n >>> 32));
  }
}
