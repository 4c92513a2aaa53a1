/*
 * Narrows Callable's call to return Object and throw no checked exception.
 */
package app.queue;

import java.util.concurrent.Callable;

public interface CallableQueue extends Callable {
    @Override
    Object call();
}
