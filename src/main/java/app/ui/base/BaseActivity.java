/*
 * Abstract base activity that gets Dagger Android injection from DaggerAppCompatActivity.
 */
package app.ui.base;

public abstract class BaseActivity extends dagger.android.support.DaggerAppCompatActivity {}
