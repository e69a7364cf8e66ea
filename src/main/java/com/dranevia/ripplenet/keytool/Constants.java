/*
 * Shared names for the keystore tool: the PKCS12 keystore type, the AES algorithm, a default
 * keystore file name and extension, and default key aliases.
 */
package com.dranevia.ripplenet.keytool;

public class Constants {
  private Constants() {}

  public static final String PKCS12 = "PKCS12";
  /**
   * Evaluates to ".PKCS12", which differs in case from KEYSTORE_FILE_EXTENSION.
   */
  public static final String DOT_PKCS12 = "." + PKCS12;
  public static final String AES = "AES";
  public static final String DEFAULT_KEYSTORE_FILENAME = "rn-keystore";
  public static final String KEYSTORE_FILE_EXTENSION = ".pkcs12";
  public static final String DEFAULT_VALIDATOR_PRIVKEY_ALIAS = "rn_validator_privkey";
  public static final String DEFAULT_NODE_SIGNING_PRIVKEY_ALIAS = "rn_node_privkey";
  public static final String DEFAULT_OAUTH_SYMMETRIC_KEY_ALIAS = "oauth_symmetric_key";
}
