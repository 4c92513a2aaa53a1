package util;

/**
 * AnnotationUtils under the name some classes call it by.
 */
public abstract class AnnotationHelper extends AnnotationUtils {
}
