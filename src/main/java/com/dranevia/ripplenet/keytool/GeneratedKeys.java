/*
 * Value type bundling two Ed25519 key pairs and an AES key, filled through ImmutableGeneratedKeys'
 * builder when a keystore is created.
 */
package com.dranevia.ripplenet.keytool;

import java.security.KeyPair;

import javax.crypto.SecretKey;

import org.immutables.value.Value;

@Value.Immutable
public interface GeneratedKeys {
  KeyPair validatorKeyPair();

  KeyPair signingKeyPair();

  SecretKey oauthSymmetricKey();
}
