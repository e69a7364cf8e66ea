package com.dranevia.ripplenet.keytool;

import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link KeystoreParams}.
 *
 * <p>Use the builder to create immutable instances: {@code ImmutableKeystoreParams.builder()}.
 */
@ParametersAreNonnullByDefault
@Generated(from = "KeystoreParams", generator = "Immutables")
@CheckReturnValue
@Immutable
public final class ImmutableKeystoreParams implements KeystoreParams {
  private final String jksFileName;
  private final String jksPassword;
  private final String signingKeyAlias;
  private final String signingKeyPassword;
  private final String validatorKeyAlias;
  private final String validatorKeyPassword;
  private final String oauthSymmetricKeyAlias;
  private final String oauthSymmetricKeyPassword;

  private ImmutableKeystoreParams(
      String jksFileName,
      String jksPassword,
      String signingKeyAlias,
      String signingKeyPassword,
      String validatorKeyAlias,
      String validatorKeyPassword,
      String oauthSymmetricKeyAlias,
      String oauthSymmetricKeyPassword) {
    this.jksFileName = jksFileName;
    this.jksPassword = jksPassword;
    this.signingKeyAlias = signingKeyAlias;
    this.signingKeyPassword = signingKeyPassword;
    this.validatorKeyAlias = validatorKeyAlias;
    this.validatorKeyPassword = validatorKeyPassword;
    this.oauthSymmetricKeyAlias = oauthSymmetricKeyAlias;
    this.oauthSymmetricKeyPassword = oauthSymmetricKeyPassword;
  }

  /**
   * @return The value of the {@code jksFileName} attribute
   */
  @Override
  public String jksFileName() {
    return jksFileName;
  }

  /**
   * @return The value of the {@code jksPassword} attribute
   */
  @Override
  public String jksPassword() {
    return jksPassword;
  }

  /**
   * @return The value of the {@code signingKeyAlias} attribute
   */
  @Override
  public String signingKeyAlias() {
    return signingKeyAlias;
  }

  /**
   * @return The value of the {@code signingKeyPassword} attribute
   */
  @Override
  public String signingKeyPassword() {
    return signingKeyPassword;
  }

  /**
   * @return The value of the {@code validatorKeyAlias} attribute
   */
  @Override
  public String validatorKeyAlias() {
    return validatorKeyAlias;
  }

  /**
   * @return The value of the {@code validatorKeyPassword} attribute
   */
  @Override
  public String validatorKeyPassword() {
    return validatorKeyPassword;
  }

  /**
   * @return The value of the {@code oauthSymmetricKeyAlias} attribute
   */
  @Override
  public String oauthSymmetricKeyAlias() {
    return oauthSymmetricKeyAlias;
  }

  /**
   * @return The value of the {@code oauthSymmetricKeyPassword} attribute
   */
  @Override
  public String oauthSymmetricKeyPassword() {
    return oauthSymmetricKeyPassword;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link KeystoreParams#jksFileName()
   * jksFileName} attribute. A value equality check is used to prevent copying of the same value by
   * returning {@code this}.
   *
   * @param value A new value for jksFileName
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableKeystoreParams withJksFileName(String value) {
    if (this.jksFileName.equals(value)) return this;
    String newValue = Objects.requireNonNull(value, "jksFileName");
    return new ImmutableKeystoreParams(
        newValue,
        this.jksPassword,
        this.signingKeyAlias,
        this.signingKeyPassword,
        this.validatorKeyAlias,
        this.validatorKeyPassword,
        this.oauthSymmetricKeyAlias,
        this.oauthSymmetricKeyPassword);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link KeystoreParams#jksPassword()
   * jksPassword} attribute. A value equality check is used to prevent copying of the same value by
   * returning {@code this}.
   *
   * @param value A new value for jksPassword
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableKeystoreParams withJksPassword(String value) {
    if (this.jksPassword.equals(value)) return this;
    String newValue = Objects.requireNonNull(value, "jksPassword");
    return new ImmutableKeystoreParams(
        this.jksFileName,
        newValue,
        this.signingKeyAlias,
        this.signingKeyPassword,
        this.validatorKeyAlias,
        this.validatorKeyPassword,
        this.oauthSymmetricKeyAlias,
        this.oauthSymmetricKeyPassword);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link KeystoreParams#signingKeyAlias()
   * signingKeyAlias} attribute. A value equality check is used to prevent copying of the same value
   * by returning {@code this}.
   *
   * @param value A new value for signingKeyAlias
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableKeystoreParams withSigningKeyAlias(String value) {
    if (this.signingKeyAlias.equals(value)) return this;
    String newValue = Objects.requireNonNull(value, "signingKeyAlias");
    return new ImmutableKeystoreParams(
        this.jksFileName,
        this.jksPassword,
        newValue,
        this.signingKeyPassword,
        this.validatorKeyAlias,
        this.validatorKeyPassword,
        this.oauthSymmetricKeyAlias,
        this.oauthSymmetricKeyPassword);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link KeystoreParams#signingKeyPassword()
   * signingKeyPassword} attribute. A value equality check is used to prevent copying of the same
   * value by returning {@code this}.
   *
   * @param value A new value for signingKeyPassword
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableKeystoreParams withSigningKeyPassword(String value) {
    if (this.signingKeyPassword.equals(value)) return this;
    String newValue = Objects.requireNonNull(value, "signingKeyPassword");
    return new ImmutableKeystoreParams(
        this.jksFileName,
        this.jksPassword,
        this.signingKeyAlias,
        newValue,
        this.validatorKeyAlias,
        this.validatorKeyPassword,
        this.oauthSymmetricKeyAlias,
        this.oauthSymmetricKeyPassword);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link KeystoreParams#validatorKeyAlias()
   * validatorKeyAlias} attribute. A value equality check is used to prevent copying of the same
   * value by returning {@code this}.
   *
   * @param value A new value for validatorKeyAlias
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableKeystoreParams withValidatorKeyAlias(String value) {
    if (this.validatorKeyAlias.equals(value)) return this;
    String newValue = Objects.requireNonNull(value, "validatorKeyAlias");
    return new ImmutableKeystoreParams(
        this.jksFileName,
        this.jksPassword,
        this.signingKeyAlias,
        this.signingKeyPassword,
        newValue,
        this.validatorKeyPassword,
        this.oauthSymmetricKeyAlias,
        this.oauthSymmetricKeyPassword);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link KeystoreParams#validatorKeyPassword()
   * validatorKeyPassword} attribute. A value equality check is used to prevent copying of the same
   * value by returning {@code this}.
   *
   * @param value A new value for validatorKeyPassword
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableKeystoreParams withValidatorKeyPassword(String value) {
    if (this.validatorKeyPassword.equals(value)) return this;
    String newValue = Objects.requireNonNull(value, "validatorKeyPassword");
    return new ImmutableKeystoreParams(
        this.jksFileName,
        this.jksPassword,
        this.signingKeyAlias,
        this.signingKeyPassword,
        this.validatorKeyAlias,
        newValue,
        this.oauthSymmetricKeyAlias,
        this.oauthSymmetricKeyPassword);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link KeystoreParams#oauthSymmetricKeyAlias()
   * oauthSymmetricKeyAlias} attribute. A value equality check is used to prevent copying of the same
   * value by returning {@code this}.
   *
   * @param value A new value for oauthSymmetricKeyAlias
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableKeystoreParams withOauthSymmetricKeyAlias(String value) {
    if (this.oauthSymmetricKeyAlias.equals(value)) return this;
    String newValue = Objects.requireNonNull(value, "oauthSymmetricKeyAlias");
    return new ImmutableKeystoreParams(
        this.jksFileName,
        this.jksPassword,
        this.signingKeyAlias,
        this.signingKeyPassword,
        this.validatorKeyAlias,
        this.validatorKeyPassword,
        newValue,
        this.oauthSymmetricKeyPassword);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link KeystoreParams#oauthSymmetricKeyPassword()
   * oauthSymmetricKeyPassword} attribute. A value equality check is used to prevent copying of the
   * same value by returning {@code this}.
   *
   * @param value A new value for oauthSymmetricKeyPassword
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableKeystoreParams withOauthSymmetricKeyPassword(String value) {
    if (this.oauthSymmetricKeyPassword.equals(value)) return this;
    String newValue = Objects.requireNonNull(value, "oauthSymmetricKeyPassword");
    return new ImmutableKeystoreParams(
        this.jksFileName,
        this.jksPassword,
        this.signingKeyAlias,
        this.signingKeyPassword,
        this.validatorKeyAlias,
        this.validatorKeyPassword,
        this.oauthSymmetricKeyAlias,
        newValue);
  }

  /** This instance is equal to all instances of {@code ImmutableKeystoreParams} that have equal attribute values. */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableKeystoreParams
        && equalTo((ImmutableKeystoreParams) another);
  }

  private boolean equalTo(ImmutableKeystoreParams another) {
    return jksFileName.equals(another.jksFileName)
        && jksPassword.equals(another.jksPassword)
        && signingKeyAlias.equals(another.signingKeyAlias)
        && signingKeyPassword.equals(another.signingKeyPassword)
        && validatorKeyAlias.equals(another.validatorKeyAlias)
        && validatorKeyPassword.equals(another.validatorKeyPassword)
        && oauthSymmetricKeyAlias.equals(another.oauthSymmetricKeyAlias)
        && oauthSymmetricKeyPassword.equals(another.oauthSymmetricKeyPassword);
  }

  /**
   * Computes a hash code from attributes: {@code jksFileName}, {@code jksPassword}, {@code signingKeyAlias},
   * {@code signingKeyPassword}, {@code validatorKeyAlias}, {@code validatorKeyPassword}, {@code oauthSymmetricKeyAlias}, {@code oauthSymmetricKeyPassword}.
   *
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + jksFileName.hashCode();
    h += (h << 5) + jksPassword.hashCode();
    h += (h << 5) + signingKeyAlias.hashCode();
    h += (h << 5) + signingKeyPassword.hashCode();
    h += (h << 5) + validatorKeyAlias.hashCode();
    h += (h << 5) + validatorKeyPassword.hashCode();
    h += (h << 5) + oauthSymmetricKeyAlias.hashCode();
    h += (h << 5) + oauthSymmetricKeyPassword.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code KeystoreParams} with attribute values.
   *
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("KeystoreParams")
        .omitNullValues()
        .add("jksFileName", jksFileName)
        .add("jksPassword", jksPassword)
        .add("signingKeyAlias", signingKeyAlias)
        .add("signingKeyPassword", signingKeyPassword)
        .add("validatorKeyAlias", validatorKeyAlias)
        .add("validatorKeyPassword", validatorKeyPassword)
        .add("oauthSymmetricKeyAlias", oauthSymmetricKeyAlias)
        .add("oauthSymmetricKeyPassword", oauthSymmetricKeyPassword)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link KeystoreParams} value. Uses accessors to get values to
   * initialize the new immutable instance. If an instance is already immutable, it is returned as is.
   *
   * @param instance The instance to copy
   * @return A copied immutable KeystoreParams instance
   */
  public static ImmutableKeystoreParams copyOf(KeystoreParams instance) {
    if (instance instanceof ImmutableKeystoreParams) {
      return (ImmutableKeystoreParams) instance;
    }
    return ImmutableKeystoreParams.builder().from(instance).build();
  }

  /**
   * Creates a builder for {@link ImmutableKeystoreParams ImmutableKeystoreParams}.
   *
   * <pre>
   * ImmutableKeystoreParams.builder()
   *    .jksFileName(String) // required {@link KeystoreParams#jksFileName() jksFileName}
   *    .jksPassword(String) // required {@link KeystoreParams#jksPassword() jksPassword}
   *    .signingKeyAlias(String) // required {@link KeystoreParams#signingKeyAlias() signingKeyAlias}
   *    .signingKeyPassword(String) // required {@link KeystoreParams#signingKeyPassword() signingKeyPassword}
   *    .validatorKeyAlias(String) // required {@link KeystoreParams#validatorKeyAlias() validatorKeyAlias}
   *    .validatorKeyPassword(String) // required {@link KeystoreParams#validatorKeyPassword() validatorKeyPassword}
   *    .oauthSymmetricKeyAlias(String) // required {@link KeystoreParams#oauthSymmetricKeyAlias() oauthSymmetricKeyAlias}
   *    .oauthSymmetricKeyPassword(String) // required {@link KeystoreParams#oauthSymmetricKeyPassword() oauthSymmetricKeyPassword}
   *    .build();
   * </pre>
   *
   * @return A new ImmutableKeystoreParams builder
   */
  public static ImmutableKeystoreParams.Builder builder() {
    return new ImmutableKeystoreParams.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableKeystoreParams ImmutableKeystoreParams}. Initialize
   * attributes and then invoke the {@link #build()} method to create an immutable instance.
   *
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or
   * collection, but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_JKS_FILE_NAME = 0x1L;
    private static final long INIT_BIT_JKS_PASSWORD = 0x2L;
    private static final long INIT_BIT_SIGNING_KEY_ALIAS = 0x4L;
    private static final long INIT_BIT_SIGNING_KEY_PASSWORD = 0x8L;
    private static final long INIT_BIT_VALIDATOR_KEY_ALIAS = 0x10L;
    private static final long INIT_BIT_VALIDATOR_KEY_PASSWORD = 0x20L;
    private static final long INIT_BIT_OAUTH_SYMMETRIC_KEY_ALIAS = 0x40L;
    private static final long INIT_BIT_OAUTH_SYMMETRIC_KEY_PASSWORD = 0x80L;
    private long initBits = 0xffL;

    private @Nullable String jksFileName;
    private @Nullable String jksPassword;
    private @Nullable String signingKeyAlias;
    private @Nullable String signingKeyPassword;
    private @Nullable String validatorKeyAlias;
    private @Nullable String validatorKeyPassword;
    private @Nullable String oauthSymmetricKeyAlias;
    private @Nullable String oauthSymmetricKeyPassword;

    private Builder() {}

    /**
     * Fill a builder with attribute values from the provided {@code KeystoreParams} instance.
     * Regular attribute values will be replaced with those from the given instance. Absent optional
     * values will not replace present values.
     *
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder from(KeystoreParams instance) {
      Objects.requireNonNull(instance, "instance");
      jksFileName(instance.jksFileName());
      jksPassword(instance.jksPassword());
      signingKeyAlias(instance.signingKeyAlias());
      signingKeyPassword(instance.signingKeyPassword());
      validatorKeyAlias(instance.validatorKeyAlias());
      validatorKeyPassword(instance.validatorKeyPassword());
      oauthSymmetricKeyAlias(instance.oauthSymmetricKeyAlias());
      oauthSymmetricKeyPassword(instance.oauthSymmetricKeyPassword());
      return this;
    }

    /**
     * Initializes the value for the {@link KeystoreParams#jksFileName() jksFileName} attribute.
     *
     * @param jksFileName The value for jksFileName
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder jksFileName(String jksFileName) {
      this.jksFileName = Objects.requireNonNull(jksFileName, "jksFileName");
      initBits &= ~INIT_BIT_JKS_FILE_NAME;
      return this;
    }

    /**
     * Initializes the value for the {@link KeystoreParams#jksPassword() jksPassword} attribute.
     *
     * @param jksPassword The value for jksPassword
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder jksPassword(String jksPassword) {
      this.jksPassword = Objects.requireNonNull(jksPassword, "jksPassword");
      initBits &= ~INIT_BIT_JKS_PASSWORD;
      return this;
    }

    /**
     * Initializes the value for the {@link KeystoreParams#signingKeyAlias() signingKeyAlias}
     * attribute.
     *
     * @param signingKeyAlias The value for signingKeyAlias
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder signingKeyAlias(String signingKeyAlias) {
      this.signingKeyAlias = Objects.requireNonNull(signingKeyAlias, "signingKeyAlias");
      initBits &= ~INIT_BIT_SIGNING_KEY_ALIAS;
      return this;
    }

    /**
     * Initializes the value for the {@link KeystoreParams#signingKeyPassword() signingKeyPassword}
     * attribute.
     *
     * @param signingKeyPassword The value for signingKeyPassword
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder signingKeyPassword(String signingKeyPassword) {
      this.signingKeyPassword = Objects.requireNonNull(signingKeyPassword, "signingKeyPassword");
      initBits &= ~INIT_BIT_SIGNING_KEY_PASSWORD;
      return this;
    }

    /**
     * Initializes the value for the {@link KeystoreParams#validatorKeyAlias() validatorKeyAlias}
     * attribute.
     *
     * @param validatorKeyAlias The value for validatorKeyAlias
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder validatorKeyAlias(String validatorKeyAlias) {
      this.validatorKeyAlias = Objects.requireNonNull(validatorKeyAlias, "validatorKeyAlias");
      initBits &= ~INIT_BIT_VALIDATOR_KEY_ALIAS;
      return this;
    }

    /**
     * Initializes the value for the {@link KeystoreParams#validatorKeyPassword()
     * validatorKeyPassword} attribute.
     *
     * @param validatorKeyPassword The value for validatorKeyPassword
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder validatorKeyPassword(String validatorKeyPassword) {
      this.validatorKeyPassword =
          Objects.requireNonNull(validatorKeyPassword, "validatorKeyPassword");
      initBits &= ~INIT_BIT_VALIDATOR_KEY_PASSWORD;
      return this;
    }

    /**
     * Initializes the value for the {@link KeystoreParams#oauthSymmetricKeyAlias()
     * oauthSymmetricKeyAlias} attribute.
     *
     * @param oauthSymmetricKeyAlias The value for oauthSymmetricKeyAlias
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder oauthSymmetricKeyAlias(String oauthSymmetricKeyAlias) {
      this.oauthSymmetricKeyAlias =
          Objects.requireNonNull(oauthSymmetricKeyAlias, "oauthSymmetricKeyAlias");
      initBits &= ~INIT_BIT_OAUTH_SYMMETRIC_KEY_ALIAS;
      return this;
    }

    /**
     * Initializes the value for the {@link KeystoreParams#oauthSymmetricKeyPassword()
     * oauthSymmetricKeyPassword} attribute.
     *
     * @param oauthSymmetricKeyPassword The value for oauthSymmetricKeyPassword
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder oauthSymmetricKeyPassword(String oauthSymmetricKeyPassword) {
      this.oauthSymmetricKeyPassword =
          Objects.requireNonNull(oauthSymmetricKeyPassword, "oauthSymmetricKeyPassword");
      initBits &= ~INIT_BIT_OAUTH_SYMMETRIC_KEY_PASSWORD;
      return this;
    }

    /**
     * Builds a new {@link ImmutableKeystoreParams ImmutableKeystoreParams}.
     *
     * @return An immutable instance of KeystoreParams
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableKeystoreParams build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableKeystoreParams(
          jksFileName,
          jksPassword,
          signingKeyAlias,
          signingKeyPassword,
          validatorKeyAlias,
          validatorKeyPassword,
          oauthSymmetricKeyAlias,
          oauthSymmetricKeyPassword);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_JKS_FILE_NAME) != 0) attributes.add("jksFileName");
      if ((initBits & INIT_BIT_JKS_PASSWORD) != 0) attributes.add("jksPassword");
      if ((initBits & INIT_BIT_SIGNING_KEY_ALIAS) != 0) attributes.add("signingKeyAlias");
      if ((initBits & INIT_BIT_SIGNING_KEY_PASSWORD) != 0) attributes.add("signingKeyPassword");
      if ((initBits & INIT_BIT_VALIDATOR_KEY_ALIAS) != 0) attributes.add("validatorKeyAlias");
      if ((initBits & INIT_BIT_VALIDATOR_KEY_PASSWORD) != 0) attributes.add("validatorKeyPassword");
      if ((initBits & INIT_BIT_OAUTH_SYMMETRIC_KEY_ALIAS) != 0)
        attributes.add("oauthSymmetricKeyAlias");
      if ((initBits & INIT_BIT_OAUTH_SYMMETRIC_KEY_PASSWORD) != 0)
        attributes.add("oauthSymmetricKeyPassword");
      return "Cannot build KeystoreParams, some of required attributes are not set " + attributes;
    }
  }
}
