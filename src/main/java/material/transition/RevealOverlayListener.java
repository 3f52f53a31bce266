/*
 * Sets the given drawable as the widget's circular reveal overlay when the animation starts, and
 * clears the overlay with null when the animation ends. The overlay is therefore shown only while
 * the animation runs.
 */
package material.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;

import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.transformation.FabTransformationBehavior;

/** Shows the overlay drawable on the reveal widget while the animation runs. */
public class RevealOverlayListener extends AnimatorListenerAdapter {
  public final CircularRevealWidget revealView;
  public final Drawable drawable;

  public RevealOverlayListener(FabTransformationBehavior behavior, CircularRevealWidget revealView, Drawable drawable) {
    this.revealView = revealView;
    this.drawable = drawable;
  }

  @Override
  public void onAnimationStart(Animator animation) {
    revealView.setCircularRevealOverlayDrawable(drawable);
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    // A cancelled animator still calls onAnimationEnd after onAnimationCancel, so the overlay is
    // cleared in that case too.
    revealView.setCircularRevealOverlayDrawable(null);
  }
}
