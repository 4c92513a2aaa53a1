/*
 * Immutable pair of a string key and a long value, both set once in the constructor.
 */
package model;

public class PodCastEvent {

    protected final String key;
    protected final long value;

    public PodCastEvent(String key, long value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public long getValue() {
        return value;
    }

}
