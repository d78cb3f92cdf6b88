/*
 * A checked exception that carries only a message, which it passes unchanged to Exception.
 */
package com.borland.install;

// *****************************************************************************
//      JBInstallException.java
// *****************************************************************************

public class JBInstallException extends Exception
{
	public JBInstallException(String message)
	{
		super(message);
	}
}
