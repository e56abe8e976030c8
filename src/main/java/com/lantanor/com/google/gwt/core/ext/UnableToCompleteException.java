/*
 * Checked exception signalling that generation could not finish, carrying either a message or an
 * underlying cause.
 */
package com.lantanor.com.google.gwt.core.ext;

public class UnableToCompleteException extends Exception {
    private static final long serialVersionUID = 1L;

    public UnableToCompleteException(String message) {
		super(message);
	}

	public UnableToCompleteException(Throwable cause) {
		super(cause);
	}
	
}
