/*
 * Audio exception type for read failures, carrying only a message.
 */
package unnamed;

public class AudioReadException extends AudioException {
    public AudioReadException(String str) {
        super(str);
    }
}
