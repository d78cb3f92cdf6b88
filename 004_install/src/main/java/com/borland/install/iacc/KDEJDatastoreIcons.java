package com.borland.install.iacc;

import com.borland.install.DesktopIcon;
import com.borland.install.UnixDesktopMenu;
import com.borland.install.Util;
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;

/**
 * Writes launchers for JDataStore Explorer, Server and JDBC Explorer and groups them under a menu
 * with the same name and file name as the KDEJBuilderIcons menu.
 */
public class KDEJDatastoreIcons extends CustomCodeAction
{
  // .desktop file name
  private final static String dseAppName = "JDataStoreExplorer";
  // description string for the above .desktop elements icon
  private final static String dseAppDescription = Res.getString( Res.DSEAppName );

  // .desktop file name
  private final static String dssAppName = "JDataStoreServer";
  // description string for the above .desktop elements name
  private final static String dssAppDescription = Res.getString( Res.DSSAppName );

  // .desktop file name
  private final static String jdbceAppName = "JDataStoreExplorer";
  // description string for the above .desktop elements name
  private final static String jdbceAppDescription = Res.getString( Res.JDBCEAppName );

  // the name of the JDatastore menu under KDE
  private final static String menuName = "JBuilder";

  /**
   * Any exception thrown in the block below, from the directory check through the menu write,
   * aborts the whole installation with status 255.
   */
  public void install( InstallerProxy ip ) throws InstallException
  {
    System.out.println( "KDEJDSIcons: making the JDataStore Explorer launcher" );
    Util utilObj = new Util();

    try
    {
      String installDirName = ip.substitute( "$JBUILDER_HOME$" );
      String binDirName = installDirName + File.separator + "bin";
      File destDir = new File( binDirName );

      // The bin directory is made before the OS check, so it is created on every platform.
      if ( !destDir.isDirectory() )
      {// bin directory is not there make it
        // mkdir creates only the last path element and its result is ignored; a missing
        // JBUILDER_HOME itself is not created here.
        destDir.mkdir();
      }

      // launchers are only made on unix
      if ( utilObj.getOSType().equals( "unix" ) )
      {
        // 1. The desktop icon for the explorer
        DesktopIcon dseDeskIcon = DesktopIcon.getIconWriter();
        // 2. The desktop icon for the server
        DesktopIcon dssDeskIcon = DesktopIcon.getIconWriter();
        // 3. The desktop icon for jdbc
        DesktopIcon jdbceDeskIcon = DesktopIcon.getIconWriter();

        // 1. The desktop icon for the explorer
        if ( dseDeskIcon != null )
        {
          System.out.println( Res.getString( Res.DSEIconName ) );
          dseDeskIcon.setFileName( dseAppDescription );
          dseDeskIcon.setName( dseAppDescription );
          // .desktop and other files that end with the .desktop extention MUST have an Exec
          // section else kmenuedit reports a syntax error
          dseDeskIcon.setExec( binDirName + File.separator + "dse" );
          // full path to the KDE icon
          dseDeskIcon.setIcon( installDirName + File.separator + "datastoreExplorer_icon.xpm" );
          dseDeskIcon.write();
        }

        // 2. The desktop icon for the server
        if ( dssDeskIcon != null )
        {
          System.out.println( Res.getString( Res.DSSIconName ) );
          dssDeskIcon.setFileName( dssAppDescription );
          dssDeskIcon.setName( dssAppDescription );
          // .desktop and other files that end with the .desktop extention MUST have an Exec
          // section else kmenuedit reports a syntax error
          dssDeskIcon.setExec( binDirName + File.separator + "dss" );
          dssDeskIcon.setIcon( installDirName + File.separator + "datastoreServer_icon.xpm" );
          dssDeskIcon.write();
        }

        // 3. The desktop icon for jdbc
        if ( jdbceDeskIcon != null )
        {
          System.out.println( Res.getString( Res.JDBCEIconName ) );
          jdbceDeskIcon.setFileName( jdbceAppDescription );
          jdbceDeskIcon.setName( jdbceAppDescription );
          // .desktop and other files that end with the .desktop extention MUST have an Exec
          // section else kmenuedit reports a syntax error
          jdbceDeskIcon.setExec( binDirName + File.separator + "jdbce" );
          jdbceDeskIcon.setIcon( installDirName + File.separator + "jdbcExplorer_icon.xpm" );
          jdbceDeskIcon.write();
        }

        // also make an entry in the KDE Windows Menu
        UnixDesktopMenu deskMenu = UnixDesktopMenu.getMenuInstance();
        if ( deskMenu != null )
        {
          // Menu entries follow the order explorer, server, JDBC explorer.
          deskMenu.addApplication( dseDeskIcon );
          deskMenu.addApplication( dssDeskIcon );
          deskMenu.addApplication( jdbceDeskIcon );
          // the name of the menu is what I want to see under the JBuilder column in the
            // KDE main menu - i.e. when you click on the K menu, then element JBuilder is
            // made up of the applications you see below
          deskMenu.setName( menuName );
          deskMenu.setFileName( menuName );
          // The menu takes its icons from the explorer's images.
          deskMenu.setIcon( installDirName + File.separator + "datastoreExplorer_icon.xpm" );
          deskMenu.setMiniIcon( installDirName + File.separator + "datastoreExplorer_miniicon.xpm" );
          deskMenu.write();
        }
        else
        {
          // A null menu is only reported and does not abort; only exceptions reach the abort
          // below.
          System.out.println( Res.getString( Res.ErrNullDesktopMenuJDS ) );
        }
      }
    }
    catch( Exception ioe )
    {
      System.err.println( Res.getString( Res.ErrCreatingLaunchers ) + ioe.toString() );
      // 255 is the exit status handed to abortInstallation.
      ip.abortInstallation( 255 );
    }
  }

  public void uninstall( UninstallerProxy up ) throws InstallException
  {
  }

  public String getInstallStatusMessage()
  {
    return Res.getString( Res.JDSLaunchersInstallMsg );
  }

  public String getUninstallStatusMessage()
  {
    return Res.getString( Res.JDSLaunchersUninstallMsg );
  }
}
