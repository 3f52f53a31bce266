/*
 * After an animation ends, reads the reveal widget's RevealInfo, raises its radius to
 * Float.MAX_VALUE and sets the info back on the widget, so the reveal is left at the largest
 * possible radius.
 */
package material.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.transformation.FabTransformationBehavior;

/** Resets the reveal info of the reveal widget once the animation ends. */
public class RevealEndListener extends AnimatorListenerAdapter {
  public final CircularRevealWidget revealView;

  public RevealEndListener(FabTransformationBehavior behavior, CircularRevealWidget revealView) {
    this.revealView = revealView;
  }
  @Override
  public void onAnimationEnd(Animator animation) {
    CircularRevealWidget.RevealInfo revealInfo = revealView.getRevealInfo();
    revealInfo.radius = Float.MAX_VALUE;
    // Writing the info back applies the new radius to the widget.
    revealView.setRevealInfo(revealInfo);
  }
}
