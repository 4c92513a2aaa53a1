package functional;

/**
 * Turns one value into another (or hands the same one back after acting on it).
 */
public interface Transformer {
    /**
     * This may return its input unchanged, as createTransformer does.
     */
    Object transform(Object value);
}
