/*
 * Installer custom action that writes the JDK configuration file through Util.makeJDKConfig.
 * During install it shows a localized status message. On uninstall it shows an empty message and
 * undoes nothing.
 */
package com.borland.install.iacc;

import com.borland.install.Util;
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

public class MakeJDKConfig extends CustomCodeAction
{
  // Writes the JDK configuration file
  public void install( InstallerProxy ip ) throws InstallException
  {
    Util utilObj = new Util();
    // A new Util is built for each call; all file handling stays inside makeJDKConfig.
    utilObj.makeJDKConfig( ip );
  }
  
  public void uninstall( UninstallerProxy up ) throws InstallException
  {
  }
  
  public String getInstallStatusMessage()
  {
    return Res.getString( Res.MakeJDKConfigFile );
  }
  
  public String getUninstallStatusMessage()
  {
    return "";
  }
}
