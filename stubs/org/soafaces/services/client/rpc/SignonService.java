/*
 * Stand-in for the Mule sign-on service at vm://signonservice, which runs behind the SOAFaces server.
 */
package org.soafaces.services.client.rpc;

import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONString;
import com.google.gwt.json.client.JSONValue;
import com.google.gwt.user.client.Random;

/**
 * Signs on guest/guest with a new security token; any other pair fails with an empty token.
 */
class SignonService {

	static final String ENDPOINT = "vm://signonservice";

	static JSONObject signon(JSONValue payload) {
		JSONObject oInput = payload.isObject().get("org.melmevio.muleservices.SignonInputData").isObject();
		String username = oInput.get("username").isString().stringValue();
		String password = oInput.get("password").isString().stringValue();
		boolean bSignedOn = "guest".equals(username) && "guest".equals(password);

		JSONObject oResult = new JSONObject();
		oResult.put("securityToken", new JSONString(bSignedOn ? Integer.toHexString(Random.nextInt()) : ""));
		oResult.put("message", new JSONString((bSignedOn ? "Sign on succeeded for " : "Sign on failed for ") + username));
		JSONObject oAnswer = new JSONObject();
		oAnswer.put("org.melmevio.muleservices.SignonResultData", oResult);
		return oAnswer;
	}
}
