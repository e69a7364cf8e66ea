package com.dranevia.ripplenet.keytool;

import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.security.KeyPair;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;
import javax.crypto.SecretKey;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link GeneratedKeys}.
 *
 * <p>Use the builder to create immutable instances: {@code ImmutableGeneratedKeys.builder()}.
 */
@ParametersAreNonnullByDefault
@Generated(from = "GeneratedKeys", generator = "Immutables")
@CheckReturnValue
@Immutable
public final class ImmutableGeneratedKeys implements GeneratedKeys {
  private final KeyPair validatorKeyPair;
  private final KeyPair signingKeyPair;
  private final SecretKey oauthSymmetricKey;

  private ImmutableGeneratedKeys(
      KeyPair validatorKeyPair, KeyPair signingKeyPair, SecretKey oauthSymmetricKey) {
    this.validatorKeyPair = validatorKeyPair;
    this.signingKeyPair = signingKeyPair;
    this.oauthSymmetricKey = oauthSymmetricKey;
  }

  /**
   * @return The value of the {@code validatorKeyPair} attribute
   */
  @Override
  public KeyPair validatorKeyPair() {
    return validatorKeyPair;
  }

  /**
   * @return The value of the {@code signingKeyPair} attribute
   */
  @Override
  public KeyPair signingKeyPair() {
    return signingKeyPair;
  }

  /**
   * @return The value of the {@code oauthSymmetricKey} attribute
   */
  @Override
  public SecretKey oauthSymmetricKey() {
    return oauthSymmetricKey;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link GeneratedKeys#validatorKeyPair()
   * validatorKeyPair} attribute. A value strict equality check is used to prevent copying of the
   * same value by returning {@code this}.
   *
   * @param value A new value for validatorKeyPair
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableGeneratedKeys withValidatorKeyPair(KeyPair value) {
    if (this.validatorKeyPair == value) return this;
    KeyPair newValue = Objects.requireNonNull(value, "validatorKeyPair");
    return new ImmutableGeneratedKeys(newValue, this.signingKeyPair, this.oauthSymmetricKey);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link GeneratedKeys#signingKeyPair()
   * signingKeyPair} attribute. A value strict equality check is used to prevent copying of the same
   * value by returning {@code this}.
   *
   * @param value A new value for signingKeyPair
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableGeneratedKeys withSigningKeyPair(KeyPair value) {
    if (this.signingKeyPair == value) return this;
    KeyPair newValue = Objects.requireNonNull(value, "signingKeyPair");
    return new ImmutableGeneratedKeys(this.validatorKeyPair, newValue, this.oauthSymmetricKey);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link GeneratedKeys#oauthSymmetricKey()
   * oauthSymmetricKey} attribute. A value strict equality check is used to prevent copying of the
   * same value by returning {@code this}.
   *
   * @param value A new value for oauthSymmetricKey
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableGeneratedKeys withOauthSymmetricKey(SecretKey value) {
    if (this.oauthSymmetricKey == value) return this;
    SecretKey newValue = Objects.requireNonNull(value, "oauthSymmetricKey");
    return new ImmutableGeneratedKeys(this.validatorKeyPair, this.signingKeyPair, newValue);
  }

  /** This instance is equal to all instances of {@code ImmutableGeneratedKeys} that have equal attribute values. */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableGeneratedKeys && equalTo((ImmutableGeneratedKeys) another);
  }

  private boolean equalTo(ImmutableGeneratedKeys another) {
    return validatorKeyPair.equals(another.validatorKeyPair)
        && signingKeyPair.equals(another.signingKeyPair)
        && oauthSymmetricKey.equals(another.oauthSymmetricKey);
  }

  /** Computes a hash code from attributes: {@code validatorKeyPair}, {@code signingKeyPair}, {@code oauthSymmetricKey}. */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + validatorKeyPair.hashCode();
    h += (h << 5) + signingKeyPair.hashCode();
    h += (h << 5) + oauthSymmetricKey.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code GeneratedKeys} with attribute values.
   *
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("GeneratedKeys")
        .omitNullValues()
        .add("validatorKeyPair", validatorKeyPair)
        .add("signingKeyPair", signingKeyPair)
        .add("oauthSymmetricKey", oauthSymmetricKey)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link GeneratedKeys} value. Uses accessors to get values to initialize
   * the new immutable instance. If an instance is already immutable, it is returned as is.
   *
   * @param instance The instance to copy
   * @return A copied immutable GeneratedKeys instance
   */
  public static ImmutableGeneratedKeys copyOf(GeneratedKeys instance) {
    if (instance instanceof ImmutableGeneratedKeys) {
      return (ImmutableGeneratedKeys) instance;
    }
    return ImmutableGeneratedKeys.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableGeneratedKeys ImmutableGeneratedKeys}.
   * <pre>
   * ImmutableGeneratedKeys.builder()
   *    .validatorKeyPair(java.security.KeyPair) // required {@link GeneratedKeys#validatorKeyPair() validatorKeyPair}
   *    .signingKeyPair(java.security.KeyPair) // required {@link GeneratedKeys#signingKeyPair() signingKeyPair}
   *    .oauthSymmetricKey(javax.crypto.SecretKey) // required {@link GeneratedKeys#oauthSymmetricKey() oauthSymmetricKey}
   *    .build();
   * </pre>
   *
   * @return A new ImmutableGeneratedKeys builder
   */
  public static ImmutableGeneratedKeys.Builder builder() {
    return new ImmutableGeneratedKeys.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableGeneratedKeys ImmutableGeneratedKeys}. Initialize attributes and then invoke
   * the {@link #build()} method to create an immutable instance.
   *
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_VALIDATOR_KEY_PAIR = 0x1L;
    private static final long INIT_BIT_SIGNING_KEY_PAIR = 0x2L;
    private static final long INIT_BIT_OAUTH_SYMMETRIC_KEY = 0x4L;
    private long initBits = 0x7L;

    private @Nullable KeyPair validatorKeyPair;
    private @Nullable KeyPair signingKeyPair;
    private @Nullable SecretKey oauthSymmetricKey;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code GeneratedKeys} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(GeneratedKeys instance) {
      Objects.requireNonNull(instance, "instance");
      validatorKeyPair(instance.validatorKeyPair());
      signingKeyPair(instance.signingKeyPair());
      oauthSymmetricKey(instance.oauthSymmetricKey());
      return this;
    }

    /**
     * Initializes the value for the {@link GeneratedKeys#validatorKeyPair() validatorKeyPair} attribute.
     * @param validatorKeyPair The value for validatorKeyPair 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder validatorKeyPair(KeyPair validatorKeyPair) {
      this.validatorKeyPair = Objects.requireNonNull(validatorKeyPair, "validatorKeyPair");
      initBits &= ~INIT_BIT_VALIDATOR_KEY_PAIR;
      return this;
    }

    /**
     * Initializes the value for the {@link GeneratedKeys#signingKeyPair() signingKeyPair} attribute.
     * @param signingKeyPair The value for signingKeyPair 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder signingKeyPair(KeyPair signingKeyPair) {
      this.signingKeyPair = Objects.requireNonNull(signingKeyPair, "signingKeyPair");
      initBits &= ~INIT_BIT_SIGNING_KEY_PAIR;
      return this;
    }

    /**
     * Initializes the value for the {@link GeneratedKeys#oauthSymmetricKey() oauthSymmetricKey} attribute.
     * @param oauthSymmetricKey The value for oauthSymmetricKey 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder oauthSymmetricKey(SecretKey oauthSymmetricKey) {
      this.oauthSymmetricKey = Objects.requireNonNull(oauthSymmetricKey, "oauthSymmetricKey");
      initBits &= ~INIT_BIT_OAUTH_SYMMETRIC_KEY;
      return this;
    }

    /**
     * Builds a new {@link ImmutableGeneratedKeys ImmutableGeneratedKeys}.
     * @return An immutable instance of GeneratedKeys
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableGeneratedKeys build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableGeneratedKeys(validatorKeyPair, signingKeyPair, oauthSymmetricKey);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_VALIDATOR_KEY_PAIR) != 0) attributes.add("validatorKeyPair");
      if ((initBits & INIT_BIT_SIGNING_KEY_PAIR) != 0) attributes.add("signingKeyPair");
      if ((initBits & INIT_BIT_OAUTH_SYMMETRIC_KEY) != 0) attributes.add("oauthSymmetricKey");
      return "Cannot build GeneratedKeys, some of required attributes are not set " + attributes;
    }
  }
}
