package base;

import baseobject.BaseObject;

import injection.HasBaseObjectInjector;

/**
 * Injects the fields of a BaseObject through the BaseObject injector of the application that its
 * context belongs to.
 */
public final class EventBus {

    private EventBus() {
    }

    /**
     * Only injects; nothing is subscribed.
     */
    public static void register(BaseObject target) {
        inject(target);
    }

    public static void inject(BaseObject target) {
        // The application must implement HasBaseObjectInjector, or the cast throws
        // ClassCastException.
        HasBaseObjectInjector application =
                (HasBaseObjectInjector) target.getContext().getApplicationContext();
        application.baseObjectInjector().inject(target);
    }
}
