/*
 * Joins IndexedQueue and Releasable into one type, adding no members.
 */
package app.queue;

import resource.Releasable;

public interface IndexedQueueView extends IndexedQueue, Releasable {

}
