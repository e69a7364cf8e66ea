/*
 * Declares the two beans the command classes depend on; the generator bean receives the same
 * KeyUtils instance that Spring injects elsewhere, since beans are singletons by default.
 */
package com.dranevia.ripplenet.keytool.shell;

import com.dranevia.ripplenet.keytool.Ed25519KeystoreGenerator;
import com.dranevia.ripplenet.keytool.KeyUtils;
import com.dranevia.ripplenet.keytool.KeystoreGenerator;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class RippleNetKeytoolConfig {

    @Bean
    KeyUtils keyUtils() {
        return new KeyUtils();
    }

    @Bean
    KeystoreGenerator keystoreGenerator(KeyUtils keyUtils) {
        return new Ed25519KeystoreGenerator(keyUtils);
    }

}
