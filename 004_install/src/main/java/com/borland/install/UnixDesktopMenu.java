package com.borland.install;

import com.zerog.ia.api.pub.InstallException;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Vector;

// *****************************************************************************
//      UnixDesktopMenu.java
// *****************************************************************************

/**
 * A folder of the desktop's main menu: write() makes ~/.kde/share/applnk/<fileName>/ with a
 * .directory file naming the folder and one .desktop file per application added, in the order
 * added. Writing again into the same folder adds to what is there.
 */
public class UnixDesktopMenu
{
	private Vector applications = new Vector();
	private String fileName;
	private String name;
	private String icon;
	private String miniIcon;

	/**
	 * Each call gives a new, empty menu.
	 */
	public static UnixDesktopMenu getMenuInstance()
	{
		return new UnixDesktopMenu();
	}

	public void addApplication(DesktopIcon application)
	{
		applications.addElement(application);
	}

	public void setFileName(String fileName)
	{
		this.fileName = fileName;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setIcon(String icon)
	{
		this.icon = icon;
	}

	public void setMiniIcon(String miniIcon)
	{
		this.miniIcon = miniIcon;
	}

	public void write() throws InstallException
	{
		File menuDir = new File(System.getProperty("user.home") + File.separator + ".kde"
			+ File.separator + "share" + File.separator + "applnk" + File.separator + fileName);
		menuDir.mkdirs();
		File directoryFile = new File(menuDir, ".directory");
		try
		{
			PrintWriter out = new PrintWriter(new FileWriter(directoryFile));
			out.println("[Desktop Entry]");
			out.println("Type=Directory");
			out.println("Name=" + name);
			out.println("Icon=" + icon);
			out.println("MiniIcon=" + miniIcon);
			out.close();
		}
		catch (IOException ioe)
		{
			throw new InstallException("Cannot write " + directoryFile + ": " + ioe);
		}

		for (int i = 0; i < applications.size(); i++)
		{
			((DesktopIcon)applications.elementAt(i)).write(menuDir);
		}
	}
}
