package org.melmevio.hellomuleapp3.client;

import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONString;

/**
 * This class allows us to work with native JSON objects in a more 
 * natural way.   Its methods will be translated/marshalled into
 * native JSON via SOAFaces and sent as a POJO to a Java Bean.
 * 
 */                

public class MuleInputDataJSONWrapper {
  /**
   * The bean's fully qualified class name is used as the single top-level key, so the payload is
   * {CLASS_NAME: {username, password}}.
   */
  private static final String CLASS_NAME = "org.melmevio.muleservices.SignonInputData";

  private JSONObject _oJSON = null;
  
  public MuleInputDataJSONWrapper() {
    _oJSON = new JSONObject();
    // Both fields start as empty strings, so the key is always present even if a setter is never
    // called.
    JSONObject fields = new JSONObject();
    fields.put("username",new JSONString(""));
    fields.put("password",new JSONString(""));

    _oJSON.put(CLASS_NAME,fields);
  }
  
  public JSONObject getJSONObject() {
    return _oJSON;
  }
  
  public void setUsername(String username) {
    // Relies on the constructor having stored an object under CLASS_NAME; the setter replaces the
    // existing field.
    getJSONObject().get(CLASS_NAME).isObject().put("username",new JSONString(username));
  }

  public void setPassword(String password) {
    getJSONObject().get(CLASS_NAME).isObject().put("password",new JSONString(password));
  }
  
}
