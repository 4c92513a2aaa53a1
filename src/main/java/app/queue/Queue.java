/*
 * Base queue contract: offer adds, poll removes, plus clear and isEmpty.
 */
package app.queue;

public interface Queue {

    void clear();

    boolean isEmpty();

    boolean offer(Object element);

    Object poll();
}
