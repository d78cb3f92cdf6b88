/*
 * A checked exception whose message is the localized unsupported-OS text, with the given OS name
 * in place of {0}.
 */
package com.borland.install;

import java.text.MessageFormat;

public class UnsupportedOSException extends Exception
{
	public UnsupportedOSException(String OSName)
      {
        super(MessageFormat.format(Res.getString(ResIndex.NOT_SUPPORTED_OPERATING_SYSTEM),
                                              new String[]{OSName}));
      }
}
