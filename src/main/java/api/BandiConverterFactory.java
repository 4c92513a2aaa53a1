package api;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * One converter factory for the Retrofit APIs: it hands each method to the factory registered for its
 * marker annotation (@JsonConverter, @XmlConverter, @ScalarsConverter), and to the default key's
 * factory when the method has none.
 */
public class BandiConverterFactory extends Converter.Factory {
    private final Class<? extends Annotation> defaultKey;
    private final Map<Class<?>, Converter.Factory> factories;

    /**
     * The raw Map must be keyed by annotation classes and hold Converter.Factory values. It must
     * also contain defaultKey; otherwise pick returns null and the converter call throws
     * NullPointerException.
     */
    public BandiConverterFactory(Class<? extends Annotation> defaultKey, Map factories) {
        this.defaultKey = defaultKey;
        this.factories = factories;
    }

    /**
     * The first annotation with a registered factory wins, in the order Retrofit passes them.
     */
    private Converter.Factory pick(Annotation[] annotations) {
        for (Annotation annotation : annotations) {
            Converter.Factory factory = factories.get(annotation.annotationType());
            if (factory != null) {
                return factory;
            }
        }
        return factories.get(defaultKey);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Retrofit passes the method's annotations here, so the marker belongs on the method.
        return pick(annotations).responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // Only method annotations choose the factory; a marker on a parameter has no effect.
        return pick(methodAnnotations).requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
