/*
 * Holds a mutable provider and random source through public fields and setters, and replaces a
 * null random when it is read.
 */
package crypto.config;

import java.security.Provider;
import java.security.SecureRandom;

/**
 * Holds the provider and the secure random source used for crypto operations.
 */

public class CryptoConfig {

    public SecureRandom random;
    public Provider provider;

    public CryptoConfig() {
        this(null, null);
    }

    public Provider getProvider() {
        return provider;
    }

    public SecureRandom getRandom() {
        // A null field yields a new SecureRandom on each call, and that instance is not stored
        // back into the field.
        return random != null ? random : new SecureRandom();
    }

    public void setProvider(Provider provider) {
        this.provider = provider;
    }

    public void setRandom(SecureRandom random) {
        this.random = random;
    }

    public CryptoConfig(Provider provider, SecureRandom random) {
        this.provider = provider;
        this.random = random;
    }
}
