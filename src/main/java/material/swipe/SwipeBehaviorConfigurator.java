package material.swipe;

import com.google.android.material.behavior.SwipeDismissBehavior;

/** Sets the swipe thresholds and the swipe direction of a {@link SwipeDismissBehavior}. */
public class SwipeBehaviorConfigurator {
  /**
   * Changes the given behavior in place and keeps no reference to it.
   */
  public SwipeBehaviorConfigurator(SwipeDismissBehavior<?> behavior) {
    behavior.g = SwipeDismissBehavior.a(0.0F, 0.1F, 1.0F);
    behavior.h = SwipeDismissBehavior.a(0.0F, 0.6F, 1.0F);
    behavior.e_3 = 0;
  }
}
