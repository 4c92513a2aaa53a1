package util;

import java.lang.annotation.Annotation;

/**
 * Finds an annotation on a class or, failing that, on the nearest superclass that has it.
 */
public abstract class AnnotationUtils {

    public static <A extends Annotation> A findAnnotationOfClass(Class<?> type, Class<A> annotationType) {
        // Stops after Object, whose superclass is null; interfaces are not searched, and the class
        // nearest the given one wins.
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            A annotation = c.getAnnotation(annotationType);
            if (annotation != null) {
                return annotation;
            }
        }
        return null;
    }

    /**
     * Looks at the runtime class of the object, so a subclass's annotation is found.
     */
    public static <A extends Annotation> A findAnnotation(Object object, Class<A> annotationType) {
        // A null object throws NullPointerException here.
        return findAnnotationOfClass(object.getClass(), annotationType);
    }
}
