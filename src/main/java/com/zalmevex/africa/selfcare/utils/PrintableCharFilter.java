/*
 * Input filter with two paths: a SpannableStringBuilder source is edited in place and returned,
 * while any other source is rebuilt into a plain string, or left untouched by returning null when
 * nothing was dropped.
 */
package com.zalmevex.africa.selfcare.utils;

import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * Allows only printable ASCII characters, the rupee symbol "₹" and the bullet "•".
 */
public final class PrintableCharFilter implements InputFilter {
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Deleting inside the builder keeps the spans of the remaining text; the same builder is
        // returned even when nothing was removed.
        if (source instanceof SpannableStringBuilder) {
            SpannableStringBuilder sourceAsSpannableBuilder = (SpannableStringBuilder) source;
            // Walking backwards keeps lower indices valid after a deletion: "a\nb" goes i=2 keep
            // b, i=1 delete the line break, i=0 keep a, giving "ab".
            for (int i = end - 1; i >= start; i--) {
                char currentChar = source.charAt(i);
                if ((currentChar < ' ' || currentChar > '~') && currentChar != '₹' && currentChar != '•') {
                    sourceAsSpannableBuilder.delete(i, i + 1);
                }
            }
            return source;
        } else {
            StringBuilder filteredStringBuilder = new StringBuilder();
            boolean keepOriginal = true;
            for (int i = start; i < end; i++) {
                char currentChar = source.charAt(i);
                if ((currentChar >= ' ' && currentChar <= '~') || currentChar == '₹' || currentChar == '•') {
                    filteredStringBuilder.append(currentChar);
                } else {
                    keepOriginal = false;
                }
            }
            // Null tells the framework to accept the source unchanged; a filtered string replaces
            // it and carries no spans.
            if (keepOriginal) {
                return null;
            } else {
                return filteredStringBuilder.toString();
            }
        }
    }
}
