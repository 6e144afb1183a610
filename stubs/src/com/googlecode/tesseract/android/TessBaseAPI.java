/*
 * Stand-in for tess-two's TessBaseAPI. The Tesseract engine is native code built for Android
 * devices only, so this plain stand-in keeps what it is given and recognises no text: the scan
 * code around it runs, and every frame comes back as read without text.
 */
package com.googlecode.tesseract.android;

import android.graphics.Bitmap;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class TessBaseAPI {
    private final Map<String, String> variables = new HashMap<>();
    private String language;
    private Bitmap image;

    /** Like the engine, refuses a data path without tessdata/<language>.traineddata. */
    public boolean init(String datapath, String language) {
        File data = new File(datapath, "tessdata" + File.separator + language + ".traineddata");
        if (!data.exists()) {
            throw new IllegalArgumentException("Data file not found at " + data);
        }
        this.language = language;
        return true;
    }

    public String getInitLanguagesAsString() {
        return language == null ? "" : language;
    }

    public boolean setVariable(String var, String value) {
        variables.put(var, value);
        return true;
    }

    public void setImage(Bitmap bmp) {
        image = bmp;
    }

    /** No engine runs here, so no text is read. */
    public String getUTF8Text() {
        return "";
    }

    public void clear() {
        image = null;
    }

    public void end() {
        clear();
        language = null;
    }
}
