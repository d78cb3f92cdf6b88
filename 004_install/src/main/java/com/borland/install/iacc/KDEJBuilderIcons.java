package com.borland.install.iacc;

import com.borland.install.DesktopIcon;
import com.borland.install.UnixDesktopMenu;
import com.borland.install.Util;
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;

public class KDEJBuilderIcons extends CustomCodeAction
{
  private final static String jbAppName = "JBuilder";
  /**
   * Static descriptions are resolved once, when the class loads, so they use the locale in effect
   * at that moment.
   */
  private final static String jbAppDescription = Res.getString( Res.JBAppName );
  
  private final static String jblAppName = "JBuilderLicense";
  private final static String jblAppDescription = Res.getString( Res.JBLicenseInfo );
  
  public void install( InstallerProxy ip ) throws InstallException
  {
    Util utils = new Util();
    // This runs on every platform, before the unix check and before JBUILDER_HOME is read.
    utils.resetJDKPath( ip );
    String installDirName = ip.substitute( "$JBUILDER_HOME$" );
    // Every path is built from JBUILDER_HOME; for example, /opt/jb gives /opt/jb/bin/jbuilder and
    // /opt/jb/jbuilder_icon.xpm.
    String binDirName = installDirName + File.separator + "bin";
    String jbuilderIcon = installDirName + File.separator + "jbuilder_icon.xpm";
    String jbuilderMiniIcon = installDirName + File.separator + "jbuilder_mini_icon.xpm";
    
    // Only an OS type of exactly "unix" writes launchers; on any other platform the method returns
    // without writing anything.
    if ( utils.getOSType().equals( "unix" ) )
    {
      // two launchers: one for JBuilder itself and one for the license entry
      DesktopIcon deskIcon = DesktopIcon.getIconWriter();
      // Both writers come from the same factory. The license entry is only filled in and written
      // when deskIcon is non-null.
      DesktopIcon licIcon = DesktopIcon.getIconWriter();
      if ( deskIcon != null )
      {
        deskIcon.setFileName( jbAppDescription );
        deskIcon.setName( jbAppDescription );
        // .desktop and other files that end with the .desktop extension MUST have an Exec
        // section else kmenuedit reports a syntax error
        deskIcon.setExec( binDirName + File.separator + "jbuilder" );
        // full path to the KDE icon
        deskIcon.setIcon( jbuilderIcon);
        deskIcon.write();

        // license entry
        licIcon.setFileName( jblAppDescription );
        licIcon.setName( jblAppDescription );
        // The license launcher reuses the JBuilder command with -license appended (for example,
        // /opt/jb/bin/jbuilder -license). It must therefore follow deskIcon's setExec.
        licIcon.setExec( deskIcon.getExec() + " -license" );
        licIcon.setIcon( jbuilderIcon );
        licIcon.write();
      }
      
      // also make an entry in the KDE Windows Menu
      UnixDesktopMenu deskMenu = UnixDesktopMenu.getMenuInstance();
      if ( deskMenu != null )
      {
        // The menu gets the same two icon objects written above, in this order.
        deskMenu.addApplication( deskIcon );
        deskMenu.addApplication( licIcon );
        // the name of the menu is what I want to see under the JBuilder column in the
        // KDE main menu - i.e. when you click on the K menu, then element JBuilder is
        // made up of the applications you see below
        deskMenu.setName( "JBuilder" );
        // this is the filename associated with the menu
        deskMenu.setFileName( "JBuilder" );
        deskMenu.setIcon( jbuilderIcon );
        deskMenu.setMiniIcon( jbuilderMiniIcon );
        deskMenu.write();
      }
      else
      {
        // A null menu is only reported on the console; icons already written stay and the install
        // continues.
        System.out.println( Res.getString( Res.ErrNullDesktopMenu ) );
      }
    }
  }

  public void uninstall( UninstallerProxy up ) throws InstallException
  {
  }

  public String getInstallStatusMessage()
  {
    return "";
  }
  
  public String getUninstallStatusMessage()
  {
    return "";
  }
}
