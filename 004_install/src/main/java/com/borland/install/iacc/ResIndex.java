/*
 * Integer keys for the localized message tables. Each constant is the position of its text in the
 * strings array of ResTable and each of its language variants. For example, JBuilderSetTo is 20
 * and ResTable entry 20 is "JBUILDER_HOME set to: ".
 */
package com.borland.install.iacc;

public class ResIndex
{
  /**
   * The keys run from 0 to 25 with no gaps. Adding a message means taking the next free number
   * here and putting text at that same index in every ResTable class. Otherwise that key is paired
   * with the wrong text, or with none, in some language.
   */
  public static final int ErrCreatingLaunchers = 0;
  public static final int JBLicenseInfo = 1;
  public static final int ErrJBHOMEIsNull = 2;
  public static final int DSEIconName = 3;
  public static final int UninstallRenameFiles = 4;
  public static final int JDBCEIconName = 5;
  public static final int JDSLaunchersUninstallMsg = 6;
  public static final int MakeJDKConfigFile = 7;
  public static final int JBAppName = 8;
  public static final int DSSAppName = 9;
  public static final int ErrJDKDIRIsNull = 10;
  public static final int DSSIconName = 11;
  public static final int InstallStatusMessage = 12;
  public static final int InstallRenameFiles = 13;
  public static final int JDSLaunchersInstallMsg = 14;
  public static final int JDBCEAppName = 15;
  public static final int InstallCopyingtextFiles = 16;
  public static final int AccessRightsMsg = 17;
  public static final int ErrNullDesktopMenu = 18;
  public static final int StateRenameAction = 19;
  public static final int JBuilderSetTo = 20;
  public static final int LaunchersUninstallMsg = 21;
  public static final int ErrNullDesktopMenuJDS = 22;
  public static final int DSEAppName = 23;
  public static final int ErrCannotRename = 24;
  public static final int TextFileConversionsMsg = 25;
}
