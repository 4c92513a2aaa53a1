/*
 * Minimal request shape; postMessage uses fnName to select the registered factory.
 */
package kr.obdafen.bandi.core.hybrid;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class HybridRequest {

    @NonNull
    @SerializedName("fnName")
    public String fnName = "";
}
