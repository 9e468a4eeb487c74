/*
 * Animator callback for ClipView's fade. On each frame it copies the animated color into
 * clipView.maskColor and invalidates the view, so onDraw repaints the mask. Both mode branches do
 * the same work, and ClipView registers it with mode 0.
 */
package app.clip;

import android.animation.ValueAnimator;

public final class ClipUpdateListener implements ValueAnimator.AnimatorUpdateListener  {
    public final int mode;
    public final ClipView clipView;

    public ClipUpdateListener(ClipView clipView, int mode) {
		this.mode = mode;
		this.clipView = clipView;
	}

	@Override
	public final void onAnimationUpdate(ValueAnimator animation) {
		switch (mode) {
			case 0: {
                ClipView clipView = this.clipView;
                clipView.getClass();
                // Subtracting the remainder modulo 16777216 (2^24) drops the low 24 bits. The fade
                // runs between black colors, so those bits are already zero and a value such as
                // 0x8C000000 passes through unchanged.
                clipView.maskColor = (((Integer) animation.getAnimatedValue()).intValue() - ((Integer) animation.getAnimatedValue()).intValue() % 16777216);
                clipView.invalidate();
                break;
            }
			default: {
				ClipView clipView = this.clipView;
                clipView.getClass();
                clipView.maskColor = (((Integer) animation.getAnimatedValue()).intValue() - ((Integer) animation.getAnimatedValue()).intValue() % 16777216);
                clipView.invalidate();
                break;
			}
		}
	}
}
