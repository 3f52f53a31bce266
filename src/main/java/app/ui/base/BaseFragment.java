package app.ui.base;

/**
 * Adds nothing to its superclass; subclasses inherit it unchanged.
 */
public abstract class BaseFragment extends dagger.android.support.DaggerAppCompatActivity {}
