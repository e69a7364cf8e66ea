/*
 * Generates new client secrets for a fixed set of OAuth clients and prints them with the SQL
 * needed to store their hashes. For each client name the command creates a random plaintext
 * password, hashes it with BCrypt, logs both and builds an UPDATE statement; the statements are
 * logged together after every credential has been shown.
 */
package com.dranevia.ripplenet.keytool.shell.commands;

import com.dranevia.ripplenet.keytool.RandomPasswordCharacterData;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.passay.CharacterRule;
import org.passay.PasswordGenerator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.shell.standard.ShellCommandGroup;
import org.springframework.shell.standard.ShellComponent;
import org.springframework.shell.standard.ShellMethod;

@Deprecated
@ShellComponent
@ShellCommandGroup("xCurrent OAuth Utils")
public class XCurrentOauthClientCommands {

    private static final int NUMBER_OF_UPPER_CASE_CHAR = 3;
    private static final int NUMBER_OF_LOWER_CASE_CHAR = 3;
    private static final int NUMBER_OF_DIGITS = 3;
    private static final int NUMBER_OF_SPECIAL_CHAR = 3;
    /**
     * The four class minimums sum to 3+3+3+3 = 12, the full length, so each password has exactly
     * three characters of each class.
     */
    private static final int PASSWORD_LENGTH = 12;

    private final Logger blankLineLogger = LoggerFactory.getLogger("blank.line.logger");
    private PasswordEncoder passwordEncoder;

    private PasswordGenerator passwordGenerator;


    public XCurrentOauthClientCommands() {

        // Strength 11 means 2^11 hashing rounds; BCrypt adds a random salt, so hashing the same
        // plaintext twice gives different strings.
        this.passwordEncoder = new BCryptPasswordEncoder(11);
        // SecureRandom gives the generator unpredictable character picks.
        this.passwordGenerator = new PasswordGenerator(new SecureRandom());
    }

    @ShellMethod(
            value = "Generate strong OAuth Client Credentials for xCurrent, plus a SQL script to update the installation to overwrite default values.",
            key = {"xc-client-credentials", "xc:cc"})
    String generateOAuthClientPassword() {

        List<String> allClientNames = new ArrayList<>(Arrays.asList(
                "ui_implicit",
                "payment_user_client",
                "user_admin_client",
                "system_admin_client",
                "monitor_payment_client"));

        // Mapping runs printPassword for each name in list order, so every credential is logged
        // first and the queries are collected for printing afterwards.
        List<String> queries = allClientNames.stream().map(this::printPassword).collect(Collectors.toList());

        blankLineLogger.info("##################");
        blankLineLogger.info("In order to harden your xCurrent installation with these strong credential values, " +
                "please execute the following SQL script: ");
        blankLineLogger.info("##################");

        queries.forEach(val -> blankLineLogger.info(val));

        // Returns null because all output has already gone through the logger.
        return null;
    }

    private String printPassword(String clientName) {

        String plainTextPassword = generatePlainTextPassword();
        String encryptedText = encryptPassword(plainTextPassword);

        blankLineLogger.info("[{}]", clientName);
        blankLineLogger.info("Client_Secret [Plaintext]: {}", plainTextPassword);
        blankLineLogger.info("Client_Secret [Encrypted]: {}", encryptedText);
        blankLineLogger.info("");

        // Only the BCrypt hash goes into the statement; the plaintext appears only in the logged
        // lines above.
        return String.format(
                "UPDATE oauth_client_details SET CLIENT_SECRET = '%s' WHERE client_id = '%s'",
                encryptedText, clientName);
    }

    private String encryptPassword(String plainText) {

        return this.passwordEncoder.encode(plainText);
    }

    private String generatePlainTextPassword() {

        return this.passwordGenerator.generatePassword(PASSWORD_LENGTH, getRules());
    }

    /**
     * Protected so a subclass can change the character-class minimums; each call builds a fresh
     * rule list.
     */
    protected List<CharacterRule> getRules() {

        return Arrays.asList(
            new CharacterRule(RandomPasswordCharacterData.UpperCase, NUMBER_OF_UPPER_CASE_CHAR),
            new CharacterRule(RandomPasswordCharacterData.LowerCase, NUMBER_OF_LOWER_CASE_CHAR),
            new CharacterRule(RandomPasswordCharacterData.Special, NUMBER_OF_SPECIAL_CHAR),
            new CharacterRule(RandomPasswordCharacterData.Digit, NUMBER_OF_DIGITS)
        );
    }
}
