/*
 * An audio read exception that carries only a message, passed unchanged to AudioReadException.
 */
package unnamed;

public class TagStringException extends AudioReadException {
    public TagStringException(String str) {
        super(str);
    }
}
