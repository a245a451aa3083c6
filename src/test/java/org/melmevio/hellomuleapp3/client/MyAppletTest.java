/*
 * Tests MyApplet by opening it through WebletContainer.open, walking its panels to find the form
 * widgets, filling them in and clicking the button. gwtSetUp replaces the window's alert with a
 * function that adds each message to _oAlerts, so alerts are collected instead of shown. signOn
 * clears that list just before the click and returns a copy. Every form test assumes page order:
 * username, password and endpoint text boxes, then the button. The last test checks the JSON
 * shapes the two wrappers read and write.
 */
package org.melmevio.hellomuleapp3.client;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.gwt.json.client.JSONObject;
import com.google.gwt.junit.client.GWTTestCase;
import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.HasWidgets;
import com.google.gwt.user.client.ui.TextBox;
import com.google.gwt.user.client.ui.Widget;

import org.soafaces.bundle.client.ui.Weblet.Mode;
import org.soafaces.bundle.client.ui.WebletContainer;

/**
 * Runs MyApplet as the container opens it, catching what it alerts.
 */
public class MyAppletTest extends GWTTestCase {

	/**
	 * The endpoint the form must show by default; UniversalClient.send answers only this endpoint
	 * and sends any other to onFailure.
	 */
	private static final String ENDPOINT = "vm://signonservice";

	/**
	 * Filled by the replaced alert and read by signOn; gwtSetUp runs before each test.
	 */
	private List<String> _oAlerts = new ArrayList<String>();

	public String getModuleName() {
		return "org.soafaces.Container";
	}

	protected void gwtSetUp() {
		catchAlerts(_oAlerts);
	}

	/**
	 * The JavaScript function calls List.add on the Java list, so each later alert becomes one
	 * entry.
	 */
	private static native void catchAlerts(List<String> oAlerts) /*-{
		$wnd.alert = function(message) {
			oAlerts.@java.util.List::add(Ljava/lang/Object;)(message);
		};
	}-*/;

	/**
	 * Opens a MyApplet in the given mode and returns its text boxes and button, in page order.
	 */
	private static List<Widget> open(Mode oMode) {
		// WebletContainer.open builds the UI and adds the main panel to RootPanel, which is why
		// the button reports isAttached; each call adds another panel to the page.
		MyApplet oApplet = new MyApplet();
		WebletContainer.open(oApplet, oMode);
		List<Widget> oFields = new ArrayList<Widget>();
		collect(oApplet.getMainPanel(), oFields);
		return oFields;
	}

	/**
	 * Depth-first in iteration order: text boxes and buttons are collected without looking inside
	 * them, other containers are searched, and any other widget is skipped.
	 */
	private static void collect(HasWidgets oPanel, List<Widget> oFields) {
		for (Widget oWidget : oPanel) {
			if (oWidget instanceof TextBox || oWidget instanceof Button) {
				oFields.add(oWidget);
			} else if (oWidget instanceof HasWidgets) {
				collect((HasWidgets) oWidget, oFields);
			}
		}
	}

	/**
	 * Fills the form, clicks Sign On and returns the alerts that follow.
	 */
	private List<String> signOn(Mode oMode, String username, String password, String endpoint) {
		List<Widget> oFields = open(oMode);
		((TextBox) oFields.get(0)).setText(username);
		((TextBox) oFields.get(1)).setText(password);
		((TextBox) oFields.get(2)).setText(endpoint);
		// Clearing here keeps alerts from opening the form or from earlier calls out of the
		// result.
		_oAlerts.clear();
		((Button) oFields.get(3)).click();
		// UniversalClient.send calls back before returning, so the alerts are already present; the
		// copy keeps them after the next clear.
		return new ArrayList<String>(_oAlerts);
	}

	public void testContainerOpensForm() {
		List<Widget> oFields = open(Mode.NORMAL);
		assertEquals(4, oFields.size());
		assertEquals(ENDPOINT, ((TextBox) oFields.get(2)).getText());
		assertEquals("Sign On", ((Button) oFields.get(3)).getText());
		assertTrue(oFields.get(3).isAttached());
	}

	public void testSignOn() {
		assertEquals(Arrays.asList("Sigon Message: Sign on succeeded for guest"), signOn(Mode.NORMAL, "guest", "guest", ENDPOINT));
		assertEquals(Arrays.asList("Sigon Message: Sign on failed for guest"), signOn(Mode.NORMAL, "guest", "wrong", ENDPOINT));
	}

	public void testFormChecks() {
		assertEquals(Arrays.asList("Warning: Please provide a username"), signOn(Mode.NORMAL, "", "guest", ENDPOINT));
		assertEquals(Arrays.asList("Warning: Please provide a password"), signOn(Mode.NORMAL, "guest", "", ENDPOINT));
		assertEquals(Arrays.asList("Warning: Endpoint URI not specified"), signOn(Mode.NORMAL, "guest", "guest", ""));
	}

	public void testDemoMode() {
		assertEquals(Arrays.asList("Sorry, you can't perform this action in Demo Mode"), signOn(Mode.DEMO, "guest", "guest", ENDPOINT));
	}

	public void testFailedCall() {
		// No service matches, so onFailure receives a message that includes the endpoint, which
		// the alert must repeat.
		List<String> oAlerts = signOn(Mode.NORMAL, "guest", "guest", "vm://nosuchservice");
		assertEquals(1, oAlerts.size());
		assertTrue(oAlerts.get(0).startsWith("Error during UniversalClient call: "));
		assertTrue(oAlerts.get(0).contains("vm://nosuchservice"));
	}

	public void testJSONWrappers() {
		MuleInputDataJSONWrapper oInput = new MuleInputDataJSONWrapper();
		// A new wrapper holds empty username and password strings under the class-name key.
		assertEquals("{\"org.melmevio.muleservices.SignonInputData\":{\"username\":\"\", \"password\":\"\"}}", oInput.getJSONObject().toString());
		oInput.setUsername("guest");
		oInput.setPassword("secret");
		assertEquals("{\"org.melmevio.muleservices.SignonInputData\":{\"username\":\"guest\", \"password\":\"secret\"}}", oInput.getJSONObject().toString());

		JSONObject oJSON = new JSONObject();
		oJSON.put("org.melmevio.muleservices.SignonResultData", new JSONObject());
		// The assertions below show the wrapper writes into oJSON itself.
		MuleResultDataJSONWrapper oResult = new MuleResultDataJSONWrapper(oJSON);
		oResult.setSecurityToken("token");
		oResult.setMessage("hello");
		assertEquals("{\"org.melmevio.muleservices.SignonResultData\":{\"securityToken\":\"token\", \"message\":\"hello\"}}", oJSON.toString());
		assertEquals("token", oResult.getSecurityToken());
		assertEquals("hello", oResult.getMessage());
		try {
			// Reading a result that lacks the class-name key must throw.
			new MuleResultDataJSONWrapper(new JSONObject()).getMessage();
			fail("a result without the class-name key must not be read");
		} catch (RuntimeException expected) {
			// MyApplet reports this as a parse error
		}
	}
}
