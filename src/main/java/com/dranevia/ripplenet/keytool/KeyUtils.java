/*
 * Handles keys for the tool: writes a KeyStore to a file, renders keys as Base64 text, stores any
 * key as a password-protected secret entry, reads an Ed25519 private key back, derives its public
 * key and makes new Ed25519 pairs. No instance state is kept, so one instance can be shared; the
 * KeyStore passed in must already be loaded.
 */
package com.dranevia.ripplenet.keytool;

import com.google.common.io.BaseEncoding;

import java.io.FileOutputStream;
import java.io.IOException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.Security;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.Objects;

import javax.crypto.spec.SecretKeySpec;

import net.i2p.crypto.eddsa.EdDSAPrivateKey;
import net.i2p.crypto.eddsa.EdDSAPublicKey;
import net.i2p.crypto.eddsa.EdDSASecurityProvider;
import net.i2p.crypto.eddsa.KeyPairGenerator;
import net.i2p.crypto.eddsa.spec.EdDSANamedCurveSpec;
import net.i2p.crypto.eddsa.spec.EdDSANamedCurveTable;
import net.i2p.crypto.eddsa.spec.EdDSAPublicKeySpec;

public class KeyUtils {

    static {
        // Runs once at class load so lookups by algorithm name can find EdDSA; adding a provider
        // that is already present changes nothing.
        Security.addProvider(new EdDSASecurityProvider());
    }

    public void writeKeyStore(
            String keystoreFileName,
            KeyStore keyStore,
            String password)
            throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {

        // The extension is appended here, so callers pass only the base name; try-with-resources
        // closes the stream even when store fails.
        try (FileOutputStream keyStoreOutputStream = new FileOutputStream(keystoreFileName + Constants.KEYSTORE_FILE_EXTENSION)) {
            keyStore.store(keyStoreOutputStream, password.toCharArray());
        }
    }

    public String toBase64String(Key key) {
        Objects.requireNonNull(key);

        return BaseEncoding.base64().encode(key.getEncoded());
    }

    public String toBase64UrlString(Key key) {
        Objects.requireNonNull(key);

        // Uses the URL-safe alphabet without '=' padding, so for example 32 encoded bytes give 43
        // characters instead of 44.
        return Base64.getUrlEncoder().withoutPadding().encodeToString(key.getEncoded());
    }

    public void addSecretKey(
            KeyStore keyStore,
            String alias,
            Key key,
            String password)
            throws KeyStoreException {

        Objects.requireNonNull(keyStore);
        Objects.requireNonNull(key);

        KeyStore.PasswordProtection passwordProtection = new KeyStore.PasswordProtection(password.toCharArray());
        // Copying the raw bytes and algorithm name into a SecretKeySpec lets any Key be stored as
        // a secret entry; an existing entry under the same alias is replaced.
        SecretKeySpec secretKeySpec = new SecretKeySpec(key.getEncoded(), key.getAlgorithm());
        KeyStore.SecretKeyEntry secretKeyEntry = new KeyStore.SecretKeyEntry(secretKeySpec);

        keyStore.setEntry(alias, secretKeyEntry, passwordProtection);

    }

    public EdDSAPrivateKey loadPrivateKey(
            KeyStore keyStore,
            String alias,
            String password)
            throws UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException, InvalidKeySpecException {

        // A missing alias makes getKey return null, which fails here with NullPointerException;
        // the bytes are then read as PKCS#8.
        byte[] xcNodePrivateKeyEncodedBytes = keyStore.getKey(alias, password.toCharArray()).getEncoded();
        PKCS8EncodedKeySpec encodedKeySpec = new PKCS8EncodedKeySpec(xcNodePrivateKeyEncodedBytes);

        return new EdDSAPrivateKey(encodedKeySpec);
    }

    public EdDSAPublicKey toPublicKey(EdDSAPrivateKey privateKey) {

        EdDSANamedCurveSpec edParams = EdDSANamedCurveTable.getByName("Ed25519");
        assert (edParams != null);
        // The private key already carries the encoded public point, so no curve arithmetic happens
        // here.
        EdDSAPublicKeySpec spec = new EdDSAPublicKeySpec(privateKey.getAbyte(), edParams);

        return new EdDSAPublicKey(spec);
    }

    public KeyPair randomEd25519KeyPair() {

        KeyPairGenerator edDsaKpg = new KeyPairGenerator();
        return edDsaKpg.generateKeyPair();
    }
}
