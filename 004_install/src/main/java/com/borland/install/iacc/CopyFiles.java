/*
 * Installer custom action that hands file copying to Util.copyFiles during install and does
 * nothing on uninstall. Both status texts come from the localized Res lookup.
 */
package com.borland.install.iacc;

import com.borland.install.Util;
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

public class CopyFiles extends CustomCodeAction
{
  public void install(InstallerProxy ip) throws InstallException
  {
    // copy the specified files to the target
    Util utils = new Util();
    // Util decides which files are copied and where, using the proxy. Any checked exception it
    // throws must be an InstallException, since install declares only that, and it reaches the
    // installer unchanged.
    utils.copyFiles( ip );
  }
  
  /**
   * Files copied by install are not removed here.
   */
  public void uninstall(UninstallerProxy up) throws InstallException
  {// Do nothing
  }
  
  public String getInstallStatusMessage()
  {
    return Res.getString( Res.InstallCopyingtextFiles );
  }
  
  public String getUninstallStatusMessage()
  {
    return Res.getString( Res.InstallStatusMessage );
  }
}
