package com.borland.install;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

// *****************************************************************************
//      Unix2DOSConverter.java
// *****************************************************************************

/**
 * The reverse of DOS2UnixConverter: a carriage return is written before every line feed that
 * has none, so "a\nb" becomes "a\r\nb" and "a\r\nb" stays as it is.
 */
class Unix2DOSConverter implements OSTextConverter
{
	private static final String tmpFileName = "u2dtempfile.txt";

	public void convert(File textFile)
	{
		String parentDir = textFile.getParent();
		File tmpFile = new File((parentDir != null ? parentDir : ".") + File.separator + tmpFileName);

		try
		{
			BufferedReader inFile = new BufferedReader(new FileReader(textFile));
			BufferedWriter outFile = new BufferedWriter(new FileWriter(tmpFile));
			int previous = -1;

			while(inFile.ready())
			{
				int ch = inFile.read();

				if ((char)ch == '\n' && (char)previous != '\r')	// add the carriage return
				{
					outFile.write('\r');
				}
				outFile.write(ch);
				previous = ch;
			}

			inFile.close();
			outFile.close();

			if (textFile.delete())
			{
				tmpFile.renameTo(textFile);
			}
			else
			{
				tmpFile.delete();
			}
		}
		catch (Exception e) { e.printStackTrace(); }
	}

	public String getListFileName()
	{
		return "unix2dos.list";
	}
}
