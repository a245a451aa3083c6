/*
 * Stand-in for the SOAFaces Weblet: the base class of a bundle's UI, which the container opens.
 */
package org.soafaces.bundle.client.ui;

import com.google.gwt.user.client.ui.Panel;

/**
 * The container gives a Weblet its context and mode, then calls buildUI and shows getMainPanel.
 */
public abstract class Weblet {

	/**
	 * How the container runs the Weblet.
	 */
	public enum Mode { NORMAL, DEMO }

	WebletContext _oContext;
	Mode _oMode;

	public Mode getMode() {
		return _oMode;
	}

	public WebletContext getContext() {
		return _oContext;
	}

	protected abstract void buildUI();

	public abstract Panel getMainPanel();
}
