package crypto.config;

import java.security.Provider;
import java.security.SecureRandom;

/**
 * This class contains additional providers used by the crypto library.
 *
 * <ol>
 *  <li>cipherProvider</li>
 *  <li>signatureProvider</li>
 *  <li>digestProvider</li>
 * </ol>
 *
 * If any of these are not set they default to the {@link #getProvider()} value.
 *
 */
public final class ExtendedCryptoConfig extends CryptoConfig {

    public Provider cipherProvider;
    public Provider signatureProvider;
    public Provider digestProvider;

    public ExtendedCryptoConfig() {
        // With every argument null, each provider getter returns null and getRandom returns a
        // fresh SecureRandom.
        this(null, null, null, null, null);
    }

    public Provider getCipherProvider() {
        // The fallback is resolved on every call, so a later setProvider also changes any unset
        // specific provider. The result is null when both are unset.
        return cipherProvider != null ? cipherProvider : getProvider();
    }

    public Provider getSignatureProvider() {
        return signatureProvider != null ? signatureProvider : getProvider();
    }

    public Provider getDigestProvider() {
        return digestProvider != null ? digestProvider : getProvider();
    }

    public ExtendedCryptoConfig(Provider provider,
                                Provider cipherProvider,
                                Provider signatureProvider,
                                Provider digestProvider,
                                SecureRandom random) {
        super(provider, random);
        this.cipherProvider = cipherProvider;
        this.signatureProvider = signatureProvider;
        this.digestProvider = digestProvider;

    }
}
