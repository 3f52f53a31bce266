package app.data;

import com.bravera.dorrizo.base.BaseApplication;

/**
 * Binds BaseApplication as the type argument and declares no nested members.
 */
public interface BaseApplicationInjector extends k.a.a<BaseApplication> {

}
