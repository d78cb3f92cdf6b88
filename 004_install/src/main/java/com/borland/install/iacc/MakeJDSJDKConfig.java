/*
 * Installer custom action that writes jdk.config into $JBUILDER_HOME$/bin. The file points the
 * launcher at the java binary and tools.jar of $JDK_DIR$, and it may add a JIT vmparam for the
 * platform. Both installer variables are read first, and if either is null the method prints an
 * error and stops. An existing jdk.config is never overwritten. A write failure only prints a
 * stack trace, so the install carries on.
 */
package com.borland.install.iacc;

import com.borland.install.Util;
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

public class MakeJDSJDKConfig extends CustomCodeAction
{
  // Creates a sample $JBUILDER_HOME/bin/jdk.config file for JDataStore
  public void install(InstallerProxy ip) throws InstallException
  {
    String sep = File.separator;
    // Windows is detected by a backslash file separator together with a semicolon path separator.
    // This picks the launcher name, for example java.exe on Windows and java elsewhere.
    boolean isNT = ( File.separatorChar == '\\' && File.pathSeparatorChar == ';' );
    String jvmExecutable = "java" + ( isNT ? ".exe" : "" );
    String jbuilderHome = ip.substitute("$JBUILDER_HOME$");
    // Returning here skips writing the file without throwing, so the install does not fail because
    // the variable is missing.
    if (jbuilderHome == null){
      System.err.println(Res.getString( Res.ErrJBHOMEIsNull ));
      return;
    }
    String jdkDir = ip.substitute("$JDK_DIR$");
    if (jdkDir == null){
      System.err.println(Res.getString( Res.ErrJDKDIRIsNull ));
      return;
    }
    File jdkConfig = new File(jbuilderHome + sep + "bin" + sep + "jdk.config");
    // A jdk.config that is already present is kept as it is, so edits made to it survive a
    // reinstall.
    if (jdkConfig.exists()){
      System.out.println("MakeJDSJDKConfig: jdk.config exists!");
      return;
    }
    try{
      // FileWriter needs the bin directory to exist. If it does not, the exception is caught below
      // and no file is written.
      PrintWriter cfgFile = new PrintWriter(new FileWriter(jdkConfig));
      // add path to JDK
      cfgFile.println("# Set the path for the JDK");
      // With JDK_DIR set to /opt/jdk on Unix, this writes the line "javapath /opt/jdk/bin/java".
      cfgFile.println("javapath " + jdkDir + sep + "bin" + sep + jvmExecutable);
      cfgFile.println("# Add the tools.jar");
      cfgFile.println("addpath " + jdkDir + sep + "lib" + sep + "tools.jar");
      cfgFile.println("vmparam -Xverify:none");
      cfgFile.println("# +-----------------------------------------------------+");
      cfgFile.println("# |                                                     |");
      cfgFile.println("# |    Uncomment the following line if you are having   |");
      cfgFile.println("# |  problems with international text support in JDBC.  |");
      cfgFile.println("# |        (Only available in Enterprise edition)       |");
      cfgFile.println("# |                                                     |");
      cfgFile.println("# +-----------------------------------------------------+");
      cfgFile.println("#addbootpath ../lib/intl/DBCSpatch.jar:../lib/intl/AwtMotifpatch.jar");
      
      Util utils = new Util();
      
      // At most one compiler vmparam is written. Windows is checked first and gets symcjit, Linux
      // gets javacomp, and any other system gets none.
      if (utils.getOSType().equals("windows")){
        cfgFile.println("vmparam -Djava.compiler=symcjit");
      }else if (utils.getOSName().equals( "linux" )){
        cfgFile.println("vmparam -Djava.compiler=javacomp");
      }
      // Closing flushes the buffered lines to disk. PrintWriter keeps write errors to itself, so a
      // failure during println does not reach the catch.
      cfgFile.close();
    }catch(Exception ex){
        ex.printStackTrace();
    }
  }

  public void uninstall(UninstallerProxy up) throws InstallException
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
