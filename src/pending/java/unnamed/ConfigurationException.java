/*
 * Runtime exception for configuration errors, built from a message with or without a cause.
 */
package unnamed;

public final class ConfigurationException extends AppRuntimeException {
    public ConfigurationException(String str) {
        super(str);
    }

    public ConfigurationException(String str, Throwable th) {
        super(str, th);
    }
}
