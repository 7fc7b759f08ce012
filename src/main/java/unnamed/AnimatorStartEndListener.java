package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Ties an animator to its owning view. Start runs the view's startAction, and end calls finish().
 */
final class AnimatorStartEndListener extends AnimatorListenerAdapter {
    final AnimatedView owner;

    AnimatorStartEndListener(AnimatedView animatedView) {
        this.owner = animatedView;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.owner.startAction.run();
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.owner.finish();
    }
}
