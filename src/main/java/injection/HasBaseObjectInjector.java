package injection;

import baseobject.BaseObject;

import dagger.android.AndroidInjector;

/**
 * Implemented by the application: hands out the injector for BaseObject instances, like
 * HasActivityInjector does for activities.
 */
public interface HasBaseObjectInjector {
    /**
     * One injector serves every BaseObject subtype, as its generic type shows.
     */
    AndroidInjector<BaseObject> baseObjectInjector();
}
