/*
 * Joins Notifiable and Listenable into one type with no members of its own.
 */
package callback;

import events.Listenable;

public interface Watcher extends Notifiable, Listenable {
}
