package com.borland.install;

import java.io.File;

// *****************************************************************************
//      OSTextConverter.java
// *****************************************************************************

/**
 * Converts the line ends of a text file. Util.textFileConvert converts every file whose extension
 * is a line of resources/<getListFileName()>.
 */
public interface OSTextConverter
{
	public void convert(File textFile);

	public String getListFileName();
}
