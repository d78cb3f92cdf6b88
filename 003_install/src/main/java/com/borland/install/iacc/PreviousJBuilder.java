package com.borland.install.iacc;

import com.zerog.ia.api.pub.CustomCodeRule;

import java.io.File;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

/**
 * Rule that is true when the install directory holds a different JBuilder version, or has no
 * lib/jbuilder.jar but is a non-empty directory.
 */
public class PreviousJBuilder extends CustomCodeRule {
	public boolean evaluateRule(){
		try
		{
			String installDir = this.ruleProxy.substitute("$USER_INSTALL_DIR$");
			String currentVersion = this.ruleProxy.substitute("$JBUILDER_VERSION$");  
				
			System.out.println("Install Directory is: "+installDir);	
			File jbuilderDir = new File(installDir);										// User Installation directory.			
			File jbuilderJar = new File(installDir+File.separatorChar+"lib"+File.separatorChar+"jbuilder.jar");
			
			System.out.println("JBuilder.Jar is: "+jbuilderJar.toString());	
			// First, check that jbuilder.jar exists and if it does, retrieve the version number.
			if (jbuilderJar.exists()) {
				JarFile jbJarFile = new JarFile(jbuilderJar);
				Manifest mf = jbJarFile.getManifest();
				jbJarFile.close();
				Attributes attrs = mf.getMainAttributes();
				// The manifest Implementation-Version and $JBUILDER_VERSION$ are compared as whole
				// numbers after trimming, so " 9" equals "9".
				String implVersionStr = attrs.getValue(Attributes.Name.IMPLEMENTATION_VERSION);
				// If the version is not the same as the current one, then return true; otherwise 
				// false.
				if (Integer.parseInt(implVersionStr.trim()) != Integer.parseInt(currentVersion.trim()))
				   return true;
				else 
				   return false;			
				
			}
			else {
				// Second, if no jbuilder.jar then check to see the directory exists and is not empty.				
				if (jbuilderDir.exists() && jbuilderDir.isDirectory() && (jbuilderDir.list().length != 0))
				  return true;
				else
				  return false;  // If no JBuilder Jar and not a directory this must be the first time the install is running.
			}				
		} 
		catch(Exception ex) 
		{
			ex.printStackTrace();
		}		
		// Any exception, such as a non-numeric version, is printed and the rule evaluates to
		// false.
		return false;
	}
}
