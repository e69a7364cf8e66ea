/*
 * Interactive shell commands that gather keystore settings and then build the keystore. Each
 * setter command updates one field of this component, which keeps those values for the whole shell
 * session; generate reads them all, fills the immutable params, delegates to the KeystoreGenerator
 * and logs the public halves of the new key pairs. Per-key passwords are optional and fall back to
 * the keystore password, and generate stays unavailable until a keystore password has been set.
 */
package com.dranevia.ripplenet.keytool.shell.commands;

import com.google.common.annotations.VisibleForTesting;
import com.dranevia.ripplenet.keytool.Constants;
import com.dranevia.ripplenet.keytool.GeneratedKeys;
import com.dranevia.ripplenet.keytool.ImmutableKeystoreParams;
import com.dranevia.ripplenet.keytool.KeyUtils;
import com.dranevia.ripplenet.keytool.KeystoreGenerator;

import java.io.File;
import java.io.IOException;
import java.security.KeyPair;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.Objects;
import java.util.Optional;

import javax.crypto.SecretKey;

import net.i2p.crypto.eddsa.EdDSAPrivateKey;
import net.i2p.crypto.eddsa.EdDSAPublicKey;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.shell.Availability;
import org.springframework.shell.standard.ShellCommandGroup;
import org.springframework.shell.standard.ShellComponent;
import org.springframework.shell.standard.ShellMethod;
import org.springframework.shell.standard.ShellMethodAvailability;

@ShellComponent
@ShellCommandGroup("RippleNet Keystore Commands")
class RippleNetKeystoreCommands {

    private static final String SIGNING = "Signing";
    private static final String VALIDATOR = "Validator";

    /**
     * Looked up by name rather than by class, so its output can be configured apart from the class
     * loggers.
     */
    private final Logger blankLineLogger = LoggerFactory.getLogger("blank.line.logger");

    private final KeystoreGenerator keystoreGenerator;
    private final KeyUtils keyUtils;
    private String keystoreFileName;
    /**
     * Empty means no password was given; unlike the key passwords it has no fallback, and generate
     * is blocked while it is empty.
     */
    private Optional<String> keystorePassword;
    private String validatorKeyAlias;
    /**
     * An empty key password means the keystore password is used for that entry when generate runs.
     */
    private Optional<String> validatorKeyPassword;
    private String signingKeyAlias;
    private Optional<String> signingKeyPassword;
    private String symmetricKeyAlias;
    private Optional<String> symmetricKeyPassword;

    RippleNetKeystoreCommands(
            KeystoreGenerator keystoreGenerator,
            KeyUtils keyUtils) {

        this.keystoreGenerator = Objects.requireNonNull(keystoreGenerator);
        this.keyUtils = Objects.requireNonNull(keyUtils);
        // The aliases and filename start from defaults, so only the keystore password has to be
        // set before generating.
        this.keystoreFileName = Constants.DEFAULT_KEYSTORE_FILENAME;
        this.keystorePassword = Optional.empty();
        this.validatorKeyAlias = Constants.DEFAULT_VALIDATOR_PRIVKEY_ALIAS;
        this.validatorKeyPassword = Optional.empty();
        this.signingKeyAlias = Constants.DEFAULT_NODE_SIGNING_PRIVKEY_ALIAS;
        this.signingKeyPassword = Optional.empty();
        this.symmetricKeyAlias = Constants.DEFAULT_OAUTH_SYMMETRIC_KEY_ALIAS;
        this.symmetricKeyPassword = Optional.empty();
    }

    @ShellMethod(
            value = "Create a new JKS file for a RippleNet node",
            key = {"generate", "g"})
    String generate()
            throws CertificateException, NoSuchAlgorithmException, KeyStoreException, IOException {

        // Repeats the availability rule so a direct call that bypasses the shell's check still
        // fails with a message instead of building without a password.
        String currentKeystorePassword = keystorePassword.orElseThrow(() -> new RuntimeException(
                "A password must be set before generating a new JKS file!"));

        GeneratedKeys generatedKeys = keystoreGenerator.createNewKeystore(
                ImmutableKeystoreParams.builder()
                        .jksFileName(keystoreFileName)
                        .jksPassword(currentKeystorePassword)
                        .validatorKeyAlias(this.validatorKeyAlias)
                        .validatorKeyPassword(this.validatorKeyPassword.orElse(currentKeystorePassword))
                        .signingKeyAlias(this.signingKeyAlias)
                        .signingKeyPassword(this.signingKeyPassword.orElse(currentKeystorePassword))
                        .oauthSymmetricKeyAlias(this.symmetricKeyAlias)
                        .oauthSymmetricKeyPassword(this.symmetricKeyPassword.orElse(currentKeystorePassword))
                        .build());

        // The signing and validator pairs are logged with their public keys; the symmetric key
        // only gets a placeholder line.
        emitKeyInfo(SIGNING, generatedKeys.signingKeyPair());
        emitKeyInfo(VALIDATOR, generatedKeys.validatorKeyPair());
        emitKeyInfo(generatedKeys.oauthSymmetricKey());

        // Rebuilds the same base name plus extension that KeyUtils.writeKeyStore appends;
        // getCanonicalPath resolves it against the working directory and may throw IOException.
        File file = new File(keystoreFileName + Constants.KEYSTORE_FILE_EXTENSION);

        return String.format("ALL KEYS PACKAGED INTO JKS FILE: `%s`", file.getCanonicalPath());
    }

    @ShellMethod(
            value = "Set the filename of the generated Java Keystore (Defaults to `rn-keystore.pkcs12`)",
            key = {"filename", "fn"})
    String setKeystoreFilename(String keystoreFileName) {
        // Null is rejected at once, so generate never sees a null filename.
        this.keystoreFileName = Objects.requireNonNull(keystoreFileName);
        return String.format("Keystore filename set to: `%s`", keystoreFileName);
    }

    @ShellMethod(
            value = "Set the password of the generated Java Keystore",
            key = {"password", "pw"})
    String setKeystorePassword(String keystorePassword) {
        // Optional.of throws on null, so a stored password is never null; a later call replaces
        // the earlier value.
        this.keystorePassword = Optional.of(keystorePassword);
        return String.format("Keystore password set to: `%s`", keystorePassword);
    }

    @ShellMethod(
            value = "Set the alias of the RippleNet node Signing key",
            key = {"signing-key-alias", "ska"})
    String setSigningKeyAlias(String signingKeyName) {
        // Null is rejected, so generate always has an alias to pass on.
        this.signingKeyAlias = Objects.requireNonNull(signingKeyName);
        return String.format("Signing Key alias set to: `%s`", signingKeyName);
    }

    @ShellMethod(
            value = "Set the password of the RippleNet node Signing key (defaults to keystore pw)",
            key = {"signing-key-password", "skpw"})
    String setSigningKeyPassword(String signingKeyPassword) {
        // Setting this overrides the keystore-password fallback for the signing entry only.
        this.signingKeyPassword = Optional.of(signingKeyPassword);
        return String.format("Signing Key password set to: `%s`", signingKeyPassword);
    }

    @ShellMethod(
            value = "Set the alias of the Validator key",
            key = {"validator-key-alias", "vka"})
    String setValidatorKeyAlias(String validatorKeyAlias) {
        // Follows the same rule as the other alias setters: null is rejected and any other string
        // is kept as given.
        this.validatorKeyAlias = Objects.requireNonNull(validatorKeyAlias);
        return String.format("Validator Key alias set to: `%s`", validatorKeyAlias);
    }

    @ShellMethod(
            value = "Set the password of the validator key (defaults to keystore pw)",
            key = {"validator-key-password", "vkpw"})
    String setValidatorKeyPassword(String validatorKeyPassword) {
        this.validatorKeyPassword = Optional.of(validatorKeyPassword);
        return String.format("Validator Key password set to: `%s`", validatorKeyPassword);
    }


    @ShellMethod(
            value = "Set the alias of the OAuth Symmetric key",
            key = {"oauth-symmetric-key-alias", "oka"})
    public String setSymmetricKeyAlias(String oauthSymmetricKeyAlias) {
        this.symmetricKeyAlias = Objects.requireNonNull(oauthSymmetricKeyAlias);
        return String.format("OAuth Symmetric Key alias set to: `%s`", oauthSymmetricKeyAlias);
    }

    @ShellMethod(
            value = "Set the password of the OAuth Symmetric key (defaults to keystore pw)",
            key = {"oauth-symmetric-key-password", "okpw"})
    public String setSymmetricKeyPassword(String oauthSymmetricKeyPassword) {
        this.symmetricKeyPassword = Optional.of(oauthSymmetricKeyPassword);
        return String.format("OAuth Symmetric Key password set to: `%s`", oauthSymmetricKeyPassword);
    }

    /**
     * These keys must match generate's command keys; the shell refuses both names, showing the
     * reason, until a keystore password exists.
     */
    @ShellMethodAvailability({ "generate", "g" })
    Availability availabilityCheck() {

        return keystorePassword.isPresent() ?
                Availability.available() : Availability.unavailable("you must set a keystore password.");
    }

    /**
     * Supports only EdDSA private keys: the public key is re-derived from the private key and
     * printed in both Base64 forms, while only a placeholder is printed for the private key.
     */
    private void emitKeyInfo(String label, KeyPair keyPair) {

        Objects.requireNonNull(label);
        Objects.requireNonNull(keyPair);

        // Any other private key type fails with IllegalArgumentException naming its class, and
        // this stops generate after createNewKeystore has already returned.
        if (keyPair.getPrivate() instanceof EdDSAPrivateKey) {
            EdDSAPrivateKey privateKey = (EdDSAPrivateKey) keyPair.getPrivate();
            EdDSAPublicKey publicKey = keyUtils.toPublicKey(privateKey);

            blankLineLogger.info("RippleNet Node {} PrivateKey =========> [PROTECTED]", label);
            blankLineLogger.info("RippleNet Node {} PublicKey (Base64) => {}", label, keyUtils.toBase64String(publicKey));
            blankLineLogger.info("RippleNet Node {} PublicKey (Base64Url) => {}", label, keyUtils.toBase64UrlString(publicKey));
            blankLineLogger.info("");
        } else {
            throw new IllegalArgumentException(String.format(
                    "Unsupported Private Key type: %s", keyPair.getPrivate().getClass()));
        }
    }

    /**
     * Overload for the symmetric key: it only checks that the key is non-null and prints a
     * placeholder, since there is no public half to show.
     */
    private void emitKeyInfo(SecretKey secretKey) {

        Objects.requireNonNull(secretKey);
        blankLineLogger.info("RippleNet Node OAuth Symmetric Key ===> [PROTECTED]");
        blankLineLogger.info("");
    }

    /**
     * These package-private accessors let tests in this package check what the setter commands
     * stored.
     */
    @VisibleForTesting
    String getKeystoreFileName() {
        return keystoreFileName;
    }

    @VisibleForTesting
    Optional<String> getKeystorePassword() {
        return keystorePassword;
    }

    @VisibleForTesting
    String getValidatorKeyAlias() {
        return validatorKeyAlias;
    }

    @VisibleForTesting
    Optional<String> getValidatorKeyPassword() {
        return validatorKeyPassword;
    }

    @VisibleForTesting
    String getSigningKeyAlias() {
        return signingKeyAlias;
    }

    @VisibleForTesting
    Optional<String> getSigningKeyPassword() {
        return signingKeyPassword;
    }

    @VisibleForTesting
    String getSymmetricKeyAlias() {
        return symmetricKeyAlias;
    }

    @VisibleForTesting
    Optional<String> getSymmetricKeyPassword() {
        return symmetricKeyPassword;
    }
}
