package com.dranevia.ripplenet.keytool;

import java.io.IOException;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.Security;
import java.security.cert.CertificateException;
import java.util.Objects;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import net.i2p.crypto.eddsa.EdDSASecurityProvider;

public class Ed25519KeystoreGenerator implements KeystoreGenerator {

  private final KeyUtils keyUtils;

  public Ed25519KeystoreGenerator(KeyUtils keyUtils) {
    this.keyUtils = Objects.requireNonNull(keyUtils, "keyUtils must not be null!");
  }

  /**
   * Generate a new PKCS12 keystore, write it to disk and return the generated keys.
   *
   * <p>1. Generates a new random Ed25519 key pair for Node signing 2. Generates a new random
   * Ed25519 key pair for the Validator 3. Generates a 256-bit AES symmetric key for oauth
   * 4. Writes all the keys to file.
   *
   * @param keystoreParams {@link KeystoreParams}
   */
  @Override
  public GeneratedKeys createNewKeystore(KeystoreParams keystoreParams)
      throws KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException {
    Objects.requireNonNull(keystoreParams, "keystoreParams must not be null!");

    // addProvider does nothing if a provider of the same name is already installed, so calling
    // this on every run is harmless.
    Security.addProvider(new EdDSASecurityProvider());

    KeyStore keyStore = KeyStore.getInstance(Constants.PKCS12);
    // Loading with a null stream creates an empty keystore; adding entries before any load throws
    // KeyStoreException.
    keyStore.load(null, null);

    ImmutableGeneratedKeys.Builder generatedKey = ImmutableGeneratedKeys.builder();

    // 1. create Node signing key
    KeyPair signingKeyPair = keyUtils.randomEd25519KeyPair();
    keyUtils.addSecretKey(
        keyStore,
        keystoreParams.signingKeyAlias(),
        signingKeyPair.getPrivate(),
        keystoreParams.signingKeyPassword());
    generatedKey.signingKeyPair(signingKeyPair);

    // 2. create Validator signing key
    KeyPair validatorKeyPair = keyUtils.randomEd25519KeyPair();
    keyUtils.addSecretKey(
        keyStore,
        keystoreParams.validatorKeyAlias(),
        validatorKeyPair.getPrivate(),
        keystoreParams.validatorKeyPassword());
    generatedKey.validatorKeyPair(validatorKeyPair);

    // 3. create oauth symmetric key
    KeyGenerator keygenerator = KeyGenerator.getInstance(Constants.AES);
    // 256 bits gives a 32-byte AES key.
    keygenerator.init(256);

    SecretKey oauthSymmetricKey = keygenerator.generateKey();
    keyUtils.addSecretKey(
        keyStore,
        keystoreParams.oauthSymmetricKeyAlias(),
        oauthSymmetricKey,
        keystoreParams.oauthSymmetricKeyPassword());
    generatedKey.oauthSymmetricKey(oauthSymmetricKey);

    // The file is written only after all three entries are added. If an earlier step throws, no
    // write is attempted and no keys are returned.
    keyUtils.writeKeyStore(keystoreParams.jksFileName(), keyStore, keystoreParams.jksPassword());

    return generatedKey.build();
  }
}
