/*
 * Starts the Spring Boot application; the imported configuration supplies the key helper and
 * keystore generator beans that the shell commands receive.
 */
package com.dranevia.ripplenet.keytool;

import com.dranevia.ripplenet.keytool.shell.RippleNetKeytoolConfig;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Import;

@SpringBootApplication
@Import(RippleNetKeytoolConfig.class)
public class RippleNetKeytool {

    public static void main(String[] args) {
        SpringApplication.run(RippleNetKeytool.class, args);
    }
}
