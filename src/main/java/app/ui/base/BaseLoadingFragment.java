package app.ui.base;

/** Base class that calls {@link #initData()} from the {@code B()} callback. */
public abstract class BaseLoadingFragment extends k.a.e.b {
  @Override
  public void B() {
    I = true;
    initData();
  }

  /** Initialize and retrieve the data of the subclass. */
  public abstract void initData();
}
