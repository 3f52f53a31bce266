/*
 * Declares an AndroidInjector for BaseApplication with no members of its own.
 */
package app.data;

import com.bravera.dorrizo.base.BaseApplication;
import dagger.android.AndroidInjector;

public interface BaseApplicationInjector extends AndroidInjector<BaseApplication> {

}
