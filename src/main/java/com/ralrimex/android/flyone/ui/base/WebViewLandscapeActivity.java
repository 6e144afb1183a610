/*
 * Hilt entry-point activity with no members of its own apart from a Compose stability constant.
 * Its behaviour comes from WebViewActivity through Hilt_WebViewLandscapeActivity.
 */
package com.ralrimex.android.flyone.ui.base;

import androidx.compose.runtime.internal.StabilityInferred;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
@StabilityInferred(parameters = 0)
public final class WebViewLandscapeActivity extends Hilt_WebViewLandscapeActivity {
    public static final int $stable;

    static {
        $stable = 8;
    }
}
