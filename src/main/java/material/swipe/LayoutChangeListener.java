package material.swipe;

import android.view.View;

/** A listener that receives a view together with four position values. */
public interface LayoutChangeListener {
  /**
   * The four ints arrive in left, top, right, bottom order.
   */
  public void onLayoutChange(View v, int left, int top, int right, int bottom);
}
