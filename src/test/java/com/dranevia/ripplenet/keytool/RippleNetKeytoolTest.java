/*
 * Checks that the Spring Boot context starts and that the command catalog registers the keystore
 * generation, setting and OAuth client commands under these names.
 */
package com.dranevia.ripplenet.keytool;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.shell.command.CommandCatalog;

/**
 * Turning off the interactive shell lets the context start in a test without waiting on a prompt.
 */
@SpringBootTest(properties = "spring.shell.interactive.enabled=false")
class RippleNetKeytoolTest {

    @Autowired
    private CommandCatalog commandCatalog;

    @Test
    void startsWithKeystoreAndOauthCommands() {
        // Only the presence of these keys is checked, so more registered commands do not fail the
        // test.
        assertThat(commandCatalog.getRegistrations()).containsKeys(
                "generate", "filename", "password", "signing-key-alias", "signing-key-password",
                "validator-key-alias", "validator-key-password", "oauth-symmetric-key-alias",
                "oauth-symmetric-key-password", "xc:cc");
    }
}
