package com.borland.install;

import com.zerog.ia.api.pub.InstallException;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

// *****************************************************************************
//      DesktopIcon.java
// *****************************************************************************

/**
 * A launcher on the user's desktop: write() puts a [Desktop Entry] file named
 * <fileName>.desktop in ~/Desktop. UnixDesktopMenu writes the same entry into its menu folder.
 */
public class DesktopIcon
{
	private String fileName;
	private String name;
	private String exec;
	private String icon;

	/**
	 * Each call gives a new, empty launcher.
	 */
	public static DesktopIcon getIconWriter()
	{
		return new DesktopIcon();
	}

	public void setFileName(String fileName)
	{
		this.fileName = fileName;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setExec(String exec)
	{
		this.exec = exec;
	}

	public String getExec()
	{
		return exec;
	}

	public void setIcon(String icon)
	{
		this.icon = icon;
	}

	/**
	 * Writes ~/Desktop/<fileName>.desktop, making ~/Desktop when it is missing.
	 */
	public void write() throws InstallException
	{
		write(new File(System.getProperty("user.home"), "Desktop"));
	}

	void write(File dir) throws InstallException
	{
		dir.mkdirs();
		File desktopFile = new File(dir, fileName + ".desktop");
		try
		{
			PrintWriter out = new PrintWriter(new FileWriter(desktopFile));
			out.println("[Desktop Entry]");
			out.println("Type=Application");
			out.println("Name=" + name);
			out.println("Exec=" + exec);
			out.println("Icon=" + icon);
			out.close();
		}
		catch (IOException ioe)
		{
			throw new InstallException("Cannot write " + desktopFile + ": " + ioe);
		}
	}
}
