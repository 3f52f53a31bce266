package material.swipe;

import android.view.View;

/** Listener for a view being attached to or detached from a window. */
public interface ViewAttachListener {
  /**
   * Called when the view is attached to a window.
   *
   * @param view The view that has been attached
   */
  public void onViewAttachedToWindow(View view);

  /**
   * Called when the view is detached from a window.
   *
   * @param view The view that has been detached
   */
  public void onViewDetachedFromWindow(View view);
}
