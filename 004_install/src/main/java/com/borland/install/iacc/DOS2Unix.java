/*
 * Installer custom action that passes the conversion of text file line breaks from DOS to UNIX
 * form to Util.DOS2Unix. Uninstall does nothing, and both status texts are looked up through Res,
 * so they follow the installer's locale.
 */
package com.borland.install.iacc;

import com.borland.install.Util;
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

public class DOS2Unix extends CustomCodeAction
{
  public void install(InstallerProxy ip) throws InstallException
  {
    // convert linebreaks from DOS format to UNIX format for the specified files
    Util utils = new Util();
    // This class passes only the proxy. Util reads from it which files to convert.
    utils.DOS2Unix( ip );
  }

  /**
   * Converted files are not changed back on uninstall.
   */
  public void uninstall(UninstallerProxy up) throws InstallException
  {// Do nothing
  }

  public String getInstallStatusMessage()
  {
    return Res.getString( Res.TextFileConversionsMsg );
  }

  public String getUninstallStatusMessage()
  {
    return Res.getString( Res.LaunchersUninstallMsg );
  }
}
