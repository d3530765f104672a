/*
 * Static helper that sets the MIME types an input editor reports it accepts as rich content.
 */
package com.zalmevex.africa.selfcare.utils;

import android.view.inputmethod.EditorInfo;

public abstract class EditorUtils {

    public static void setContentMimeTypes(EditorInfo editorInfo, String[] mimeTypes) {
        editorInfo.contentMimeTypes = mimeTypes;
    }
}
