/*
 * Drives the keystore commands directly, with no Spring context: it checks that generation is
 * blocked until a store password is set, then sets the filename, the passwords and an OAuth alias
 * and generates a PKCS12 file. It reloads that file, compares the logged public keys with keys
 * derived from the stored private entries, and checks the symmetric key.
 */
package com.dranevia.ripplenet.keytool.shell.commands;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.read.ListAppender;
import com.dranevia.ripplenet.keytool.Ed25519KeystoreGenerator;
import com.dranevia.ripplenet.keytool.KeyUtils;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Path;
import java.security.Key;
import java.security.KeyStore;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.slf4j.LoggerFactory;

class RippleNetKeystoreCommandsTest {

    @Test
    void generatesKeystoreWithConfiguredAliasesAndPasswords(@TempDir Path folder) throws Exception {
        KeyUtils keyUtils = new KeyUtils();
        RippleNetKeystoreCommands commands = new RippleNetKeystoreCommands(new Ed25519KeystoreGenerator(keyUtils), keyUtils);

        // With no store password set, the availability check reports unavailable and gives this
        // exact reason.
        assertThat(commands.availabilityCheck().isAvailable()).isFalse();
        assertThat(commands.availabilityCheck().getReason()).isEqualTo("you must set a keystore password.");
        // Calling generate directly skips the shell's availability gate, so the test expects it to
        // fail with a runtime exception.
        assertThatThrownBy(commands::generate).isInstanceOf(RuntimeException.class);

        // The appender must be started and attached before generate runs, or the public-key lines
        // would not be captured.
        ListAppender<ILoggingEvent> appender = new ListAppender<>();
        appender.start();
        ((Logger) LoggerFactory.getLogger("blank.line.logger")).addAppender(appender);
        commands.setKeystoreFilename(folder.resolve("mykeys").toString());
        commands.setKeystorePassword("store-pw");
        commands.setSigningKeyPassword("signing-pw");
        commands.setSymmetricKeyAlias("my_oauth_key");
        assertThat(commands.availabilityCheck().isAvailable()).isTrue();

        String message = commands.generate();
        // The returned message wraps the keystore path in backticks, and the path is taken between
        // the first and the last backtick.
        File file = new File(message.substring(message.indexOf('`') + 1, message.lastIndexOf('`')));
        assertThat(file).exists();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(file)) {
            keyStore.load(in, "store-pw".toCharArray());
        }
        String signing = keyUtils.toBase64String(keyUtils.toPublicKey(
                keyUtils.loadPrivateKey(keyStore, "rn_node_privkey", "signing-pw")));
        String validator = keyUtils.toBase64String(keyUtils.toPublicKey(
                keyUtils.loadPrivateKey(keyStore, "rn_validator_privkey", "store-pw")));
        // Distinct public keys show that the signing and validator entries hold separate key
        // pairs.
        assertThat(signing).isNotEqualTo(validator);
        assertThat(appender.list).extracting(ILoggingEvent::getFormattedMessage).contains(
                "RippleNet Node Signing PublicKey (Base64) => " + signing,
                "RippleNet Node Validator PublicKey (Base64) => " + validator);
        // The OAuth key is read under the alias set earlier and, like the validator key, with the
        // store password.
        Key oauthKey = keyStore.getKey("my_oauth_key", "store-pw".toCharArray());
        assertThat(oauthKey.getAlgorithm()).isEqualTo("AES");
        // 32 encoded bytes make a 256-bit AES key.
        assertThat(oauthKey.getEncoded()).hasSize(32);
    }
}
