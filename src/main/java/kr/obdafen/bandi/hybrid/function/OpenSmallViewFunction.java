/*
 * Declares the hybrid function tagged "OpenSmallView", run through HybridFunctionViaPair. Its
 * request carries openUrl plus a nested parameter object with width, height and alignment strings,
 * and its response is empty.
 */
package kr.obdafen.bandi.hybrid.function;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import kr.obdafen.bandi.core.annotation.HybridFunctionTag;
import kr.obdafen.bandi.core.hybrid.HybridFunctionViaPair;
import kr.obdafen.bandi.core.hybrid.HybridRequest;
import kr.obdafen.bandi.core.hybrid.HybridResponse;

@SuppressWarnings({"WeakerAccess", "unused"})
@HybridFunctionTag(
        name = "OpenSmallView",
        requestClass = OpenSmallViewFunction.Request.class,
        responseClass = OpenSmallViewFunction.Response.class)
public class OpenSmallViewFunction extends HybridFunctionViaPair<OpenSmallViewFunction.Request, OpenSmallViewFunction.Response> {
    public OpenSmallViewFunction(@NonNull Request request) {
        super(request);
    }

    public static class Request extends HybridRequest {
        @NonNull
        @SerializedName("openUrl")
        public String openUrl = "";
        /**
         * The nested object is read from the key "paramter" as written in SerializedName, not from
         * the field name. A fresh Parameter is the default when that key is missing.
         */
        @NonNull
        @SerializedName("paramter")
        public Parameter parameter = new Parameter();
    }

    public static class Parameter {
        /**
         * Width, height and align all arrive as strings, default to empty, and are not converted
         * to numbers here.
         */
        @NonNull
        @SerializedName("twinwidth")
        public String twinwidth = "";

        @NonNull
        @SerializedName("twinheight")
        public String twinheight = "";

        @NonNull
        @SerializedName("align")
        public String align = "";
    }

    public static class Response extends HybridResponse {
    }
}
