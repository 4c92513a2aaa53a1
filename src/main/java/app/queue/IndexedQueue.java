/*
 * Adds peekAt to Queue, reading an int at a given index.
 */
package app.queue;

public interface IndexedQueue extends Queue {
    int peekAt(int index);
}
