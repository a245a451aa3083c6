/*
 * Stand-in for the SOAFaces container: the entry point of its host page, which opens MyApplet.
 */
package org.soafaces.bundle.client.ui;

import com.google.gwt.core.client.EntryPoint;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.ui.RootPanel;

import org.melmevio.hellomuleapp3.client.MyApplet;
import org.soafaces.bundle.client.ui.Weblet.Mode;

public class WebletContainer implements EntryPoint {

	/**
	 * Opens MyApplet, in demo mode when the page is opened with ?mode=DEMO.
	 */
	public void onModuleLoad() {
		open(new MyApplet(), "DEMO".equals(Window.Location.getParameter("mode")) ? Mode.DEMO : Mode.NORMAL);
	}

	/**
	 * Gives the Weblet its context and mode, builds its UI and puts its main panel on the page.
	 */
	public static void open(Weblet oWeblet, Mode oMode) {
		oWeblet._oContext = new WebletContext();
		oWeblet._oMode = oMode;
		oWeblet.buildUI();
		RootPanel.get().add(oWeblet.getMainPanel());
	}
}
