/*
 * Builds HybridFunction instances of one class for HybridInterface. Construction reads the class's
 * HybridFunctionTag once to fix the name and request/response classes used for registration.
 * createFunction reflectively calls the function's constructor that takes the tagged request
 * class, then runs the new object through a Transformer. The public entry point defaultFactory
 * derives that Transformer from a WebViewConsumer via DefaultInvokeValue.
 */
package kr.obdafen.bandi.core.hybrid;

import functional.Transformer;
import webview.WebViewConsumer;

import util.AnnotationUtils;
import common.DefaultInvokeValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import kr.obdafen.bandi.core.annotation.HybridFunctionTag;

public class HybridFunctionFactory<T extends HybridFunction> {

    @NonNull
    private final Class<T> functionClass;
    /**
     * Resolved lazily on the first createFunction and reused for later calls.
     */
    @Nullable
    private Constructor<T> functionConstructor;
    @NonNull
    private final String name;
    @NonNull
    private final Class<? extends HybridRequest> requestClass;
    @NonNull
    private final Class<? extends HybridResponse> responseClass;
    @NonNull
    private Transformer transformer;

    private HybridFunctionFactory(@NonNull Class<T> functionClass,
                                  @NonNull WebViewConsumer connector) {
        // Delegates to the Transformer constructor, so the tag checks there run on this path too.
        this(functionClass, DefaultInvokeValue.createTransformer(connector));
    }

    public static <T extends HybridFunction> HybridFunctionFactory<T> defaultFactory(@NonNull Class<T> functionClass,
                                                                                     @NonNull WebViewConsumer<T> connector) {
        return new HybridFunctionFactory<T>(functionClass, connector);
    }

    private HybridFunctionFactory(@NonNull Class<T> functionClass, @NonNull Transformer transformer) {
        this.functionClass = functionClass;
        this.transformer = transformer;
        // Read from the class rather than an instance, so a missing tag fails when the factory is
        // built, not on the first request.
        HybridFunctionTag annotation = (HybridFunctionTag) AnnotationUtils.findAnnotationOfClass(functionClass, HybridFunctionTag.class);
        if (annotation == null) {
            throw new IllegalStateException("HybridFunctionTag not found!!");
        }
        this.name = annotation.name();
        try {
            this.requestClass = annotation.requestClass();
        } catch (ClassCastException e) {
            throw new IllegalStateException("HybridFunctionTag requestClass not match class!!", e);
        }
        try {
            this.responseClass = annotation.responseClass();
        } catch (ClassCastException e) {
            throw new IllegalStateException("HybridFunctionTag responseClass not match class!!", e);
        }
    }

    public T createFunction(@NonNull HybridRequest request) {
        try {
            if (functionConstructor == null) {
                // getConstructor needs a public constructor whose parameter type is exactly the
                // tagged request class; any other parameter type gives NoSuchMethodException.
                functionConstructor = functionClass.getConstructor(getRequestClass());
            }
            // Exceptions thrown inside the function's constructor arrive wrapped in
            // InvocationTargetException and become IllegalStateException here.
            T rawResult = functionConstructor.newInstance(request);
            // The caller receives whatever the transformer yields, cast back to T.
            return (T) transformer.transform(rawResult);
        } catch (InstantiationException e) {
            throw new IllegalStateException("createResponse fail!!", e);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("createResponse fail!!", e);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("createResponse fail!!", e);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException("createResponse fail!!", e);
        }
    }

    @NonNull
    public Class<T> getFunctionClass() {
        return functionClass;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public Class<? extends HybridRequest> getRequestClass() {
        return requestClass;
    }

    @NonNull
    public Class<? extends HybridResponse> getResponseClass() {
        return responseClass;
    }
}
