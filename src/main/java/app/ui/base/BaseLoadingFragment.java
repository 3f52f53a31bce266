package app.ui.base;

/** Base class that calls {@link #initData()} from the {@code onDestroyView()} callback. */
public abstract class BaseLoadingFragment extends dagger.android.support.DaggerFragment {
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    initData();
  }

  /** Initialize and retrieve the data of the subclass. */
  public abstract void initData();
}
