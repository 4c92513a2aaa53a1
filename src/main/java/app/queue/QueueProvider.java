/*
 * Exposes one method, getQueue, whose result is a Source, not a Queue.
 */
package app.queue;

import source.Source;

public interface QueueProvider {
    Source getQueue();
}
