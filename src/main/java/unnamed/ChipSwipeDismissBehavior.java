package unnamed;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.SwipeDismissBehavior;
import android.view.MotionEvent;
import android.view.View;

final class ChipSwipeDismissBehavior extends SwipeDismissBehavior {
    final AnimatedView view;

    ChipSwipeDismissBehavior(final AnimatedView view1) {
        super();
        view = view1;
    }

    @Override
    public final boolean onInterceptTouchEvent(final CoordinatorLayout parent, final View child,
                                               final MotionEvent event) {
        // Assumes this behavior is attached only to ChipView children; any other child throws
        // ClassCastException here.
        return this.handleTouchEvent(parent, (ChipView) child, event);
    }

    @Override
    public final boolean canSwipeDismissView(final View child) {
        return child instanceof ChipView;
    }

    private boolean handleTouchEvent(final CoordinatorLayout parent, final ChipView child,
                                     final MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_CANCEL:
                // Both cancel and up release the lock, so a gesture ending either way leaves the
                // tracker unlocked.
                SwipeTracker.getInstance().unlock(view.callback);
                break;
            case MotionEvent.ACTION_DOWN:
                // The lock is taken only when the touch starts inside the chip's bounds.
                if (parent.isPointInChildBounds(child, (int) event.getX(), (int) event.getY())) {
                    SwipeTracker.getInstance().lock(view.callback);
                }
                break;
            case MotionEvent.ACTION_UP:
                SwipeTracker.getInstance().unlock(view.callback);
                break;
        }
        // Tracking is a side effect only; whether to intercept is still decided by
        // SwipeDismissBehavior.
        return super.onInterceptTouchEvent(parent, child, event);
    }
}
