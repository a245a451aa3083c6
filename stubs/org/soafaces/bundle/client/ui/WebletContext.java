/*
 * Stand-in for the SOAFaces Weblet context: what the container hands a Weblet to reach services.
 */
package org.soafaces.bundle.client.ui;

import org.soafaces.services.client.rpc.UniversalClient;

public class WebletContext {

	private UniversalClient _oUniversalClient = new UniversalClient();

	public UniversalClient getUniversalClient() {
		return _oUniversalClient;
	}
}
