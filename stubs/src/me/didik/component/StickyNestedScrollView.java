// Stand-in for me.didik.component's sticky scroll view (not served): a NestedScrollView whose
// shadow height under a stuck header is kept; headers scroll with the content.
package me.didik.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class StickyNestedScrollView extends NestedScrollView {
    private int shadowHeight;

    public StickyNestedScrollView(Context context) {
        super(context);
    }

    public StickyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShadowHeight(int height) {
        shadowHeight = height;
    }
}
