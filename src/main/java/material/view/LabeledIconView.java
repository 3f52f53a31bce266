package material.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

/** View holding a text, an icon and an int value. */
public class LabeledIconView extends View {
  /**
   * Callers set these fields directly; this class never reads them.
   */
  public int iconSize;
  public CharSequence text;
  public Drawable icon;

  public LabeledIconView(Context context) {
    super(context);
  }
}
