/*
 * Builds the response objects that Jackson turns into handler answers. SuccessfulResponse always
 * writes success true first, then its added fields flattened to the top level in the order they
 * were added. UnsuccessfulResponse writes success false and a message. The factory overloads only
 * differ in how the first fields are filled.
 */
package mx.org.solbevik.geo.map.common.web.response;

import java.util.LinkedHashMap;
import java.util.Map;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Builds the answers of the handlers: {"success": true, fields...} or
 * {"success": false, "message": "..."}.
 */
public final class ResponseFactory {

	private ResponseFactory() {
	}

	public static SuccessfulResponse successfulResponse() {
		return new SuccessfulResponse();
	}

	public static SuccessfulResponse successfulResponse(String key, Object value) {
		return new SuccessfulResponse().addField(key, value);
	}

	public static SuccessfulResponse successfulResponse(String message) {
		return new SuccessfulResponse().addField("message", message);
	}

	public static SuccessfulResponse successfulResponse(Map<String, Object> fields) {
		SuccessfulResponse response = new SuccessfulResponse();
		// putAll copies the entries present now, so keys added to the caller's map later do not
		// appear in the response.
		response.fields.putAll(fields);
		return response;
	}

	/**
	 * The flag marks a response whose fields are empty.
	 */
	public static SuccessfulResponse successfulResponse(Map<String, Object> fields, boolean empty) {
		// "empty" is added after the copy, so it replaces any "empty" key already in fields.
		return successfulResponse(fields).addField("empty", empty);
	}

	public static UnsuccessfulResponse unsuccessfulResponse() {
		return new UnsuccessfulResponse(null);
	}

	public static UnsuccessfulResponse unsuccessfulResponse(String message) {
		return new UnsuccessfulResponse(message);
	}

	@JsonPropertyOrder({"success"})
	public static class SuccessfulResponse {

		// LinkedHashMap keeps insertion order, and that order becomes the JSON property order
		// after "success".
		private final Map<String, Object> fields = new LinkedHashMap<>();

		public boolean isSuccess() {
			return true;
		}

		public SuccessfulResponse addField(String key, Object value) {
			// Adding an existing key replaces its value but keeps the key's first position. The
			// method returns this so calls can be chained.
			fields.put(key, value);
			return this;
		}

		// The map's entries become top-level JSON properties, not a nested "fields" object.
		@JsonAnyGetter
		public Map<String, Object> getFields() {
			return fields;
		}
	}

	@JsonPropertyOrder({"success", "message"})
	public static class UnsuccessfulResponse {

		private final String message;

		public UnsuccessfulResponse(String message) {
			this.message = message;
		}

		public boolean isSuccess() {
			return false;
		}

		public String getMessage() {
			return message;
		}
	}
}
