package com.borland.install.iacc;

import com.borland.install.Util;
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

// FindJBuilder: Tries to determine the location of JBuilder.
//
// If the JBuilder location is found, the installer variable "JBUILDER_HOME" is set
// to it.  If JBuilder could not be located, "JBUILDER_HOME" is set to the value
// "NOTFOUND".  In both cases the value is echoed to the console.
//
public class FindJBuilder extends CustomCodeAction
{
  public void install( InstallerProxy ip ) throws InstallException
  {
    Util iaUtil = new Util();

    String jbuilderLocation = iaUtil.findJBuilder( ip );
    // A null result becomes the literal "NOTFOUND". Later actions reading JBUILDER_HOME must test
    // for that string, not for an empty or unset variable.
    if( jbuilderLocation == null )
    {
      jbuilderLocation = "NOTFOUND";
    }

    ip.setVariable( "JBUILDER_HOME", jbuilderLocation );

    System.out.println( Res.getString(Res.JBuilderSetTo) + jbuilderLocation );
  }

  public void uninstall( UninstallerProxy up ) throws InstallException
  {
  }

  /**
   * No status text is shown, since this action only sets a variable and prints it.
   */
  public String getInstallStatusMessage()
  {
    return "";
  }

  public String getUninstallStatusMessage()
  {
    return "";
  }
}
