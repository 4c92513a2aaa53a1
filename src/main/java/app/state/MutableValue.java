/*
 * A holder whose value can be replaced through a single setter.
 */
package app.state;

public interface MutableValue {

    void setValue(Object value);
}
