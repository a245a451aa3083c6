/*
 * Wraps a sign-on result JSON object whose one expected top-level key is a server class name,
 * mapped to an object holding "securityToken" and "message" strings. Every accessor goes through
 * that key, so the wrapped object must have this nested shape.
 */
package org.melmevio.hellomuleapp3.client;

import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONString;

/**
 * This class allows us to work with native JSON objects in a more natural way.
 */                

public class MuleResultDataJSONWrapper {
  private static final String CLASS_NAME = "org.melmevio.muleservices.SignonResultData";
  private JSONObject _oJSON = null;
  
  @SuppressWarnings("unused") private MuleResultDataJSONWrapper() {
    // do nothing
  }

  public MuleResultDataJSONWrapper(JSONObject oJSON) {
   
    _oJSON = oJSON;
  }
  
  public String getSecurityToken() {
    // If the key or field is missing, or the value is not a string, the GWT is-methods return null
    // and this line throws a NullPointerException.
    return _oJSON.get(CLASS_NAME).isObject().get("securityToken").isString().stringValue();
  }
  
  public void setSecurityToken(String securityToken) {
    _oJSON.get(CLASS_NAME).isObject().put("securityToken",new JSONString(securityToken));
  }
  
  public String getMessage() {
    return _oJSON.get(CLASS_NAME).isObject().get("message").isString().stringValue();
  }
  
  public void setMessage(String message) {
    _oJSON.get(CLASS_NAME).isObject().put("message",new JSONString(message));
  }
  
}
