package com.borland.install;

import com.zerog.ia.api.pub.InstallerProxy;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Properties;
import java.util.jar.Attributes;
import java.util.jar.JarFile;

/**
 * Util is a utilities class to handle all kinds of low-level file tasks for the installer
 */
public class Util {
    private String osName, osType;
    private String userName;  // To identify "root" user for *nixes
    private Properties sysprop = null;
    private InstallerProxy ip = null;
    private OSTextConverter converter = null;
    private Hashtable extensions;

    private static final String COPY_FILE_LIST = "resources/copy.list";
    private static final String RENAME_SOURCE_VAR = "$REN_SOURCE$";
    private static final String RENAME_TARGET_VAR = "$REN_TARGET$";

    // Minimum versions for JDK to run JBuilder.
    protected static final String MIN_JDK_VERSION = "1.2";  // Works for versions 1.2, 1.3 etc.

    protected static final String JB_INSTALL_PROPERTIES = "install.properties";
    protected static final String JB_INSTALL_DIR_KEY = "jbuilder.dir";
    protected static final String CONFIG_FILE_HEADER = Res.getString(ResIndex.JBuilderConfigHeader);

    /**
     * Constructor
     */
    public Util() {
       sysprop = System.getProperties();
       collectOSInfo();
    }

    /**
     * Collects OS information from local environment
     */
    private void collectOSInfo() {
       // The "os.name.real" override below replaces this value as given, without lowercasing.
       osName = sysprop.getProperty("os.name").toLowerCase();
       userName = sysprop.getProperty("user.name");

       // Normalize OS Name.
       // If real os name is set, then use that.
       String tmp = sysprop.getProperty("os.name.real");
       if (tmp != null) {
           osName = tmp;
           System.out.println("OS real name : " + osName);
       }

       // Determine OS Type.
       if ( File.separatorChar == '/' && File.pathSeparatorChar == ':' )
           osType = "unix";
       else if ( File.separatorChar == '\\' )
           osType = "windows";
       else if ( File.separatorChar == ':' && File.pathSeparatorChar == ':' )
           osType = "macintosh";
       else
           osType = "unknown";
    }

    /**
     * Retrieve the OS system name.
     * @return OS name
     */
    public String getOSName() {
       return osName;
    }

    /**
     * Retrieve the OS type.
     * @return OS type
     */
    public String getOSType() {
       return osType;
    }

    //----------------------------------------------------------
    //
    // filesetsPermissions
    //
    //----------------------------------------------------------

    /**
     * Change files permission using chmod for every entry of the chmod list.
     * @param ip takes an InstallerProxy
     * @return 0 on success, otherwise the failing chmod exit value
     */
    public int chmodFromListFile(InstallerProxy ip) {
        try {
            BufferedReader listFile = new BufferedReader ( new InputStreamReader (
                 Util.class.getResourceAsStream("resources/chmod.list")));

            String fileName="", attribs="";
            ip.getLogOutput();
   
            while ( listFile.ready() ) {
               String aLine = listFile.readLine();

               // Replace any internal $vars$ towhatever they are defined.
               if (ip != null)
                   aLine = ip.substitute(aLine);

               int blankPos;

               // Grab fileName and attribs
               if ((blankPos = aLine.indexOf(' ')) != -1 ) {
                   attribs = aLine.substring(0, blankPos);
                   fileName = aLine.substring(blankPos+1);

                   System.out.println(format("Setting {0} for {1}", attribs, fileName));

                   int retval = chmod(fileName, attribs);
                   // The first nonzero exit stops the run and the remaining entries are not
                   // applied.
                   if (retval != 0) {
                      listFile.close();
                      return retval;
                   }
               }
            }
            listFile.close();

        } catch ( IOException ioe ) {
            ioe.printStackTrace();
        } catch (JBInstallException jbie) {
            System.out.println(Res.getString(ResIndex.ERR_SET_FIL_ATTR));
            jbie.printStackTrace();
        }

        // Exceptions also end up here, so callers see 0 after an I/O or chmod launch failure.
        return 0;
    }

    /**
     * Change permissions of a file.
     *
     * To use this method, the current user must be the owner of the file.
     *
     * @param file       name of the file to change permissions.
     * @param mode       new permissions.
     */
    public int chmod(String file, String mode) throws JBInstallException {
        if ( new File(file).exists() ) {
            try {
                // utilizing shell command for chmod since there is no java equivalent
                Process chmodProc = Runtime.getRuntime().exec(new String[] { "chmod", mode, file });
                // exitValue() throws if the process is still running, so the wait must come first.
                chmodProc.waitFor();
                return chmodProc.exitValue();
            } catch (InterruptedException ie) {
                // falls through to return -1
            } catch (IOException ioe) {
                throw new JBInstallException(Res.getString(ResIndex.ErrCannotStartChmod));
            }
        }

        // -1 covers both a missing file and an interrupted wait. It cannot collide with a chmod
        // exit status, which is never negative.
        return -1;
    }

    //----------------------------------------------------------
    //
    // DOS2Unix
    //
    //----------------------------------------------------------

    /**
     * DOS2Unix - Converts DOS format text files to *nix format.
     * @param ip takes an InstallerProxy
     */
    public void DOS2Unix(InstallerProxy ip) {
        this.ip = ip;
        converter = new DOS2UnixConverter();
        textFileConvert();
    }

    // Convert Unix to DOS.
    public void Unix2DOS(InstallerProxy ip) {
        this.ip = ip;
        converter = new Unix2DOSConverter();
        textFileConvert();
    }

    // FileSet processor
    public void textFileConvert() {

        // Initialise the extensions Hashtable
        extensions = new Hashtable();

        // Open the 'local list file'
        try {
            BufferedReader listFile = new BufferedReader ( new InputStreamReader (
                 Util.class.getResourceAsStream("resources/" + converter.getListFileName())));

            // Load all file extensions into the Hashtable
            while ( listFile.ready() ) {
                String aLine = listFile.readLine();

                // Set up extention key
                extensions.put(aLine, "");
            }

            listFile.close();

            // Now scan for files ending with extensions

            File rootDir;
            if (ip != null) {
                // Without a resolved install directory there is nothing to scan.
                String rootDirName = ip.substitute("$USER_INSTALL_DIR$");
                if (rootDirName == null) {
                    System.out.println(Res.getString(ResIndex.ERR_CANT_FIND_INST_DIR));
                    return;
                }
                rootDir = new File(rootDirName);
            }
            else {
                // With no installer proxy, the scan starts at the process's working directory.
                rootDir = new File(System.getProperties().getProperty("user.dir"));
            }

            textFileConvertDirScanner(rootDir);
        } catch ( IOException ioe ) { }

    }

    // Recursive directory scanner
    private void textFileConvertDirScanner(File rootDir) {
        String fileName, extension;

        // Obtain list of all members in this directory
        String[] files = rootDir.list();

        for (int i=0; i < files.length; i++) {

            // Test for any of the extensions in file list
            boolean processed = false;

            // isolate Filename
            fileName = files[i];

            int extIndex;

            // Extract the extension from filename (if any)
            if ((extIndex = fileName.lastIndexOf('.')) != -1) {
                // The extension is the text after the last dot, without the dot, so "a.tar.gz"
                // yields "gz". It must match a list entry exactly, including case.
                extension = fileName.substring(extIndex+1);

                // Process any matching file types.
                if (extensions.get(extension) != null) {
                    processed = true;

                    // Converting text file
                    converter.convert(new File(rootDir.toString() + File.separator + fileName));
                }
            }

            // A member whose extension matches is only handed to the converter and is never
            // descended into, even when it is a directory.
            if (!processed) {

                // Handle directory traversal
                // create a file object for the member inside rootDir
                File aFile = new File(rootDir + File.separator + fileName);

                if (aFile.isDirectory()) {
                    textFileConvertDirScanner(aFile);
                }
            }
        }
    }

    //----------------------------------------------------------
    //
    // copyFiles
    //
    //----------------------------------------------------------

    /**
     * copy selected files to target files; if target files alreay exist, they will be overwritten
     *
     * @param ip takes an InstallerProxy
     */
    public void copyFiles(InstallerProxy ip) {
        File origFile, targetDir, targetFile;
        byte[] buffer;
        FileInputStream inFile;
        FileOutputStream outFile;
        String fileName = "", dirName = "";

        try {
            this.ip = ip;

            // Open files 'copy list'.
            BufferedReader listFile = new BufferedReader ( new InputStreamReader (
               Util.class.getResourceAsStream(Util.COPY_FILE_LIST)));
   
            while ( listFile.ready() ) {
               String aLine = listFile.readLine();

               // Replace any internal $vars$ to whatever they are defined.
               if (ip != null)
                   aLine = ip.substitute(aLine);

               int blankPos;

               // Grab fileName and dirName.
               if ((blankPos = aLine.indexOf(' ')) != -1 ) {
                   fileName = aLine.substring(0, blankPos);
                   dirName = aLine.substring(blankPos+1);
               }
               else
                   continue;
   
               origFile = new File(fileName);
               targetDir = new File(dirName);
               // The copy keeps the source's base name inside the target directory.
               targetFile = new File(dirName + File.separator + origFile.getName());
   
               // Verify orig file and targer directory
               if (!origFile.exists())  {
                   System.err.println(format(Res.getString(ResIndex.ErrCopyOrigFileDoesnExist), fileName));
                   continue;
               }
   
               if (!targetDir.isDirectory()) {
                   System.err.println(format(Res.getString(ResIndex.ErrTargetDirDoesnExists), dirName, fileName));
                   continue;
               }
   
               // Read orig file to buffer.
               buffer = new byte[(int)origFile.length()];
   
               inFile = new FileInputStream(origFile);
               inFile.read(buffer, 0, buffer.length);
               inFile.close();
   
               // Write target file with buffer.
               outFile = new FileOutputStream(targetFile);
               outFile.write(buffer, 0, buffer.length);
               outFile.close();
            }
            listFile.close();
   
        } catch ( IOException ioe ) {
           System.err.println(Res.getString(ResIndex.ErrCopyGenericError) + ioe.toString());
        }
    }

    //----------------------------------------------------------
    //
    // Output helpers
    //
    //----------------------------------------------------------

    private void sop(String msg) {
       System.out.println(msg);
    }

    //----------------------------------------------------------
    //
    // renaming files
    //
    //----------------------------------------------------------

    /** Rename one file to another.
     * @param ip takes an InstallerProxy
     */
    public void rename(InstallerProxy ip) throws JBInstallException {
        String origFileName = ip.substitute(RENAME_SOURCE_VAR);
        String targetFileName = ip.substitute(RENAME_TARGET_VAR);
        System.out.println("Rename : " + origFileName + " => " + targetFileName);

        // Rename variables use '/' as separator; on other platforms it is translated here.
        if (File.separatorChar != '/') {
            origFileName = origFileName.replace('/', File.separatorChar);
            targetFileName = targetFileName.replace('/', File.separatorChar);
        }

        File origFile = new File(origFileName);
        File targetFile = new File(targetFileName);

        // An existing target is refused before the source is checked, so nothing is ever
        // overwritten.
        if (targetFile.exists()) {
            throw new JBInstallException(format(Res.getString(ResIndex.ErrDestFileExists), targetFileName));
        }

        if (origFile.exists()) {
            if (!origFile.renameTo(targetFile))
                throw new JBInstallException(format(Res.getString(ResIndex.ErrCannotRename), origFileName, targetFileName));
        }
        else {
            throw new JBInstallException(format(Res.getString(ResIndex.ErrSourceFileDoesntExists), origFileName));
        }
    }


    //----------------------------------------------------------
    //
    // findJVM
    //
    //----------------------------------------------------------

    /**
     * Find out current JVM and check JDK version. If ok, set IS_JDK_OK.
     * @param ip
     */
    public void findJVM(InstallerProxy ip) {
        sop(Res.getString(ResIndex.ENT_JVM));

        sop(Res.getString(ResIndex.FIND_JVM));

        // Method1: check if preinstall section earlier declared this bundled VM is OK.
        String bundledJVM = ip.substitute("$BUNDLED_VM$");
        // Only an empty value falls through to the version check. Any non-empty value other than
        // "true" counts as not OK.
        if ( ! bundledJVM.equals("") ) {
            if ( bundledJVM.equals("true") ) {
                sop(Res.getString(ResIndex.RUN_WBUND_JVM));
                ip.setVariable("IS_JDK_OK", "true");
                System.out.println("IS_JDK_OK set to: true");
            }
            else {
                // Not OK: unset status variable to allow installer to present JDK location dialog.
                ip.setVariable("IS_JDK_OK", "false");
                System.out.println("IS_JDK_OK set to: false");
            }
        } else {
            // Method2: Check current JRE version.
            // Determine if the JVM being executed is at least a particular version or later.
            String jvmVersion = System.getProperties().getProperty("java.version", "1.0.0");
            sop(Res.getString(ResIndex.FND_JVM) + jvmVersion);
            // This is a plain String comparison, character by character, not a numeric one.
            // "1.3.1" passes because '3' sorts after '2', and "1.2.2" passes because it extends
            // "1.2".
            if (jvmVersion.compareTo(MIN_JDK_VERSION) >= 0) {
                ip.setVariable("IS_JDK_OK", "true");
                System.out.println("IS_JDK_OK set to: true");
                sop(Res.getString(ResIndex.JVM_OK));
            }
            else { // Not OK: unset status variable to allow installer to present JDK location dialog.
                ip.setVariable("IS_JDK_OK", "false");
                System.out.println("IS_JDK_OK set to: false");
                sop(Res.getString(ResIndex.JVM_NOT_OK));
            }
        }
        sop(Res.getString(ResIndex.LeavingJVM));
    }


    /**
     * Reset JDK path from JRE to JDK if JRE was selected by the user.
     * Then write the JDK path into the variable.
     * @param ip
     */
    public void resetJDKPath(InstallerProxy ip) {
        // Get old path.
        String oldJDKPath = ip.substitute("$JAVA_HOME$");
        String jdkPath = oldJDKPath;
        String javacName;
        sop(Res.getString(ResIndex.ENT_RESETJDK));
        System.out.println("resetJDKPath: oldJDKPath => " + oldJDKPath);

        // Verify if old path is JDK or JRE.
        int jrePos;
        // Only the last "<sep>jre" is cut off, along with everything after it. For example,
        // "/usr/java/jdk1.3/jre" becomes "/usr/java/jdk1.3". Any directory whose name starts with
        // "jre" also matches.
        if ((jrePos = jdkPath.lastIndexOf(File.separator + "jre")) != -1) {
            System.out.println("resetJDKPath: JDK path points to JRE");
                        
            // If JRE, retreat to JDK path.
            jdkPath = jdkPath.substring(0, jrePos);
            System.out.println("resetJDKPath: jdkPath => " + jdkPath);

            // Verify that javac can now be found.
            if (getOSType().equals("windows"))
                javacName = "javac.exe";
            else
                javacName = "javac";
            // javac must exist under the trimmed path's bin directory before it is accepted as the
            // JDK root.
            File javaCompiler = new File(jdkPath + File.separator + 
                "bin" + File.separator + javacName);
            if (javaCompiler.exists()) {
                ip.setVariable("JAVA_HOME2", jdkPath); // set new path var.
                System.out.println("JAVA_HOME2 set to: " + jdkPath);
                return;
            }
            else {
                System.out.println(Res.getString(ResIndex.CANT_FIND_JAVAC));
            }
        }

        // Fall back to the original JDK path.
        ip.setVariable("JAVA_HOME2", oldJDKPath);
        System.out.println("JAVA_HOME2 set to: " + oldJDKPath);

        sop(Res.getString(ResIndex.LEAVE_RESETJDK));
    }

    /**
     * Save the jbuilder install location to /etc/jbuilder/install.properties for root,
     * otherwise to ~/.jbuilder4/install.properties
     * @param jbuilderLocation
     */
    public void saveJBuilderInstallInfo(String jbuilderLocation) {

        sop(Res.getString(ResIndex.SAVE_JB_INST_INFO) + jbuilderLocation);

        File homeJBuilder, installCfgFile;
        // Root is recognised by user name alone, which selects /etc instead of the home directory.
        if (userName.equals("root")) {
            // if user is root, install properties elsewhere
            File etcJBuilder = new File("/etc/jbuilder");

            // mkdir creates only the last path element. If that fails, nothing is saved and no
            // message is given.
            if (!etcJBuilder.exists())
                if (!etcJBuilder.mkdir())
                    return;

            installCfgFile = new File(etcJBuilder.toString() + File.separator + JB_INSTALL_PROPERTIES);
        }
        else {
            // get home dir of the current viewer
            homeJBuilder = new File(sysprop.getProperty("user.home") + "/.jbuilder4");
            if (!homeJBuilder.exists())
                if (!homeJBuilder.mkdir())
                    return;

            installCfgFile = new File(homeJBuilder + "/" + JB_INSTALL_PROPERTIES);
        }
        
        try {
            Properties jbProps = new Properties();
            
            // Store JBuilder install directory location in 'install.properties'
            jbProps.put(JB_INSTALL_DIR_KEY, jbuilderLocation);
            // Each save rewrites the file with just the single install-directory key.
            FileOutputStream fos = new FileOutputStream(installCfgFile);
            jbProps.store(fos, CONFIG_FILE_HEADER);
            fos.close();
        } catch (IOException ioe) {
           ioe.printStackTrace();
        }
    }

    /**
     * Find jbuilder location from a previous install.
     * We can call this to set the default path where jbuilder can be found.
     * Returns null if no dir can be found.
     */
    public String findJBuilder(InstallerProxy ip) {

        // An installer variable takes precedence over any saved install.properties.
        String jbuilderHome = (String) ip.getVariable("JBUILDER_HOME");
        if (jbuilderHome != null)
            return jbuilderHome;

        // Determine if the current user is root so that we know where to find the install.properties file.
        if (userName.equals("root")) {
            // if user is root, install properties elsewhere
            File etcJBuilder = new File("/etc/jbuilder/" + JB_INSTALL_PROPERTIES);
            // The /opt scan runs only when the properties file is missing or unreadable.
            if (etcJBuilder.exists()) {
                try {
                    Properties jbProps = new Properties();
                    FileInputStream fis = new FileInputStream(etcJBuilder);
                    jbProps.load(fis);
                    fis.close();
                    return jbProps.getProperty(JB_INSTALL_DIR_KEY);
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
            }
            // Find out from /opt directory, since there is no other ref.
            File userLocal = new File("/opt");
            String[] fileList;
            if (userLocal.isDirectory()) {
                fileList = userLocal.list();
                for (int i=0; i < fileList.length; i++) {
                    if (fileList[i].startsWith("jbuilder")) {
                        // The first "jbuilder*" entry in listing order wins.
                        return "/opt/" + fileList[i];
                    }
                }
            }

            return null;
        }
        else { // get home dir of the current viewer
            String homeDir = sysprop.getProperty("user.home");
            File installFile = new File(homeDir + File.separator + ".jbuilder4" + File.separator + JB_INSTALL_PROPERTIES);
            if (installFile.exists()) {
                try {
                    FileInputStream instPropFile = new FileInputStream(installFile);
                    Properties instProp = new Properties();
                    instProp.load(instPropFile);
                    instPropFile.close();
                    return instProp.getProperty(JB_INSTALL_DIR_KEY);
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
            }
            return null;
        }
    }


    //----------------------------------------------------------
    //
    // makeJDKConfig
    //
    //----------------------------------------------------------

    /**
     * makeJDKConfig - Write a config file defining the JDK to use.
     * @param ip takes an InstallerProxy
     */
    public void makeJDKConfig(InstallerProxy ip) {
      String sep = File.separator;
      // This test also requires ';' as path separator, so it can disagree with osType used further
      // down.
      boolean isWindows = (File.separatorChar == '\\' && File.pathSeparatorChar == ';');
      String jvmExecutable = "java" + ((isWindows) ? ".exe" : "");

      String jbuilderHome = ip.substitute("$JBUILDER_HOME$");
      // A null result means the variable could not be resolved, so no config file is written.
      if (jbuilderHome == null) {
          System.err.println(Res.getString(ResIndex.JB_HOME_NULL));
          return;
      }

      String jdkDir = ip.substitute("$JDK_DIR$");
      if (jdkDir == null) {
          System.err.println(Res.getString(ResIndex.JDK_DIR_NULL));
          return;
      }

      // An existing jdk.config is replaced, not appended to.
      File jdkConfig = new File(jbuilderHome + sep + "bin" + sep + "jdk.config");

      try {
          PrintWriter cfgFile = new PrintWriter(new FileWriter(jdkConfig));

          cfgFile.println("#----jdk.config----#");
          cfgFile.println(Res.getString(ResIndex.JDK_PATH_COMMENT));
          cfgFile.println("javapath " + jdkDir + sep + "bin" + sep + jvmExecutable);

          cfgFile.println(Res.getString(ResIndex.TOOLS_ADD_COMMENT));
          cfgFile.println("addpath " + jdkDir + sep + "lib" + sep + "tools.jar");

          cfgFile.println("vmparam -Xverify:none");

          if (osType.equals("windows"))
              cfgFile.println("vmparam -Djava.compiler=symcjit");

          cfgFile.close();
      }
      catch ( Exception ex ) {
         ex.printStackTrace();
      }
    }

    /**
     * isInstalledJBuilderVersionOk
     * Checks whether the version of the current JBuilder being
     * upgraded is not lower than the min allowed version.
     * @param ip The installer proxy
     * @return true if the application version is same or higher.
     */
    public boolean isInstalledJBuilderVersionOk(InstallerProxy ip) {
        String minVersion = ip.substitute("$JB_MIN_VERSION$");
        if (minVersion.equals(""))
            return false;

        // Compare only the first eight characters of the versions (all of a shorter one)
        minVersion = minVersion.substring(0, Math.min(8, minVersion.length()));
        try {
          // Open the 'jbuilder.jar' file
            String jbJarFileName = ip.substitute("$JBUILDER_HOME$") + "/lib/jbuilder.jar";
            System.out.println("jbCheckversion: " + jbJarFileName);
	        JarFile jbJarFile = new JarFile(jbJarFileName);

            Attributes attrs = jbJarFile.getManifest().getMainAttributes();
            String implVersionStr = attrs.getValue(Attributes.Name.IMPLEMENTATION_VERSION);
            jbJarFile.close();
            if (implVersionStr == null) {
              System.out.println(Res.getString(ResIndex.ERR_NOVER_IN_MANIFEST));
              return false;
            }
            implVersionStr = implVersionStr.substring(0, Math.min(8, implVersionStr.length()));
            // Both sides are prefixes of up to eight characters compared lexicographically, so
            // version fields must be zero-padded to the same width to order correctly.
            return implVersionStr.compareTo(minVersion) >= 0;
        }
        catch (IOException ioe) {
            ioe.printStackTrace();
            return false;
        }
    }

    //----------------------------------------------------------
    //
    // Utilities
    //
    //----------------------------------------------------------

    String format(final String fmtString, final String arg)  {
        // Arguments fill the {0} and {1} placeholders of the pattern.
        return MessageFormat.format(fmtString, new String[] { arg });
    }

    String format(final String fmtString, final String arg1, final String arg2)  {
        return MessageFormat.format(fmtString, new String[] { arg1, arg2 });
    }

}
