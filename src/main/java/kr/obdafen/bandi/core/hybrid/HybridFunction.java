/*
 * Base unit of work for one hybrid call. The constructor reads the function name and the request
 * and response classes from a HybridFunctionTag found on the runtime object, keeps the request,
 * and builds an empty response by reflection. HybridInterface.postMessage then attaches a webview
 * binding and runs preCall, call and postCall in that order, passing along the request preCall
 * returned and threading the response through. The base versions of all three hooks hand their
 * input straight back. Response constructors are cached in a static map shared by every subclass
 * and keyed by response class.
 */
package kr.obdafen.bandi.core.hybrid;

import app.webview.WebViewBinding;

import component.AppComponent;

import util.AnnotationUtils;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import stream.BoardPageStream;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

import kr.obdafen.bandi.core.annotation.HybridFunctionTag;

public class HybridFunction<REQ extends HybridRequest, RES extends HybridResponse> {

    /**
     * Static, so each response class pays the getConstructor lookup once for all instances and
     * subclasses.
     */
    @NonNull
    private static final Map<Class<? extends HybridResponse>, Constructor<? extends HybridResponse>> responseConstructors = new HashMap<>();
    @NonNull
    private final String name;
    @NonNull
    private final REQ request;
    @NonNull
    private final Class<REQ> requestClass;
    @NonNull
    private RES response;
    @NonNull
    private final Class<RES> responseClass;
    @NonNull
    private AppComponent webViewInfo;

    @NonNull
    public BoardPageStream getWebViewInfo() {
        return webViewInfo.getStream();
    }

    /**
     * Accepts null; postMessage calls this right after construction with the interface's current
     * binding, which may already have been collected.
     */
    public void setWebViewInfo(@Nullable WebViewBinding webViewInfo) {
        this.webViewInfo = AppComponent.ofNullable(webViewInfo);
    }

    public HybridFunction(@NonNull REQ request) {
        // Looked up from the runtime instance, so the subclass being constructed supplies name and
        // classes; if none is found, construction fails with IllegalStateException.
        HybridFunctionTag annotation = (HybridFunctionTag) AnnotationUtils.findAnnotation(this, HybridFunctionTag.class);
        if (annotation == null) {
            throw new IllegalStateException("HybridFunctionTag not found!!");
        }
        this.name = annotation.name();
        try {
            //noinspection unchecked
            this.requestClass = (Class<REQ>) annotation.requestClass();
        } catch (ClassCastException e) {
            throw new IllegalStateException("HybridFunctionTag requestClass not match class!!", e);
        }
        try {
            //noinspection unchecked
            this.responseClass = (Class<RES>) annotation.responseClass();
        } catch (ClassCastException e) {
            throw new IllegalStateException("HybridFunctionTag responseClass not match class!!", e);
        }
        this.request = request;
        // newResponse reads responseClass, so it must run after that field is assigned; the
        // response class needs a public no-argument constructor.
        this.response = newResponse();
        this.webViewInfo = webViewInfo;
    }

    @NonNull
    public RES call(@NonNull REQ request, @NonNull RES response) {
        return response;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public REQ getRequest() {
        return request;
    }

    @NonNull
    public Class<REQ> getRequestClass() {
        return requestClass;
    }

    @NonNull
    public RES getResponse() {
        return response;
    }

    @NonNull
    public Class<RES> getResponseClass() {
        return responseClass;
    }

    @NonNull
    public RES newResponse() {
        // Every call builds a fresh instance; missing constructor, abstract class, inaccessible
        // constructor or a constructor that throws all become IllegalStateException.
        Class<RES> cls = getResponseClass();
        Constructor<RES> constructor = (Constructor<RES>) responseConstructors.get(cls);
        try {
            if (constructor == null) {
                constructor = cls.getConstructor();
                responseConstructors.put(cls, constructor);
            }
            return constructor.newInstance();
        } catch (InstantiationException e) {
            throw new IllegalStateException("newResponse fail!!", e);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("newResponse fail!!", e);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("newResponse fail!!", e);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException("newResponse fail!!", e);
        }
    }

    @CallSuper
    @NonNull
    public RES postCall(@NonNull REQ request, @NonNull RES response) {
        return response;
    }

    @CallSuper
    @Nullable
    public REQ preCall(@NonNull REQ request) {
        return request;
    }

    /**
     * postMessage reads getResponse before preCall runs, so replacing it later does not change the
     * response that call receives.
     */
    public void setResponse(@NonNull RES response) {
        this.response = response;
    }
}
