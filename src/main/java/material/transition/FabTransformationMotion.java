/*
 * MotionSpec subclass whose empty constructor adds no setup of its own.
 */
package material.transition;

public class FabTransformationMotion extends com.google.android.material.animation.MotionSpec {
  public FabTransformationMotion() {
  }
}
