package baseobject;

import android.content.Context;

/**
 * An object that is not an Android component but gets its fields injected by Dagger, through the
 * application's BaseObject injector (see EventBus). Its context leads to that application.
 */
public interface BaseObject {
    /**
     * Must return a context whose application implements HasBaseObjectInjector.
     */
    Context getContext();
}
