package unnamed;

import android.view.animation.Animation;

final class AnimationEndListener implements Animation.AnimationListener {
    final AnimatedView holder;

    AnimationEndListener(AnimatedView holder) {
        this.holder = holder;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Only the end event matters; start and repeat events are ignored.
        this.holder.onAnimationFinished();
    }
}
