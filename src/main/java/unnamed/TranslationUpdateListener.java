package unnamed;

import android.animation.ValueAnimator;

final class TranslationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final AnimatedView holder;
    final int offset;
    private int lastValue;

    TranslationUpdateListener(AnimatedView holder, int offset) {
        this.holder = holder;
        this.offset = offset;
        this.lastValue = offset;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        int animatedValue = (Integer) animation.getAnimatedValue();
        // In offset mode lastValue starts at offset, so each frame moves by the delta. With offset
        // 100 and values 100 then 140, the moves are 0 then 40.
        if (AnimatedView.useOffset) {
            ViewUtils.setTranslationYCompat(this.holder.view, animatedValue - this.lastValue);
        } else {
            this.holder.view.setTranslationY(animatedValue);
        }
        this.lastValue = animatedValue;
    }
}
