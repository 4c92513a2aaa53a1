package function;

/**
 * Maps one value to another (an intent or a URI to whether an app was launched).
 */
public interface Mapper {
	/**
	 * Inputs and outputs are untyped, so the caller casts both.
	 */
	Object apply(Object value);
}
