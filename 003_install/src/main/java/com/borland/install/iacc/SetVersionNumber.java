/*
 * Chooses a version string from installer variables, writes it to the installer log and passes it
 * to Util.setVersion; on uninstall it reads that logged string back and passes it to
 * Util.setVersion again. Install writes exactly one UTF string, which is what the single readUTF
 * in uninstall expects. Both methods print any exception rather than rethrowing it.
 */
package com.borland.install.iacc;

import com.borland.install.Util;
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.DataInput;
import java.io.DataOutput;

public class SetVersionNumber extends CustomCodeAction{
	    
	public void install(InstallerProxy ip) throws InstallException{

		try {
			System.out.println("SetVersionNumber: Beginning version number definintion for install");
			DataOutput myDO = ip.getLogOutput();
			String verNum = "";
			
			String baseVerNum = ip.substitute("$JBUILDER_VERSION$");
			String minVerNum = ip.substitute("$JBUILDER_MIN_VERSION$");
			String maxVerNum = ip.substitute("$JBUILDER_MAX_VERSION$");
			
			// Example: a blank base with min "10" and max "12" gives "10"; a blank base with min
			// and max both "12" gives "12".
			if (baseVerNum.equals(""))      // If this is blank
			{
				if (minVerNum.equals(maxVerNum))  // If the min is the same as max. 
				  verNum = maxVerNum;             // Use max as the version.
				else
				  verNum = minVerNum; 		      // Otherwise use min. 
			}
			else
			  verNum = baseVerNum;            // If the base Version Number is defined, then use it.
						
		    System.out.println("SetVersionNumber: Version to set is "+verNum);
			// If this write throws, the catch below skips Util.setVersion.
			myDO.writeUTF(verNum);			
			
			Util utilObj = new Util(); 
			utilObj.setVersion(verNum);
			
		    System.out.println("SetVersionNumber: Version number definintion for install complete");
		} 
		catch (Exception ex)
		{
		   System.out.println("SetVersionNumber: "+ex);
		}
	}
	
	public void uninstall(UninstallerProxy up) throws InstallException{
		
		try {
				System.out.println("SetVersionNumber: Beginning version number definintion fo uninstall");
				
				DataInput myDI = up.getLogInput();
				// Reads the one string that install logged. A missing or unreadable entry throws,
				// and setVersion is then not called.
				String verNum = myDI.readUTF();
								
				Util utilObj = new Util(); 
				utilObj.setVersion(verNum);
				
				System.out.println("SetVersionNumber: Version number definintion for uninstall complete");		    
		} 
		catch (Exception ex)
		{
		   System.out.println("SetVersionNumber: "+ex);
		}
	}
	
	/**
	 * Text for the installer to show while install runs.
	 */
	public String getInstallStatusMessage(){
	    return "Setting the product version number for install...";
	}
	    
	public String getUninstallStatusMessage(){
	    return "Setting the product version number for uninstall...";
	}

}
