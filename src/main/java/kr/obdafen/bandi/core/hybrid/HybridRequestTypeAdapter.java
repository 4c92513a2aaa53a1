/*
 * Turns a JSON envelope with fnName and fnBody into the HybridRequest subclass registered under
 * that name. The name is looked up in the map passed to the constructor, fnBody is parsed into the
 * found class through the Gson context, and the name is then copied onto the result. Each gap
 * along the way raises its own exception type.
 */
package kr.obdafen.bandi.core.hybrid;

import android.text.TextUtils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Map;

public class HybridRequestTypeAdapter implements JsonDeserializer<HybridRequest> {
	private final Map<String, Class<? extends HybridRequest>> requestClasses;

	public HybridRequestTypeAdapter(Map<String, Class<? extends HybridRequest>> requestClasses) {
		this.requestClasses = requestClasses;
	}

	@Override
	public HybridRequest deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
		JsonObject jsonObj = json.getAsJsonObject();
		JsonElement fnNameElement = jsonObj.get("fnName");
		if (fnNameElement == null) throw new HybridFnNameNotFoundException();

		String fnName = fnNameElement.getAsString();
		if (TextUtils.isEmpty(fnName)) throw new HybridFnNameNotFoundException();

		Class<? extends HybridRequest> hybridRequest = requestClasses.get(fnName);
		if (hybridRequest == null) throw new HybridInterfaceNotFoundException();

		JsonElement fnBodyElement = jsonObj.get("fnBody");
		if (fnBodyElement == null) throw new HybridFnBodyNotFoundException();

		// A fnBody that is JSON null deserializes to null, so it ends in
		// HybridFnBodyParseException rather than in an empty request.
		HybridRequest hybridRequestObj = context.deserialize(fnBodyElement, hybridRequest);
		if (hybridRequestObj == null) throw new HybridFnBodyParseException();

		// Assigned after parsing, so the envelope's name replaces any fnName value the body may
		// have set.
		hybridRequestObj.fnName = fnName;
		return hybridRequestObj;
	}
}
