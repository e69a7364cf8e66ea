/*
 * Supplies the shell with a fixed yellow prompt; it is picked up as a component by classpath
 * scanning rather than declared in the configuration class.
 */
package com.dranevia.ripplenet.keytool.shell;

import org.jline.utils.AttributedString;
import org.jline.utils.AttributedStyle;
import org.springframework.shell.jline.PromptProvider;
import org.springframework.stereotype.Component;

@Component
public class KeytoolPromptProvider implements PromptProvider {

    @Override
    public AttributedString getPrompt() {
        return new AttributedString("rn-keytool:> ",
                AttributedStyle.DEFAULT.foreground(AttributedStyle.YELLOW));
    }
}
