/*
 * Runs the OAuth client secret command once and reads its logged lines: for each of the five
 * clients, a four-line block with a bracketed name, a plaintext secret and its BCrypt hash, then
 * five SQL update statements at the end. It checks the strength of each secret, that each hash
 * matches its plaintext, and that each SQL line carries that hash.
 */
package com.dranevia.ripplenet.keytool.shell.commands;

import static org.assertj.core.api.Assertions.assertThat;

import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.read.ListAppender;
import com.dranevia.ripplenet.keytool.RandomPasswordCharacterData;

import java.util.Arrays;
import java.util.List;
import java.util.function.IntPredicate;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.slf4j.LoggerFactory;
import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;

class XCurrentOauthClientCommandsTest {

    @Test
    void printsStrongSecretsHashesAndSqlForEachClient() {
        ListAppender<ILoggingEvent> appender = new ListAppender<>();
        appender.start();
        ((Logger) LoggerFactory.getLogger("blank.line.logger")).addAppender(appender);

        new XCurrentOauthClientCommands().generateOAuthClientPassword();

        List<String> lines = appender.list.stream()
                .map(ILoggingEvent::getFormattedMessage).collect(Collectors.toList());
        List<String> clients = Arrays.asList("ui_implicit", "payment_user_client", "user_admin_client",
                "system_admin_client", "monitor_payment_client");
        String special = RandomPasswordCharacterData.Special.getCharacters();
        BCryptPasswordEncoder encoder = new BCryptPasswordEncoder();
        for (int i = 0; i < clients.size(); i++) {
            // Each client takes four lines from index 4*i: name, plaintext, hash, then a fourth
            // line that is not read.
            assertThat(lines.get(4 * i)).isEqualTo("[" + clients.get(i) + "]");
            String plain = lines.get(4 * i + 1).substring("Client_Secret [Plaintext]: ".length());
            String hash = lines.get(4 * i + 2).substring("Client_Secret [Encrypted]: ".length());
            // Twelve characters with at least three from each of four classes leave no room to
            // skip any class.
            assertThat(plain).hasSize(12);
            assertThat(count(plain, Character::isUpperCase)).isGreaterThanOrEqualTo(3);
            assertThat(count(plain, Character::isLowerCase)).isGreaterThanOrEqualTo(3);
            assertThat(count(plain, Character::isDigit)).isGreaterThanOrEqualTo(3);
            assertThat(count(plain, c -> special.indexOf(c) >= 0)).isGreaterThanOrEqualTo(3);
            // The prefix fixes the BCrypt variant as 2a and the cost factor as 11.
            assertThat(hash).startsWith("$2a$11$");
            assertThat(encoder.matches(plain, hash)).isTrue();
            // The final five lines are the SQL updates in client order, so i = 0 reads the fifth
            // line from the end and i = 4 reads the last.
            assertThat(lines.get(lines.size() - 5 + i)).isEqualTo(String.format(
                    "UPDATE oauth_client_details SET CLIENT_SECRET = '%s' WHERE client_id = '%s'", hash, clients.get(i)));
        }
    }

    /**
     * Counts the characters of the text that match the predicate, using their int code units.
     */
    private static long count(String text, IntPredicate predicate) {
        return text.chars().filter(predicate).count();
    }
}
