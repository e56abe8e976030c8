/*
 * Lets one selector hold several listeners, forwarding each event to them in insertion order.
 */
package com.lantanor.core;

import java.util.ArrayList;

public class PeEventListenerList extends ArrayList<IPeEventListener> implements IPeEventListener {
	private static final long serialVersionUID = 1L;

	public void handleEvent(PeEventObject event) {
		for (IPeEventListener listener: this) {
			listener.handleEvent(event);
		}
	}
	
	
}
