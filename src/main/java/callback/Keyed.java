/*
 * Identifiable type that adds a string key and a test matching against any object.
 */
package callback;

public interface Keyed extends Identifiable {

    String getKey();

    boolean matches(Object obj);
}
