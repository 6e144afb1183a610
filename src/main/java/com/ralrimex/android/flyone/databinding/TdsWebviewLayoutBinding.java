/*
 * Inflates or binds a layout holding one WebView and exposes it as tdsWebview beside the
 * LinearLayout root. Both inflate overloads end in bind, which looks the WebView up among the
 * root's children and throws a NullPointerException naming the id if it is absent.
 */
package com.ralrimex.android.flyone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.ralrimex.android.flyone.R;

public final class TdsWebviewLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final WebView tdsWebview;

    private TdsWebviewLayoutBinding(LinearLayout rootView2, WebView tdsWebview2) {
        this.rootView = rootView2;
        this.tdsWebview = tdsWebview2;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static TdsWebviewLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing a parent lets the inflater build layout params for it while attachToRoot stays
     * false; the view is added by hand only when attachToParent is true, which then needs a
     * non-null parent.
     */
    public static TdsWebviewLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tds_webview_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TdsWebviewLayoutBinding bind(View rootView2) {
        int i = R.id.tds_webview;
        WebView tdsWebview2 = (WebView) ViewBindings.findChildViewById(rootView2, i);
        if (tdsWebview2 != null) {
            // The cast requires the root itself to be a LinearLayout, otherwise ClassCastException
            // is thrown.
            return new TdsWebviewLayoutBinding((LinearLayout) rootView2, tdsWebview2);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }
}
