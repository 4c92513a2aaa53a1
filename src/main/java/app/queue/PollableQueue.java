/*
 * Redeclares Queue's poll with the same Object result, adding nothing else.
 */
package app.queue;

public interface PollableQueue extends Queue {
    @Override
    Object poll();
}
