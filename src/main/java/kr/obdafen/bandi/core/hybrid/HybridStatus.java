/*
 * Enumerates hybrid call outcomes and writes the chosen one onto HybridResponse objects. Each
 * constant passes one string, so its code and message are equal; for example, FN_BODY_PARSE_ERROR
 * holds "FN_BODY_PARSE_ERROR" in both. getResponse builds a fresh base response, while
 * bindResponse stamps an existing one, including subclasses, and returns that same instance with
 * its own type.
 */
package kr.obdafen.bandi.core.hybrid;

import androidx.annotation.NonNull;

public enum HybridStatus {
	OK("OK"),
	FN_NAME_NOT_FOUND_ERROR("FN_NAME_NOT_FOUND_ERROR"),
	FN_NAME_PARSE_ERROR("FN_NAME_PARSE_ERROR"),
	INTERFACE_NOT_FOUND_ERROR("INTERFACE_NOT_FOUND_ERROR"),
	FN_BODY_NOT_FOUND_ERROR("FN_BODY_NOT_FOUND_ERROR"),
	FN_BODY_PARSE_ERROR("FN_BODY_PARSE_ERROR"),
	UNKNOWN_ERROR("UNKNOWN_ERROR");

	@NonNull private final String statusCode;
	@NonNull private final String statusMessage;

	HybridStatus(@NonNull String statusCode) {
		this(statusCode, statusCode);
	}

	HybridStatus(@NonNull String statusCode, @NonNull String statusMessage) {
		this.statusCode = statusCode;
		this.statusMessage = statusMessage;
	}

	@NonNull public String getStatusCode() {
		return statusCode;
	}

	@NonNull public String getStatusMessage() {
		return statusMessage;
	}
	
	// Response binding
	public HybridResponse getResponse() {
		return bindResponse(new HybridResponse());
	}

	public <T extends HybridResponse> T bindResponse(T response) {
		return bindResponse(response, statusMessage);
	}

	// Response binding with message
	public HybridResponse getResponse(@NonNull String message) {
		return bindResponse(new HybridResponse(), message);
	}

	/**
	 * The code always comes from the constant, but the message is whatever the caller passes. For
	 * example, OK.getResponse("done") yields code "OK" with message "done".
	 */
	public <T extends HybridResponse> T bindResponse(T response, @NonNull String statusMessage) {
		response.statusCode = statusCode;
		response.statusMessage = statusMessage;
		return response;
	}

}
