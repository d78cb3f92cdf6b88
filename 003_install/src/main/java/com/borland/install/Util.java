/*
 * Carries out the custom steps an installer and uninstaller run for a product install. These steps
 * are OS and user detection, version-dependent directory and key names, license and manifest
 * checks, file copies, install-location records, and generated config, script and library files.
 * The constructor snapshots system properties. setVersion, called directly or from
 * checkVersionNumber, saveJBuilderInstallInfo, removeJBuilderInstallInfo and findJBuilder, fills
 * the version fields that later path and key building reads, so it has to run before those uses.
 * Methods given an installer proxy expand $NAME$ variables through it, while the toolkit, library
 * and integration remove methods and addOptimizeitIntegration read jbHome instead, which only
 * setJBHome or findJBuilder fill. copyFiles and makeJDKConfig write target paths to the installer
 * log, and removeFiles and removeJDKConfig read paths back from the uninstaller log and delete
 * them.
 */
package com.borland.install;

import com.borland.iaxrole.Slip;
import com.borland.iaxrole.SlipInfo;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.BufferedReader;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.text.MessageFormat;
import java.util.Properties;
import java.util.jar.Attributes;
import java.util.jar.JarFile;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.jdom.output.XMLOutputter;

/**
 * One instance carries all state between calls: the constructor's OS snapshot, the version fields
 * that setVersion rewrites, and jbHome and optiHome. Several methods change these fields, so what
 * a method computes can depend on which other methods ran earlier on the same instance.
 */
public class Util {

    /**
     * Starts as os.name, but collectOSInfo replaces it with os.name.real when that property is
     * set. copyFiles compares only its first word, after renaming SunOS to Solaris.
     */
    private String osName;          // Operating system name
    /**
     * Chosen purely from File.separatorChar and File.pathSeparatorChar, not from osName, so a JVM
     * on Mac OS X, which has '/' and ':', gets "unix". Each test of this field in the class
     * compares it with "windows".
     */
    private String osType;
    private String userName;        // User name
    private String userHome;        // User's home directory
    private String userDir;         // User's starting directory

    /**
     * Install directory used by the toolkit, library and integration remove methods and by
     * addOptimizeitIntegration. It stays empty until setJBHome or findJBuilder runs, and
     * findJBuilder can set it to null when the properties file lacks the requested key.
     */
    private String jbHome = "";
    /**
     * Read only by addOptimizeitIntegration, which builds the child JVM's classpath and tool path
     * properties from it; it is filled through setOptiHome.
     */
    private String optiHome = "";
    /**
     * These defaults equal what setVersion("12") assigns. jbInstallPropertiesDir, jbUnixInstallDir
     * and productId have no matching defaults and stay null or 0 until setVersion runs.
     */
    private String jbVersion = "12";
    private String jbUserHome = ".jbuilder2006";
    /**
     * setVersion never reassigns this name, so for a non-root user on Mac the install.properties
     * directory is the same for every version, while elsewhere it follows jbUserHome.
     */
    private String jbUserHomeMac = ".jbuilder2006mac";
    private String jbJDKDir = "jdk1.5";
    private String jbBaseVersion = "012.000";
	/**
	 * Scratch value that saveJBuilderInstallInfo, removeJBuilderInstallInfo and findJBuilder
	 * rewrite just before building the home-directory path: jbUserHomeMac on Mac, otherwise
	 * jbUserHome.
	 */
	private String sysUserHome = "";
    /**
     * userHome joined with jbUserHome. setVersion and the manifest-title override in
     * checkVersionNumber recompute it each time they change jbUserHome.
     */
    private String localUserHome = "";

    /**
     * Set by an exact comparison of os.name with "Mac OS X", made before os.name.real can replace
     * osName. It selects the Mac jar path, properties directory, config text and library set.
     */
    boolean isMac = false;
    boolean isWindows = false;
    /**
     * Set only through setThemis. addOptimizeitIntegration falls back to it when the license sku
     * is neither Enterprise nor Developer.
     */
    boolean isThemis = false;

    private Properties sysprop = null;
    /**
     * "\n" for the unix and unknown layouts and "\r\n" for windows and macintosh. It ends each
     * line written by makeCVSConfigMod and by the toolkit and library file writers. makeJDKConfig
     * uses println instead, which follows the JVM's own line separator.
     */
    private String lineEnding = null;
    /**
     * Directory name under /etc for the root install record. Versions 5 through 10 share one
     * value, and 11 and 12 each have their own.
     */
    private String jbInstallPropertiesDir;
    /**
     * With ".dir" appended it becomes jbInstallDirKey, the prefix of each install.properties key,
     * which keeps each version's entries apart in a shared file.
     */
    private String jbUnixInstallDir;
    /**
     * Passed to the license lookup in checkSku. setVersion assigns it only for versions 10, 11 and
     * 12, so an older version leaves whatever value was there before, 0 on a fresh instance.
     */
    private int productId;

    //Install Tool
    private InstallerProxy ip = null;

    /**
     * Resolved by getResourceAsStream relative to this class's package. Each line holds "source
     * target" with an optional third field naming the OS the copy is limited to.
     */
    static final private String COPY_FILE_LIST = "resources/copy.list";
    /**
     * findJVM compares this as text, not as a number, against the java.version property.
     */
    protected static final String MIN_JDK_VERSION = "1.3";

    /**
     * File name placed in /etc/<jbInstallPropertiesDir> for root or in the per-user directory
     * otherwise. configFileHeader becomes the first comment line that Properties.store writes.
     */
    String jbInstallProperties = "install.properties";
    String configFileHeader = "JBuilder configuration parameters";
    /**
     * Rebuilt as jbUnixInstallDir + ".dir" right after setVersion by each method that reads or
     * writes install.properties, so within those methods it matches the version just set.
     */
    String jbInstallDirKey = "";

    /**
     * Reads system properties and runs collectOSInfo at once, so OS type, line ending and user
     * details are fixed for the life of the instance.
     */
    public Util() {
        super();
        sysprop = System.getProperties();
        collectOSInfo();
    }

    /**
     * Collect system information
     */
    private void collectOSInfo() {
        System.out.println("Method: CollectOSInfo");
        osName = sysprop.getProperty("os.name");
        userName = sysprop.getProperty("user.name");
        userHome = sysprop.getProperty("user.home");
        userDir = sysprop.getProperty("user.dir");
        // Exact, case-sensitive match on the JVM's os.name. It is made before the os.name.real
        // override, so that override does not affect isMac.
        isMac = osName.equals("Mac OS X");
        // Requires both the backslash file separator and the semicolon path separator.
        isWindows = (File.separatorChar == '\\' && File.pathSeparatorChar == ';');
        // An optional os.name.real property, when present, replaces osName for all later uses,
        // including getOSName and the OS filter in copyFiles.
        String tmp = sysprop.getProperty("os.name.real");
        if (tmp != null) {
           osName = tmp;
        }
        // The branches are tried in order, so the unix test wins for any JVM with '/' and ':',
        // which covers Linux, Solaris and Mac OS X alike. macintosh is reached only when the file
        // separator itself is ':'.
        if (File.separatorChar == '/' && File.pathSeparatorChar == ':') {
            //unix
            osType="unix";
            lineEnding="\n";
        }
        else if (File.separatorChar == '\\') {
            //windows
            osType="windows";
            lineEnding="\r\n";
        }
        else if (File.separatorChar == ':' && File.pathSeparatorChar == ':') {
            //macintosh
            osType="macintosh";
            lineEnding="\r\n";
        }
        else {
            // Any other separator pair lands here with a Unix line ending. Because osType is only
            // ever compared with "windows", "unknown" behaves as non-Windows everywhere.
            osType="unknown";
            lineEnding="\n";
        }
        System.out.println("OS Name is : [" + osName + "]");
        System.out.println("OS real name : " + osName);
        System.out.println("Launch Dir is : [" + userDir + "]");
        System.out.println("User Name is : [" + userName + "]");
        System.out.println("User Home is : [" + userHome + "]");
    }

    /**
     * Returns the os.name.real override when that property was set, otherwise os.name.
     */
    public String getOSName() {
        return osName;
    }

    public String getOSType() {
        return osType;
    }

    public String getJBVersion() {
        return jbVersion;
    }

    public String getJBUserHome() {
        return jbUserHome;
    }

    public String getJBJDKDir() {
        return jbJDKDir;
    }

    public String getUserHome() {
        return userHome;
    }
    
    /**
     * Maps a version string to the per-user directory, bundled JDK directory, /etc directory, key
     * prefix, base version and license id. Matching is exact string equality, so "12" matches but
     * "12.0" or " 12" falls through to the final branch, as does any unknown value. A null
     * argument throws NullPointerException from equals.
     */
    public void setVersion(String inVersion) {
        System.out.println("Method: SetVersion");
		
        if (inVersion.equals("12")) {
            jbVersion = "12";
            jbUserHome = ".jbuilder2006";
            jbJDKDir = "jdk1.5";
            jbInstallPropertiesDir = "jbuilder2006";
            jbUnixInstallDir = "JBuilder2006";
            productId = 1012;
            jbBaseVersion = "012.000";
        }
        else if (inVersion.equals("11")) {
            jbVersion = "11";
            jbUserHome = ".jbuilder2005";
            jbJDKDir = "jdk1.4";
            jbInstallPropertiesDir = "jbuilder2005";
            jbUnixInstallDir = "JBuilder2005";
            productId = 1011;
            jbBaseVersion = "011.000";
        }		
        else if (inVersion.equals("10")) {
            jbVersion = "10";
            jbUserHome = ".jbuilderX";        
            jbJDKDir = "jdk1.4";
            jbInstallPropertiesDir = "jbuilder";
            jbUnixInstallDir = "JBuilderX";
			productId = 1010;
            jbBaseVersion = "010.000";            
        }
        else if (inVersion.equals("9")) {
            jbVersion = "9";
            jbUserHome = ".jbuilder9";        
            jbJDKDir = "jdk1.4";
            jbInstallPropertiesDir = "jbuilder";
            jbUnixInstallDir = "JBuilder9";
            jbBaseVersion = "009.000";            
        }
        else if (inVersion.equals("8")) {
            jbVersion = "8";
            jbUserHome = ".jbuilder8";        
            jbJDKDir = "jdk1.4";
            jbInstallPropertiesDir = "jbuilder";
            jbUnixInstallDir = "JBuilder8";
            jbBaseVersion = "008.000";            
        }
        else if (inVersion.equals("7")) {
            jbVersion = "7";
            jbUserHome = ".jbuilder7";        
            jbJDKDir = "jdk1.3.1";
            jbInstallPropertiesDir = "jbuilder";
            jbUnixInstallDir = "JBuilder7";
            jbBaseVersion = "007.000";            
        }
        else if (inVersion.equals("6")) {
            jbVersion = "6";
            jbUserHome = ".jbuilder6";        
            jbJDKDir = "jdk1.3.1";
            jbInstallPropertiesDir = "jbuilder";
            jbUnixInstallDir = "JBuilder6";
            jbBaseVersion = "006.000";            
        }
        else { // JBuilder 5
            // Catch-all branch: besides "5", every unrecognised string ends here, so
            // setVersion("13") yields jbBaseVersion "005.000" and jbJDKDir "jdk1.3".
            jbVersion = "5";
            jbUserHome = ".jbuilder5";        
            jbJDKDir = "jdk1.3";
            jbInstallPropertiesDir = "jbuilder";
            jbUnixInstallDir = "JBuilder5";
            jbBaseVersion = "005.000";            
        }
		// Recomputed from the jbUserHome just chosen. The assignment above also discards any
		// earlier setJBUserHome value, so an override has to be set after setVersion to last.
		localUserHome = userHome + File.separator + jbUserHome;
    }

    /**
     * Plain setter; findJBuilder calls it with whatever location it resolves, null included.
     */
    public void setJBHome(String inHome) {
        jbHome = inHome;
    }

    public void setOptiHome(String inOptiHome) {
        optiHome = inOptiHome;
    }

    public void setJBUserHome(String inUserHome) {
        // Changes jbUserHome without recomputing localUserHome. The next setVersion or
        // checkVersionNumber title override replaces the value.
        jbUserHome = inUserHome;
    }

    public void setThemis(boolean inThemis) {
        isThemis = inThemis;
    }
    
    /**
     * checkSku.
     *
     *
     * @param com.zerog.ia.api.pub.InstallerProxy ip
     * @return String - containing the sku if found, else "empty".
     */

    public String checkSku(InstallerProxy ip) {
        // Looks up the default license record under <JBUILDER_HOME>/license for the current
        // productId, so setVersion must have chosen the product first. The sku is the first
        // space-separated word of the record's label, so "Enterprise Edition" gives "Enterprise".
        // A label starting with a space splits into an empty first word and gives "empty". Any
        // exception, such as a missing license, leaves the initial "" and returns it.
        Slip defaultSlip = null;
        String skuLabel = "";
        String [] skuLabelArr = null;
        String sku = "";

        System.out.println("Method: checksku");
        // Taken from the JBUILDER_HOME installer variable, not from jbHome, so it can differ from
        // the directory findJBuilder chose on this instance.
        String licensePath = ip.substitute("$JBUILDER_HOME$")+File.separator+"license";
        try {
            defaultSlip = new SlipInfo().getDefaultSlip(licensePath, productId,-1);
            skuLabel = defaultSlip.getSkuLabel(productId);
            skuLabelArr = skuLabel.split(" ");
            sku = skuLabelArr[0].trim().equals("") ? "empty" : skuLabelArr[0].trim();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        System.out.println("sku : " + sku);
        return sku;
    }

    /**
     * checkVersionNumber.
     *
     *
     * @param com.zerog.ia.api.pub.InstallerProxy ip
     * @return boolean
     */

    public boolean checkVersionNumber(InstallerProxy ip) {
    	
        // Reads the manifest of the jar under <JBUILDER_HOME>/lib and calls setVersion with the
        // first three characters of its Implementation-Version, so "011.000.5" selects "11". A
        // prefix outside 005 to 012 changes nothing and still returns true. Only a missing version
        // attribute or an IOException, such as an absent jar, returns false. This method opens the
        // plain lib path even on Mac, where isInstalledJBuilderVersionOk looks in a framework
        // directory.
        System.out.println("Method: checkVersionNumber");
    	
        String versionFive = "005";
        String versionSix =  "006";
        String versionSeven = "007";
        String versionEight = "008";
        String versionNine = "009";
        String versionTen = "010";
        String versionEleven = "011";
        String versionTwelve = "012";
	    
        String implVersionStr;
        String implTitleStr;
        JarFile jbJarFile;
        Attributes attrs;
        int commaPos;
    	
        try {
            String jbJarFileName = ip.substitute("$JBUILDER_HOME$")+File.separator+"lib"+File.separator+"jbuilder.jar";

            System.out.println("checkVersionNumber: " + jbJarFileName);
            jbJarFile = new JarFile(jbJarFileName);
            attrs = jbJarFile.getManifest().getMainAttributes();
            // getManifest has already parsed the manifest into a Manifest object, so closing the
            // jar before reading its attributes loses nothing.
            jbJarFile.close();
            implVersionStr = attrs.getValue(Attributes.Name.IMPLEMENTATION_VERSION);
            implTitleStr = attrs.getValue(Attributes.Name.IMPLEMENTATION_TITLE);
            if (implVersionStr == null) {
                System.out.println("checkVersionNumber: no implementation version information in the manifest");
                return false;
            }
            else {
                // Only the major-version field is kept. Zero padding makes a fixed three-character
                // cut work, so "012.000.345" becomes "012".
                implVersionStr = implVersionStr.substring(0, 3);
                if (implVersionStr.equals(versionFive)) {
                    setVersion("5");
                }
                else if (implVersionStr.equals(versionSix)) {
                    setVersion("6");
                }
                else if (implVersionStr.equals(versionSeven)) {
                    setVersion("7");
                }
                else if (implVersionStr.equals(versionEight)) {
                    setVersion("8");
                }
                else if (implVersionStr.equals(versionNine)) {
                    setVersion("9");
                }
                else if (implVersionStr.equals(versionTen)) {
                    setVersion("10");
                }
                else if (implVersionStr.equals(versionEleven)) {
                    setVersion("11");
                }
                else if (implVersionStr.equals(versionTwelve)) {
                    setVersion("12");
                }
            }
            // An Implementation-Title containing a comma overrides the per-user directory name.
            // The text before the first comma is lowercased, stripped of spaces, tabs and periods,
            // and prefixed with a dot, so "My Tool 2.0, build" gives ".mytool20". This runs after
            // setVersion, so it wins over the version's default name.
            if(implTitleStr != null && (commaPos = implTitleStr.indexOf(',')) != -1) {
                jbUserHome = "." + noSpacesOrPeriods(implTitleStr.substring(0, commaPos).toLowerCase());
                localUserHome = userHome + File.separator + jbUserHome;
                System.out.println("checkVersionNumber: jbUserHome overridden with "+jbUserHome );
            }
        }
        catch (IOException ioe) {
            System.out.println("checkVersionNumber: " + ioe);
            return false;
        }
        return true;
    }



    /**
     * isJBInstalledVersionOK.
     *
     *
     * @param com.zerog.ia.api.pub.InstallerProxy ip
     * @return boolean
     */

    public boolean isInstalledJBuilderVersionOk(InstallerProxy ip) {

        // Decides whether the installed manifest version is at least the base version chosen by
        // setVersion. It first runs checkVersionNumber and ignores its result. When that call
        // succeeds, jbBaseVersion is the base of the installed jar's own major version. When it
        // fails, the base from the last setVersion call is used, initially "012.000".
        System.out.println("Method: isJBuilderVersionOK");
        String implVersionStr;
        JarFile jbJarFile;
        Attributes attrs;
        String jbJarFileName;

        // Only null is rejected here. An empty value still goes on and builds a path starting at
        // the filesystem root, such as /lib/ followed by the jar name.
        String jbuilderHome = ip.substitute("$JBUILDER_HOME$");
        if (jbuilderHome == null) {
            System.err.println("Error: (isInstalledJBuilderVersionOk) JBUILDER_HOME is null !");
            return false;
        }
        try {
            checkVersionNumber(ip);

            // On Mac the jar is looked up under an extra framework directory; on other systems it
            // is looked up directly under lib.
            if (isMac) {
                jbJarFileName = jbuilderHome + File.separator + "JBuilder.framework" + File.separator + "lib" + File.separator + "jbuilder.jar";
            } else {
                jbJarFileName = jbuilderHome + File.separator + "lib" + File.separator + "jbuilder.jar";
            }

            System.out.println("isInstalledJBuilderVersionOk: " + jbJarFileName);
            jbJarFile = new JarFile(jbJarFileName);
            attrs = jbJarFile.getManifest().getMainAttributes();
            jbJarFile.close();
            implVersionStr = attrs.getValue(Attributes.Name.IMPLEMENTATION_VERSION);
            if (implVersionStr == null) {
                System.out.println("isInstalledJBuilderVersionOk: no version information in the manifest");
                return false;
            }
            // Only the first eight characters are compared, and the comparison is on text:
            // "012.000.345" becomes "012.000.", which is greater than the base "012.000" because
            // it shares that prefix and is longer, while "011.005." is less. This holds only
            // because each field is zero-padded to three digits. A shorter manifest value is
            // compared whole.
            implVersionStr = implVersionStr.substring(0, Math.min(8, implVersionStr.length()));
            return implVersionStr.compareTo(jbBaseVersion) >= 0;

        }
        catch (IOException ioe) {
            System.out.println("isInstalledJBuilderVersionOk: " + ioe);
            return false;
        }
    }

    /**
     * CopyFiles
     * reads copy.list and copies the set of files mentioned to the target directory
     * if the os value is specified also, then the copy will only occur for that os
     * @param com.zerog.ia.api.pub.InstallerProxy ip
     */

    public void copyFiles(InstallerProxy ip) {

        // Copies each file named in the bundled copy list into its target directory and records
        // each written target in the installer log, so removeFiles can delete them later. Both
        // path fields are expanded through the proxy, a source starting with '*' is expanded into
        // the matching files, and lines tagged for another OS are skipped. A missing source or
        // target directory is reported and skipped, while an IOException stops the rest of the
        // list.
        System.out.println("Method: CopyFiles");
        File origFile, targetDir;
        String filename = "";
        String dirname = "";
        String aLine = "";
        String cpOSName = "";
        int blankPos;
        DataOutput myDO = ip.getLogOutput();

        try {
            // The OS tag in the list is compared with the first word of getOSName after SunOS is
            // renamed Solaris. "Windows XP" gives "Windows", "Mac OS X" gives "Mac", and "Linux"
            // stays "Linux".
            String thisOS = getOSName();
            if (thisOS.equals("SunOS")) {
                thisOS = "Solaris";
            }
            if ((blankPos = thisOS.indexOf(' ')) != -1) {
                // Pick up the first word
                thisOS = thisOS.substring(0,blankPos);
            }
            this.ip = ip;
            BufferedReader listFile =
                new BufferedReader(
                    new InputStreamReader(
                        Util.class.getResourceAsStream(COPY_FILE_LIST)));
            // Reads while the reader reports data ready. The three fields are reset before each
            // line so a short line cannot inherit values from the previous one.
            while (listFile.ready()) {
                filename = "";
                dirname = "";
                cpOSName = "";
                aLine = listFile.readLine();

                // Fields are split on single spaces, so "a.jar $DIR$ Windows" gives source
                // "a.jar", target "$DIR$" and OS tag "Windows". Everything after the second space,
                // spaces included, becomes the tag, so neither path may contain a space. A line
                // with no space leaves both source and target empty.
                if ( (blankPos = aLine.indexOf(' ')) != -1) {
                    filename =  aLine.substring(0, blankPos);
                    dirname = aLine.substring(blankPos+1);

                    if ( (blankPos = dirname.indexOf(' ')) != -1 ) {
                        cpOSName = dirname.substring(blankPos+1);
                        dirname = dirname.substring(0, blankPos);
                    }
                }

                if (ip != null) {
                    // Expands installer variables such as $JBUILDER_HOME$ inside both fields
                    // before any file test is made.
                    filename = ip.substitute(filename);
                    dirname = ip.substitute(dirname);
                }

                origFile = new File(filename);
                System.out.println("filename is " + filename);
                targetDir = new File(dirname);
                System.out.println("dirname is " + dirname);
                // Turns a '*' pattern into the matching paths, or returns the single path
                // unchanged. An empty result makes the inner loop copy nothing.
                String [] filesToProcess = fileOrFiles(origFile);

                for (int i = 0; i < filesToProcess.length; i++) {
                    File tempFile = new File(filesToProcess[i]);
                    System.out.println("tempFile is " + tempFile);
                    // Built from the raw dirname string plus the source's base name, so all files
                    // expanded from one wildcard land side by side in the same directory.
                    File targetFile = new File(dirname + File.separator + tempFile.getName());
                    System.out.println("targetFile is " + targetFile);

                    // The target path is written to the installer log once the file is copied, so
                    // removeFiles, which reads these entries back in the same order, deletes only
                    // files that this copy wrote.
                    if (cpOSName.equals("") || cpOSName.equals(thisOS)) {
                        // Reached only for untagged lines or lines whose tag equals thisOS
                        // exactly, case included. A source that does not exist is reported and
                        // gets no log entry.
                        if (!tempFile.exists()) {
                            System.err.println(format("Error: file {0} does not exist!", filesToProcess[i]));
                        }
                        else
                            if (!targetDir.isDirectory()) {
                                // The target directory is not created here. It must already exist;
                                // otherwise this file is skipped and not logged.
                                System.err.println(format("Error: directory {0} does not exist. Copy of {1} aborted !", dirname, filesToProcess[i]));
                            }
                            else {
                                // The whole source is read into one buffer sized from
                                // File.length(), so memory use matches the file's size.
                                byte[] buffer = new byte[(int) tempFile.length()];

                                FileInputStream inFile    = new FileInputStream(tempFile);
                                inFile.read(buffer, 0, buffer.length);
                                inFile.close();
                                // FileOutputStream replaces any existing file of the same name in
                                // the target directory.
                                FileOutputStream outFile = new FileOutputStream(targetFile);
                                outFile.write(buffer, 0, buffer.length);
                                outFile.close();
                                // writeUTF writes a two-byte length followed by modified UTF-8,
                                // the framing that readUTF in removeFiles expects.
                                myDO.writeUTF(targetFile.toString());
                            }
                    }
                }
            }
            listFile.close();
        }
        catch (IOException ioe) {
            // An IOException from the list, a copy or the log ends the remaining lines. Files
            // already copied stay in place and stay logged.
            System.out.println("Error copying files: " + ioe );
        }

    } // End copyFiles

    /**
     * removeFiles
     * Reads zerog install log for files originally copied and removes them
     */
     public void removeFiles(UninstallerProxy up) {

        // Reads target paths back from the uninstaller log in the order copyFiles wrote them and
        // deletes each one that still exists. The loop has no normal exit: it ends when readUTF
        // throws, at the end of the log an EOFException, which the catch reports with the "EOF
        // reached" message. Any other IOException ends the run the same way and leaves later
        // entries undeleted.
        System.out.println("Method: removeFiles");
        DataInput myDI = up.getLogInput();
        boolean theEnd = false;
        String currFileName;
        File currFile;

        try {
            while (!theEnd) {
                currFileName = myDI.readUTF();
                currFile = new File(currFileName);
                System.out.println("Removing "+currFileName+"...");
                if (currFile.exists()) {
                    // The boolean result of delete is not checked, so a file that cannot be
                    // removed is passed over without a message.
                    currFile.delete();
                }
            }

        }
        catch (IOException eof) {
            System.err.println("EOF reached on log input"+eof.toString());
        }
    }

    /**
     * findJVM
     * Finds out if the running JVM is 1.3x or higher and sets IS_JDK_OK accordingly
     */
    public void findJVM(InstallerProxy ip) {
        // Sets the installer variable IS_JDK_OK to "true" or "false". If $BUNDLED_VM$ expands to a
        // non-empty value, that value alone decides: exactly "true" passes and anything else
        // fails. Only when it expands to an empty string is the running JVM's java.version
        // compared with MIN_JDK_VERSION.
        System.out.println("Entering findJVM...");

        System.out.println("findJVM: testing evironment");
        String bundledJVM = ip.substitute("$BUNDLED_VM$");
        if (!bundledJVM.equals("")) {
            if (bundledJVM.equals("true")) {
                System.out.println("findJVM: Running with a bundled JVM");
                ip.setVariable("IS_JDK_OK", "true");
                System.out.println("IS_JDK_OK set to: true");
            }
            else {
                ip.setVariable("IS_JDK_OK", "false");
                System.out.println("IS_JDK_OK set to: false");
            }
        }
        else {
            // The comparison is lexicographic on text, so "1.4.2" is at least "1.3" and passes,
            // while "1.2.2" fails. A missing property defaults to "1.0.0", which fails.
            String jvmVersion = System.getProperties().getProperty("java.version", "1.0.0");
            System.out.println("findJVM: JVM "+jvmVersion);
            if (jvmVersion.compareTo(MIN_JDK_VERSION) >= 0) {
                ip.setVariable("IS_JDK_OK", "true");
                System.out.println("IS_JDK_OK set to: true");
                System.out.println("findJVM: JVM is ok");
            }
            else {
                ip.setVariable("IS_JDK_OK", "false");
                System.out.println("IS_JDK_OK set to: false");
                System.out.println("findJVM: JVM is NOT ok");
            }
        }
        System.out.println("Leaving findJVM...");
    }

    /**
     * resetJDKPath
     * if the JDK path is actually set to a path with /jre/... remove the /jre part
     *
     */
    public void resetJDKPath(InstallerProxy ip) {

        // Sets JAVA_HOME2 from JAVA_HOME and trims a trailing JRE directory when the trimmed path
        // has a compiler. For "/opt/jdk/jre" it tries "/opt/jdk" and checks for
        // /opt/jdk/bin/javac, or javac.exe under the windows osType. It uses the trimmed path only
        // if that file exists; otherwise JAVA_HOME2 gets the original value.
        System.out.println("Method: resetJDKPath");
        String oldJDKPath = ip.substitute("$JAVA_HOME$");
        String jdkPath = oldJDKPath;
        int jrePos;

        System.out.println("Entering resetJDKPath...");
        System.out.println("resetJDKPath: oldJDKPath => "+oldJDKPath);
        // lastIndexOf matches the text separator + "jre" anywhere, so "/opt/jre5/x" is also cut,
        // to "/opt". The compiler check that follows decides whether the cut is kept.
        if ((jrePos = jdkPath.lastIndexOf(File.separator + "jre")) != -1) {
            System.out.println("resetJDKPath: JDK path points to JRE");
            jdkPath = jdkPath.substring(0, jrePos);
            System.out.println("resetJDKPath: jdkPath => "+jdkPath);
            String javacName;
			if (getOSType().equals("windows")) {
                javacName = "javac.exe";
            }
            else {
                javacName = "javac";
            }
            File javaCompiler = new File(jdkPath+File.separator+"bin"+File.separator+javacName);
            if (javaCompiler.exists()) {
                ip.setVariable("JAVA_HOME2", jdkPath);
                System.out.println("JAVA_HOME2 set to: "+jdkPath);
                // Returning here skips the "Leaving" trace, which is printed only on the
                // fall-through path.
                return;
            }
            else {
                System.out.println("resetJDKPath: cannot find javac in JDK !");
            }
        }
        ip.setVariable("JAVA_HOME2", oldJDKPath);
        System.out.println("JAVA_HOME2 set to: "+oldJDKPath);
        System.out.println("Leaving resetJDKPath...");
    }


    /**
     * saveJBuilderInstallInfo
     * saves the JBuilder location in the file
     * /etc/jbuilder<version>/install.properties (root) or in the user's home
     */
    public void saveJBuilderInstallInfo(String jbuilderVersion, String sku, String jbuilderLocation ) {
        // Records jbuilderLocation under the key <jbUnixInstallDir>.dir.<sku> in
        // install.properties. Root writes under /etc/<jbInstallPropertiesDir>. Any other user
        // writes under their home, in jbUserHomeMac on Mac or jbUserHome elsewhere. The directory
        // is created one level deep if missing, and the method returns quietly if that fails. The
        // version argument goes through setVersion first, so this call also changes the instance's
        // version fields.
        System.out.println("Method: saveJBuilderInstallInfo");
        File etcJBuilder;
        File homeJBuilder;
        File installCfgFile;
        FileOutputStream fos;

        System.out.println("Saving JBuilder install info: " + jbuilderLocation);
        System.out.println("For sku: " + sku);
        System.out.println("For Version: " + jbuilderVersion);

        setVersion(jbuilderVersion);
        jbInstallDirKey = jbUnixInstallDir + ".dir";

        // Root is recognised only by the user.name value "root", which was read once at
        // construction.
        if (userName.equals("root")) {
            etcJBuilder = new File("/etc/"+jbInstallPropertiesDir);
            if (!etcJBuilder.exists()) {
                // mkdir creates only the last directory, so its parent has to exist already.
                if (!etcJBuilder.mkdir()) {
                    System.out.println("Cannot create /etc/" + jbInstallPropertiesDir + " directory");
                    return;
                }
            }
            installCfgFile = new File(etcJBuilder.toString() + File.separator + jbInstallProperties);
        }
        else {

			if (isMac) {
				sysUserHome = jbUserHomeMac;
			} else {
				sysUserHome = jbUserHome;
			}

			homeJBuilder = new File(userHome + File.separator + sysUserHome);
			if (!homeJBuilder.exists()) {
				if (!homeJBuilder.mkdir()) {
					System.out.println("");
					System.out.println("Cannot create " + userHome + File.separator + sysUserHome + " directory");
					return;
				}
			}
			installCfgFile =
				new File(homeJBuilder + File.separator + jbInstallProperties);
        }
        try {
            Properties jbProps = new Properties();
            // Entries the file held before, such as another sku or another version sharing the
            // same directory, are kept. With version "12" and sku "Enterprise" the key is
            // "JBuilder2006.dir.Enterprise".
            if (installCfgFile.exists()) {
                FileInputStream fis = new FileInputStream(installCfgFile);
                jbProps.load(fis);
                fis.close();
            }
            jbProps.setProperty(jbInstallDirKey + "." + sku, jbuilderLocation);
            // The file is truncated only after its old contents were loaded, so the merged set in
            // memory is what gets written back.
            fos = new FileOutputStream(installCfgFile);
            // Properties.store writes the header and a timestamp comment before the entries and
            // escapes characters such as '\\', ':' and '=', so a Windows path appears with doubled
            // backslashes and load reverses that.
            jbProps.store(fos, configFileHeader);
            fos.close();
        }
        catch (IOException ioe) {
            System.out.println("saveJBuilderInstallInfo: " + ioe);
        }

    } // end saveJBuilderInstallInfo

    /**
     * removeJBuilderInstallInfo
     * removes the JBuilder location from the file
     * /etc/jbuilder<version>/install.properties (root) or from the user's home
     */
    public void removeJBuilderInstallInfo(String jbuilderVersion, String sku, String jbuilderLocation ) {
        // Deletes the <jbUnixInstallDir>.dir.<sku> entry from the install.properties file that
        // saveJBuilderInstallInfo would pick, using the same root and Mac rules; jbuilderLocation
        // is only printed. A missing properties file makes the FileInputStream throw, which the
        // catch reports, and nothing is written. Like the save method, this calls setVersion and
        // creates the directory if it is absent.
        System.out.println("Method: removeJBuilderInstallInfo");
        File etcJBuilder;
        File homeJBuilder;
        File installCfgFile;
        FileInputStream fis;
        FileOutputStream fos;

        System.out.println("Removing JBuilder install info: " + jbuilderLocation);
        System.out.println("For sku: " + sku);
        System.out.println("For Version: " + jbuilderVersion);

        setVersion(jbuilderVersion);
        jbInstallDirKey = jbUnixInstallDir + ".dir";

        if (userName.equals("root")) {
            etcJBuilder = new File("/etc/"+jbInstallPropertiesDir);
            if (!etcJBuilder.exists()) {
                if (!etcJBuilder.mkdir()) {
                    System.out.println("Cannot create /etc/" + jbInstallPropertiesDir + " directory");
                    return;
                }
            }
            installCfgFile = new File(etcJBuilder.toString() + File.separator + jbInstallProperties);
        }
        else {
            if (isMac) {
                sysUserHome = jbUserHomeMac;
            } else {
                sysUserHome = jbUserHome;
            }
            homeJBuilder = new File(userHome + File.separator + sysUserHome);
            if (!homeJBuilder.exists()) {
                if (!homeJBuilder.mkdir()) {
                    System.out.println("");
                    System.out.println("Directory does not exist: " + userHome + File.separator + sysUserHome + " directory");
                    return;
                }
            }
            installCfgFile = new File(homeJBuilder + File.separator + jbInstallProperties);
        }
        try {
            fis = new FileInputStream(installCfgFile);
            Properties jbProps = new Properties();
            jbProps.load(fis);
            fis.close();
            // The output is opened only after load succeeded. The file is rewritten even when the
            // key was absent, which changes only the timestamp comment.
            fos = new FileOutputStream(installCfgFile);
            jbProps.remove(jbInstallDirKey + "." + sku);
            jbProps.store(fos, configFileHeader);
            fos.close();
        }
        catch (IOException ioe) {
            System.out.println("removeJBuilderInstallInfo: " + ioe);
        }

    } // end removeJBuilderInstallInfo


    /**
     * addDocConfigXML
     *
     * updates the Docconfig.xml file to add the docset being installed in the local
     * Docconfig file and marks it as scan=on.
     */
    public void addDocConfigXML(String currJBHome, String currDocSetName, String currBooksFile, String currBooksJar) {

        // Appends a DocSet entry for the given doc set to <currJBHome>/doc/DocConfig.xml, marked
        // with scantype "replace", and switches the root's Scan element to mode "on". The file is
        // parsed with JDOM, changed in memory and written back over itself. Existing DocSet
        // entries are not searched, so running twice for one name leaves two entries. Any
        // exception, including a missing Scan element, is caught and only its message is printed.
        System.out.println("Method: addDocConfigXML");

        Document doc = null;
        SAXBuilder builder = new SAXBuilder();
        String inDoc =
            currJBHome + File.separator + "doc" + File.separator + "DocConfig.xml";
        Element root, scanMode, docSet, helpBaseDir, structure, datPrefix, booksFile, bookJar;
        XMLOutputter docOutput = null;

        try {
            // Read this to extract top info.
            doc = builder.build(inDoc);
            root = doc.getRootElement();
            scanMode = root.getChild("Scan");
            scanMode.removeAttribute("mode");
            // Removing and then adding the attribute replaces any mode value already present.
            scanMode.addAttribute("mode", "on");

            docSet = new Element("DocSet");
            docSet.addAttribute("name", currDocSetName);
            // buildnum is fixed to "unknown". The scantype value on the next line is the only
            // difference from the entry removeDocConfigXML writes.
            docSet.addAttribute("buildnum", "unknown");
            docSet.addAttribute("scantype", "replace");
            docSet.addAttribute("output", "on");

            helpBaseDir = new Element("HelpBaseDir");
            // HelpBaseDir is fixed relative text and is not derived from currJBHome.
            helpBaseDir.addContent("../doc");
            docSet.addContent(helpBaseDir);

            structure = new Element("Structure");
            datPrefix = new Element("DatPrefix");
            datPrefix.addContent("jbuilder");
            structure.addContent(datPrefix);

            booksFile = new Element("BooksFile");
            booksFile.addContent(currBooksFile);
            structure.addContent(booksFile);

            bookJar = new Element("BookJar");
            bookJar.addContent(currBooksJar);
            structure.addContent(bookJar);

            docSet.addContent(structure);

            root.addContent(docSet);

            docOutput = new XMLOutputter();

            // Indenting, newline insertion and text trimming apply to the whole document, so each
            // save reformats existing content as well as the new entry.
            docOutput.setIndent(true);
            docOutput.setNewlines(true);
            docOutput.setTrimText(true);
            File of = new File(inDoc);
            // Opening the stream truncates DocConfig.xml before output begins.
            FileOutputStream os = new FileOutputStream(of);
            docOutput.output(doc, os);
            os.close();
        }
        catch (Exception e) {
            System.out.println(e.getMessage());
        }
		
    } // end addDocConfigXML

    /**
     * removeDocConfigXML
     *
     * updates the Docconfig.xml file to add the docset being uninstalled to the
     * local Docconfig file with scantype=remove and marks it as scan=on.
     */

    public void removeDocConfigXML(String currJBHome, String currDocSetName, String currBooksFile, String currBooksJar) {

        // Records an uninstall request in DocConfig.xml by appending a DocSet with scantype
        // "remove" and setting Scan mode on. It does not delete the entry addDocConfigXML added,
        // so afterwards the file holds both. Building the element and writing the file back follow
        // addDocConfigXML step for step.
        System.out.println("Method: removeDocConfigXML");

        Document doc = null;
        SAXBuilder builder = new SAXBuilder();
        String inDoc =
            currJBHome + File.separator + "doc" + File.separator + "DocConfig.xml";
        Element root, scanMode, docSet, helpBaseDir, structure, datPrefix, booksFile, bookJar;
        XMLOutputter docOutput = null;

        try {
            // Read this to extract top info.
            doc = builder.build(inDoc);
            root = doc.getRootElement();
            scanMode = root.getChild("Scan");
            scanMode.removeAttribute("mode");
            scanMode.addAttribute("mode", "on");

            docSet = new Element("DocSet");
            docSet.addAttribute("name", currDocSetName);
            docSet.addAttribute("buildnum", "unknown");
            // This attribute value is what marks this entry as a removal rather than an install.
            docSet.addAttribute("scantype", "remove");
            docSet.addAttribute("output", "on");

            helpBaseDir = new Element("HelpBaseDir");
            helpBaseDir.addContent("../doc");
            docSet.addContent(helpBaseDir);

            structure = new Element("Structure");
            datPrefix = new Element("DatPrefix");
            datPrefix.addContent("jbuilder");
            structure.addContent(datPrefix);

            booksFile = new Element("BooksFile");
            booksFile.addContent(currBooksFile);
            structure.addContent(booksFile);

            bookJar = new Element("BookJar");
            bookJar.addContent(currBooksJar);
            structure.addContent(bookJar);

            docSet.addContent(structure);

            root.addContent(docSet);

            docOutput = new XMLOutputter();

            docOutput.setIndent(true);
            docOutput.setNewlines(true);
            docOutput.setTrimText(true);
            File of = new File(inDoc);
            FileOutputStream os = new FileOutputStream(of);
            docOutput.output(doc, os);
            os.close();
        }
        catch (Exception e) {
            System.out.println(e.getMessage());
        }
    } // end removeDocConfigXML

    /**
     * findJBuilder
     * Tries to find a good JBuilder instance to install the doc to
     *
     * Looks first in ${JBUILDER_HOME}
     * Then looks in <home or etc>/<install.properties>
     */
    public String findJBuilder(InstallerProxy ip) {
        // Returns the install directory for the requested sku and version. A non-empty
        // JBUILDER_HOME is returned at once. Otherwise it reads install.properties, preferring
        // /etc for root and the home copy for other users, and returns
        // <jbUnixInstallDir>.dir.<sku> from the first file that exists. That value, or null for a
        // missing key, is also stored with setJBHome. When neither file exists or reading fails,
        // it returns null and leaves jbHome as it was.
        String verNum = "";
        System.out.println("Method: findJbuilder");
        String jbuilderHome = ip.substitute("$JBUILDER_HOME$");
        String sku = ip.substitute("$DESIRED_SKU$");
        System.out.println("findJBuilder: SKU to look for is \"" + sku + "\"");

        verNum = ip.substitute("$JBUILDER_VERSION$");
        System.out.println("FindJBuilder: Version to look for is " + verNum);
        // setVersion must run before the key and the properties directories are built below, so
        // JBUILDER_VERSION also changes the instance's version fields.
        setVersion(verNum);
        jbInstallDirKey = jbUnixInstallDir + ".dir";

        System.out.println("findJBuilder: Current JBUILDER_HOME is \"" + jbuilderHome + "\"");
        // The version lookup above has already run in this branch, so the version fields change
        // even though no properties file is read.
        if (jbuilderHome != null && !jbuilderHome.equals("")) {
            setJBHome(jbuilderHome);
            return jbuilderHome;
        }
        else {
            System.out.println("findJBuilder: User Name is " + userName);

            FileInputStream instPropFile;
            File installFile, altInstallFile;
            Properties instProp;

            if (isMac) {
                sysUserHome = jbUserHomeMac;
            } else {
                sysUserHome = jbUserHome;
            }

            if (userName.equals("root")) {
                // Look in etc for the install file
                System.out.println("findJBuilder: Looking for primary properties file: /etc/"+jbInstallPropertiesDir+File.separator+jbInstallProperties);
                installFile = new File("/etc/"+jbInstallPropertiesDir+File.separator+ jbInstallProperties);
                System.out.println("findJBuilder: Looking for secondary properties file: "+userHome + File.separator + sysUserHome+File.separator + jbInstallProperties);
                altInstallFile =
                    new File(userHome + File.separator + sysUserHome+File.separator + jbInstallProperties);
            }
            else {
                // Look in home directory for it
                System.out.println("findJBuilder: Looking for primary properties file: "+userHome + File.separator + sysUserHome+File.separator + jbInstallProperties);
                installFile =
                    new File(userHome + File.separator + sysUserHome + File.separator + jbInstallProperties);
                System.out.println("findJBuilder: Looking for secondary properties file: /etc/"+jbInstallPropertiesDir+File.separator+jbInstallProperties);
                altInstallFile = new File("/etc/"+jbInstallPropertiesDir+File.separator+ jbInstallProperties);
            }
            String jbDir = "";
            // Only one file is read: the primary when it exists, else the secondary. A missing key
            // in the primary does not fall back to the secondary.
            if (installFile.exists() || altInstallFile.exists()) {
                try {
                    if (installFile.exists()) {
                        instPropFile = new FileInputStream(installFile);
                    }
                    else {
                        instPropFile = new FileInputStream(altInstallFile);
                    }
                    instProp = new Properties();
                    instProp.load(instPropFile);
                    instPropFile.close();
                    System.out.println("findJBuilder: Looking for key called "+jbInstallDirKey+"."+sku);
                    if (isMac) {
                        // On Mac the stored value is cut at its last "/", so "/a/b/c" yields
                        // "/a/b". A missing key gives null, as below.
                        jbDir = instProp.getProperty(jbInstallDirKey+"."+sku);
                        if (jbDir != null)
                            jbDir = jbDir.substring(0,jbDir.lastIndexOf("/"));
                    } else {
                        jbDir = instProp.getProperty(jbInstallDirKey+"."+sku);
                    }
                    // jbHome can become null here when the key is missing, and the remove methods
                    // that use jbHome test for exactly that.
                    setJBHome(jbDir);
                    return jbDir;
                }
                catch (IOException ioe){
                    System.out.println("findJBuilder: " + ioe);
                }

            }
            return null;
        }
    }

    /**
     * makeJDKConfig.
     *
     * Creates a new jdk config file for JBuilder
     *
     * @param com.zerog.ia.api.pub.InstallerProxy ip
     */

    public void makeJDKConfig(InstallerProxy ip) {
        // Writes <JBUILDER_HOME>/bin/jdk.config, replacing any existing file, with a Mac or
        // non-Mac body followed by a shared tail. The path is logged before the file is written,
        // so the log holds the entry even if writing fails. removeJDKConfig later deletes the
        // single path it reads first from its log input.
        System.out.println("Method: makeJDKConfig");
        File jdkConfig;
        String jbuilderHome;
        String jdkDir;
        DataOutput myDO = ip.getLogOutput();
		
        PrintWriter cfgFile;

        System.out.println("In makeJDKConfig");
        jbuilderHome = ip.substitute("$JBUILDER_HOME$");
        if (jbuilderHome == null) {
            System.err.println("Error: (makeJDKConfig) JBUILDER_HOME is null !");
            return;
        }
        // JDK_DIR is used only in the non-Mac addpath line for tools.jar.
        jdkDir = ip.substitute("$JDK_DIR$");
        if (jdkDir == null) {
            System.err.println("Error: (makeJDKConfig) JDK_DIR is null !");
            return;
        }
        jdkConfig = new File(jbuilderHome + File.separator + "bin" + File.separator + "jdk.config");
        try {
            myDO.writeUTF(jdkConfig.toString());
        } catch(Exception ex) {
            System.out.println("Writing to log file failed: " + ex);
        }
		
        try {
            // PrintWriter does not throw on write errors, so only the FileWriter open can reach
            // the catch; a failure in later writes goes unreported.
            cfgFile = new PrintWriter(new FileWriter(jdkConfig));

            if (isMac) {
                cfgFile.println("# +-----------------------------------------------------+");
                cfgFile.println("# |                                                     |");
                cfgFile.println("# |  This is the shared configuration file for the      |");
                cfgFile.println("# |                    Mac OS X JDK                     |");
                cfgFile.println("# |                                                     |");
                cfgFile.println("# |   Do NOT make modifications without maintaining a   |");
                cfgFile.println("# |      backup copy.  See config_readme.html for a     |");
                cfgFile.println("# |      description of the recognized directives.      |");
                cfgFile.println("# |                                                     |");
                cfgFile.println("# +-----------------------------------------------------+");
                cfgFile.println("");
                cfgFile.println("# Use the native Java VM and override the default heap");
                cfgFile.println("# growth / shrinkage rates");
                cfgFile.println("vmparam -Xmaxf0.2");
                cfgFile.println("vmparam -Xminf0.2");
                cfgFile.println("");
                cfgFile.println("# +-----------------------------------------------------+");
                cfgFile.println("# |                                                     |");
                cfgFile.println("# |   Comment out the following line if you are having  |");
                cfgFile.println("# |   problems with the Mac OS Adapative look and feel  |");
                cfgFile.println("# |                      menu bar.                      |");
                cfgFile.println("# |                                                     |");
                cfgFile.println("# +-----------------------------------------------------+");
                cfgFile.println("vmparam -Dcom.apple.macos.useScreenMenuBar=true");
            } else {
                cfgFile.println("# +-----------------------------------------------------+");
                cfgFile.println("# |                                                     |");
                cfgFile.println("# |  This is the shared configuration file for the      |");
                cfgFile.println("# |               Linux and Solaris JDK                 |");
                cfgFile.println("# |                                                     |");
                cfgFile.println("# |   Do NOT make modifications without maintaining a   |");
                cfgFile.println("# |      backup copy.  See config_readme.txt for a      |");
                cfgFile.println("# |      description of the recognized directives.      |");
                cfgFile.println("# |                                                     |");
                cfgFile.println("# +-----------------------------------------------------+");
                cfgFile.println("");
                cfgFile.println("# Use the embedded JDK provided with JBuilder and");
                cfgFile.println("# override the default heap growth / shrinkage rates");
								// Relative javahome built from setVersion's bundled JDK name, for
								// example "javahome ../jdk1.5" for version 12. The Mac body has no
								// javahome line.
								cfgFile.println("javahome ../" + jbJDKDir);
                cfgFile.println("vmparam -Xminf0.2");
                cfgFile.println("vmparam -Xmaxf0.2");
                cfgFile.println("");
                cfgFile.println("# Add the \"tools\" JAR to the path since the JDK doesn't");
                cfgFile.println("# do so automatically");
                // The tools.jar path is absolute, built from JDK_DIR, while javahome above is
                // relative.
                cfgFile.println("addpath " + jdkDir + File.separator + "lib" + File.separator + "tools.jar");
                cfgFile.println("");

            }

            // Written for both bodies, after the branch.
            cfgFile.println("# Force standard VM settings for all applications");
            cfgFile.println("vmparam -Xverify:none");
            cfgFile.println("");
            cfgFile.println("# +-----------------------------------------------------+");
            cfgFile.println("# |                                                     |");
            cfgFile.println("# |    Uncomment the following line if you are having   |");
            cfgFile.println("# |  problems with your default file encoding.  This    |");
            cfgFile.println("# |    problem is evident in some locales               |");
            cfgFile.println("# |                                                     |");
            cfgFile.println("# +-----------------------------------------------------+");
            cfgFile.println("#vmparam -Dfile.encoding=ISO8859_1");
            cfgFile.close();
        }
        catch (Exception ex)
        {                                                          System.out.println("makeJDKConfig: " + ex);

        }
    }
    /**
     * removeJDKConfig.
     *
     * Removes the extra JDK config file for JBuilder
     *
     * @param com.zerog.ia.api.pub.UninstallerProxy up
     */

    public void removeJDKConfig(UninstallerProxy up) {
        // Reads one path from the uninstaller log and deletes it if it exists. Unlike removeFiles,
        // it stops after the first entry. An empty log throws EOFException, which the catch
        // reports.
        System.out.println("Method: removeJDKConfig");
        DataInput myDI = up.getLogInput();
        String currFileName;
        File currFile;

        try {
            currFileName = myDI.readUTF();
            currFile = new File(currFileName);
            if (currFile.exists()) {
                currFile.delete();
            }
        }
        catch (IOException eof) {
            System.err.println("EOF reached on log input"+eof.toString());
        }
    }

    /**
     * makeCVSConfigMod.
     *
     * appends the Visual SourceSafe location and database to jbuilder.config
     *
     * @param com.zerog.ia.api.pub.InstallerProxy ip
     */

    public void makeCVSConfigMod(InstallerProxy ip) {
        // Appends two vmparam lines to the config file named by CONFIGFile under JBUILDER_HOME,
        // giving a source-control server directory and database path. The server directory is the
        // parent of SCC_SERVER_PATH, and both values lose any trailing backslashes before they are
        // quoted. The file is opened in append mode, so each run adds the block again.
        System.out.println("Method: makeCVSConfigMod");
        String jbuilderHome;
        String sccServerPath;
        String sccServerPathDir;
        String sccCurrentDatabase;
        String CONFIGFile = "bin" + File.separator + "jbuilder.config";
        OutputStreamWriter cfgWriter;
        String jbConfigFileName;

        sccServerPath = ip.substitute("$SCC_SERVER_PATH$");
        if (sccServerPath == null) {
            System.err.println("Error: (makeCVSConfigMod) sccServerPath is null!");
            return;
        }
        // getParent drops the last name component, so on Windows "C:\tools\srv\app.exe" gives
        // "C:\tools\srv".
        sccServerPathDir = (new File(sccServerPath)).getParent();
        sccCurrentDatabase = ip.substitute("$SCC_CURRENT_DATABASE$");
        if (sccCurrentDatabase == null) {
            System.err.println("Error: (makeCVSConfigMod) sccCurrentDatabase is null!");
            return;
        }
        jbuilderHome = ip.substitute("$JBUILDER_HOME$");
        if (jbuilderHome == null) {
            System.err.println("Error: (makeCVSConfigMod) JBUILDER_HOME is null!");
            return;
        }

        // Remove trailing back slash if it exists
        while ( sccServerPathDir.length() > 0 && sccServerPathDir.lastIndexOf("\\") == (sccServerPathDir.length()-1)) {
            sccServerPathDir = sccServerPathDir.substring(0, sccServerPathDir.length()-1);
        }

        // Remove trailing back slash if it exists
        while ( sccCurrentDatabase.length() > 0 && sccCurrentDatabase.lastIndexOf("\\") == (sccCurrentDatabase.length()-1)) {
            sccCurrentDatabase = sccCurrentDatabase.substring(0, sccCurrentDatabase.length()-1);
        }
        jbConfigFileName = jbuilderHome + File.separator + CONFIGFile;
        try {
            // The true flag opens the file for appending. OutputStreamWriter without a charset
            // uses the platform default encoding.
            cfgWriter = new OutputStreamWriter(new FileOutputStream(jbConfigFileName, true));
            // The leading lineEnding starts the block on a fresh line, whatever the file ended
            // with.
            cfgWriter.write(lineEnding+"# Specify location of Visual SourceSafe and Database"+lineEnding);
            cfgWriter.write("vmparam -DVSSLocation=\""+sccServerPathDir+"\""+lineEnding);
            cfgWriter.write("vmparam -DVSSCurrentDBase=\""+sccCurrentDatabase+"\""+lineEnding);
            cfgWriter.close();
        }
        catch(Exception ex) {
            System.out.println("makeCVSConfigMod: "+ex);
        }
        
    } // end makeCVSConfigMod

    /**
     * makeSunWTKMod.
     *
     * installs the Sun WTK provider
     *
     * @param com.zerog.ia.api.pub.InstallerProxy ip
     */
    public void makeSunWTKMod(InstallerProxy ip) {

        // On Windows only, regenerates the seven launcher .bat files under
        // <JBUILDER_HOME>/j2mewtk2.1/bin and writes the toolkit's .library definition into
        // <JBUILDER_HOME>/lib, with absolute paths for this install in the scripts. Each file is
        // deleted if present and then written fresh. Other OS types return after a message. An
        // exception stops at the file being written and leaves the earlier files already replaced.
        System.out.println("Method: makeSunWTKMod");
        String jbuilderHome;
        String jdkPath;
        String javaHome;
        String wtk;
        String wtkBin;
        String wtkLibrary;
        String wtkLib;
        String jbLib;
        String javaExe;
        
        String defaultDeviceBatName;
        String emulatorBatName;
        String kToolBarBatName;
        String mekeytoolBatName;
        String prefsBatName;
        String utilsBatName;
        String wscompileBatName;
        String wtkLibFileName;

        jbuilderHome = ip.substitute("$JBUILDER_HOME$");
        jdkPath = ip.substitute("$JDK_PATH$");

        // An empty JDK_PATH selects the bundled JDK directory chosen by setVersion, for example
        // <home>\jdk1.5 for version 12; any other value is used as given.
        if (jdkPath.equals("")) {
            javaHome = jbuilderHome+File.separator+jbJDKDir;
        }
        else {
            javaHome = jdkPath;
        }

        if (jbuilderHome == null) {


            System.err.println("Error: (makeSunWTKMod) JBUILDER_HOME is null !");
            return;
        }

        if (!osType.equals("windows")) {
            // Sun WTK is only supported under Windows system.
            System.out.println("Sun WTK is only supported under Windows system.");
            return;
        }

        // The java path is wrapped in double quotes so that a space in the install path does not
        // split the command in the .bat file, for example "C:\Program Files\app\jdk1.5\bin\java".
        javaExe = "\"" + javaHome + File.separator + "bin" + File.separator + "java\"";
        jbLib = jbuilderHome+File.separator+"lib";

        // All toolkit paths hang off this absolute directory: bin for the scripts and most jars,
        // lib for j2me-ws.jar, and wtklib for kenv.zip, ktools.zip and customjmf.jar.
        wtk = jbuilderHome + File.separator + "j2mewtk2.1";
        wtkBin = wtk + File.separator + "bin";
        wtkLibrary = wtk + File.separator + "lib";
        wtkLib = wtk + File.separator + "wtklib";

        defaultDeviceBatName = (wtkBin + File.separator + "DefaultDevice.bat");
        emulatorBatName = (wtkBin + File.separator + "emulator.bat");
        kToolBarBatName = (wtkBin + File.separator + "ktoolbar.bat");
        mekeytoolBatName = (wtkBin + File.separator + "mekeytool.bat");
        prefsBatName = (wtkBin + File.separator + "prefs.bat");
        utilsBatName = (wtkBin + File.separator + "utils.bat");
        wscompileBatName = (wtkBin + File.separator + "wscompile.bat");

        wtkLibFileName = jbLib+File.separator+"J2ME Wireless Toolkit 2.1.library";



        try {

            if (osType.equalsIgnoreCase("windows")) {
                // Modify the DefaultDevice.bat file
                File defaultDeviceBat = new File(defaultDeviceBatName);
                if (defaultDeviceBat.exists()) {
                    defaultDeviceBat.delete();
                }
                // Each classpath entry is quoted separately and joined with ';', the Windows path
                // separator, giving a pattern such as
                // "...\wtklib\kenv.zip";"...\wtklib\ktools.zip".
                OutputStreamWriter defaultDeviceBatWriter = new OutputStreamWriter(new FileOutputStream(defaultDeviceBat, false));
                defaultDeviceBatWriter.write(javaExe + " -Dkvem.home=\"" + wtk + "\" -cp \"" + wtkLib + File.separator + "kenv.zip\";\"" + wtkLib + File.separator + "ktools.zip\" com.sun.kvem.preferences.DefaultDeviceWindow"+lineEnding);
                defaultDeviceBatWriter.close();

                // Modify the emulator.bat file
                File emulatorBat = new File(emulatorBatName);
                if (emulatorBat.exists()) {
                    emulatorBat.delete();
                }
                OutputStreamWriter emulatorBatWriter = new OutputStreamWriter(new FileOutputStream(emulatorBat, false));
                emulatorBatWriter.write(javaExe + " -Dkvem.home=\"" + wtk + "\" -Djava.library.path=\"" + wtkBin + "\" -cp \"" + wtkLib + File.separator + "kenv.zip\";\"" + wtkLib + File.separator + "ktools.zip\";\"" + wtkLib + File.separator + "customjmf.jar\" com.sun.kvem.environment.EmulatorWrapper"+lineEnding);
                emulatorBatWriter.close();
  
                // Modify the ktoolbar.bat file
                File kToolBarBat = new File(kToolBarBatName);
                if (kToolBarBat.exists()) {
                    kToolBarBat.delete();
                }
                OutputStreamWriter kToolBarBatWriter = new OutputStreamWriter(new FileOutputStream(kToolBarBat, false));
                // The longest classpath: the toolkit's own archives plus the web-service and XML
                // jars, followed by the main class. Entries are searched in the order listed.
                kToolBarBatWriter.write(
                    javaExe + " -Dkvem.home=\"" + wtk + "\"" +
                    " -Djava.library.path=\"" + wtkBin + "\"" +
                    " -cp \"" + wtkLib + File.separator + "kenv.zip\";\"" +
                    wtkLib + File.separator + "ktools.zip\";\"" +
                    wtkBin + File.separator + "JadTool.jar\";\"" +
                    wtkBin + File.separator + "MEKeyTool.jar\";\"" +
                    wtkLib + File.separator + "customjmf.jar\";\"" +
                    wtkLibrary + File.separator + "j2me-ws.jar\";\"" +
                    wtkBin + File.separator + "schema2beansdev.jar\";\"" +
                    wtkBin + File.separator + "j2me_sg_ri.jar\";\"" +
                    wtkBin + File.separator + "jaxrpc-impl.jar\";\"" +
                    wtkBin + File.separator + "jaxrpc-api.jar\";\"" +
                    wtkBin + File.separator + "jaxrpc-spi.jar\";\"" +
                    wtkBin + File.separator + "activation.jar\";\"" +
                    wtkBin + File.separator + "mail.jar\";\"" +
                    wtkBin + File.separator + "saaj-api.jar\";\"" +
                    wtkBin + File.separator + "saaj-impl.jar\";\"" +
                    wtkBin + File.separator + "xsdlib.jar\" com.sun.kvem.toolbar.Main"+lineEnding);
                kToolBarBatWriter.close();

                // Modify the mekeytool.bat file
                File mekeytoolBat = new File(mekeytoolBatName);
                if (mekeytoolBat.exists()) {
                    mekeytoolBat.delete();
                }
                OutputStreamWriter mekeytoolBatWriter = new OutputStreamWriter(new FileOutputStream(mekeytoolBat, false));
                mekeytoolBatWriter.write(javaExe + " -Dkvem.home=\"" + wtk + "\"" + " -Djava.library.path=\"" + wtkBin+"\""+" -cp \"" + wtkLib + File.separator + "kenv.zip\";\"" + wtkBin + File.separator + "MEKeyTool.jar\" com.sun.midp.mekeytool.WTKMain"+lineEnding);
                mekeytoolBatWriter.close();

                // Modify the prefs.bat file
                File prefsBat = new File(prefsBatName);
                if (prefsBat.exists()) {
                    prefsBat.delete();
                }
                OutputStreamWriter prefsBatWriter = new OutputStreamWriter(new FileOutputStream(prefsBat, false));
                prefsBatWriter.write(javaExe + " -Dkvem.home=\"" + wtk + "\" -cp \"" + wtkLib + File.separator + "kenv.zip\";\"" + wtkLib + File.separator + "ktools.zip\" com.sun.kvem.preferences.Preferences"+lineEnding);
                prefsBatWriter.close();

                // Modify the utils.bat file
                File utilsBat = new File(utilsBatName);
                if (utilsBat.exists()) {
                    utilsBat.delete();
                }
                OutputStreamWriter utilsBatWriter = new OutputStreamWriter(new FileOutputStream(utilsBat, false));
                utilsBatWriter.write(javaExe + " -Dkvem.home=\"" + wtk + "\" -cp \"" + wtkLib + File.separator + "kenv.zip\";\"" + wtkLib + File.separator + "ktools.zip\";\"" +wtkBin + File.separator + "JadTool.jar\";\""+wtkBin + File.separator + "MEKeyTool.jar\" com.sun.kvem.preferences.Utilities"+lineEnding);
                utilsBatWriter.close();

                // Modify the wscompile.bat file
                File wscompileBat = new File(wscompileBatName);
                if (wscompileBat.exists()) {
                    wscompileBat.delete();
                }
                OutputStreamWriter wscompileBatWriter = new OutputStreamWriter(new FileOutputStream(wscompileBat, false));
                // Unlike the one-line scripts, wscompile.bat collects its arguments first. The
                // :setArgs loop appends %1 to CMD_LINE_ARGS and shifts until %1 is empty, then all
                // arguments are passed to WSCompile.
                wscompileBatWriter.write("@echo off"+lineEnding);
                wscompileBatWriter.write(""+lineEnding);
                wscompileBatWriter.write("rem Get command line arguments and save them"+lineEnding);
                wscompileBatWriter.write("set CMD_LINE_ARGS="+lineEnding);
                wscompileBatWriter.write(":setArgs"+lineEnding);
                // The escaped quotes produce if ""%1""=="""" goto doneSetArgs in the file, a batch
                // test that is true once no argument is left.
                wscompileBatWriter.write("if \"\"%1\"\"==\"\"\"\" goto doneSetArgs"+lineEnding);
                wscompileBatWriter.write("set CMD_LINE_ARGS=%CMD_LINE_ARGS% %1"+lineEnding);
                wscompileBatWriter.write("shift"+lineEnding);
                wscompileBatWriter.write("goto setArgs"+lineEnding);
                wscompileBatWriter.write(":doneSetArgs"+lineEnding);
                wscompileBatWriter.write(""+lineEnding);
                wscompileBatWriter.write(javaExe + " -cp \"" +  wtkLib + File.separator + "kenv.zip\";\"" + wtkLib + File.separator + "ktools.zip\";\""+ wtkBin + File.separator + "j2me_sg_ri.jar\";\""+wtkBin + File.separator + "schema2beansdev.jar\";\""+wtkLibrary + File.separator + "j2me-ws.jar\";\""+wtkBin + File.separator + "jaxrpc-impl.jar\";\""+wtkBin + File.separator + "jaxrpc-api.jar\";\""+wtkBin + File.separator + "jaxrpc-spi.jar\";\""+wtkBin + File.separator + "activation.jar\";\""+wtkBin + File.separator + "mail.jar\";\""+wtkBin + File.separator + "saaj-api.jar\";\""+wtkBin + File.separator + "saaj-impl.jar\";\""+wtkBin + File.separator + "xsdlib.jar\" com.sun.kvem.ktools.WSCompile %CMD_LINE_ARGS%"+lineEnding);
                wscompileBatWriter.close();
				
                // Modify the J2ME Wireless Toolkit 2.1.library file
                File wtkLibFile = new File(wtkLibFileName);
                if (wtkLibFile.exists()) {
                    wtkLibFile.delete();
                }

                OutputStreamWriter wtkLibFileWriter = new OutputStreamWriter(new FileOutputStream(wtkLibFile, false));
                // The paths inside this file are relative, starting with ../j2mewtk2.1, so its
                // content does not depend on the install location, unlike the .bat files.
                wtkLibFileWriter.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"+lineEnding);
                wtkLibFileWriter.write("<library>"+lineEnding);
                wtkLibFileWriter.write("  <!--JBuilder JDK Definition File-->"+lineEnding);
                wtkLibFileWriter.write("  <fullname>J2ME Wireless Toolkit 2.1</fullname>"+lineEnding);
                wtkLibFileWriter.write("  <homepath>../j2mewtk2.1</homepath>"+lineEnding);
                wtkLibFileWriter.write("  <debug/>"+lineEnding);
                wtkLibFileWriter.write("  <customJDK>"+lineEnding);
                wtkLibFileWriter.write("    <category name=\"micro\">"+lineEnding);
                wtkLibFileWriter.write("      <property name=\"micro_profile\">MIDP-2.0</property>"+lineEnding);
                wtkLibFileWriter.write("      <property name=\"devicename\">DefaultColorPhone</property>"+lineEnding);
                wtkLibFileWriter.write("      <property name=\"micro_configuration\">CLDC-1.1</property>"+lineEnding);
                wtkLibFileWriter.write("      <property name=\"helper\">Unified Emulator Interface</property>"+lineEnding);
                wtkLibFileWriter.write("      <property name=\"preverify_option\">-nofinalize -nonative</property>"+lineEnding);
                wtkLibFileWriter.write("    </category>"+lineEnding);
                wtkLibFileWriter.write("  </customJDK>"+lineEnding);
                wtkLibFileWriter.write("  <class>"+lineEnding);
                wtkLibFileWriter.write("    <path>[../j2mewtk2.1/lib/cldcapi11.jar]</path>"+lineEnding);
                wtkLibFileWriter.write("    <path>[../j2mewtk2.1/lib/j2me-ws.jar]</path>"+lineEnding);
                wtkLibFileWriter.write("    <path>[../j2mewtk2.1/lib/midpapi20.jar]</path>"+lineEnding);
                wtkLibFileWriter.write("    <path>[../j2mewtk2.1/lib/mmapi.jar]</path>"+lineEnding);
                wtkLibFileWriter.write("    <path>[../j2mewtk2.1/lib/wma.jar]</path>"+lineEnding);
                wtkLibFileWriter.write("  </class>"+lineEnding);
                wtkLibFileWriter.write("  <source>"+lineEnding);
                wtkLibFileWriter.write("    <path>../j2mewtk2.1/apps/audiodemo/src</path>"+lineEnding);
                wtkLibFileWriter.write("    <path>../j2mewtk2.1/apps/demos/src</path>"+lineEnding);
                wtkLibFileWriter.write("    <path>../j2mewtk2.1/apps/FPDemo/src</path>"+lineEnding);
                wtkLibFileWriter.write("    <path>../j2mewtk2.1/apps/games/src</path>"+lineEnding);
                wtkLibFileWriter.write("    <path>../j2mewtk2.1/apps/JSR172Demo/server/src</path>"+lineEnding);
                wtkLibFileWriter.write("    <path>../j2mewtk2.1/apps/JSR172Demo/src</path>"+lineEnding);
                wtkLibFileWriter.write("    <path>../j2mewtk2.1/apps/mmademo/src</path>"+lineEnding);
                wtkLibFileWriter.write("    <path>../j2mewtk2.1/apps/NetworkDemo/src</path>"+lineEnding);
                wtkLibFileWriter.write("    <path>../j2mewtk2.1/apps/photoalbum/src</path>"+lineEnding);
                wtkLibFileWriter.write("    <path>../j2mewtk2.1/apps/SMSDemo/bridgeAPIExample</path>"+lineEnding);
                wtkLibFileWriter.write("    <path>../j2mewtk2.1/apps/SMSDemo/src</path>"+lineEnding);
                wtkLibFileWriter.write("    <path>../j2mewtk2.1/apps/UIDemo/src</path>"+lineEnding);
                wtkLibFileWriter.write("    <path>[../j2mewtk2.1/stub_src.jar]</path>"+lineEnding);
                wtkLibFileWriter.write("  </source>"+lineEnding);
                wtkLibFileWriter.write("  <documentation>"+lineEnding);
                wtkLibFileWriter.write("    <path>../j2mewtk2.1/docs/api/j2me-rpc</path>"+lineEnding);
                wtkLibFileWriter.write("    <path>../j2mewtk2.1/docs/api/j2me-xml</path>"+lineEnding);
                wtkLibFileWriter.write("    <path>../j2mewtk2.1/docs/api/midp</path>"+lineEnding);
                wtkLibFileWriter.write("    <path>../j2mewtk2.1/docs/api/mmapi</path>"+lineEnding);
                wtkLibFileWriter.write("    <path>../j2mewtk2.1/docs/api/wma</path>"+lineEnding);
                wtkLibFileWriter.write("    <path>../j2mewtk2.1/docs/wtk/wmaBridge</path>"+lineEnding);
                wtkLibFileWriter.write("  </documentation>"+lineEnding);
                wtkLibFileWriter.write("</library>"+lineEnding);
                wtkLibFileWriter.close();
            }
        }
        catch (Exception ex) {
            System.out.println("makeSunWTKMod: " + ex);
        }
    } // makeSunWTKMod

    /**
     * removeSunWTKMod.
     *
     * upinstalls the Sun WTK provider
     *
     * @param com.zerog.ia.api.pub.UninstallerProxy up
     */
    public void removeSunWTKMod(UninstallerProxy up) {

        // Deletes the files makeSunWTKMod wrote, on Windows only. Paths are built from jbHome
        // rather than from the proxy, so setJBHome or findJBuilder must have run on this instance.
        // With jbHome still at its initial "", the paths start at the separator, as in
        // \j2mewtk2.1\bin\emulator.bat.
        System.out.println("Method: removeSunWTKMOd");
        String jbuilderHome;
        String jbLib;

		jbuilderHome = jbHome;
        jbLib = jbuilderHome + File.separator + "lib";
		
        // A null jbHome, as findJBuilder leaves it when the key was missing, stops here; the empty
        // initial value does not.
        if (jbuilderHome == null) {
            System.err.println("Error: (removeSunWTKMod) JBUILDER_HOME is null !");
            return;
        }

        if (!osType.equals("windows")) {
            // Sun WTK is only supported under Windows system.
            System.out.println("Sun WTK is only supported under Windows system.");
            return;
        }

        String wtk = jbuilderHome + File.separator + "j2mewtk2.1";
        String wtkBin = wtk + File.separator + "bin";

        String defaultDeviceBatName = (wtkBin + File.separator + "DefaultDevice.bat");
        String emulatorBatName = (wtkBin + File.separator + "emulator.bat");
        String kToolBarBatName = (wtkBin + File.separator + "ktoolbar.bat");
        String mekeytoolBatName = (wtkBin + File.separator + "mekeytool.bat");
        String prefsBatName = (wtkBin + File.separator + "prefs.bat");
        String utilsBatName = (wtkBin + File.separator + "utils.bat");
        String wscompileBatName = (wtkBin + File.separator + "wscompile.bat");
        String wtkLibFileName = jbLib+File.separator+"J2ME Wireless Toolkit 2.1.library";
        
        try {

            if (osType.equals("windows")) {
                // Delete the DefaultDevice.bat file
                File defaultDeviceBat = new File(defaultDeviceBatName);
                if (defaultDeviceBat.exists()) {
                    defaultDeviceBat.delete();
                }
                
                // Delete the emulator.bat file
                File emulatorBat = new File(emulatorBatName);
                if (emulatorBat.exists()) {
                    emulatorBat.delete();
                }
  
                // Delete the ktoolbar.bat file
                File kToolBarBat = new File(kToolBarBatName);
                if (kToolBarBat.exists()) {
                    kToolBarBat.delete();
                }

                // Delete the mekeytool.bat file
                File mekeytoolBat = new File(mekeytoolBatName);
                if (mekeytoolBat.exists()) {
                    mekeytoolBat.delete();
                }

                // Delete the prefs.bat file
                File prefsBat = new File(prefsBatName);
                if (prefsBat.exists()) {
                    prefsBat.delete();
                }

                // Delete the utils.bat file
                File utilsBat = new File(utilsBatName);
                if (utilsBat.exists()) {
                    utilsBat.delete();
                }

                // Delete the wscompile.bat file
                File wscompileBat = new File(wscompileBatName);
                if (wscompileBat.exists()) {
                    wscompileBat.delete();
                }
                
                // Delete the J2ME Wireless Toolkit 2.1.library file
                File wtkLibFile = new File(wtkLibFileName);
                if (wtkLibFile.exists()) {
                    wtkLibFile.delete();
                }
            }
        }
        catch (Exception ex) {
            System.out.println("removeSunWTKMod: " + ex);
        }
    } // removeSunWTKMod

    /**
     * makeSunWTKMod22.
     *
     * installs the Sun WTK 2.2 provider
     *
     * @param com.zerog.ia.api.pub.InstallerProxy ip
     */
    public void makeSunWTKMod22(InstallerProxy ip) {

        // Repeats the steps of makeSunWTKMod for the j2mewtk2.2 directory and the 2.2 .library
        // file, with these differences in the generated scripts. Emulator and ktoolbar add the
        // sun.java2d.ddlock and gdiblit properties. Mekeytool uses a literal kvem.home and only
        // kenv.zip. Utils gets the long web-service classpath. Wscompile lists ktools.zip before
        // kenv.zip.
        System.out.println("Method: makeSunWTKMod");
        String jbuilderHome;
        String jdkPath;
        String javaHome;
        String wtk;
        String wtkBin;
        String wtkLibrary;
        String wtkLib;
        String jbLib;
        String javaExe;

        String defaultDeviceBatName;
        String emulatorBatName;
        String kToolBarBatName;
        String mekeytoolBatName;
        String prefsBatName;
        String utilsBatName;
        String wscompileBatName;
        String wtkLibFileName;

        jbuilderHome = ip.substitute("$JBUILDER_HOME$");
        jdkPath = ip.substitute("$JDK_PATH$");

        if (jdkPath.equals("")) {
            javaHome = jbuilderHome+File.separator+jbJDKDir;
        }
        else {
            javaHome = jdkPath;
        }

        if (jbuilderHome == null) {


            System.err.println("Error: (makeSunWTKMod) JBUILDER_HOME is null !");
            return;
        }

        if (!osType.equals("windows")) {
            // Sun WTK is only supported under Windows system.
            System.out.println("Sun WTK is only supported under Windows system.");
            return;
        }

        javaExe = "\"" + javaHome + File.separator + "bin" + File.separator + "java\"";
        jbLib = jbuilderHome+File.separator+"lib";

        wtk = jbuilderHome + File.separator + "j2mewtk2.2";
        wtkBin = wtk + File.separator + "bin";
        wtkLibrary = wtk + File.separator + "lib";
        wtkLib = wtk + File.separator + "wtklib";

        defaultDeviceBatName = (wtkBin + File.separator + "DefaultDevice.bat");
        emulatorBatName = (wtkBin + File.separator + "emulator.bat");
        kToolBarBatName = (wtkBin + File.separator + "ktoolbar.bat");
        mekeytoolBatName = (wtkBin + File.separator + "mekeytool.bat");
        prefsBatName = (wtkBin + File.separator + "prefs.bat");
        utilsBatName = (wtkBin + File.separator + "utils.bat");
        wscompileBatName = (wtkBin + File.separator + "wscompile.bat");

        wtkLibFileName = jbLib+File.separator+"J2ME Wireless Toolkit 2.2.library";



        try {

            if (osType.equalsIgnoreCase("windows")) {
                // Modify the DefaultDevice.bat file
                File defaultDeviceBat = new File(defaultDeviceBatName);
                if (defaultDeviceBat.exists()) {
                    defaultDeviceBat.delete();
                }
                OutputStreamWriter defaultDeviceBatWriter = new OutputStreamWriter(new FileOutputStream(defaultDeviceBat, false));
                defaultDeviceBatWriter.write(javaExe + " -Dkvem.home=\"" + wtk + "\" -cp \"" + wtkLib + File.separator + "kenv.zip\";\"" + wtkLib + File.separator + "ktools.zip\" com.sun.kvem.preferences.DefaultDeviceWindow"+lineEnding);
                defaultDeviceBatWriter.close();

                // Modify the emulator.bat file
                File emulatorBat = new File(emulatorBatName);
                if (emulatorBat.exists()) {
                    emulatorBat.delete();
                }
                OutputStreamWriter emulatorBatWriter = new OutputStreamWriter(new FileOutputStream(emulatorBat, false));
                // The two sun.java2d properties are the only change from the 2.1 emulator line.
                emulatorBatWriter.write(javaExe+" -Dkvem.home=\""+wtk+"\" -Djava.library.path=\""+wtkBin+"\" -Dsun.java2d.ddlock=true -Dsun.java2d.gdiblit=false -cp \"" + wtkLib + File.separator + "kenv.zip\";\"" + wtkLib + File.separator + "ktools.zip\";\"" + wtkLib + File.separator + "customjmf.jar\" com.sun.kvem.environment.EmulatorWrapper"+lineEnding);
                emulatorBatWriter.close();

                // Modify the ktoolbar.bat file
                File kToolBarBat = new File(kToolBarBatName);
                if (kToolBarBat.exists()) {
                    kToolBarBat.delete();
                }
                OutputStreamWriter kToolBarBatWriter = new OutputStreamWriter(new FileOutputStream(kToolBarBat, false));
                kToolBarBatWriter.write(
                    javaExe + " -Dkvem.home=\"" + wtk + "\"" +
                    " -Djava.library.path=\"" + wtkBin + "\"" +
                    " -Dsun.java2d.ddlock=true -Dsun.java2d.gdiblit=false" +
                    " -cp \"" + wtkLib + File.separator + "kenv.zip\";\"" +
                    wtkLib + File.separator + "ktools.zip\";\"" +
                    wtkBin + File.separator + "JadTool.jar\";\"" +
                    wtkBin + File.separator + "MEKeyTool.jar\";\"" +
                    wtkLib + File.separator + "customjmf.jar\";\"" +
                    wtkLibrary + File.separator + "j2me-ws.jar\";\"" +
                    wtkBin + File.separator + "schema2beansdev.jar\";\"" +
                    wtkBin + File.separator + "j2me_sg_ri.jar\";\"" +
                    wtkBin + File.separator + "jaxrpc-impl.jar\";\"" +
                    wtkBin + File.separator + "jaxrpc-api.jar\";\"" +
                    wtkBin + File.separator + "jaxrpc-spi.jar\";\"" +
                    wtkBin + File.separator + "activation.jar\";\"" +
                    wtkBin + File.separator + "mail.jar\";\"" +
                    wtkBin + File.separator + "saaj-api.jar\";\"" +
                    wtkBin + File.separator + "saaj-impl.jar\";\"" +
                    wtkBin + File.separator + "xsdlib.jar\" com.sun.kvem.toolbar.Main"+lineEnding);
                kToolBarBatWriter.close();

                // Modify the mekeytool.bat file
                File mekeytoolBat = new File(mekeytoolBatName);
                if (mekeytoolBat.exists()) {
                    mekeytoolBat.delete();
                }
                OutputStreamWriter mekeytoolBatWriter = new OutputStreamWriter(new FileOutputStream(mekeytoolBat, false));
                // kvem.home is the literal "..", not the absolute toolkit path that the other
                // scripts pass, and the classpath holds only kenv.zip.
                mekeytoolBatWriter.write(javaExe + " -Dkvem.home=.. -cp \"" + wtkLib + File.separator + "kenv.zip\" com.sun.midp.mekeytool.WTKMain"+lineEnding);
                mekeytoolBatWriter.close();

                // Modify the prefs.bat file
                File prefsBat = new File(prefsBatName);
                if (prefsBat.exists()) {
                    prefsBat.delete();
                }
                OutputStreamWriter prefsBatWriter = new OutputStreamWriter(new FileOutputStream(prefsBat, false));
                prefsBatWriter.write(javaExe + " -Dkvem.home=\"" + wtk + "\" -cp \"" + wtkLib + File.separator + "kenv.zip\";\"" + wtkLib + File.separator + "ktools.zip\" com.sun.kvem.preferences.Preferences"+lineEnding);

                // Modify the utils.bat file
                File utilsBat = new File(utilsBatName);
                if (utilsBat.exists()) {
                    utilsBat.delete();
                }
                OutputStreamWriter utilsBatWriter = new OutputStreamWriter(new FileOutputStream(utilsBat, false));
                utilsBatWriter.write(javaExe + " -Dkvem.home=\"" + wtk + "\" -cp \"" + wtkLib + File.separator + "kenv.zip\";\"" + wtkLib + File.separator + "ktools.zip\";\"" +wtkBin + File.separator + "JadTool.jar\";\""+wtkBin + File.separator + "MEKeyTool.jar\";\"" + wtkLib + File.separator + "customjmf.jar\";\"" + wtkLib + File.separator + "j2me-ws.jar\";\"" + wtkBin + File.separator + "schema2beansdev.jar\";\"" + wtkBin + File.separator + "j2me_sg_ri.jar\";\"" + wtkBin + File.separator + "jaxrpc-impl.jar\";\"" + wtkBin + File.separator + "jaxrpc-api.jar\";\"" + wtkBin + File.separator + "jaxrpc-spi.jar\";\"" + wtkBin + File.separator + "activation.jar\";\"" + wtkBin + File.separator + "mail.jar\";\"" + wtkBin + File.separator + "saaj-api.jar\";\"" + wtkBin + File.separator + "saaj-impl.jar\";\"" + wtkBin + File.separator + "xsdlib.jar\" com.sun.kvem.preferences.Utilities"+lineEnding);
                // The prefs.bat writer stays open while utils.bat is written and is closed here
                // with it; both are closed before wscompile.bat is opened.
                prefsBatWriter.close();
                utilsBatWriter.close();

                // Modify the wscompile.bat file
                File wscompileBat = new File(wscompileBatName);
                if (wscompileBat.exists()) {
                    wscompileBat.delete();
                }
                OutputStreamWriter wscompileBatWriter = new OutputStreamWriter(new FileOutputStream(wscompileBat, false));
                wscompileBatWriter.write("@echo off"+lineEnding);
                wscompileBatWriter.write(""+lineEnding);
                wscompileBatWriter.write("rem Get command line arguments and save them"+lineEnding);
                wscompileBatWriter.write("set CMD_LINE_ARGS="+lineEnding);
                wscompileBatWriter.write(":setArgs"+lineEnding);
                wscompileBatWriter.write("if \"\"%1\"\"==\"\"\"\" goto doneSetArgs"+lineEnding);
                wscompileBatWriter.write("set CMD_LINE_ARGS=%CMD_LINE_ARGS% %1"+lineEnding);
                wscompileBatWriter.write("shift"+lineEnding);
                wscompileBatWriter.write("goto setArgs"+lineEnding);
                wscompileBatWriter.write(":doneSetArgs"+lineEnding);
                wscompileBatWriter.write(""+lineEnding);
                wscompileBatWriter.write(javaExe + " -cp \"" +  wtkLib + File.separator + "ktools.zip\";\"" + wtkLib + File.separator + "kenv.zip\";\"" + wtkBin + File.separator + "j2me_sg_ri.jar\";\"" + wtkBin + File.separator + "schema2beansdev.jar\";\"" + wtkLibrary + File.separator + "j2me-ws.jar\";\"" + wtkBin + File.separator + "jaxrpc-impl.jar\";\"" + wtkBin + File.separator + "jaxrpc-api.jar\";\"" + wtkBin + File.separator + "jaxrpc-spi.jar\";\"" + wtkBin + File.separator + "activation.jar\";\"" + wtkBin + File.separator + "mail.jar\";\"" + wtkBin + File.separator + "saaj-api.jar\";\"" + wtkBin + File.separator + "saaj-impl.jar\";\"" + wtkBin + File.separator + "xsdlib.jar\" com.sun.kvem.ktools.WSCompile %CMD_LINE_ARGS%"+lineEnding);
                wscompileBatWriter.close();

                // Modify the J2ME Wireless Toolkit 2.2.library file
                File wtkLibFile = new File(wtkLibFileName);
                if (wtkLibFile.exists()) {
                    wtkLibFile.delete();
                }

                // Same library layout as the 2.1 file, with every path pointing at ../j2mewtk2.2
                // and a different file name, so both definitions can exist side by side in lib.
                OutputStreamWriter wtkLibFileWriter = new OutputStreamWriter(new FileOutputStream(wtkLibFile, false));
                wtkLibFileWriter.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"+lineEnding);
                wtkLibFileWriter.write("<library>"+lineEnding);
                wtkLibFileWriter.write("  <!--JBuilder JDK Definition File-->"+lineEnding);
                wtkLibFileWriter.write("  <fullname>J2ME Wireless Toolkit 2.2</fullname>"+lineEnding);
                wtkLibFileWriter.write("  <homepath>../j2mewtk2.2</homepath>"+lineEnding);
                wtkLibFileWriter.write("  <debug/>"+lineEnding);
                wtkLibFileWriter.write("  <customJDK>"+lineEnding);
                wtkLibFileWriter.write("    <category name=\"micro\">"+lineEnding);
                wtkLibFileWriter.write("      <property name=\"micro_profile\">MIDP-2.0</property>"+lineEnding);
                wtkLibFileWriter.write("      <property name=\"devicename\">DefaultColorPhone</property>"+lineEnding);
                wtkLibFileWriter.write("      <property name=\"micro_configuration\">CLDC-1.1</property>"+lineEnding);
                wtkLibFileWriter.write("      <property name=\"helper\">Unified Emulator Interface</property>"+lineEnding);
                wtkLibFileWriter.write("      <property name=\"preverify_option\">-nofinalize -nonative</property>"+lineEnding);
                wtkLibFileWriter.write("    </category>"+lineEnding);
                wtkLibFileWriter.write("  </customJDK>"+lineEnding);
                wtkLibFileWriter.write("  <class>"+lineEnding);
                wtkLibFileWriter.write("    <path>[../j2mewtk2.2/lib/cldcapi11.jar]</path>"+lineEnding);
                wtkLibFileWriter.write("    <path>[../j2mewtk2.2/lib/j2me-ws.jar]</path>"+lineEnding);
                wtkLibFileWriter.write("    <path>[../j2mewtk2.2/lib/midpapi20.jar]</path>"+lineEnding);
                wtkLibFileWriter.write("    <path>[../j2mewtk2.2/lib/mmapi.jar]</path>"+lineEnding);
                wtkLibFileWriter.write("    <path>[../j2mewtk2.2/lib/wma.jar]</path>"+lineEnding);
                wtkLibFileWriter.write("  </class>"+lineEnding);
                wtkLibFileWriter.write("  <source>"+lineEnding);
                wtkLibFileWriter.write("    <path>../j2mewtk2.2/apps/audiodemo/src</path>"+lineEnding);
                wtkLibFileWriter.write("    <path>../j2mewtk2.2/apps/demos/src</path>"+lineEnding);
                wtkLibFileWriter.write("    <path>../j2mewtk2.2/apps/FPDemo/src</path>"+lineEnding);
                wtkLibFileWriter.write("    <path>../j2mewtk2.2/apps/games/src</path>"+lineEnding);
                wtkLibFileWriter.write("    <path>../j2mewtk2.2/apps/JSR172Demo/server/src</path>"+lineEnding);
                wtkLibFileWriter.write("    <path>../j2mewtk2.2/apps/JSR172Demo/src</path>"+lineEnding);
                wtkLibFileWriter.write("    <path>../j2mewtk2.2/apps/mmademo/src</path>"+lineEnding);
                wtkLibFileWriter.write("    <path>../j2mewtk2.2/apps/NetworkDemo/src</path>"+lineEnding);
                wtkLibFileWriter.write("    <path>../j2mewtk2.2/apps/photoalbum/src</path>"+lineEnding);
                wtkLibFileWriter.write("    <path>../j2mewtk2.2/apps/SMSDemo/bridgeAPIExample</path>"+lineEnding);
                wtkLibFileWriter.write("    <path>../j2mewtk2.2/apps/SMSDemo/src</path>"+lineEnding);
                wtkLibFileWriter.write("    <path>../j2mewtk2.2/apps/UIDemo/src</path>"+lineEnding);
                wtkLibFileWriter.write("    <path>[../j2mewtk2.2/stub_src.jar]</path>"+lineEnding);
                wtkLibFileWriter.write("  </source>"+lineEnding);
                wtkLibFileWriter.write("  <documentation>"+lineEnding);
                wtkLibFileWriter.write("    <path>../j2mewtk2.2/docs/api/j2me-rpc</path>"+lineEnding);
                wtkLibFileWriter.write("    <path>../j2mewtk2.2/docs/api/j2me-xml</path>"+lineEnding);
                wtkLibFileWriter.write("    <path>../j2mewtk2.2/docs/api/midp</path>"+lineEnding);
                wtkLibFileWriter.write("    <path>../j2mewtk2.2/docs/api/mmapi</path>"+lineEnding);
                wtkLibFileWriter.write("    <path>../j2mewtk2.2/docs/api/wma</path>"+lineEnding);
                wtkLibFileWriter.write("    <path>../j2mewtk2.2/docs/wtk/wmaBridge</path>"+lineEnding);
                wtkLibFileWriter.write("  </documentation>"+lineEnding);
                wtkLibFileWriter.write("</library>"+lineEnding);
                wtkLibFileWriter.close();
            }
        }
        catch (Exception ex) {
            System.out.println("makeSunWTKMod: " + ex);
        }
    } // makeSunWTKMod22

    /**
     * removeSunWTKMod22.
     *
     * upinstalls the Sun WTK 2.2 provider
     *
     * @param com.zerog.ia.api.pub.UninstallerProxy up
     */
    public void removeSunWTKMod22(UninstallerProxy up) {

        // Mirrors removeSunWTKMod for the 2.2 directory and library file, with the same reliance
        // on jbHome and the same Windows-only rule.
        System.out.println("Method: removeSunWTKMOd");
        String jbuilderHome;
        String jbLib;

		jbuilderHome = jbHome;
        jbLib = jbuilderHome + File.separator + "lib";

        if (jbuilderHome == null) {
            System.err.println("Error: (removeSunWTKMod) JBUILDER_HOME is null !");
            return;
        }

        if (!osType.equals("windows")) {
            // Sun WTK is only supported under Windows system.
            System.out.println("Sun WTK is only supported under Windows system.");
            return;
        }

        String wtk = jbuilderHome + File.separator + "j2mewtk2.2";
        String wtkBin = wtk + File.separator + "bin";

        String defaultDeviceBatName = (wtkBin + File.separator + "DefaultDevice.bat");
        String emulatorBatName = (wtkBin + File.separator + "emulator.bat");
        String kToolBarBatName = (wtkBin + File.separator + "ktoolbar.bat");
        String mekeytoolBatName = (wtkBin + File.separator + "mekeytool.bat");
        String prefsBatName = (wtkBin + File.separator + "prefs.bat");
        String utilsBatName = (wtkBin + File.separator + "utils.bat");
        String wscompileBatName = (wtkBin + File.separator + "wscompile.bat");
        String wtkLibFileName = jbLib+File.separator+"J2ME Wireless Toolkit 2.2.library";

        try {

            if (osType.equals("windows")) {
                // Delete the DefaultDevice.bat file
                File defaultDeviceBat = new File(defaultDeviceBatName);
                if (defaultDeviceBat.exists()) {
                    defaultDeviceBat.delete();
                }

                // Delete the emulator.bat file
                File emulatorBat = new File(emulatorBatName);
                if (emulatorBat.exists()) {
                    emulatorBat.delete();
                }

                // Delete the ktoolbar.bat file
                File kToolBarBat = new File(kToolBarBatName);
                if (kToolBarBat.exists()) {
                    kToolBarBat.delete();
                }

                // Delete the mekeytool.bat file
                File mekeytoolBat = new File(mekeytoolBatName);
                if (mekeytoolBat.exists()) {
                    mekeytoolBat.delete();
                }

                // Delete the prefs.bat file
                File prefsBat = new File(prefsBatName);
                if (prefsBat.exists()) {
                    prefsBat.delete();
                }

                // Delete the utils.bat file
                File utilsBat = new File(utilsBatName);
                if (utilsBat.exists()) {
                    utilsBat.delete();
                }

                // Delete the wscompile.bat file
                File wscompileBat = new File(wscompileBatName);
                if (wscompileBat.exists()) {
                    wscompileBat.delete();
                }

                // Delete the J2ME Wireless Toolkit 2.2.library file
                File wtkLibFile = new File(wtkLibFileName);
                if (wtkLibFile.exists()) {
                    wtkLibFile.delete();
                }
            }
        }
        catch (Exception ex) {
            System.out.println("removeSunWTKMod: " + ex);
        }
    } // removeSunWTKMod22

    /**
     * makeRetroMod.
     *
     * installs the Retroguard provider
     *
     * @param com.zerog.ia.api.pub.InstallerProxy ip
     */
    public void makeRetroMod(InstallerProxy ip) {

        // Writes the two .library definition files into <JBUILDER_HOME>/lib and overwrites them.
        // The second adds emptyapi.zip from the 2.1 toolkit's wtklib to its class path and is
        // skipped on Mac. No check is made that the referenced jar or zip exists.
        System.out.println("Method: makeRetroMod");
        String jbuilderHome;
        String jbLib;

        String retroguardLibFileName;
        String retroguardLibWtkFileName;

        jbuilderHome = ip.substitute("$JBUILDER_HOME$");

        if (jbuilderHome == null) {
            System.err.println("Error: (makeRetroMod) JBUILDER_HOME is null !");
            return;
        }

        jbLib = jbuilderHome+File.separator+"lib";
        retroguardLibFileName = jbLib+File.separator+"RetroGuard.library";
        retroguardLibWtkFileName = jbLib+File.separator+"RetroGuard for J2ME.library";

        try {

            //Modify the RetroGuard.library file
            OutputStreamWriter retroguardLibFileWriter = new OutputStreamWriter(new FileOutputStream(retroguardLibFileName, false));
            retroguardLibFileWriter.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"+lineEnding);
            retroguardLibFileWriter.write("<library>"+lineEnding);
            retroguardLibFileWriter.write("    <!--JBuilder Obfuscator Definition File-->"+lineEnding);
            retroguardLibFileWriter.write("    <fullname>RetroGuard</fullname>"+lineEnding);
            retroguardLibFileWriter.write("    <homepath>../thirdparty/retroguard-v1.1</homepath>"+lineEnding);
            retroguardLibFileWriter.write("    <helper>RetroGuard</helper>"+lineEnding);
            retroguardLibFileWriter.write("    <class>"+lineEnding);
            retroguardLibFileWriter.write("      <path>[../thirdparty/retroguard-v1.1/retroguard.jar]</path>"+lineEnding);
            retroguardLibFileWriter.write("    </class>"+lineEnding);
            retroguardLibFileWriter.write("</library>"+lineEnding);
            retroguardLibFileWriter.close();

            // The second file is skipped only on Mac, so on Linux or Solaris it is still written,
            // although the toolkit methods write nothing outside the windows osType.
            if (!isMac) {
                //Modify the RetroGuard for J2ME.library file
                OutputStreamWriter retroguardLibWtkFileWriter = new OutputStreamWriter(new FileOutputStream(retroguardLibWtkFileName, false));
                retroguardLibWtkFileWriter.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"+lineEnding);
                retroguardLibWtkFileWriter.write("<library>"+lineEnding);
                retroguardLibWtkFileWriter.write("    <!--JBuilder Obfuscator Definition File-->"+lineEnding);
                retroguardLibWtkFileWriter.write("    <fullname>RetroGuard for J2ME</fullname>"+lineEnding);
                retroguardLibWtkFileWriter.write("    <homepath>../thirdparty/retroguard-v1.1</homepath>"+lineEnding);
                retroguardLibWtkFileWriter.write("    <helper>RetroGuard</helper>"+lineEnding);
                retroguardLibWtkFileWriter.write("    <class>"+lineEnding);
                retroguardLibWtkFileWriter.write("      <path>[../thirdparty/retroguard-v1.1/retroguard.jar]</path>"+lineEnding);
                retroguardLibWtkFileWriter.write("      <path>[../j2mewtk2.1/wtklib/emptyapi.zip]</path>"+lineEnding);
                retroguardLibWtkFileWriter.write("    </class>"+lineEnding);
                retroguardLibWtkFileWriter.write("</library>"+lineEnding);
                retroguardLibWtkFileWriter.close();
            }

        }
        catch (Exception ex) {
            System.out.println("makeRetroMod: " + ex);
        }
    } // makeRetroMod

    /**
     * removeRetroMod.
     *
     * upinstalls the Retroguard provider
     *
     * @param com.zerog.ia.api.pub.UninstallerProxy up
     */
    public void removeRetroMod(UninstallerProxy up) {

        // Deletes both definition files from <jbHome>/lib whatever the OS, each only if it exists.
        // Like the toolkit remove methods, it relies on jbHome being set on this instance.
        System.out.println("Method: removeRetroMod");
        String jbuilderHome;
        String jbLib;

		jbuilderHome = jbHome;
        jbLib = jbuilderHome + File.separator + "lib";

        if (jbuilderHome == null) {
            System.err.println("Error: (removeRetroMod) JBUILDER_HOME is null !");
            return;
        }

        String retroguardLibFileName = jbLib+File.separator+"RetroGuard.library";
        String retroguardLibWtkFileName = jbLib+File.separator+"RetroGuard for J2ME.library";
        
        try {
            // Delete the RetroGuard.library file
            File retroguardLibFile = new File(retroguardLibFileName);
            if (retroguardLibFile.exists()) {
                retroguardLibFile.delete();
            }
            
            // Delete the RetroGuard for J2ME.library file
            File retroguardLibWtkFile = new File(retroguardLibWtkFileName);
            if (retroguardLibWtkFile.exists()) {
                retroguardLibWtkFile.delete();
            }

        }
        catch (Exception ex) {
            System.out.println("removeRetroMod: " + ex);
        }
    } // removeRetroMod

    /**
     * makeRetroMod22.
     *
     * installs the Retroguard provider
     *
     * @param com.zerog.ia.api.pub.InstallerProxy ip
     */
    public void makeRetroMod22(InstallerProxy ip) {

        // Identical to makeRetroMod except that the second file's extra entry points at the 2.2
        // toolkit's emptyapi.zip. Both methods write the same two file names, so whichever runs
        // last determines their content.
        System.out.println("Method: makeRetroMod");
        String jbuilderHome;
        String jbLib;

        String retroguardLibFileName;
        String retroguardLibWtkFileName;

        jbuilderHome = ip.substitute("$JBUILDER_HOME$");

        if (jbuilderHome == null) {
            System.err.println("Error: (makeRetroMod) JBUILDER_HOME is null !");
            return;
        }

        jbLib = jbuilderHome+File.separator+"lib";
        retroguardLibFileName = jbLib+File.separator+"RetroGuard.library";
        retroguardLibWtkFileName = jbLib+File.separator+"RetroGuard for J2ME.library";

        try {

            //Modify the RetroGuard.library file
            OutputStreamWriter retroguardLibFileWriter = new OutputStreamWriter(new FileOutputStream(retroguardLibFileName, false));
            retroguardLibFileWriter.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"+lineEnding);
            retroguardLibFileWriter.write("<library>"+lineEnding);
            retroguardLibFileWriter.write("    <!--JBuilder Obfuscator Definition File-->"+lineEnding);
            retroguardLibFileWriter.write("    <fullname>RetroGuard</fullname>"+lineEnding);
            retroguardLibFileWriter.write("    <homepath>../thirdparty/retroguard-v1.1</homepath>"+lineEnding);
            retroguardLibFileWriter.write("    <helper>RetroGuard</helper>"+lineEnding);
            retroguardLibFileWriter.write("    <class>"+lineEnding);
            retroguardLibFileWriter.write("      <path>[../thirdparty/retroguard-v1.1/retroguard.jar]</path>"+lineEnding);
            retroguardLibFileWriter.write("    </class>"+lineEnding);
            retroguardLibFileWriter.write("</library>"+lineEnding);
            retroguardLibFileWriter.close();

            if (!isMac) {
                //Modify the RetroGuard for J2ME.library file
                OutputStreamWriter retroguardLibWtkFileWriter = new OutputStreamWriter(new FileOutputStream(retroguardLibWtkFileName, false));
                retroguardLibWtkFileWriter.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"+lineEnding);
                retroguardLibWtkFileWriter.write("<library>"+lineEnding);
                retroguardLibWtkFileWriter.write("    <!--JBuilder Obfuscator Definition File-->"+lineEnding);
                retroguardLibWtkFileWriter.write("    <fullname>RetroGuard for J2ME</fullname>"+lineEnding);
                retroguardLibWtkFileWriter.write("    <homepath>../thirdparty/retroguard-v1.1</homepath>"+lineEnding);
                retroguardLibWtkFileWriter.write("    <helper>RetroGuard</helper>"+lineEnding);
                retroguardLibWtkFileWriter.write("    <class>"+lineEnding);
                retroguardLibWtkFileWriter.write("      <path>[../thirdparty/retroguard-v1.1/retroguard.jar]</path>"+lineEnding);
                retroguardLibWtkFileWriter.write("      <path>[../j2mewtk2.2/wtklib/emptyapi.zip]</path>"+lineEnding);
                retroguardLibWtkFileWriter.write("    </class>"+lineEnding);
                retroguardLibWtkFileWriter.write("</library>"+lineEnding);
                retroguardLibWtkFileWriter.close();
            }
        }
        catch (Exception ex) {
            System.out.println("makeRetroMod: " + ex);
        }
    } // makeRetroMod22

    /**
     * removeRetroMod22.
     *
     * upinstalls the Retroguard provider
     *
     * @param com.zerog.ia.api.pub.UninstallerProxy up
     */
    public void removeRetroMod22(UninstallerProxy up) {

        // Performs the same deletions as removeRetroMod. Because both variants share file names,
        // either remove method clears whichever set was installed.
        System.out.println("Method: removeRetroMod");
        String jbuilderHome;
        String jbLib;

		jbuilderHome = jbHome;
        jbLib = jbuilderHome + File.separator + "lib";

        if (jbuilderHome == null) {
            System.err.println("Error: (removeRetroMod) JBUILDER_HOME is null !");
            return;
        }

        String retroguardLibFileName = jbLib+File.separator+"RetroGuard.library";
        String retroguardLibWtkFileName = jbLib+File.separator+"RetroGuard for J2ME.library";

        try {
            // Delete the RetroGuard.library file
            File retroguardLibFile = new File(retroguardLibFileName);
            if (retroguardLibFile.exists()) {
                retroguardLibFile.delete();
            }

            // Delete the RetroGuard for J2ME.library file
            File retroguardLibWtkFile = new File(retroguardLibWtkFileName);
            if (retroguardLibWtkFile.exists()) {
                retroguardLibWtkFile.delete();
            }

        }
        catch (Exception ex) {
            System.out.println("removeRetroMod: " + ex);
        }
    } // removeRetroMod22

    /**
     * addOptimizeitIntegration.
     *
     * installs the optimizeit provider
     *
     * @param com.zerog.ia.api.pub.InstallerProxy ip
     */
    public void addOptimizeitIntegration(InstallerProxy ip) {

        // Runs the main class named in cmds in a child JVM, passing jbHome and optiHome as
        // arguments. The argument list depends on the license sku from checkSku and, when that is
        // neither Enterprise nor Developer, on isThemis. If none of these match, nothing is run.
        // Both homes come from fields, so setJBHome and setOptiHome have to be called first, while
        // the java executable comes from JDK_DIR.
        System.out.println("Method: addOptimizeitIntegration");
        String jbuilderHome;
        String optimizeitHome;

        jbuilderHome = jbHome;
        optimizeitHome = optiHome;

        System.out.println("jbHome is ["+jbHome+"]");
        System.out.println("optiHome is ["+optiHome+"]");

        if (jbuilderHome == null) {
            System.err.println("Error: (addOptimizeitIntegration) JBUILDER_HOME is null !");
            return;
        }

        // JDK_DIR supplies the JVM that runs the child; its value is not checked for null or empty
        // here.
        String jdkPath = ip.substitute("$JDK_DIR$");
        String javaCmd = jdkPath + File.separator + "bin" + File.separator + "java";
        String[] cmds = null;

        // checkSku reads the license on each call, so the Developer test below repeats the lookup.
        // productId must already be set by setVersion.
        if (checkSku(ip).equals("Enterprise")) {
            // Enterprise: 10 arguments, made of a two-jar classpath joined with
            // File.pathSeparator, four tool path properties, the main class, then jbHome and
            // optiHome.
            cmds = new String [10];
            cmds[0] =  javaCmd;
            cmds[1] = "-classpath";
            cmds[2] = optimizeitHome+File.separator+"lib"+File.separator+"optit.jar"+File.pathSeparator+optimizeitHome+File.separator+"lib"+File.separator+"primetime.jar";
            cmds[3] = "-Dborland.optimizeit.tool0.path="+optimizeitHome;
            cmds[4] = "-Dborland.optimizeit.tool1.path="+optimizeitHome;
            cmds[5] = "-Dborland.optimizeit.tool2.path="+optimizeitHome;
            cmds[6] = "-Dborland.optimizeit.tool5.path="+optimizeitHome;
            cmds[7] = "intuitive.optit.JBuilderIntegrator";
            cmds[8] = jbuilderHome;
            cmds[9] = optimizeitHome;
        }
        else if (checkSku(ip).equals("Developer")) {
            // Developer: 9 arguments, made of the same classpath, a single tool path property, the
            // main class, the two homes and two trailing "0" arguments.
            cmds = new String [9];
            cmds[0] =  javaCmd;
            cmds[1] = "-classpath";
            cmds[2] = optimizeitHome+File.separator+"lib"+File.separator+"optit.jar"+File.pathSeparator+optimizeitHome+File.separator+"lib"+File.separator+"primetime.jar";
            cmds[3] = "-Dborland.optimizeit.tool0.path="+optimizeitHome;
            cmds[4] = "intuitive.optit.JBuilderIntegrator";
            cmds[5] = jbuilderHome;
            cmds[6] = optimizeitHome;
            cmds[7] = "0"; 
            cmds[8] = "0";
        }
        else if (isThemis) {
            // Fallback when isThemis is set: the same layout as Enterprise, but with only
            // optit.jar on the classpath.
            cmds = new String [10];
            cmds[0] =  javaCmd;
            cmds[1] = "-classpath";
            cmds[2] = optimizeitHome+File.separator+"lib"+File.separator+"optit.jar";
            cmds[3] = "-Dborland.optimizeit.tool0.path="+optimizeitHome;
            cmds[4] = "-Dborland.optimizeit.tool1.path="+optimizeitHome;
            cmds[5] = "-Dborland.optimizeit.tool2.path="+optimizeitHome;
            cmds[6] = "-Dborland.optimizeit.tool5.path="+optimizeitHome;
            cmds[7] = "intuitive.optit.JBuilderIntegrator";
            cmds[8] = jbuilderHome;
            cmds[9] = optimizeitHome;
        }

        if (cmds != null) {

            try {
                
                Runtime rt = Runtime.getRuntime();
                // exec with an array passes each element as its own argument without a shell, so
                // spaces inside the homes need no quoting. The child's error and output streams go
                // to two StreamGobbler objects started before waitFor, which blocks until the
                // child ends; the exit value is not examined.
                Process p = rt.exec(cmds);
                StreamGobbler errGobbler = new StreamGobbler(p.getErrorStream(), "ERROR");
                StreamGobbler outGobbler = new StreamGobbler(p.getInputStream(), "OUTPUT");
                errGobbler.start();
                outGobbler.start();
                p.waitFor();
            }
            catch (Exception ex) {
                ex.printStackTrace(); 
            }
        }
    } // addOptimizeitIntegration

     /**
     * removeOptimizeitIntegration.
     *
     * removes the optimizeit provider
     *
     * @param com.zerog.ia.api.pub.UninstallerProxy up
     */
    public void removeOptimizeitIntegration(UninstallerProxy up) {

        // Deletes each entry in <jbHome>/lib/ext whose name starts with "oijb". If the directory
        // cannot be listed, list returns null and the resulting exception is caught and ignored,
        // as is any other failure.
        System.out.println("Method: removeOptimizeitIntegration");
        String jbuilderHome;
        String jbLib;

		jbuilderHome = jbHome;
        jbLib = jbuilderHome + File.separator + "lib";

        if (jbuilderHome == null) {
            System.err.println("Error: (removeOptimizeitIntegration) JBUILDER_HOME is null !");
            return;
        }

        try {
             String oiPluginDirectory = jbLib+File.separator+"ext";
             String files[] = (new File(oiPluginDirectory)).list();
             for (int i=0; i<files.length; i++) {
                 // The prefix test is case-sensitive. A non-empty directory with that prefix
                 // cannot be removed by delete, and that passes without notice.
                 if (files[i].startsWith("oijb")) {
                     (new File(oiPluginDirectory+File.separator+files[i])).delete();
                 }
             }
        }
        catch (Exception ex) {
        }
    } // removeOptimizeitIntegration


    // Helper Routines
    String format(String fmtString, String arg) {
        // MessageFormat fills {0} with arg, so format("Error: file {0} does not exist!", "a.txt")
        // gives "Error: file a.txt does not exist!". A single quote in the pattern is a
        // MessageFormat quote character and does not appear in the output.
        return MessageFormat.format(fmtString, new String[] { arg });
    }
    /**
     * Two-argument form that fills {0} and {1}; copyFiles uses it for the missing-directory
     * message.
     */
    String format(String fmtString, String arg1, String arg2) {
        return MessageFormat.format(fmtString, new String[] { arg1, arg2 });
    }

    /**
     * toDoubleSlash.
     *
     * converts single slashes in a pathname to double slash
     *
     * @param String fileName
     * @return String
     */
    public String toDoubleSlash(String fileName) {

        // Doubles every backslash by rebuilding the string from the pieces between them, so
        // "a\b\c" becomes "a\\b\\c" and the trailing backslash in "a\" becomes "a\\". A string
        // without a backslash, or an empty string, comes back unchanged, and forward slashes are
        // left alone.
        int begPos = 0;
        int currPos = 0;
        String sSubValue = "";

        if (fileName.length() > 0) {
            if (fileName.indexOf("\\") != -1) {
                currPos = fileName.indexOf("\\");
                sSubValue = fileName.substring(begPos, currPos);
                // Each pass finds the next backslash from currPos, appends a doubled backslash and
                // the following piece, and moves currPos to the end of that piece. At the end of
                // the string currPos is set to the length, so the final piece is still included.
                while (fileName.indexOf("\\", currPos) != -1) {
                    begPos = currPos + 1;
                    currPos = fileName.indexOf("\\", begPos);
                    if (currPos == -1)
                    currPos = fileName.length();
                    sSubValue = sSubValue + "\\\\" + fileName.substring(begPos, currPos);
                }
            }
            else {
                sSubValue = fileName;
            }
        }
        else {
            sSubValue = fileName;
        }
        return sSubValue;
    } // toDoubleSlash

    /**
     * Removes every space and then every tab by splicing around each one, so "a b\tc" becomes
     * "abc". Other whitespace, such as newlines, is kept, and a null argument throws
     * NullPointerException.
     */
    public String noSpaces(String line) {
        int indx = line.indexOf(' ');
        String sbefore, safter;
        String tempLine = line;
        while (indx != -1) {
            sbefore = tempLine.substring(0, indx);
            safter  = tempLine.substring(indx + 1, tempLine.length());
            tempLine = sbefore.concat(safter);
            indx = tempLine.indexOf(' ');
        }
        int tindx = tempLine.indexOf("\t");
        while ( tindx != -1) {
            sbefore = tempLine.substring(0,tindx);
            safter = tempLine.substring(tindx+1,tempLine.length());
            tempLine = sbefore.concat(safter);
            tindx = tempLine.indexOf("\t");
        }
        return tempLine;
    }

    /**
     * Same as noSpaces, then also removes every period, so "My Tool 2.0" becomes "MyTool20".
     * checkVersionNumber uses it to turn a manifest title into a directory name.
     */
    public String noSpacesOrPeriods(String line) {
        int indx = line.indexOf(' ');
        String sbefore, safter;
        String tempLine = line;
        while (indx != -1) {
            sbefore = tempLine.substring(0, indx);
            safter  = tempLine.substring(indx + 1, tempLine.length());
            tempLine = sbefore.concat(safter);
            indx = tempLine.indexOf(' ');
        }
        int tindx = tempLine.indexOf("\t");
        while ( tindx != -1) {
            sbefore = tempLine.substring(0,tindx);
            safter = tempLine.substring(tindx+1,tempLine.length());
            tempLine = sbefore.concat(safter);
            tindx = tempLine.indexOf("\t");
        }
        int pindx = tempLine.indexOf(".");
        while ( pindx != -1) {
            sbefore = tempLine.substring(0,pindx);
            safter = tempLine.substring(pindx+1,tempLine.length());
            tempLine = sbefore.concat(safter);
            pindx = tempLine.indexOf(".");
        }
        return tempLine;
    }

    /**
     * ======================================
     * Wildcard File name filtering methods.
     * ======================================
     */

    /*
     * Given a File object, this returns either 1 or more filenames
     * to process.
     * if filename has a wildcard, this function will return
     * a filename filtered list of filenames.
     *
     */
    public static String[] fileOrFiles(File f) {
        // Returns null for null. A name beginning with '*' is treated as a pattern: the rest, such
        // as ".jar" from "*.jar", is given to SimpleFileFilter, and the accepted names in the
        // parent directory are returned with the parent prepended. Any other name comes back as
        // its own path in a one-element array.
        if (f == null) {
            return null;
        }
        // A bare name has no parent, so "." is used both for listing and as the prefix of returned
        // paths, which gives "./x.jar" for a match.
        File parent = new File(f.getParent() == null ? "." : f.getParent());
        String fname = f.getName();
        String dname = parent.getPath();

        // charAt(0) requires a non-empty name.
        if (fname.charAt(0)=='*') {
            String filter = fname.substring(1, fname.length());
            // File.list returns null when the parent cannot be listed as a directory and an empty
            // array when nothing matches. Only the null case falls back below; an empty array is
            // returned as is.
            String [] files = parent.list(new SimpleFileFilter(filter));
            if (files != null) {
                for(int i=0; i<files.length; i++) {
                    files[i] = dname + File.separator + files[i];
                    System.out.println("Files filtered: [" + i + "]:" + files[i]);
                }
            }
            else {
                files = new String[1];
                files[0] = dname + File.separator + fname;
                System.out.println("Files filtered: [0]:" + files[0]);
            }
            return files;
        }
        else {
            String [] files = new String[1];
            files[0] = f.getPath();
            return files;
        }
    } // fileOrFiles
} // end Util.java
