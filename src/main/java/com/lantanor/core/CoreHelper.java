/*
 * Static helpers that reach package-private state: binding the current thread's application,
 * swapping an object's listener map, and copying values into an event.
 */
package com.lantanor.core;

import java.util.Map;

public class CoreHelper {
	public static void attachApplication(PeApplication app) {
		PeApplication.instance.set(app);
	}
	
	public static void dettachApplication() {
		PeApplication.instance.set(null);
	}

	public static void changeListeners(PeObject object, Map<Integer, IPeEventListener> clonedListeners) {
		object.listeners = clonedListeners;
		
	}

	public static void putAllValuesInEvent(PeEventObject event, Map<Object, Object> values) {
		if ((event == null) || (values == null) || values.isEmpty()) {
			return;
		}
		
		// Non-string keys are skipped, and a null value removes that key from the event through
		// setObject.
		for (Object key: values.keySet()) {
			if (key instanceof String) {
				event.setObject((String)key, values.get(key));
			}
		}
		
	}
}
