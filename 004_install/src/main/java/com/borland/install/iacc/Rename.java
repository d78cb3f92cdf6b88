/*
 * Installer custom action that prints a start message and then asks Util.rename to rename files
 * using data from the proxy. A JBInstallException from the rename is printed with a localized
 * prefix rather than ending the install. Uninstall does nothing.
 */
package com.borland.install.iacc;

import com.borland.install.JBInstallException;
import com.borland.install.Util;
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

public class Rename extends CustomCodeAction
{
  public void install(InstallerProxy ip) throws InstallException
  {
    System.out.println(Res.getString( Res.StateRenameAction ) );
    
    Util utils = new Util();
    
    try
    {
      // rename the files
      utils.rename( ip );
    }
    catch( JBInstallException io )
    {
      // Printing instead of rethrowing lets the installer go on after a failed rename. The output
      // is the localized prefix followed by the exception's text.
      System.out.println( Res.getString( Res.ErrCannotRename) + io.toString() );
    }
  }
  
  public void uninstall( UninstallerProxy up ) throws InstallException
  {// Do nothing
  }
  
  public String getInstallStatusMessage()
  {
    return Res.getString( Res.InstallRenameFiles );
  }
  
  public String getUninstallStatusMessage()
  {
    return Res.getString( Res.UninstallRenameFiles );
  }
}
