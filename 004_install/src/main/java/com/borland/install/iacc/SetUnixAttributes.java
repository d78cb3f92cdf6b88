/*
 * Installer custom action that sets file access rights through Util.chmodFromListFile during
 * install. Uninstall changes nothing, and its status message is empty.
 */
package com.borland.install.iacc;

import com.borland.install.Util;
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

public class SetUnixAttributes extends CustomCodeAction
{
  public void install( InstallerProxy ip ) throws InstallException
  {
    // Util gets everything it needs from the proxy. Any checked exception it raises must be an
    // InstallException, since install declares only that.
    Util utilObj = new Util();

    // set the access rights for the files named in the list file
    utilObj.chmodFromListFile( ip );
  }
  
  /**
   * Access rights set during install are left in place.
   */
  public void uninstall( UninstallerProxy up ) throws InstallException
  {// do nothing
  }
  
  public String getInstallStatusMessage()
  {
    return Res.getString( Res.AccessRightsMsg );
  }
  
  public String getUninstallStatusMessage()
  {
    return "";
  }
}
