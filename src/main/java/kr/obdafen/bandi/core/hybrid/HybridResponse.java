/*
 * Base response whose statusCode and statusMessage serialize under those JSON keys. A new instance
 * starts out as the OK status until HybridStatus overwrites both fields.
 */
package kr.obdafen.bandi.core.hybrid;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class HybridResponse {
	@SerializedName("statusCode")    @NonNull public String statusCode;
	@SerializedName("statusMessage") @NonNull public String statusMessage;

	public HybridResponse() {
		this.statusCode = HybridStatus.OK.getStatusCode();
		this.statusMessage = HybridStatus.OK.getStatusMessage();
	}
}
