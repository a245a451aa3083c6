/*
 * Stand-in for the SOAFaces UniversalClient: no server is called; the one endpoint this project
 * uses is answered by the sign-on service stand-in.
 */
package org.soafaces.services.client.rpc;

import java.util.Map;

import com.google.gwt.json.client.JSONValue;

public class UniversalClient {

	/**
	 * Sends the payload to the endpoint and answers through the callback; properties are not used.
	 */
	public void send(String endpoint, JSONValue payload, Map<String, String> properties, UniversalClientJSONCallback callback) {
		if (SignonService.ENDPOINT.equals(endpoint)) {
			callback.onUniversalClientSuccess(SignonService.signon(payload));
		} else {
			callback.onFailure(new IllegalArgumentException("No service at endpoint " + endpoint));
		}
	}
}
