/*
 * Shared locales: the US one and Portuguese for Brazil (pt, BR).
 */
package com.lantanor.util;

public class Locale {

	public static final java.util.Locale US = java.util.Locale.US;	
	public static final java.util.Locale BRAZIL = new java.util.Locale("pt", "BR");
	
}
