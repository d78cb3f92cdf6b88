package com.borland.install;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;

/**
 * The "name=value" lines of a settings file. Name and value are split at the first '=' and
 * trimmed; lines without '=' (blank lines, section headers) are skipped.
 */
public class IniFile {

	private Hashtable values = new Hashtable();

	/* ---------------------------------------------------------- */
	public void read(InputStream in) throws IOException {
		BufferedReader iniReader = new BufferedReader(new InputStreamReader(in));
		String aLine;
		int eqPos;

		while ((aLine = iniReader.readLine()) != null) {
			if ((eqPos = aLine.indexOf('=')) != -1) {
				values.put(aLine.substring(0, eqPos).trim(), aLine.substring(eqPos + 1).trim());
			}
		}
		iniReader.close();
	}

	/* ---------------------------------------------------------- */
	/** The value of the name, or null when no line sets it. */
	public String getValue(String name) {
		return (String)values.get(name);
	}
}
