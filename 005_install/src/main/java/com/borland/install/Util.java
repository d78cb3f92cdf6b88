/*
 * Runs as a set of install and uninstall actions that the installer calls one at a time, each
 * taking an InstallerProxy or an UninstallerProxy. The constructor reads the host's system
 * properties once to set the OS, user and path fields. Install actions read installer variables
 * through substitute or getVariable, inspect the manifest of the installed main jar, and write
 * config files, launcher scripts and library descriptors under the install home. Uninstall actions
 * remove those files, using jbHome set through setJBHome rather than installer variables, and
 * removeFiles deletes the paths that copyFiles wrote to the installer log. checkVersionNumber,
 * through setVersion, sets jbVersion, jbUserHome, jbJDKDir and localUserHome, so it must run
 * before any action that builds paths from them.
 */
package com.borland.install;

import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.BufferedReader;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Properties;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.zip.ZipFile;

/**
 * One instance holds the state of a run: host facts fixed at construction, plus version, home and
 * settings-directory fields that change as actions run and are read by later actions.
 */
public class Util {

	/**
	 * Install home used by the remove actions; it stays empty until setJBHome runs, which
	 * findJBuilder does whenever it finds a location.
	 */
	private String jbHome = "";
	/**
	 * Name of the per-user settings directory under the user home. setVersion replaces it for each
	 * version, checkVersionNumber may override it from the manifest title, and findJBuilder and
	 * saveJBuilderInstallInfo use it on platforms other than Mac to locate install.properties.
	 */
	private String jbUserHome = ".jbuilderX";
	private String jbAltUserHome = ".reveille";
	private String jbUserHomeMac = ".jbuildermac"; 	 /* Home directory for JBuilder on MacOS X */
	/**
	 * setVersion overwrites this with one of "5" to "11", and makeWebServicesPackMod overwrites it
	 * with the first character of the installer's version variable.
	 */
	private String jbVersion = "7";				// default for now
	/**
	 * Name of the bundled JDK directory under the install home; makeSunWTKMod joins it to the home
	 * to build the java path written into its batch files. setVersion picks jdk1.3, jdk1.3.1 or
	 * jdk1.4.
	 */
	private String jbJDKDir = "jdk1.3.1";		// default for now

	/**
	 * Passed to Properties.store, so it appears as a leading # comment line in the saved
	 * install.properties.
	 */
	final protected static String CONFIG_FILE_HEADER 	= "JBuilder configuration parameters";

	/**
	 * Key under which install.properties holds the install directory; saveJBuilderInstallInfo
	 * writes it and findJBuilder reads it.
	 */
	final static protected String JB_INSTALL_DIR_KEY 	= "jbuilder.dir";
	/**
	 * Kept in /etc/jbuilder when the installer runs as root, otherwise in the user's settings
	 * directory under the user home.
	 */
	final static protected String JB_INSTALL_PROPERTIES = "install.properties";

	/*  Minimum JDK version required for JBuilder to run */
	final protected static String MIN_JDK_VERSION = "1.3";

	/* Pseudo-variable to indicate source file to be renamed by the rename action */
	final private static String RENAME_SOURCE_VAR = "$REN_SOURCE$";

	/* Pseudo-variable to indicate target file to be renamed by the rename action */
	final private static String RENAME_TARGET_VAR = "$REN_TARGET$";

	private String MSVersion = "3";

	private String sysUserHome = "";  		// JBuilder directory name in the user home; set when looking up install.properties
	/**
	 * Built as userHome + sep + jbUserHome only by setVersion and checkVersionNumber;
	 * setJBUserHome does not rebuild it. makeWebServicesPackMod and refreshLicenseManager build
	 * their paths from it.
	 */
	private String localUserHome = "";  	// JBuilder settings directory in the user home; set in setVersion

	private String osName;   // actual operating system string
	/**
	 * Holds one of "unix", "windows", "macintosh" or "unknown", taken from the separator
	 * characters and not from osName.
	 */
	private String osType;   // identifies which OS

	/**
	 * Joins path pieces throughout; a few methods use File.separator directly, which has the same
	 * value.
	 */
	private String sep = File.separator;
	private String pathSep = File.pathSeparator;

	/**
	 * Compared with "root" to choose between the system-wide and the per-user install.properties.
	 */
	private String userName; // actual current user
	private String userHome; // current user's home directory
	private String userDir;  // current directory from where program was launched

	/**
	 * True only when os.name is exactly "Mac OS X", tested before os.name.real can replace osName.
	 * It selects the Mac settings directory name, the Mac content of jdk.config and the path
	 * trimming in findJBuilder.
	 */
	boolean isMac = false;
	/**
	 * Requires both a backslash file separator and a semicolon path separator; makeJDKConfig uses
	 * it to add ".exe" to the java executable name.
	 */
	boolean isWindows = false;

	/**
	 * collectOSInfo reads every host fact through this reference.
	 */
	private Properties sysprop = null;

	/**
	 * copyFiles stores its proxy here; every method that takes a proxy parameter uses the
	 * parameter, which hides this field.
	 */
	private InstallerProxy ip = null;
	private OSTextConverter converter = null;
	private Hashtable extensions;

	/* ---------------------------------------------------------- */
	public Util() {
	    // Must run before collectOSInfo, which reads from sysprop.
	    sysprop = System.getProperties();
	    // The OS, user and directory fields are set here once and keep those values for the life
	    // of the instance.
	    collectOSInfo();
	}

	/* ---------------------------------------------------------- */
	public boolean checkPatchOverwrite(InstallerProxy ip) {
		System.out.println("Method: checkPatchOverwrite");
		String newPatchStr;

		/* Read the manifest of the installed patch jar and compare its */
		/* patch version with the patch being installed */

		String jbJarFileName = (ip.substitute("$JBUILDER_HOME$")) + sep + "patch" +
							  sep +
							  ip.substitute("$PATCH_NAME$");

		File   chkJBJarFile = new File(jbJarFileName);

		System.out.println("checkPatchOverwrite: " + jbJarFileName);

		// Example: "3.1" gives newPatchMajor 3 and newPatchMinor 1; the text after the first dot
		// must be one integer, so "3.1.2" fails to parse.
		newPatchStr = ip.substitute("$PATCH_VERSION$");

		/* Get major patch version  - shall exist */
		int newPatchMajor = Integer.parseInt( newPatchStr.substring(0, newPatchStr.indexOf('.')).
									   toLowerCase().trim() );
		/* Get minor patch version - shall exist */
		int newPatchMinor = Integer.parseInt( newPatchStr.substring(newPatchStr.indexOf('.')+1).
									   toLowerCase().trim() );
		System.out.println("checkPatchOverwrite: " + newPatchStr);

		try {
			/* No previous installation or patch file */
			if (!chkJBJarFile.exists()) {
				return true;
			}
			// Opens the installed patch jar only after the existence check above, so a first
			// install never reaches the jar code.
			JarFile jbJarFile = new JarFile(jbJarFileName);
			Attributes attrs = jbJarFile.getManifest().getMainAttributes();
			// The Attributes object is already held in memory, so the jar can be closed before its
			// values are read.
			jbJarFile.close();
			String implPatchStr = attrs.getValue("Implementation-Patch");

			// A patch jar without Implementation-Patch in its main attributes blocks the
			// overwrite.
			if (implPatchStr == null)  {
				System.out.println("checkPatchOverwrite: no implementation patch" +
								   " information in the manifest");
				return false;
			}

			// The installed version is split the same way as the new one; only IOException is
			// caught below.
			int patchMajor = Integer.parseInt( (implPatchStr.substring(0, implPatchStr.indexOf('.')).
										toLowerCase().trim() ) );
			int patchMinor = Integer.parseInt( (implPatchStr.substring(implPatchStr.indexOf('.')+1) ).
										toLowerCase().trim() );

			// Overwrite is refused if the major number of the installed patch is higher than
			// that of the new patch, or, on equal major numbers, if its minor number is higher.
			if (patchMajor > newPatchMajor) {
				System.out.println("checkPatchOverwrite: " +
				"Current patch major version (" + patchMajor +
				") is more recent than patch to install");
				return false;
			}

			// Example: installed "1.3" and new "1.2" have equal majors and 3 > 2, so the result is
			// false; installed "1.2" and new "1.3" reach the true return.
			if (patchMajor == newPatchMajor && patchMinor > newPatchMinor) {
				System.out.println("checkPatchOverwrite: " +
				"Current patch minor version (" + patchMinor +
				") is more recent than patch to install");
				return false;
			}

			// Equal versions end here, so the same patch can be installed again.
			return true;

		} catch (IOException ioe)  {
					System.out.println("checkPatchOverwrite: " + ioe);
					return false;
		}
	}

	/* -------------------------------------------------------------------- */
	/* --------------------------- checkSKU ------------------------------- */

	public String checkSKU(InstallerProxy ip) {
		//First, set up some useful strings and file separator
		System.out.println("Method: checkSKU");
		// Returns an edition code from marker files in home/defaults: any of bea.slip, ent.slip or
		// sybase.slip gives "ENT", otherwise dev.slip gives "DEV", otherwise per.slip gives "PER",
		// otherwise "NONE". Only existence is checked, and the order sets precedence, so a home
		// holding both ent.slip and dev.slip reports "ENT".
		String beaSlipName = (ip.substitute("$JBUILDER_HOME$")) + sep + "defaults" + sep + "bea.slip";
		String entSlipName = (ip.substitute("$JBUILDER_HOME$")) + sep + "defaults" + sep + "ent.slip";
		String sybaseSlipName = (ip.substitute("$JBUILDER_HOME$")) + sep + "defaults" + sep + "sybase.slip";
		String devSlipName = (ip.substitute("$JBUILDER_HOME$")) + sep + "defaults" + sep + "dev.slip";
		String perSlipName = (ip.substitute("$JBUILDER_HOME$")) + sep + "defaults" + sep + "per.slip";

		//Next, create the File objects that encapsulate the names strings.
		File chkBeaSlipFile = new File(beaSlipName);
		File chkEntSlipFile = new File(entSlipName);
		File chkSybaseSlipFile = new File(sybaseSlipName);
		File chkDevSlipFile = new File(devSlipName);
		File chkPerSlipFile = new File(perSlipName);

		//Now, check to see if one of the Enterprise SKU slip files is there.  If so, return ENT.
		if (chkBeaSlipFile.exists() | chkEntSlipFile.exists() | chkSybaseSlipFile.exists()) {
			// The single | evaluates all three exists() calls, but the result matches ||: any one
			// marker file is enough.
			return "ENT";
		}
		else {
			//Check to see if the Developer SKU dev.slip file is there.  If so, return DEV.
			if (chkDevSlipFile.exists()) {
				return "DEV";
			}
			else {
				//Check to see if the Personal SKU per.slip file is there.  If so, return PER.
				if (chkPerSlipFile.exists()) {
					return "PER";
				}
				else {
					//If no file was found, return NONE.
					return "NONE";
				}
			}
		}
	}


	/* ---------------------------------------------------------- */
 	/* ------------------ checkVersionNumber ---------------------- */
	public boolean checkVersionNumber(InstallerProxy ip) {
		// Reads Implementation-Version from lib/jbuilder.jar under the install home and maps its
		// first three characters to setVersion: "005" to "5" and so on up to "011" to "11".
		// Example: "010.0.123" gives "010", then setVersion("10"). An unrecognised prefix leaves
		// the version fields unchanged but still returns true; a manifest without a version or an
		// IOException gives false.
		System.out.println("Method: checkVersionNumber");

		// The recognised three-character manifest prefixes, zero-padded, tested in the chain
		// below.
		String versionFive = "005";
		String versionSix = "006";
		String versionSeven = "007";
		String versionEight = "008";
		String versionNine = "009";
		String versionTen = "010";
		String versionEleven = "011";

		try {
			String jbJarFileName = (ip.substitute("$JBUILDER_HOME$")) + sep + "lib" +
								   sep + "jbuilder.jar";


			System.out.println("checkVersionNumber: " + jbJarFileName);
			JarFile  jbJarFile = new JarFile(jbJarFileName);

			Attributes attrs = jbJarFile.getManifest().getMainAttributes();
			jbJarFile.close();

			String implVersionStr = attrs.getValue(Attributes.Name.IMPLEMENTATION_VERSION);
			String implTitleStr = attrs.getValue(Attributes.Name.IMPLEMENTATION_TITLE);

			if (implVersionStr == null)  {
				System.out.println("checkVersionNumber: no implementation version" +
								   " information in the manifest");
				return false;
			}

			// Assumes a version of at least three characters; a shorter one throws
			// StringIndexOutOfBoundsException, which the IOException handler does not catch.
			implVersionStr = implVersionStr.substring(0, 3);

			if (implVersionStr.equals(versionFive))	{
				setVersion("5");
			}
			else {
				if (implVersionStr.equals(versionSix))	{
					setVersion("6");
				}
				else {
					if (implVersionStr.equals(versionSeven))	{
						setVersion("7");
					}
					else {
						if (implVersionStr.equals(versionEight))	{
							setVersion("8");
						}
						else {
							if (implVersionStr.equals(versionNine))	{
								setVersion("9");
							}
							else {
								if (implVersionStr.equals(versionTen))	{
									setVersion("10");
								}
								else {
									if (implVersionStr.equals(versionEleven))	{
										setVersion("11");
									}
								}
							}
						}
					}
				}
			}

			/*
			* now look for the name before the first comma of the
			* implementation title to define a non-default user home
			* directory.
			*/
			int commaPos;

			// Runs after setVersion, so a title with a comma overrides the version-based settings
			// directory name. Example: title "Foo Bar 2.0, Edition" gives "foo bar 2.0", then
			// "foobar20" once blanks, tabs and dots are removed, so jbUserHome becomes
			// ".foobar20". A title without a comma changes nothing.
			if (implTitleStr != null) {
				if ((commaPos = implTitleStr.indexOf(',')) != -1) {
					jbUserHome = "." + noSpacesOrPeriods( (implTitleStr.substring(0,
								commaPos).toLowerCase() ) );
					// Rebuilt here because setVersion already built localUserHome from the old
					// directory name.
					localUserHome = userHome + sep + jbUserHome;
					System.out.println("checkVersionNumber: jbUserHome overridden with " + jbUserHome);
				}
			}
			// True also when the prefix matched none of the known versions.
			return true;

		}
		catch (IOException ioe) {
			System.out.println("checkVersionNumber: " + ioe);
			return false;
		}

	}

	/* ------------------------------------------------------------------- */
	/*  Collect info about the OS we are running on */
	/* ------------------------------------------------------------------- */
    private void collectOSInfo() {
	    System.out.println("Method: CollectOSInfo");

		// os.name must be present, since it is compared below without a null check.
		osName = sysprop.getProperty("os.name");
		userName = sysprop.getProperty("user.name");
		userHome = sysprop.getProperty("user.home");
		userDir  = sysprop.getProperty("user.dir");

		// Tested against the standard os.name, so a later os.name.real value does not change
		// isMac.
		isMac = osName.equals("Mac OS X");
		isWindows = (File.separatorChar == '\\' && File.pathSeparatorChar == ';');

		/* Prefer the real OS name when it is provided */
		String tmp = sysprop.getProperty("os.name.real");
		// os.name.real is not a standard JVM property; when it is set, its value replaces osName,
		// which getOSName returns and copyFiles matches against copy.list OS tags.
		if (tmp != null)
			osName = tmp;
		System.out.println("OS real name : " + osName);

		// Classified from the separator pair: '/' with ':' is "unix", which includes Mac OS X; any
		// backslash separator is "windows"; ':' with ':' is "macintosh".
		if (File.separatorChar == '/' && File.pathSeparatorChar == ':') {
			osType = "unix";
		}
		else if (File.separatorChar == '\\' ) {
			osType = "windows";
		}
		else if (File.separatorChar == ':' && File.pathSeparatorChar == ':' ) {
			osType = "macintosh";
		}
		else {
			osType = "unknown";
		}
		System.out.println("OS type : " + osType);
		System.out.println("Launch Dir is : " + userDir);
	}




	/* -------------------------------------------------------------------- */
	/* ------------------------- copyFiles -------------------------------- */
	public void copyFiles(InstallerProxy ip) {
		// Reads copy.list from the class path; each line is "source targetDir [osTag]". The tokens
		// are substituted through installer variables, and the source is copied into targetDir
		// under its own name when the tag is empty or equals the current OS's first word. Each
		// copied path is written to the installer log with writeUTF so that removeFiles can delete
		// it at uninstall. Example: the line "$A$/x.txt $B$/lib Linux" copies x.txt only when the
		// OS name starts with "Linux".
		System.out.println("Method: CopyFiles");
		BufferedReader listFile;
		String aLine = "";
		String fileName = "";
		String dirName = "";
		String cpOSName = "";
		DataOutput myDO;

		myDO = ip.getLogOutput();

		try {

			// May be the os.name.real value when that property was set.
			String thisOS = getOSName();

			// Solaris reports itself as "SunOS"
			if (thisOS.equals("SunOS"))
				thisOS = "Solaris";

			// Keeps only the first word: "Windows XP" becomes "Windows", so OS tags in copy.list
			// must use that first word.
			int blankPos;
			if ((blankPos = thisOS.indexOf(' ')) != -1) {
				thisOS = thisOS.substring(0, blankPos);
			}

			// Stores the proxy in the field; the loop below still uses the parameter.
			this.ip = ip;

			//First, open up the list file and start processing it
			listFile = new BufferedReader(new
				InputStreamReader(Util.class.getResourceAsStream(COPY_FILE_LIST)));
			while (listFile.ready()) {

				// no file name by default !
				fileName = "";
				dirName = "";
				cpOSName = "";

				aLine = listFile.readLine();

				// The first blank separates source from target directory, and a second blank
				// separates the directory from the OS tag; everything after the second blank,
				// blanks included, becomes the tag. Source and directory tokens therefore cannot
				// contain blanks before substitution.
				if ((blankPos = aLine.indexOf(' ')) != -1) {	// blanks for splitting copy.list
					fileName = aLine.substring(0, blankPos);
					dirName = aLine.substring(blankPos + 1);

					// Get os name information from copy.list if any
					if ((blankPos = dirName.indexOf(' ')) != -1) {
						cpOSName = dirName.substring(blankPos + 1);
						dirName = dirName.substring(0, blankPos);
					}
				}

				// Substitution happens after splitting, so substituted values may contain blanks.
				if (ip != null) {
					fileName = ip.substitute(fileName);
					dirName = ip.substitute(dirName);
				}

				System.out.println("fileName is " + fileName);
				System.out.println("dirName is " + dirName);
				System.out.println("osName is " + cpOSName);

				// Now simply copy the file in the proper directory
				File origFile = new File(fileName);
				File targetDir = new File(dirName);
				// The target keeps the source's file name; only the directory comes from the list.
				File targetFile = new File(dirName + File.separator + origFile.getName());

				// Only copy files meant for every OS or for the current one
				if (cpOSName.equals("") || cpOSName.equals(thisOS)) {
					// A missing source or a missing target directory is reported and that line is
					// skipped; the directory is not created.
					if(!origFile.exists()) {
						System.err.println(format("Error: file {0} does not exist!", fileName));
					} else if (!targetDir.isDirectory()) {
						System.err.println(format("Error: directory {0} does not exist. Copy of {1} aborted !", dirName, fileName));
					} else {
						// Reads the whole source into one array sized from its length, so the file
						// must fit in an int-sized array.
						byte[] buffer = new byte[(int)origFile.length()];
						FileInputStream inFile = new FileInputStream(origFile);
						inFile.read(buffer, 0, buffer.length);
						inFile.close();

						// Replaces any existing target file.
						FileOutputStream outFile = new FileOutputStream(targetFile);
						outFile.write(buffer, 0, buffer.length);
						outFile.close();

						// We still need to log the name of the created file
						myDO.writeUTF((targetFile.toString()));
					}
				}
			}
			// Any IOException skips the rest of the list; files already copied stay and remain
			// logged.
			listFile.close();

		}
		catch (IOException ioe) {
			System.out.println("Error copying files: " + ioe);
		}
	}


	/* --------------------------------------------------------------- */
	/* ------------------------ findJBuilder ------------------------- */

    public String findJBuilder(InstallerProxy ip) {
		// Finds the install home in this order: the JBUILDER_HOME installer variable when
		// non-null; for root, /etc/jbuilder/install.properties and then the first /opt entry whose
		// name starts with "jbuilder"; for other users, install.properties in the settings
		// directory under the user home. Every found value is also stored through setJBHome for
		// the remove actions. Returns null when nothing is found; only root gets the /opt scan.
		System.out.println("Method: findJbuilder");

		//First, set up some useful strings and file separator
		String jbuilderHome = (String)ip.getVariable("JBUILDER_HOME");
		System.out.println("finJBuilder: JBUILDER_HOME is " + jbuilderHome);
		if (jbuilderHome != null) {
			setJBHome(jbuilderHome);
			return(jbuilderHome);
		}

		/* Looks whether the installer is run as root */
		if (userName.equals("root")) {
			File etcJBuilder = new File("/etc/jbuilder/" + JB_INSTALL_PROPERTIES);
			if (etcJBuilder.exists()) {
				try {
					Properties jbProps = new Properties();
					FileInputStream fis = new FileInputStream(etcJBuilder);
					jbProps.load(fis);
					fis.close();
					// A file without the key stores and returns null.
					setJBHome(jbProps.getProperty(JB_INSTALL_DIR_KEY));
					return jbProps.getProperty(JB_INSTALL_DIR_KEY);
				}
				catch (IOException ioe) {
					// A read failure falls through to the /opt scan.
					ioe.printStackTrace();	// best effort...
				}
			}
			File userLocal = new File("/opt");
			if (userLocal.isDirectory()) {
				// File.list gives no guaranteed order, so with several matching directories the
				// one chosen is not fixed.
				String[] fileList = userLocal.list();
				for (int i = 0; i < fileList.length; i++) {
					if (fileList[i].startsWith("jbuilder")) {
						setJBHome("/opt/" + fileList[i]);
						return "/opt/" + fileList[i];
					}
				}
				// /opt exists but holds no matching entry.
				return null;
			}
			return null;
		}
		/* Here user is normal user. Check for install.properties in the user's home */
		else {
			// The directory searched depends on jbUserHome at the time of the call, so it changes
			// with whether setVersion or checkVersionNumber ran first; saveJBuilderInstallInfo
			// makes the same choice when writing.
			if (isMac) {
			   sysUserHome = jbUserHomeMac;
	 		}
			else {
			   sysUserHome = jbUserHome;
			}

			String jbDir = "";

			File installFile = new File(userHome + File.separator + sysUserHome + File.separator + JB_INSTALL_PROPERTIES);

			if(installFile.exists()) {
					try {
					FileInputStream instPropFile = new FileInputStream(installFile);
					Properties instProp = new Properties();
					instProp.load(instPropFile);
					instPropFile.close();

					// On Mac the stored path loses its last "/" segment: "/a/b/c" gives "/a/b".
					// A missing key gives null, as below.
					if(isMac) {
						// Example: a stored "/Apps/X/Contents" is returned as "/Apps/X".
						jbDir = instProp.getProperty(JB_INSTALL_DIR_KEY);
						if (jbDir != null)
							jbDir = jbDir.substring(0, jbDir.lastIndexOf("/"));
					}
					else {
						jbDir = instProp.getProperty(JB_INSTALL_DIR_KEY);
					}

					// Stores the value even when the key was absent and it is null.
					setJBHome(jbDir);
					return(jbDir);

				} catch (IOException ioe){
				  System.out.println("findJBuilder: " + ioe);
				  return null;
				}
			}
			return null;
		}
	}


	/**
	 * Sets the installer variable IS_JDK_OK to "true" or "false". A non-empty $BUNDLED_VM$ decides
	 * alone, and only "true" passes; when it is empty, the running JVM's java.version must compare
	 * at least MIN_JDK_VERSION under String.compareTo. Example: "1.4.2_01" passes against "1.3",
	 * "1.2.2" fails.
	 */
	public void findJVM(InstallerProxy ip) {
		System.out.println("Entering findJVM...");
		System.out.println( "findJVM: testing evironment");

		// A bundled VM is always considered OK
		String bundledJVM = ip.substitute("$BUNDLED_VM$");
		if(!bundledJVM.equals("")) {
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
			// A missing java.version defaults to "1.0.0", which fails the check.
			String jvmVersion = System.getProperties().getProperty("java.version", "1.0.0");
			System.out.println("findJVM: JVM " + jvmVersion);
			// Let's compare lexicographically with the minimum version
			// required !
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
	 * MessageFormat fills {0} and {1}; a single quote in the pattern is an escape character, so a
	 * literal quote is written '' as in rename.
	 */
	String format(String fmtString, String arg1, String arg2) {
		return MessageFormat.format(fmtString, new String[] {arg1, arg2});
	}

	/**
	 * Same as the two-argument form with only {0}.
	 */
	String format(String fmtString, String arg) {
		return MessageFormat.format(fmtString, new String[] {arg});
	}

	/* ------------------------------------------------------------- */
	/* -------------------- getCDRoot --------------------------- */
	public void getCDRoot(InstallerProxy ip) {
		// Walks up from $INSTALLER_LAUNCH_DIR$ to the nearest directory that contains autorun.inf
		// and stores its absolute path in CD_ROOT_DIR, which queryMergeModules reads.
		System.out.println("Method: getCDRoot");
		System.out.println("Entering getCDRoot...");
		String extractorDir = ip.substitute("$INSTALLER_LAUNCH_DIR$");
		File cdDir = new File(extractorDir);

		// new File(".") has no parent, so it is replaced by its absolute form, which the walk up
		// can climb.
		if (extractorDir.equalsIgnoreCase(".")) {
			 cdDir = new File(cdDir.getAbsolutePath());
		}

		File cdFile = new File(cdDir.getAbsolutePath()+File.separator+"autorun.inf");

		// Walk up until the directory holding autorun.inf is found. With none up to the root,
		// CD_ROOT_DIR is left unset.
		while (!cdFile.exists()) {
			if (cdDir.getParent() == null)
				return;
			// Each step climbs one directory and checks again for autorun.inf.
			cdDir = new File(cdDir.getParent());
			cdFile = new File(cdDir.getAbsolutePath()+File.separator+"autorun.inf");
		}

		/*  Now we've got the right starting directory */

		String cdRoot = cdDir.getAbsolutePath();
		System.out.println("getCDRoot: Extractor Dir is  " + cdRoot );
		ip.setVariable("CD_ROOT_DIR", cdRoot);
	}


	public String getJBJDKDir() {
		return jbJDKDir;
	}

	/**
	 * Reflects the latest of the default, setVersion, the manifest-title override in
	 * checkVersionNumber, and setJBUserHome.
	 */
	public String getJBUserHome() {
		return jbUserHome;
	}


	public String getJBVersion() {
		return jbVersion;
	}


	/**
	 * Holds os.name.real when that property exists, otherwise os.name.
	 */
	public String getOSName() {
		return osName;
	}


	/**
	 * One of "unix", "windows", "macintosh" or "unknown".
	 */
	public String getOSType() {
		return osType;
	}


	public String getUserHome() {
		return userHome;
	}


	//----------------------------------------------------------------------
	public boolean isInstalledJBuilderVersionOk(InstallerProxy ip) {
		System.out.println("Method: isJBuilderVersionOK");
		String minVersion = ip.substitute("$JB_MIN_VERSION$");
		String jbuilderHome = ip.substitute("$JBUILDER_HOME$");
		if (jbuilderHome == null) {
			System.err.println("Error: (isInstalledJBuilderVersionOk) JBUILDER_HOME is null !");
			return false;
		} else if (minVersion.equals("")) {
			// no more check to do !
			return false;
		}
		// Both the minimum and the installed version are cut to eight characters and compared as
		// strings. A shorter one is compared whole.
		minVersion = minVersion.substring(0, Math.min(8, minVersion.length()));

		// checkVersionNumber runs first for its side effects, setting the version fields and
		// settings directory; its return value is ignored and the jar is then opened again here.
		try {
			/*First, get <JBUILDER_HOME>/jbuilder.jar and check the MANIFEST
			in it and get the version information in it.*/

			checkVersionNumber(ip);

			/*Now we have to dig out the implementation version string.*/
			String jbJarFileName = jbuilderHome + sep + "lib" +
								   sep + "jbuilder.jar";

			System.out.println("isInstalledJBuilderVersionOk: " + jbJarFileName);
			JarFile  jbJarFile = new JarFile(jbJarFileName);

			Attributes attrs = jbJarFile.getManifest().getMainAttributes();
			jbJarFile.close();
			String implVersionStr = attrs.getValue(Attributes.Name.IMPLEMENTATION_VERSION);

			if (implVersionStr == null) {
				System.out.println("isInstalledJBuilderVersionOk: no version information in the manifest");
				return false;
			}

			// Only the first 8 characters of both versions are compared
			implVersionStr = implVersionStr.substring(0, Math.min(8, implVersionStr.length()));

			// String order, so each position compares character by character.
			return (implVersionStr.compareTo(minVersion) >= 0);
		}
		catch (IOException ioe) {
			System.out.println("isInstalledJBuilderVersionOk: " + ioe);
			return false;
		}
	}


	//-------------------------------------------------------------------------
	// Checks for Mobile Professional Version that contains additional files
	public boolean isMobileSetInstalled(InstallerProxy ip) {
		//First, set up some useful strings and file separator

		String jbuilderHome = ip.substitute("$JBUILDER_HOME$");
		// Guards the path building below.
		if (jbuilderHome == null) {
			System.err.println("Error: (isMobileSetInstalled) JBUILDER_HOME is null !");
			return false;
		}

		// True only when lib/mobiledev.jar under the home is a regular file; a directory of that
		// name gives false.
		String jbLib = jbuilderHome + sep + "lib";
		String jbDevJarFileName = jbLib + sep + "mobiledev.jar";

		System.out.println("isMobileSetInstalled: Checking for Mobile Developer Version - " +
						   jbDevJarFileName);

		File jbDevJarFile = new File(jbDevJarFileName);

		if (jbDevJarFile.isFile()) {
			return true;
		}
		else {
			return false;
		}
	}


	//-------------------------------------------------------------------------
	public void makeCVSConfigMod(InstallerProxy ip) {
		// Appends three lines to bin/jbuilder.config under the home: a comment line, then two
		// vmparam lines with the parent directory of $SCC_SERVER_PATH$ and the
		// $SCC_CURRENT_DATABASE$ value, each quoted and with CRLF endings. The file is opened for
		// appending, so each run adds the block again.
		System.out.println("Method: makeCVSConfigMod");

		String sccServerPath = ip.substitute("$SCC_SERVER_PATH$");
		// Keeps only the directory: on Windows "C:\tools\srv.exe" gives "C:\tools".
		String sccServerPathDir = (new File(sccServerPath)).getParent();
		String sccCurrentDatabase = ip.substitute("$SCC_CURRENT_DATABASE$");

		String jbuilderHome = ip.substitute("$JBUILDER_HOME$");
		if (jbuilderHome == null) {
			System.err.println("Error: (makeCVSConfigMod) JBUILDER_HOME is null !");
			return;
		}

		// lastIndexOf equals length - 1 only while the last character is a backslash, so every
		// trailing backslash is removed: "C:\db\\" becomes "C:\db".
		while(sccServerPathDir.lastIndexOf("\\") == (sccServerPathDir.length() - 1)) {
			 sccServerPathDir = sccServerPathDir.substring(0, (sccServerPathDir.length() - 1));
		}

		while(sccCurrentDatabase.lastIndexOf("\\") == (sccCurrentDatabase.length() - 1)) {
			 sccCurrentDatabase = sccCurrentDatabase.substring(0, (sccCurrentDatabase.length() - 1));
		}

		String jbConfigFileName = jbuilderHome + sep + "bin" +
								  sep + "jbuilder.config";
		try {
			// The true flag appends to the existing file and creates it when absent.
			OutputStreamWriter cfgWriter = new OutputStreamWriter(new FileOutputStream(jbConfigFileName, true));

			cfgWriter.write("\r\n" + "# Specify location of Visual SourceSafe and Database" + "\r\n");
			cfgWriter.write("vmparam -DVSSLocation=\"" + sccServerPathDir + "\"\r\n");
			cfgWriter.write("vmparam -DVSSCurrentDBase=\"" + sccCurrentDatabase + "\"\r\n");
			cfgWriter.close();
		} catch (Exception ex) {
			System.out.println("makeCVSConfigMod: " + ex);
		}
	}


	//-------------------------------------------------------------------------

	public void makeDocomoChange(InstallerProxy ip) {
		// Renames lib/mobiledev.jar under the home to mobiledev.jar.old; removeDocomoChange
		// renames it back. A missing jar only prints a message.
		System.out.println("Method: makeDocomoChange");
		//First, set up some useful strings and file separator

		String jbuilderHome = ip.substitute("$JBUILDER_HOME$");
		String jbLib = jbuilderHome + sep + "lib";

		if (jbuilderHome == null) {
			System.err.println("Error: (makeDocomoChange) JBUILDER_HOME is null !");
			return;
		}

		String mobilesetFileName = jbLib + sep + "mobiledev.jar";

		try {
			File mobilesetFile = new File(mobilesetFileName);
			// The backup name is the original name plus ".old", the same name removeDocomoChange
			// looks for.
			File mobilesetFileBackup = new File(mobilesetFileName + ".old");

			if (mobilesetFile.exists()) {
				System.out.println("makeDocomoChange: mobiledev.jar exists, renaming to old");
				mobilesetFile.renameTo(mobilesetFileBackup);
			}
			else {
				System.out.println("makeDocomoChange: mobiledev.jar does not exist");
			}
		}
		catch (Exception ex) {
			System.out.println("makeDocomoChange: " + ex);
		}
	}


	//-------------------------------------------------------------------------
	public void makeJDKConfig(InstallerProxy ip) {
		// Writes bin/jdk.config under the home, replacing any existing file. On Mac it holds heap
		// and menu-bar vmparams and no javapath; elsewhere javapath points to $JDK_DIR$/bin/java,
		// with ".exe" on Windows, and addpath adds its tools.jar. Both forms then get
		// -Xverify:none and a commented-out encoding line. The path is logged first because
		// removeJDKConfig deletes the file named by the entry it reads from the log.
		System.out.println("Method: makeJDKConfig");

		String jvmExecutable = "java";
		// Example: on Windows the line becomes "javapath <JDK_DIR>\bin\java.exe".
		if  (isWindows) {
			jvmExecutable += ".exe";
		}

		String jbuilderHome = ip.substitute("$JBUILDER_HOME$");
		DataOutput myDO = ip.getLogOutput();
		System.out.println("In makeJDKConfig");

		if (jbuilderHome == null) {
			System.err.println("Error: (makeJDKConfig) JBUILDER_HOME is null !");
			return;
		}

		String jdkDir = ip.substitute("$JDK_DIR$");
		if (jdkDir == null) {
			System.err.println("Error: (makeJDKConfig) JDK_DIR is null !");
			return;
		}

		File jdkConfig = new File(jbuilderHome + sep + "bin" + sep + "jdk.config");

		try {
			// Logged before the file is written, so a failed write still leaves the path in the
			// log; a logging failure is only printed.
			myDO.writeUTF(jdkConfig.toString());
		}
		catch (Exception ex) {
			System.out.println("Writing to log file failed: " + ex);
		}

		try {
			// FileWriter truncates an existing jdk.config.
			PrintWriter cfgFile = new PrintWriter(new FileWriter(jdkConfig));

			// On Mac the JDK path is not written; only VM parameters are.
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
				cfgFile.println("#");
				cfgFile.println("# Set the path for the JDK");
				// Example: JDK_DIR "C:\jdk1.4" gives "javapath C:\jdk1.4\bin\java.exe".
				cfgFile.println("javapath " + jdkDir + sep + "bin" + sep + jvmExecutable);
				cfgFile.println("# Add the tools.jar");
				cfgFile.println("addpath " + jdkDir + sep + "lib" + sep + "tools.jar");
				cfgFile.println("");
			}

			// Written on every platform after the branch above.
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

		catch (Exception ex) {
			System.out.println("makeJDKConfig: " + ex);
		}
	}


	/* -------------------------------------------------------------------- */
	/* ------------------------- makeMacULB ------------------------------- */
	public void makeMacULB(InstallerProxy ip) {
		// For each of seven tools found in $USER_INSTALL_DIR$/JBuilder.framework/bin, writes a
		// same-named sh script into /usr/local/bin that starts the tool with all arguments.
		// Example: when bin/jsql exists, /usr/local/bin/jsql gets a #!/bin/sh line and then the
		// quoted tool path followed by "$@". removeMacULB deletes the same seven names.
		System.out.println("Method: makeMacULB");

		// The directory must already exist and be writable; it is not created.
		String usrLocalBin = "/usr/local/bin";
		String jbBin = ip.substitute("$USER_INSTALL_DIR$") + "/JBuilder.framework/bin";
		String jbuilderBinEntry = usrLocalBin + "/jbuilder";
		File jbuilderBinOrig = new File(jbBin + "/jbuilder");
		String bcjBinEntry = usrLocalBin + "/bcj";
		File bcjBinOrig = new File(jbBin + "/bcj");
		String bmjBinEntry = usrLocalBin + "/bmj";
		File bmjBinOrig = new File(jbBin + "/bmj");
		String dbpilotBinEntry = usrLocalBin + "/dbpilot";
		File dbpilotBinOrig = new File(jbBin + "/dbpilot");
		String jdsexplorerBinEntry = usrLocalBin + "/jdsexplorer";
		File jdsexplorerBinOrig = new File(jbBin + "/jdsexplorer");
		String jdsserverBinEntry = usrLocalBin + "/jdsserver";
		File jdsserverBinOrig = new File(jbBin + "/jdsserver");
		String jsqlBinEntry = usrLocalBin + "/jsql";
		File jsqlBinOrig = new File(jbBin + "/jsql");

		try {
			if(jbuilderBinOrig.exists()) {
				// The false flag truncates an existing file rather than appending.
				OutputStreamWriter jbuilderBinEntryWriter = new OutputStreamWriter(new FileOutputStream(jbuilderBinEntry, false));

				jbuilderBinEntryWriter.write("#!/bin/sh\n");
				// Each wrapper runs the quoted tool path and passes its arguments through unchanged
				// with "$@". An existing file at the same /usr/local/bin name is overwritten. A tool
				// missing from the install gets no wrapper.
				jbuilderBinEntryWriter.write("\"" + jbuilderBinOrig.toString() + "\" \"$@\"\n");
				jbuilderBinEntryWriter.close();
			}

			if(bcjBinOrig.exists()) {
				OutputStreamWriter bcjBinEntryWriter = new OutputStreamWriter(new FileOutputStream(bcjBinEntry, false));

				bcjBinEntryWriter.write("#!/bin/sh\n");
				bcjBinEntryWriter.write("\"" + bcjBinOrig.toString() + "\" \"$@\"\n");
				bcjBinEntryWriter.close();
			}

			if(bmjBinOrig.exists()) {
				OutputStreamWriter bmjBinEntryWriter = new OutputStreamWriter(new FileOutputStream(bmjBinEntry, false));

				bmjBinEntryWriter.write("#!/bin/sh\n");
				bmjBinEntryWriter.write("\"" + bmjBinOrig.toString() + "\" \"$@\"\n");
				bmjBinEntryWriter.close();
			}

			if(dbpilotBinOrig.exists()) {
				OutputStreamWriter dbpilotBinEntryWriter = new OutputStreamWriter(new FileOutputStream(dbpilotBinEntry, false));

				dbpilotBinEntryWriter.write("#!/bin/sh\n");
				dbpilotBinEntryWriter.write("\"" + dbpilotBinOrig.toString() + "\" \"$@\"\n");
				dbpilotBinEntryWriter.close();
			}

			if(jdsexplorerBinOrig.exists()) {
				OutputStreamWriter jdsexplorerBinEntryWriter = new OutputStreamWriter(new FileOutputStream(jdsexplorerBinEntry, false));

				jdsexplorerBinEntryWriter.write("#!/bin/sh\n");
				jdsexplorerBinEntryWriter.write("\"" + jdsexplorerBinOrig.toString() + "\" \"$@\"\n");
				jdsexplorerBinEntryWriter.close();
			}

			if(jdsserverBinOrig.exists()) {
				OutputStreamWriter jdsserverBinEntryWriter = new OutputStreamWriter(new FileOutputStream(jdsserverBinEntry, false));

				jdsserverBinEntryWriter.write("#!/bin/sh\n");
				jdsserverBinEntryWriter.write("\"" + jdsserverBinOrig.toString() + "\" \"$@\"\n");
				jdsserverBinEntryWriter.close();
			}

			if(jsqlBinOrig.exists()) {
				OutputStreamWriter jsqlBinEntryWriter = new OutputStreamWriter(new FileOutputStream(jsqlBinEntry, false));

				jsqlBinEntryWriter.write("#!/bin/sh\n");
				jsqlBinEntryWriter.write("\"" + jsqlBinOrig.toString() + "\" \"$@\"\n");
				jsqlBinEntryWriter.close();
			}
		} catch (Exception ex) {
			// One try covers all seven tools, so the first failure skips every wrapper after it.
			System.out.println("makeMacULB: " + ex);
		}
	}



	//-------------------------------------------------------------------------
	public void makeRetroMod(InstallerProxy ip) {
		// Writes the library descriptor RetroGuard.library into lib under the home, replacing any
		// existing one; removeRetroMod deletes it. The XML uses CRLF line endings and relative
		// paths.
		System.out.println("Method: makeRetroMod");

		String jbuilderHome = ip.substitute("$JBUILDER_HOME$");

		if (jbuilderHome == null) {
			System.err.println("Error: (makeRetroMod) JBUILDER_HOME is null !");
			return;
		}

		String jbLib = jbuilderHome + sep + "lib";

		String retroguardLibFile = jbLib + sep + "RetroGuard.library";

		try {
			// The false flag overwrites any existing descriptor.
			OutputStreamWriter retroguardLibFileWriter = new OutputStreamWriter(new FileOutputStream(retroguardLibFile, false));

			retroguardLibFileWriter.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n");
			retroguardLibFileWriter.write("<library>\r\n");
			retroguardLibFileWriter.write("  <!--JBuilder Obfuscator Definition File-->\r\n");
			retroguardLibFileWriter.write("  <fullname>RetroGuard</fullname>\r\n");
			// The relative paths are written as they are; nothing checks that the directories they
			// name exist.
			retroguardLibFileWriter.write("  <homepath>../thirdparty/retroguard-v1.1</homepath>\r\n");
			retroguardLibFileWriter.write("  <helper>RetroGuard</helper>\r\n");
			retroguardLibFileWriter.write("  <class>\r\n");
			retroguardLibFileWriter.write("    <path>[../thirdparty/retroguard-v1.1/retroguard.jar]</path>\r\n");
			retroguardLibFileWriter.write("    <path>[../j2mewtk2.0/wtklib/emptyapi.zip]</path>\r\n");
			retroguardLibFileWriter.write("  </class>\r\n");
			retroguardLibFileWriter.write("</library>\r\n");

			retroguardLibFileWriter.close();
		} catch (Exception ex) {
			System.out.println("makeRetroMod: " + ex);
                }
	}
	//-------------------------------------------------------------------------
	public void makeSunWTKMod(InstallerProxy ip) {
		// On Windows only, writes five batch files into home/j2mewtk2.0/bin, each a single java
		// command with kvem.home and a classpath of toolkit archives, plus a library descriptor in
		// lib; any existing copies are replaced. The java path is built from jbJDKDir, so
		// setVersion should run first to pick the bundled JDK directory; otherwise the default
		// jdk1.3.1 is used. removeSunWTKMod deletes the same six files.
		System.out.println("Method: makeSunWTKMod");

		String jbuilderHome = ip.substitute("$JBUILDER_HOME$");
		// Built from the jbJDKDir current at call time.
		String javaHome = jbuilderHome + sep +  jbJDKDir;

		if (jbuilderHome == null) {
			System.err.println("Error: (makeSunWTKMod) JBUILDER_HOME is null !");
			return;
		}

		// Only support the WTK under Windows
		if (!osType.equals("windows")) {
			System.out.println("Sun WTK is only supported under Windows system.");
			return;
		} 

		// Example: home "C:\JB" with jbJDKDir "jdk1.4" gives "C:\JB\jdk1.4\bin\java".
		String javaExe = javaHome + sep + "bin" + sep + "java";
		String jbLib = jbuilderHome + sep + "lib";
		String wtk = jbuilderHome + sep + "j2mewtk2.0";
		String wtkBin = wtk + sep + "bin";
		String wtkLib = wtk + sep + "wtklib";

		String defaultDeviceBat = wtkBin + sep + "DefaultDevice.bat";
		String emulatorBat = wtkBin + sep + "emulator.bat";
		String kToolBarBat = wtkBin + sep + "ktoolbar.bat";
		String prefsBat = wtkBin + sep + "prefs.bat";
		String utilsBat = wtkBin + sep + "utils.bat";
		String wtkLibFile = jbLib + sep + "J2ME Wireless Toolkit 2.0_01.library";

		try {

			if (osType.equalsIgnoreCase("windows")) {
				OutputStreamWriter defaultDeviceBatWriter = new OutputStreamWriter(new FileOutputStream(defaultDeviceBat, false));
	
				// Classpath entries are joined with a literal ";", the Windows separator, matching
				// the Windows-only guard.
				defaultDeviceBatWriter.write(javaExe + " -Dkvem.home=" + wtk + " -cp " + wtkLib + sep + "kenv.zip;" + wtkLib + sep + "ktools.zip com.sun.kvem.preferences.DefaultDeviceWindow\r\n");
				defaultDeviceBatWriter.close();
	
				OutputStreamWriter emulatorBatWriter = new OutputStreamWriter(new FileOutputStream(emulatorBat, false));
	
				emulatorBatWriter.write(javaExe + " -Dkvem.home=" + wtk + " -Djava.library.path=" + wtkBin + " -cp " + wtkLib + sep + "kenv.zip;" + wtkLib + sep + "ktools.zip;" + wtkLib + sep + "customjmf.jar com.sun.kvem.environment.EmulatorWrapper\r\n");
				emulatorBatWriter.close();
	
				OutputStreamWriter kToolBarBatWriter = new OutputStreamWriter(new FileOutputStream(kToolBarBat, false));
	
				kToolBarBatWriter.write(javaExe + " -Dkvem.home=" + wtk + " -Djava.library.path=" + wtkBin + " -cp " + wtkLib + sep + "kenv.zip;" + wtkLib + sep + "ktools.zip;" + wtkBin + sep + "JadTool.jar;" + wtkBin + sep + "MEKeyTool.jar;" + wtkLib + sep + "customjmf.jar com.sun.kvem.toolbar.Main" + "\r\n");
				kToolBarBatWriter.close();
	
				OutputStreamWriter prefsBatWriter = new OutputStreamWriter(new FileOutputStream(prefsBat, false));
	
				prefsBatWriter.write(javaExe + " -Dkvem.home=" + wtk + " -cp " + wtkLib + sep + "kenv.zip;" + wtkLib + sep + "ktools.zip com.sun.kvem.preferences.Preferences\r\n");
				prefsBatWriter.close();
	
				OutputStreamWriter utilsBatWriter = new OutputStreamWriter(new FileOutputStream(utilsBat, false));
	
				utilsBatWriter.write(javaExe + " -Dkvem.home=" + wtk + " -cp " + wtkLib + sep + "kenv.zip;" + wtkLib + sep + "ktools.zip;" + wtkBin + sep + "JadTool.jar;" + wtkBin + sep + "MEKeyTool.jar com.sun.kvem.preferences.Utilities\r\n");
				utilsBatWriter.close();
		
				// The file name contains blanks and is used as is.
				OutputStreamWriter wtkLibFileWriter = new OutputStreamWriter(new FileOutputStream(wtkLibFile, false));
	
				wtkLibFileWriter.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n");
				wtkLibFileWriter.write("<library>\r\n");
				wtkLibFileWriter.write("  <!--JBuilder JDK Definition File-->\r\n");
				wtkLibFileWriter.write("  <fullname>J2ME Wireless Toolkit 2.0_01</fullname>\r\n");
				wtkLibFileWriter.write("  <homepath>../j2mewtk2.0</homepath>\r\n");
				wtkLibFileWriter.write("  <debug/>\r\n");
				wtkLibFileWriter.write("  <customJDK>\r\n");
				wtkLibFileWriter.write("    <category name=\"micro\">\r\n");
				wtkLibFileWriter.write("      <property name=\"micro_profile\">MIDP-2.0</property>\r\n");
				wtkLibFileWriter.write("      <property name=\"devicename\">DefaultColorPhone</property>\r\n");
				wtkLibFileWriter.write("      <property name=\"micro_configuration\">CLDC-1.0</property>\r\n");
				wtkLibFileWriter.write("      <property name=\"helper\">Unified Emulator Interface</property>\r\n");
				wtkLibFileWriter.write("      <property name=\"preverify_option\">-cldc</property>\r\n");
				wtkLibFileWriter.write("    </category>\r\n");
				wtkLibFileWriter.write("  </customJDK>\r\n");
				wtkLibFileWriter.write("  <class>\r\n");
				wtkLibFileWriter.write("    <path>[../j2mewtk2.0/lib/mmapi.zip]</path>\r\n");
				wtkLibFileWriter.write("    <path>[../j2mewtk2.0/lib/wma.zip]</path>\r\n");
				wtkLibFileWriter.write("    <path>[../j2mewtk2.0/lib/midpapi.zip]</path>\r\n");
				wtkLibFileWriter.write("  </class>\r\n");
				wtkLibFileWriter.write("  <source>\r\n");
				wtkLibFileWriter.write("    <path>../j2mewtk2.0/apps/audiodemo/src</path>\r\n");
				wtkLibFileWriter.write("    <path>../j2mewtk2.0/apps/demos/src</path>\r\n");
				wtkLibFileWriter.write("    <path>../j2mewtk2.0/apps/games/src</path>\r\n");
				wtkLibFileWriter.write("    <path>../j2mewtk2.0/apps/jastock/src</path>\r\n");
				wtkLibFileWriter.write("    <path>../j2mewtk2.0/apps/NetworkDemo/src</path>\r\n");
				wtkLibFileWriter.write("    <path>../j2mewtk2.0/apps/photoalbum/src</path>\r\n");
				wtkLibFileWriter.write("    <path>../j2mewtk2.0/apps/SMSDemo/bridgeAPIExample</path>\r\n");
				wtkLibFileWriter.write("    <path>../j2mewtk2.0/apps/SMSDemo/src</path>\r\n");
				wtkLibFileWriter.write("    <path>../j2mewtk2.0/apps/UIDemo/src</path>\r\n");
				wtkLibFileWriter.write("    <path>[../j2mewtk2.0/stub_src.jar]</path>\r\n");
				wtkLibFileWriter.write("  </source>\r\n");
				wtkLibFileWriter.write("  <documentation>\r\n");
				wtkLibFileWriter.write("    <path>../j2mewtk2.0/docs/api/midp</path>\r\n");
				wtkLibFileWriter.write("    <path>../j2mewtk2.0/docs/api/mmapi</path>\r\n");
				wtkLibFileWriter.write("    <path>../j2mewtk2.0/docs/api/wma</path>\r\n");
				wtkLibFileWriter.write("    <path>../j2mewtk2.0/docs/wtk/wmaBridge</path>\r\n");
				wtkLibFileWriter.write("  </documentation>\r\n");
				wtkLibFileWriter.write("</library>\r\n");
	
				wtkLibFileWriter.close();

			}

		} catch (Exception ex) {
			System.out.println("makeSunWTKMod: " + ex);
		}
	}

	//-------------------------------------------------------------------------
	public void makeWebServicesPackMod(InstallerProxy ip) {
		// Sets jbVersion from the first character of $JBUILDER_VERSION$, writes the home path to
		// the installer log, and writes lib/ext/webservices.config with one addpath line. It then
		// copies AxisServers.xml and UDDIOps.xml from home/defaults into localUserHome when that
		// directory exists, keeping any user copy already there. localUserHome must already be set
		// by setVersion or checkVersionNumber.
		System.out.println("Method: makeWebServicesPackMod");

		String jbuilderHome = ip.substitute("$JBUILDER_HOME$");
		// $JBUILDER_VERSION$ must be non-empty; substring(0, 1) throws on an empty string.
		jbVersion = ip.substitute("$JBUILDER_VERSION$").substring(0,1);

		DataOutput myDataOutput = ip.getLogOutput();

		try {
			// writeChars writes two bytes per char with no length prefix, unlike the writeUTF
			// entries written elsewhere.
			myDataOutput.writeChars(jbuilderHome);
		}
		catch (Exception ex) {
			System.out.println("Writing to log file failed: " + ex);
		}

		if (jbuilderHome == null) {
			System.err.println("Error: (makeWebServicesPackMod) JBUILDER_HOME is null !");
			return;
		}

		String webServicesCfgName = jbuilderHome + sep + "lib" + sep + "ext" + sep + "webservices.config";
		File webServicesCfg = new File(webServicesCfgName);

        try {
			// FileWriter replaces any existing config.
			PrintWriter cfgFile = new PrintWriter(new FileWriter(webServicesCfg));

			// Example: home "C:\JB" gives "addpath
			// C:\JB\jakarta-tomcat-3.3.1\lib\common\servlet.jar".
			cfgFile.println("addpath " + jbuilderHome + sep + "jakarta-tomcat-3.3.1" + sep + "lib" + sep + "common" + sep + "servlet.jar");

			cfgFile.close();
		}
		catch (Exception ex) {
			System.out.println("makeWebServicesPackMod: " + ex);
		}

		String defAxisServersName = jbuilderHome + sep + "defaults" + sep + "AxisServers.xml";
		String userAxisServersName = localUserHome + sep + "AxisServers.xml";
		String defUDDIOpsName     = jbuilderHome + sep + "defaults" + sep + "UDDIOps.xml";
		String userUDDIOpsName     = localUserHome + sep + "UDDIOps.xml";

		File defAxisServers = new File(defAxisServersName);
		File userAxisServers = new File(userAxisServersName);
		File defUDDIOps = new File(defUDDIOpsName);
		File userUDDIOps = new File(userUDDIOpsName);
		File userHomeDir = new File(localUserHome);

		// A missing settings directory skips both copies; it is not created.
		if(userHomeDir.isDirectory()) {
			try {
				// The default file is read even when the user copy exists. A failure on the first
				// file, such as a missing default, skips the second file too, since both share one
				// try.
				byte[] axisServersBuffer = new byte[(int)defAxisServers.length()];
				FileInputStream axisServersInFile = new FileInputStream(defAxisServers);
				axisServersInFile.read(axisServersBuffer, 0, axisServersBuffer.length);
				axisServersInFile.close();
				// An existing user copy is never overwritten.
				if(!userAxisServers.exists()) {
					FileOutputStream axisServersOutFile = new FileOutputStream(userAxisServers);
					axisServersOutFile.write(axisServersBuffer, 0, axisServersBuffer.length);
					axisServersOutFile.close();
				}

				byte[] UDDIOpsBuffer = new byte[(int)defUDDIOps.length()];
				FileInputStream UDDIOpsInFile = new FileInputStream(defUDDIOps);
				UDDIOpsInFile.read(UDDIOpsBuffer, 0, UDDIOpsBuffer.length);
				UDDIOpsInFile.close();
				if(!userUDDIOps.exists()) {
					FileOutputStream UDDIOpsOutFile = new FileOutputStream(userUDDIOps);
					UDDIOpsOutFile.write(UDDIOpsBuffer, 0, UDDIOpsBuffer.length);
					UDDIOpsOutFile.close();
				}

			}
			catch (Exception ex) {
				System.out.println("makeWebServicesPackMod: " + ex);
			}
		}
	}


	// Removes all spaces and tabs from the line.
	public String noSpaces(String line) {
		// Each pass cuts out the first remaining blank and searches again from the start. Example:
		// "a b\tc" becomes "abc". Newlines and other whitespace are kept.
		int indx = line.indexOf(' ');
		String tempLine = line;
		String sbefore;
		String safter;

		while (indx != -1) {
			sbefore = tempLine.substring(0,indx);
			safter = tempLine.substring((indx+1), tempLine.length());
			tempLine = sbefore.concat(safter);
			indx = tempLine.indexOf(' ');
		}
		// Tabs are removed after all blanks, with the same cut-and-search pass.
		int tindx = tempLine.indexOf("\t");

		while(tindx != -1) {
			sbefore = tempLine.substring(0,tindx);
			safter = tempLine.substring((tindx+1), tempLine.length());
			tempLine = sbefore.concat(safter);
			tindx = tempLine.indexOf("\t");
		}

		return tempLine;
	}

	/**
	 * Works like noSpaces and then removes every '.'; checkVersionNumber uses it to turn part of
	 * the manifest title into a directory name. Example: "Foo 2.0" becomes "Foo20".
	 */
	public String noSpacesOrPeriods(String line) {
		int indx = line.indexOf(' ');
		String tempLine = line;
		String sbefore;
		String safter;

		while (indx != -1) {
			sbefore = tempLine.substring(0,indx);
			safter = tempLine.substring((indx+1), tempLine.length());
			tempLine = sbefore.concat(safter);
			indx = tempLine.indexOf(' ');
		}
		int tindx = tempLine.indexOf("\t");

		while(tindx != -1) {
			sbefore = tempLine.substring(0,tindx);
			safter = tempLine.substring((tindx+1), tempLine.length());
			tempLine = sbefore.concat(safter);
			tindx = tempLine.indexOf("\t");
		}

		// The period pass runs last, on the text with blanks and tabs already removed.
		int pindx = tempLine.indexOf(".");

		while(pindx != -1) {
			sbefore = tempLine.substring(0,pindx);
			safter = tempLine.substring((pindx+1), tempLine.length());
			tempLine = sbefore.concat(safter);
			pindx = tempLine.indexOf(".");
		}


		return tempLine;
	}

	/**
	 * Scans $CD_ROOT_DIR$/modules for files whose names end in ".iam.zip", ignoring case. For each
	 * one it reads the advertise.properties entry through IniFile and sets the installer variable
	 * named by its $INSTALL_MODULE$ value to "true". getCDRoot must run first so that CD_ROOT_DIR
	 * is set.
	 */
	public void queryMergeModules(InstallerProxy ip) {
		System.out.println("Method: QueryMergeModules");

		String moduleDirName = ip.substitute("$CD_ROOT_DIR$") + File.separator + "modules";
		File moduleDir = new File(moduleDirName);
		File[] moduleDirFiles  = moduleDir.listFiles(new FilenameFilter() {
			public boolean accept(File dir, String name) {
				// Lower-casing first makes "X.IAM.ZIP" match as well.
				if(name != null) return name.toLowerCase().endsWith(".iam.zip");
				return false;
				}
		});

		try {
			for(int i=0; i<moduleDirFiles.length; i++) {
				System.out.print("Current File is "+moduleDirFiles[i].getAbsolutePath());
				ZipFile module = new ZipFile(moduleDirFiles[i]);
				try {
					IniFile advProp = new IniFile();
					advProp.read(module.getInputStream(module.getEntry("advertise.properties")));
					String moduleFlag = advProp.getValue("$INSTALL_MODULE$");
					System.out.println("Install module found - variable set is "+moduleFlag);
					// The name of the variable to set comes from inside the module, so each module
					// chooses its own flag.
					ip.setVariable(moduleFlag,"true");
				} finally {
					// Closes the archive even when reading its entry fails.
					module.close();
				}
			}

		} catch(IOException ex) {
			// An IOException stops the scan, so later modules set no flag.
			ex.printStackTrace();
		}

	}

	/**
	 * Creates an empty showlicense marker file in localUserHome and leaves an existing one
	 * untouched, since createNewFile returns false when the file exists. localUserHome must
	 * already be set, and a missing parent directory makes createNewFile throw, which is only
	 * printed.
	 */
	public void refreshLicenseManager(InstallerProxy ip) {
		System.out.println("refreshing license manager...");
		String showLicenseName = localUserHome + sep + "showlicense";
		File showLicense = new File(showLicenseName);

		try {
			if(!showLicense.createNewFile()) System.out.println("Note: showlicense file already exists!");
		}
		catch (Exception ex)  {
			System.out.println("Error while creating file " + showLicense.getAbsolutePath()  + ": " + ex);
		}
	}

	/**
	 * Undoes makeDocomoChange: when mobiledev.jar.old exists, it deletes any current mobiledev.jar
	 * and renames the backup to that name. Paths come from jbHome, so setJBHome, directly or
	 * through findJBuilder, must run first in the uninstaller.
	 */
	public void removeDocomoChange(UninstallerProxy up) {
		System.out.println("Method: removeDocomoChange");
		//First, set up some useful strings and file separator

		String jbuilderHome = jbHome;
		String jbLib = jbuilderHome + sep + "lib";

		if (jbuilderHome == null) {
			System.err.println("Error: (removeDocomoChange) JBUILDER_HOME is null !");
			return;
		}

		String mobilesetFileName = jbLib + sep + "mobiledev.jar";

		try {
			File mobilesetFile = new File(mobilesetFileName);
			File mobilesetFileBackup = new File(mobilesetFileName + ".old");

			if (mobilesetFileBackup.exists()) {
				System.out.println("removeDocomoChange: mobiledev.jar.old exists, renaming to previous version");
				if (mobilesetFile.exists()) {
					// Deleting first matters on platforms where File.renameTo will not replace an
					// existing target.
					mobilesetFile.delete();
				}

				mobilesetFileBackup.renameTo(mobilesetFile);
			}
			else {
				System.out.println("removeDocomoChange: mobiledev.jar.old does not exist");
			}
		}
		catch (Exception ex) {
			System.out.println("removeDocomoChange: " + ex);
		}
	}

	//-------------------------------------------------------------------------
	public void removeFiles(UninstallerProxy up) {
		// Reads UTF-encoded paths from the uninstall log one after another and deletes each one
		// that exists. The paths are the writeUTF entries made by copyFiles and makeJDKConfig.
		// Delete results are not checked, and directories are left in place.
		System.out.println("Method: removeFiles");
		DataInput myDI = up.getLogInput();
		String currFileName = "";
		File currFile;

		// theEnd never changes, so the loop ends only through the IOException the reader throws at
		// the end of the log.
		boolean theEnd = false;

		try {
			// reads logged file names until the end of the log raises an exception
			while (theEnd != true) {

				currFileName =  myDI.readUTF();
				currFile = new File(currFileName);
				if (currFile.exists()) {
					currFile.delete();
				}
			}
		}

		catch (IOException eof) {
			System.err.println("EOF reached on log input" + eof.toString());
		}
	}

	//-------------------------------------------------------------------------
	public void removeJDKConfig(UninstallerProxy up) {
		// Reads a single UTF entry from the log input it is given and deletes that file if it
		// exists; the file removed is whichever path comes first in that input.
		System.out.println("Method: removeJDKConfig");
		DataInput myDI = up.getLogInput();
		String currFileName = "";
		File currFile;

		try {
			currFileName =  myDI.readUTF();
			currFile = new File(currFileName);

			if (currFile.exists()) {
				currFile.delete();
			}
		}

		catch (IOException eof) {
			System.err.println("EOF reached on log input" + eof.toString());
		}
	}

	//-------------------------------------------------------------------------
	public void removeMacULB(UninstallerProxy up) {
		System.out.println("Method: removeMacULB");

		// Deletes the /usr/local/bin wrappers that makeMacULB writes.
		String usrLocalBin = "/usr/local/bin";
		// These names must match the wrappers makeMacULB writes; any existing file with one of
		// these names in /usr/local/bin is deleted.
		String[] binEntries = { "jbuilder", "bcj", "bmj", "dbpilot", "jdsexplorer", "jdsserver", "jsql" };

		try {
			for (int i = 0; i < binEntries.length; i++) {
				File binEntry = new File(usrLocalBin + "/" + binEntries[i]);
				if (binEntry.exists()) {
					binEntry.delete();
				}
			}
		} catch (Exception ex) {
			System.out.println("removeMacULB: " + ex);
		}
	}


	//-------------------------------------------------------------------------
	public void removeRetroMod(UninstallerProxy up) {
		// Deletes the descriptor makeRetroMod writes in lib, located through jbHome rather than an
		// installer variable.
		System.out.println("Method: removeRetroMod");

		String jbuilderHome = jbHome;
		String jbLib = jbuilderHome + sep + "lib";

		if (jbuilderHome == null) {
			System.err.println("Error: (removeRetroMod) JBUILDER_HOME is null !");
			return;
		}

		String retroguardLibFileName = jbLib + sep + "RetroGuard.library";

		try {
			File retroguardLibFile = new File(retroguardLibFileName);

			if (retroguardLibFile.exists()) {
				retroguardLibFile.delete();
			}
		} catch (Exception ex) {
			System.out.println("removeRetroMod: " + ex);
                }
	}

	//-------------------------------------------------------------------------
	public void removeSunWTKMod(UninstallerProxy up) {
		// Deletes the six files makeSunWTKMod writes, but only when osType is "windows"; the path
		// names here must stay the same as there.
		System.out.println("Method: removeSunWTKMOd");

		String jbuilderHome = jbHome;
		String jbLib = jbuilderHome + sep + "lib";

		if (jbuilderHome == null) {
			System.err.println("Error: (removeSunWTKMod) JBUILDER_HOME is null !");
			return;
		}

		// Only support the WTK under Windows
		if (!osType.equals("windows")) {
			System.out.println("Sun WTK is only supported under Windows system.");
			return;
		} 

		String wtk = jbuilderHome + sep + "j2mewtk2.0";
		String wtkBin = wtk + sep + "bin";

		String defaultDeviceBatName = wtkBin + sep + "DefaultDevice.bat";
		String emulatorBatName = wtkBin + sep + "emulator.bat";
		String kToolBarBatName = wtkBin + sep + "ktoolbar.bat";
		String prefsBatName = wtkBin + sep + "prefs.bat";
		String utilsBatName = wtkBin + sep + "utils.bat";
		String wtkLibFileName = jbLib + sep + "J2ME Wireless Toolkit 2.0_01.library";

		try {
			if (osType.equalsIgnoreCase("windows")) {
				File defaultDeviceBat = new File(defaultDeviceBatName);
				if (defaultDeviceBat.exists()) {
					defaultDeviceBat.delete();
				}

				File emulatorBat = new File(emulatorBatName);
				if (emulatorBat.exists()) {
					emulatorBat.delete();
				}

				File kToolBarBat = new File(kToolBarBatName);
				if (kToolBarBat.exists()) {
					kToolBarBat.delete();
				}

				File prefsBat = new File(prefsBatName);
				if (prefsBat.exists()) {
					prefsBat.delete();
				}

				File utilsBat = new File(utilsBatName);
				if (utilsBat.exists()) {
					utilsBat.delete();
				}

				File wtkLibFile = new File(wtkLibFileName);
				if (wtkLibFile.exists()) {
					wtkLibFile.delete();
				}
			}

		} catch (Exception ex) {
			System.out.println("removeSunWTKMod: " + ex);
                }
	}

	//-------------------------------------------------------------------------
	public void removeWebServicesPackMod(UninstallerProxy up) {
		// Deletes lib/ext/webservices.config under jbHome; the XML files copied into the user
		// settings directory are left in place, and the delete result is not checked.
		System.out.println("Method: removeWebServicesMod");

		String jbuilderHome = jbHome;

		if (jbuilderHome == null) {
			System.err.println("Error: (removeWebServicesPackMod) JBUILDER_HOME is null !");
			return;
		}

		String webServicesCfgName  = jbuilderHome + sep + "lib" + sep + "ext" + sep + "webservices.config";

		File webServicesCfg = new File(webServicesCfgName);

		webServicesCfg.delete();
	}


	//-------------------------------------------------------------------------
	public void rename(InstallerProxy ip) throws JBInstallException  {
		System.out.println("Method: rename");

		String origFileName = ip.substitute(RENAME_SOURCE_VAR);
		String targetFileName = ip.substitute(RENAME_TARGET_VAR);

		// log the rename about to be done
		System.out.println("Rename : " + origFileName + " => " + targetFileName);

		if(File.separatorChar != '/') {
			origFileName = origFileName.replace('/', File.separatorChar);
			targetFileName = targetFileName.replace('/', File.separatorChar);
		}

		File origFile = new File(origFileName);
		File targetFile = new File(targetFileName);

		/* Raise a fatal error if something goes wrong */
		if (targetFile.exists()) {
			// Checked first, so an existing target is reported even when the source is also
			// missing.
			throw new JBInstallException(format("Destination file \"{0}\" already exists",
						targetFileName));
		} else if (!origFile.exists()) {
			// The doubled quote becomes one apostrophe, since MessageFormat treats a single quote
			// as an escape.
			throw new JBInstallException(format("Source file \"{0}\" doesn''t exist. Rename aborted",
						origFileName));
		} else if (!origFile.renameTo(targetFile)) {
			throw new JBInstallException(format("Cannot rename {0} to {1}", origFileName, targetFileName));
		}
	}


	//-------------------------------------------------------------------------

	public void resetJDKPath(InstallerProxy ip) {

		// Sets JAVA_HOME2. When $JAVA_HOME$ contains separator + "jre", the path is cut at the
		// last such point, and if bin/javac (javac.exe on Windows) exists there, that cut path is
		// used; otherwise the original value is kept. Example: "C:\jdk1.4\jre" is cut to
		// "C:\jdk1.4", and C:\jdk1.4\bin\javac.exe is checked. The match is textual, so a segment
		// such as "jre1.4" also counts.
		System.out.println("Method: resetJDKPath");

		File   javaCompiler;
		String javacName;

		String oldJDKPath = ip.substitute("$JAVA_HOME$");
		String jdkPath = oldJDKPath;

		System.out.println("Entering resetJDKPath...");
		System.out.println("resetJDKPath: oldJDKPath => " + oldJDKPath);

		// We have to check whether the JDK path is actually
		// pointing on a JRE or on a JDK. If we aren't in the latest case, JB won't
		// work.
		int jrePos;
		if ((jrePos = jdkPath.lastIndexOf(File.separator + "jre")) != -1) {
			System.out.println("resetJDKPath: JDK path points to JRE");
			jdkPath = jdkPath.substring(0, jrePos);
			System.out.println("resetJDKPath: jdkPath => " + jdkPath);
			// Uses osType, so only a backslash-separator system adds ".exe".
			if (getOSType().equals("windows"))
				javacName = "javac.exe";
			else
				javacName = "javac";

			javaCompiler = new File(jdkPath + File.separator + "bin" + File.separator + javacName);
			if (javaCompiler.exists()) {
				// Returns early so the fallback below does not overwrite the corrected path.
				ip.setVariable("JAVA_HOME2", jdkPath);
				System.out.println("JAVA_HOME2 set to: " + jdkPath);
				return;
			} else {
				System.out.println("resetJDKPath: cannot find javac in JDK !");
			}
		}

		// Reached when no "jre" segment is found or when javac is missing next to the cut path.
		ip.setVariable("JAVA_HOME2", oldJDKPath);
		System.out.println("JAVA_HOME2 set to: " + oldJDKPath);
		System.out.println("Leaving resetJDKPath...");
	}

	//---------------------------------------------------------------------
	public void saveJBuilderInstallInfo(String jbuilderLocation) {
		// Saves the location under the jbuilder.dir key in install.properties, replacing any
		// existing file. Root writes to /etc/jbuilder; other users write to the settings directory
		// under the user home, chosen as in findJBuilder, which reads it back. If the directory
		// cannot be created, it returns without saving or logging.
		System.out.println("Method: saveJBuilderInstallInfo");
		System.out.println("Saving JBuilder install info: " + jbuilderLocation);

		File homeJBuilder;
		File installCfgFile;
		/* Looks whether the installer is run as root */

		if (userName.equals("root")) {
			File etcJBuilder = new File("/etc/jbuilder");
			if (!etcJBuilder.exists()) {
				// mkdir creates only the last level, so /etc must already exist.
				if (!etcJBuilder.mkdir())
					return;
			}
			installCfgFile = new File(etcJBuilder.toString() + File.separator + JB_INSTALL_PROPERTIES);
		}
		/* Here user is normal user. Creates it's own install.properties */
		else {
			if (isMac) {
			   sysUserHome = jbUserHomeMac;
			}
			else {
			   sysUserHome = jbUserHome;
			}

			homeJBuilder = new File(userHome + sep + sysUserHome);
			if (!homeJBuilder.exists()) {
				// Only the settings directory itself is created; the user home must already exist.
				if (!homeJBuilder.mkdir())
				return;
			}
			installCfgFile = new File(homeJBuilder + sep + JB_INSTALL_PROPERTIES);
		}

		try {
			// Saving user-defined JBuilder home directory
			Properties jbProps = new Properties();
			// Properties.store escapes characters such as backslashes in the value, and
			// Properties.load in findJBuilder restores them.
			jbProps.put(JB_INSTALL_DIR_KEY, jbuilderLocation);

			FileOutputStream fos = new FileOutputStream(installCfgFile);
			jbProps.store(fos, CONFIG_FILE_HEADER);
			fos.close();

		}
		catch (IOException ioe) {
			System.out.println("saveJBuilderInstallInfo: " + ioe);
		}
	}

	//----------------------------------------------------------------------

	public void setJBHome(String inHome) {
		// Accepts null, which the remove actions then test before using it.
		jbHome = inHome;

	}

	/**
	 * Changes only jbUserHome; localUserHome keeps the value last built by setVersion or
	 * checkVersionNumber.
	 */
	public void setJBUserHome(String inUserHome) {
		jbUserHome = inUserHome;

	}


    /**
     * Maps a version string to jbVersion, jbUserHome and jbJDKDir, and then rebuilds
     * localUserHome. Any value other than "6" to "11" takes the last branch, so unknown versions
     * are treated as "5". Example: "9" gives ".jbuilder9", "jdk1.4" and localUserHome =
     * userHome/.jbuilder9.
     */
    public void setVersion(String inVersion) {
		System.out.println("Method: SetVersion");

		if (inVersion.equals("11")) {
			jbVersion = "11";
			jbUserHome = ".mavericks";
			jbJDKDir = "jdk1.4";
		} else if (inVersion.equals("10")) {
			jbVersion = "10";
			jbUserHome = ".jbuilderX";
			jbJDKDir = "jdk1.4";
		} else if (inVersion.equals("9")) {
			jbVersion = "9";
			jbUserHome = ".jbuilder9";
			jbJDKDir = "jdk1.4";
		} else if (inVersion.equals("8")) {
			jbVersion = "8";
			jbUserHome = ".jbuilder8";
			jbJDKDir = "jdk1.4";
		} else if (inVersion.equals("7")) {
			jbVersion = "7";
			jbUserHome = ".jbuilder7";
			jbJDKDir = "jdk1.3.1";
		} else if (inVersion.equals("6")) {
			jbVersion = "6";
			jbUserHome = ".jbuilder6";
			jbJDKDir = "jdk1.3.1";
		} else {
			jbVersion = "5";
			jbUserHome = ".jbuilder5";
			jbJDKDir = "jdk1.3";
		}
		// Rebuilt on every call so that it matches the jbUserHome chosen above.
		localUserHome = userHome + sep + jbUserHome;
	}

	/* ================================================================= */
	public String toDoubleSlash(String fileName) {

		// Returns the name with each backslash doubled, built from the pieces between backslashes
		// joined by two backslashes. Example: C:\a\b starts as "C:", then adds \\a and \\b, giving
		// C:\\a\\b. Consecutive backslashes each get doubled, because the empty piece between them
		// is kept. Empty names and names without a backslash are returned unchanged.
		int begPos;
		int currPos;
		String sSubValue = "";

		if (fileName.length() > 0) {
			if (fileName.indexOf("\\") != -1) {

				begPos = 0;
				currPos = fileName.indexOf("\\");
				sSubValue = fileName.substring(begPos, currPos);

				// currPos already points at a backslash, so each pass consumes one backslash and
				// appends the piece after it.
				while ((currPos = fileName.indexOf("\\", currPos)) != -1) {

					begPos = currPos + 1;
					currPos= fileName.indexOf("\\", begPos);

					/* if this is the last occurence */
					if (currPos == -1) {
						// The last piece runs to the end of the name, and the next search from
						// that position finds nothing, which ends the loop.
						currPos = fileName.length();
					}

					sSubValue += "\\\\" + fileName.substring(begPos, currPos);

				}

				return sSubValue;

			} else {
				return fileName;
			}

		} else {
			return fileName;
		}

    }

    	/**
    	 * Has no leading slash, so Class.getResourceAsStream resolves it relative to this class's
    	 * package directory on the class path.
    	 */
    	private static final String COPY_FILE_LIST = "resources/copy.list";
}
