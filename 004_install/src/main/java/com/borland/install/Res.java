package com.borland.install;

import java.util.ResourceBundle;

// **************************************************************************
//      Res.java
// **************************************************************************

/**
 * Messages of this package: entry n of the ResTable bundle for the default locale (ResTable_de,
 * ResTable_es, ...), or of the English ResTable when that locale has no table.
 */
public class Res
{
	public static String getString(int index)
	{
		return ResourceBundle.getBundle("com.borland.install.ResTable").getString(String.valueOf(index));
	}
}
