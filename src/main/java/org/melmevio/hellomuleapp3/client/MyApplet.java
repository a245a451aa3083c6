/*
 * Builds a sign-on form and sends its entries to a service endpoint, showing the reply in a
 * browser alert. buildUI stacks the widgets on a lazily created main panel and registers this
 * object as the button's click handler, so clicks are only handled after buildUI has run. The text
 * fields are created with the object and shared between buildUI, which places them, and onClick,
 * which reads them. On a click, the input is checked, wrapped by MuleInputDataJSONWrapper and
 * passed to the universal client. The reply goes to a callback that reads it through
 * MuleResultDataJSONWrapper.
 */
package org.melmevio.hellomuleapp3.client;

import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.json.client.JSONValue;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.Panel;
import com.google.gwt.user.client.ui.TextBox;
import com.google.gwt.user.client.ui.VerticalPanel;
import com.google.gwt.user.client.ui.Widget;

import org.soafaces.bundle.client.ui.Weblet;
import org.soafaces.services.client.rpc.UniversalClientJSONCallback;

public class MyApplet extends Weblet implements ClickHandler {

	private TextBox _oUsernameField = new TextBox();
	private TextBox _oPasswordField = new TextBox();
	private TextBox _oEndpointField = new TextBox();
	private Button _oExecuteMuleServiceBtn = new Button("Sign On");
	@SuppressWarnings("unused")
	private MuleResultDataJSONWrapper _oMyInputBeanJSON = null;

	private Panel _oMyMainPanel;

	public MyApplet() {
		super();
	}

	/**
	 * buildUI calls this many times, so the null check keeps every widget on the one panel created
	 * by the first call.
	 */
	public Panel getMainPanel() {
		if (_oMyMainPanel == null) {
			_oMyMainPanel = new VerticalPanel();
		}
		return _oMyMainPanel;
	}

	/**
	 * Each add appends below the previous one, so the order of the steps here is the top-to-bottom
	 * layout of the form.
	 */
	protected void buildUI() {
		Widget oWidget = null;

		Label introlbl = new Label(
				"Example that demonstrates using the UniversalClient directly from a Weblet. Shows how to return java objects using JSON. " +
				"SOAFaces will automatically serialize your data transfer objects into JSON so long as you include the DTO in the SOAFaces bundle lib directory. You should place the " +
				"the DTOs in  jar in the lib directory within the bundle. Use the username/password of guest/guest for the signon service to succeed.");
		introlbl.addStyleName("main-helloapp-Label");
		getMainPanel().add(introlbl);

		VerticalPanel oSpacerPanel = new VerticalPanel();
		oSpacerPanel.setHeight("20");
		oSpacerPanel.add(new Label(" "));
		getMainPanel().add(oSpacerPanel);
		
	
	
		HorizontalPanel oUsernamePanel = new HorizontalPanel();
		getMainPanel().add(oUsernamePanel);
		oWidget = new Label("Username:");
		oUsernamePanel.add(oWidget);
		oUsernamePanel.add(_oUsernameField);
		
		
		oSpacerPanel = new VerticalPanel();
		oSpacerPanel.setHeight("10");
		oSpacerPanel.add(new Label(" "));
		getMainPanel().add(oSpacerPanel);

		HorizontalPanel oPasswordPanel = new HorizontalPanel();
		getMainPanel().add(oPasswordPanel);
		oWidget = new Label("Password:");
		oPasswordPanel.add(oWidget);
		oPasswordPanel.add(_oPasswordField);

	
		oSpacerPanel = new VerticalPanel();
		oSpacerPanel.setHeight("10");
		oSpacerPanel.add(new Label(" "));
		getMainPanel().add(oSpacerPanel);

		
		Label notelbl = new Label("The Mule/SOA endpoint shown below is called directly from this Weblet without the need to write any backend code. " +
				"You may use your own service, but it must however accept the same input/output objects.");
		notelbl.addStyleName("helloapp-Label");
		getMainPanel().add(notelbl);
		
	
		
		oSpacerPanel = new VerticalPanel();
		oSpacerPanel.setHeight("15");
		oSpacerPanel.add(new Label(" "));
		getMainPanel().add(oSpacerPanel);
		
		HorizontalPanel oEndpointPanel = new HorizontalPanel();
		getMainPanel().add(oEndpointPanel);
		oWidget = new Label("Mule Endpoint Signon Service: ");
		oEndpointPanel.add(oWidget);
		oEndpointPanel.add(_oEndpointField);
		
		oSpacerPanel = new VerticalPanel();
		oSpacerPanel.setHeight("15");
		oSpacerPanel.add(new Label(" "));
		getMainPanel().add(_oExecuteMuleServiceBtn);
		_oExecuteMuleServiceBtn.addClickHandler(this);
		
		// The endpoint box is pre-filled but still editable, and onClick sends to whatever text it
		// holds at click time.
		_oEndpointField.setText("vm://signonservice");

	}
	
	public void onClick(ClickEvent event) {
		// Demo mode stops the click before any validation or request is made.
		if (getMode() == Mode.DEMO) {
			Window.alert("Sorry, you can't perform this action in Demo Mode");
			return;
		}
		
		if (event.getSource().equals(_oExecuteMuleServiceBtn)) {
			String username = _oUsernameField.getText();
			// Username and password are checked in that order, and an empty value ends the click
			// with a warning, so at most one warning shows per click.
			if (username == null || username.length() < 1) {
				Window.alert("Warning: Please provide a username");
				return;
			}
			
			String password = _oPasswordField.getText();
			if (password == null || password.length() < 1) {
				Window.alert("Warning: Please provide a password");
				return;
			}
			
			String endpoint = _oEndpointField.getText();
			
			// An empty endpoint skips building the request and only shows a warning.
			if (endpoint != null && endpoint.length() > 0) {
				UniversalClientJSONCallback callback = new UniversalClientJSONCallback()  {
					
					// A reply that is not a JSON object, or lacks the expected key or "message"
					// field, makes the wrapper throw. The catch below turns this into a
					// parse-error alert instead of an uncaught exception.
					public void onUniversalClientSuccess(JSONValue data) {
						if (data != null) {
							MuleResultDataJSONWrapper resultWrapper = null;
					
							try {
								if (data != null) {
									resultWrapper = new MuleResultDataJSONWrapper(data.isObject());
									Window.alert("Sigon Message: " + resultWrapper.getMessage());
								} else {
									Window.alert("Success: Response received");
								}
							} catch (Throwable t) {
								Window.alert("Error: Problem parsing JSON result - " + t.getMessage());
							}
						} else {
							Window.alert("Success");
						}
					}
					
					public void onFailure(Throwable exception) {
						Window.alert("Error during UniversalClient call: " + exception.getMessage());
						return;
					}
				};
				
				// A new input object is built on every click. Its constructor puts empty strings
				// in both fields, and the setters then replace them with the typed values.
				MuleInputDataJSONWrapper inputBean = new MuleInputDataJSONWrapper();
				inputBean.setUsername(username);
				inputBean.setPassword(password);
				// The reply is not handled here; it reaches the callback's success or failure
				// method, which shows the alert.
				getContext().getUniversalClient().send(endpoint,inputBean.getJSONObject(),null,callback);	

			} else {
				Window.alert("Warning: Endpoint URI not specified");
			}
		}
	}
	
	
}
