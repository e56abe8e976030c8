/*
 * Callback that PeObject invokes when an event fires for a selector.
 */
package com.lantanor.core;

public interface IPeEventListener {
	public void handleEvent(PeEventObject event);
}
