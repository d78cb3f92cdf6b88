package com.borland.install;

/**
 * A fatal error of an install step, such as a rename that cannot be done.
 */
public class JBInstallException extends Exception {

	public JBInstallException(String message) {
		super(message);
	}
}
