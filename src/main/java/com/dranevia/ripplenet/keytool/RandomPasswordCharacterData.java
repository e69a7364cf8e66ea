/*
 * Character classes for password generation, each paired with the code the password library
 * reports for it.
 */
package com.dranevia.ripplenet.keytool;

import org.passay.CharacterData;

public enum RandomPasswordCharacterData implements CharacterData {

    LowerCase("LOWERCASE", "abcdefghijklmnopqrstuvwxyz"),
    UpperCase("UPPERCASE", "ABCDEFGHIJKLMNOPQRSTUVWXYZ"),
    Digit("DIGIT", "0123456789"),
    /**
     * Legal because UpperCase and LowerCase are declared, and so constructed, before this
     * constant; the result holds all 52 letters.
     */
    Alphabetical("ALPHABETICAL", UpperCase.getCharacters() + LowerCase.getCharacters()),
    Special("SPECIAL", "~!@#$%^&*()_+=-?.,<>;':");

    private final String errorCode;
    private final String characters;

    RandomPasswordCharacterData(String code, String charString) {
        this.errorCode = code;
        this.characters = charString;
    }

    public String getErrorCode() {
        return this.errorCode;
    }

    public String getCharacters() {
        return this.characters;
    }
}
