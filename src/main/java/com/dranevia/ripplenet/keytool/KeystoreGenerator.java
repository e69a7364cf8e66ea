/*
 * Contract for building a keystore from the given aliases and passwords and returning the keys it
 * generated.
 */
package com.dranevia.ripplenet.keytool;

import java.io.IOException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

public interface KeystoreGenerator {

    GeneratedKeys createNewKeystore(KeystoreParams params)
            throws KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException;
}
