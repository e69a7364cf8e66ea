/*
 * Settings for one keystore build; the Immutables processor derives the ImmutableKeystoreParams
 * builder that the shell commands fill in.
 */
package com.dranevia.ripplenet.keytool;

import org.immutables.value.Value;

@Value.Immutable
public interface KeystoreParams {

    String jksFileName();
    String jksPassword();
    String signingKeyAlias();
    String signingKeyPassword();
    String validatorKeyAlias();
    String validatorKeyPassword();
    String oauthSymmetricKeyAlias();
    String oauthSymmetricKeyPassword();
}
