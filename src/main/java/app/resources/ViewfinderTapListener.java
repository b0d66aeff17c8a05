/*
 * Gesture listener bound to one ViewfinderView, whose single-tap handler ends in the default
 * SimpleOnGestureListener behaviour.
 */
package app.resources;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.king.zxing.ViewfinderView;

public final class ViewfinderTapListener extends GestureDetector.SimpleOnGestureListener {
    public final ViewfinderView viewfinder;

    public ViewfinderTapListener(ViewfinderView viewfinder) {
        super();
        this.viewfinder = viewfinder;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent event) {
        int i = ViewfinderView.L;
        viewfinder.getClass();
        // Returns the default result, false, so single taps are left unconsumed for other
        // handlers.
        return super.onSingleTapUp(event);
    }
}
