/*
 * Abstract application object; CoreHelper attaches one per thread, and getInstance reads it back.
 */
package com.lantanor.core;

import java.net.URL;

public abstract class PeApplication extends PeObject {
	
	
	static final ThreadLocal<PeApplication> instance = new ThreadLocal<PeApplication>();
	
	public abstract URL getResource(String what);
	public abstract String getName();
	
	public static PeApplication getInstance() {
		return PeApplication.instance.get();
	}
	
}
