package material.transition;

import android.animation.ValueAnimator;
import android.view.View;

import com.google.android.material.transformation.FabTransformationBehavior;

/** An update listener that invalidates the given view on every animation frame. */
public class RevealInvalidateListener implements ValueAnimator.AnimatorUpdateListener {
  public final View paddedView;

  /**
   * The outer behavior argument is not kept; only the view is stored.
   */
  public RevealInvalidateListener(FabTransformationBehavior behavior, View paddedView) {
    this.paddedView = paddedView;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    // Runs once for every animation frame.
    paddedView.invalidate();
  }
}
