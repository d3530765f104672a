package com.zalmevex.africa.selfcare.utils;

/**
 * Font weights of the app's typefaces. The id is the file-name suffix FontManager loads
 * ("font/Roboto/Roboto-Bold.ttf"), the value the int stored in the layout's font style attribute.
 * The order matters: FontManager picks its system fallback by ordinal (0 thin, 1 light, 3 and up
 * bold, others regular).
 */
public enum FontStyle {
    THIN("Thin", 0), LIGHT("Light", 1), REGULAR("Regular", 2), MEDIUM("Medium", 3), BOLD("Bold", 4);

    private final String id;
    private final int value;

    FontStyle(String id, int value) {
        this.id = id;
        this.value = value;
    }

    public String getId() {
        return id;
    }

    public int getValue() {
        return value;
    }

    /**
     * An unmatched value falls back to REGULAR instead of failing.
     */
    public static FontStyle findByValue(int value) {
        for (FontStyle fontStyle : values()) {
            if (fontStyle.value == value) {
                return fontStyle;
            }
        }
        return REGULAR;
    }
}
