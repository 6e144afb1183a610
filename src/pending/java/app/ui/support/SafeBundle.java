package app.ui.support;

import android.os.Bundle;

import perflogging.AndroidLogger;

/**
 * Holds its own copy of an Android Bundle.
 */
public final class SafeBundle {

    public static final AndroidLogger logger = AndroidLogger.getInstance();
    public final Bundle bundle;

    public SafeBundle() {
        this(new Bundle());
    }


    public SafeBundle(Bundle bundle) {
        this.bundle = (Bundle) bundle.clone();
    }



}
