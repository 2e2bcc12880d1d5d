/*
 * Lets listeners be added for configuration changes and removed again.
 */
package unnamed;

public interface ConfigurationChangeHost {
    void addOnConfigurationChangedListener(ConfigurationListener listener);

    void removeOnConfigurationChangedListener(ConfigurationListener listener);
}
