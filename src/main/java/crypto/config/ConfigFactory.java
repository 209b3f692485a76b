package crypto.config;

/**
 * Creates the configuration data used by <code>crypto</code>.
 *
 * @param <T> The type of configuration to generate
 */
public interface ConfigFactory<T extends CryptoConfig> {

    /**
     * Returns the crypto configuration.
     *
     * @return The crypto configuration
     */
    T getConfig();
}
