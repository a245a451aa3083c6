/*
 * Stand-in for the SOAFaces UniversalClient's JSON callback.
 */
package org.soafaces.services.client.rpc;

import com.google.gwt.json.client.JSONValue;

/**
 * Receives the answer of a UniversalClient call.
 */
public interface UniversalClientJSONCallback {

	void onUniversalClientSuccess(JSONValue data);

	void onFailure(Throwable exception);
}
