/*
 * Runtime-retained annotation for types that ties a hybrid function name to its request and
 * response classes, so reflection can read all three while the program runs.
 */
package kr.obdafen.bandi.core.annotation;

import androidx.annotation.NonNull;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kr.obdafen.bandi.core.hybrid.HybridRequest;
import kr.obdafen.bandi.core.hybrid.HybridResponse;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface HybridFunctionTag {
    @NonNull String name();
    @NonNull Class<? extends HybridRequest> requestClass();
    @NonNull Class<? extends HybridResponse> responseClass();
}
