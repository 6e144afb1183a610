/*
 * A one-shot pre-draw listener. On its first call it removes itself from the view's observer and
 * posts two callbacks to the main thread.
 */
package app.ui.support;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import perfmetrics.DrawCallback;

import java.util.concurrent.atomic.AtomicReference;

public final class ViewPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final AtomicReference<View> viewRef;
    public final DrawCallback drawCallback;
    public final DrawCallback preDrawCallback;
    public final Handler handler = new Handler(Looper.getMainLooper());


    public ViewPreDrawListener(
            View view,
            DrawCallback drawCallback,
            DrawCallback preDrawCallback){
        viewRef = new AtomicReference<>(view);
        this.drawCallback = drawCallback;
        this.preDrawCallback = preDrawCallback;
    }


    @Override
    public boolean onPreDraw() {
        // getAndSet(null) lets only one call do the work.
        final View view = viewRef.getAndSet(null);
        if(view== null){
            return true;
        }
        view.getViewTreeObserver().removeOnPreDrawListener(this);

        handler.post(drawCallback);
        // drawCallback was posted normally, so putting preDrawCallback at the front makes it run
        // first.
        handler.postAtFrontOfQueue(preDrawCallback);

        // Returning true lets the current draw go ahead.
        return true;
    }
}
