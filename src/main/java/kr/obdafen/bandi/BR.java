package kr.obdafen.bandi;

/**
 * Property ids of the data bindings. Id 0 means every property of the object changed; the bindings pass
 * their variables' ids (1 to 19) to notifyPropertyChanged as numbers.
 */
public class BR {
    /**
     * Passing 0 makes bindings re-read every property of the object.
     */
    public static final int _all = 0;
}
