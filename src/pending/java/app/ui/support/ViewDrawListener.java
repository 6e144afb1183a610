/*
 * A one-shot draw listener. The first onDraw takes the view out of viewRef, attaches a
 * MainLayoutListener built from this listener and that view, and posts drawCallback to the front
 * of the main thread's queue.
 */
package app.ui.support;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import com.ralrimex.android.flyone.ui.main.MainLayoutListener;

import perfmetrics.DrawCallback;

import java.util.concurrent.atomic.AtomicReference;

public final class ViewDrawListener implements ViewTreeObserver.OnDrawListener {
    public final AtomicReference<View> viewRef;
    public final DrawCallback drawCallback;
    public final Handler handler = new Handler(Looper.getMainLooper());


    public ViewDrawListener(View view, DrawCallback drawCallback) {
        viewRef = new AtomicReference<>(view);
        this.drawCallback = drawCallback;
    }

    @Override
    public void onDraw() {
        // getAndSet(null) makes every later onDraw, from any thread, return at once.
        final View view = viewRef.getAndSet(null);
        if (view == null) {
            return;
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(new MainLayoutListener(1, this, view));

        handler.postAtFrontOfQueue(drawCallback);
    }
}
