package material.swipe;

import com.google.android.material.behavior.SwipeDismissBehavior;

/** Sets the swipe thresholds and the swipe direction of a {@link SwipeDismissBehavior}. */
public class SwipeBehaviorConfigurator {
  /**
   * Changes the given behavior in place and keeps no reference to it.
   */
  public SwipeBehaviorConfigurator(SwipeDismissBehavior<?> behavior) {
    behavior.setStartAlphaSwipeDistance(0.1F);
    behavior.setEndAlphaSwipeDistance(0.6F);
    behavior.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END);
  }
}
