/*
 * Reads the version, SKU and home from installer variables, writes them to the installer log as
 * one comma-joined string and passes them to Util.saveJBuilderInstallInfo. On uninstall it splits
 * that logged string back into its three parts and passes them to Util.removeJBuilderInstallInfo.
 * Uninstall relies on install having written the string first. Both methods print any exception
 * rather than rethrowing it.
 */
package com.borland.install.iacc;

import com.borland.install.Util;
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.DataInput;
import java.io.DataOutput;

public class UnixSaveConfig extends CustomCodeAction{
	public void install(InstallerProxy ip) throws InstallException{
	    System.out.println("UnixSaveConfig: Beginning save of Unix configuration information" );
		DataOutput myDO = ip.getLogOutput();

		try
		{
			Util iaUtil = new Util();
			String currVersion = ip.substitute("$JBUILDER_VERSION$");
			String currSKU = ip.substitute("$JBUILDER_SKU$");
			String currJBHome = ip.substitute("$JBUILDER_HOME$");
			
			System.out.println("UnixSaveConfig: Version is "+currVersion);
			System.out.println("UnixSaveConfig: SKU is "+currSKU);	
			System.out.println("UnixSaveConfig: Home is "+currJBHome);
			// Uninstall splits this string on commas, so each value is expected to hold no comma
			// of its own.
			myDO.writeUTF(currVersion+","+currSKU+","+currJBHome);
			iaUtil.saveJBuilderInstallInfo(currVersion, currSKU, currJBHome);
						
			System.out.println("UnixSaveConfig: Save of Unix configuration information complete" );
    	} catch (Exception ex)
    	{
		   System.out.println("UnixSaveConfig: "+ex);
    	}
	}
	
	public void uninstall(UninstallerProxy up) throws InstallException{															
		try
		{
			System.out.println("UnixSaveConfig: Beginning removal of Unix configuration information" );
			
			String currVersion = "";
			String currSKU = "";
			String currJBHome = "";
			
			DataInput myDI = up.getLogInput();
			String currCombi = myDI.readUTF();
			// Example: "10,ent,/opt/jb" splits into "10", "ent" and "/opt/jb". String.split drops
			// trailing empty parts, so an empty home gives two elements, and elements[2] then
			// throws into the catch below.
			String[] elements = currCombi.split(",");
			currVersion = elements[0];
			currSKU = elements[1];
			currJBHome = elements[2];						
			System.out.println("UnixSaveConfig: Retrieving Current Version, Value is: " + currVersion);					
			System.out.println("UnixSaveConfig: Retrieving Current JBuilder SKU, Value is: " + currSKU);					
			System.out.println("UnixSaveConfig: Retrieving Current JBuilder Home, Value is: " + currJBHome);

			Util iaUtil = new Util();
			iaUtil.removeJBuilderInstallInfo(currVersion,currSKU,currJBHome);	
			
			System.out.println("UnixSaveConfig: Removal of Unix configuration information complete..." );
		} catch (Exception ex)
		{
		      System.out.println("UnixSaveConfig: "+ex);
		}															
	}

	public String getInstallStatusMessage(){
	    return "Saving installation information for Unix-based systems";
	}
	
	/**
	 * Text for the uninstaller to show while uninstall runs.
	 */
	public String getUninstallStatusMessage(){
	    return "Removing installation information for Unix-based systems";
	}		
	
}
