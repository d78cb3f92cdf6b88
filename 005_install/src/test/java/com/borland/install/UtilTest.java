/*
 * Calls Util's methods one at a time with an InstallerProxy over the shared vars object, so a test
 * can change a variable between calls and read back what a method stored there. setUp builds a
 * JBuilder home with bin, lib/ext, defaults and patch folders, and points user.home at a temporary
 * folder so per-user files stay in the test's folders. Undo steps get an UninstallerProxy over the
 * same log file; the tests either close the installer's log first or call findJBuilder on the same
 * Util beforehand. Tests that change os.name or write into /usr/local/bin undo that in finally
 * blocks.
 */
package com.borland.install;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Properties;
import java.util.jar.Attributes;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Util's methods, each called as an installer action calls it: with the installer stand-in's proxies. */
public class UtilTest {
	@Rule public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * tearDown restores only these two properties. Every other system property a test changes is
	 * put back in that test's own finally block.
	 */
	private String oldHome, oldName;
	private File home, jbHome, log;
	/**
	 * The proxy wraps this very object, so the tests set inputs and read results through vars
	 * directly.
	 */
	private Properties vars = new Properties();
	private InstallerProxy ip;
	private Util util;

	@Before public void setUp() throws IOException {
		oldHome = System.getProperty("user.home");
		oldName = System.getProperty("user.name");
		home = tmp.newFolder("home");
		System.setProperty("user.home", home.getPath());
		System.setProperty("user.name", "tester");
		jbHome = tmp.newFolder("jbuilder");
		for (String dir : new String[] {"bin", "lib/ext", "defaults", "patch"}) {
			new File(jbHome, dir).mkdirs();
		}
		vars.setProperty("JBUILDER_HOME", jbHome.getPath());
		log = new File(tmp.getRoot(), "install.log");
		ip = new InstallerProxy(vars, log);
		util = new Util();
	}

	@After public void tearDown() {
		System.setProperty("user.home", oldHome);
		System.setProperty("user.name", oldName);
	}

	/**
	 * With no installed patch file, overwriting is allowed. An installed Implementation-Patch of
	 * 2.0 or 1.7, both below PATCH_VERSION 2.1, allows it. 2.2 or 3.0 refuse it, and so does a jar
	 * with no patch number.
	 */
	@Test public void patchOverwriteOnlyWhenInstalledPatchIsNotNewer() throws IOException {
		vars.setProperty("PATCH_VERSION", "2.1");
		vars.setProperty("PATCH_NAME", "none.jar");
		assertTrue(util.checkPatchOverwrite(ip));
		assertTrue(patchOverwrite("older.jar", "Implementation-Patch", "2.0"));
		assertFalse(patchOverwrite("minor.jar", "Implementation-Patch", "2.2"));
		assertFalse(patchOverwrite("major.jar", "Implementation-Patch", "3.0"));
		assertTrue(patchOverwrite("oldmajor.jar", "Implementation-Patch", "1.7"));
		assertFalse(patchOverwrite("unnumbered.jar"));
	}

	/**
	 * Writes a manifest-only jar into patch/ under the given name and makes that the PATCH_NAME.
	 */
	private boolean patchOverwrite(String name, String... attributes) throws IOException {
		jar(new File(jbHome, "patch/" + name), attributes);
		vars.setProperty("PATCH_NAME", name);
		return util.checkPatchOverwrite(ip);
	}

	@Test public void skuIsNoneWithoutSlipFiles() {
		assertEquals("NONE", util.checkSKU(ip));
		// Without slip files the result is NONE, and nothing is created in defaults.
		assertEquals(0, new File(jbHome, "defaults").list().length);
	}

	@Test public void versionFromJarManifestAndInstalledVersionCheck() throws IOException {
		jar(new File(jbHome, "lib/jbuilder.jar"), "Implementation-Version", "010.0.12.34",
			"Implementation-Title", "JBuilder X, Enterprise");
		// Without JB_MIN_VERSION the check fails, even though the jar states a version.
		assertFalse(util.isInstalledJBuilderVersionOk(ip));	// no minimum given
		vars.setProperty("JB_MIN_VERSION", "010.0.10");
		assertTrue(util.isInstalledJBuilderVersionOk(ip));
		// The check also records what the jar told it: major version "10" from "010", the jdk1.4
		// folder, and the user folder name.
		assertEquals("10", util.getJBVersion());
		assertEquals("jdk1.4", util.getJBJDKDir());
		assertEquals(".jbuilderx", util.getJBUserHome());	// from the title, before its comma
		vars.setProperty("JB_MIN_VERSION", "010.0.13");
		assertFalse(util.isInstalledJBuilderVersionOk(ip));
		vars.setProperty("JB_MIN_VERSION", "010");	// shorter than eight characters: compared whole
		assertTrue(util.isInstalledJBuilderVersionOk(ip));
	}

	@Test public void setVersionAndStringHelpers() {
		util.setVersion("11");
		assertEquals(".mavericks", util.getJBUserHome());
		util.setVersion("4");
		// The test expects version 4 to come out as 5, with the user folder following it.
		assertEquals("5", util.getJBVersion());
		assertEquals(".jbuilder5", util.getJBUserHome());
		// Every backslash is doubled, the trailing one included. noSpaces removes blanks and tabs
		// wherever they are.
		assertEquals("C:\\\\a\\\\b\\\\", util.toDoubleSlash("C:\\a\\b\\"));
		assertEquals("ab", util.noSpaces(" a\tb "));
	}

	@Test public void copyThenRemoveFromLog() throws IOException {
		File install = tmp.newFolder("install");
		vars.setProperty("USER_INSTALL_DIR", install.getPath());
		vars.setProperty("PATCH_NAME", "patch1.jar");
		File orig = write(new File(install, "patch1.jar"), "patch");
		// The file named by PATCH_NAME goes from the install folder into JBuilder's patch folder.
		// removeFiles, reading the closed log, deletes that copy and leaves the source.
		util.copyFiles(ip);
		File copy = new File(jbHome, "patch/patch1.jar");
		assertEquals("patch", read(copy));
		ip.closeLog();
		util.removeFiles(new UninstallerProxy(log));
		assertFalse(copy.exists());
		assertTrue(orig.exists());
	}

	@Test public void installInfoSavedAndFound() throws IOException {
		vars.remove("JBUILDER_HOME");
		assertNull(util.findJBuilder(ip));
		util.saveJBuilderInstallInfo("/opt/jb");
		// With no version set, the info goes under .jbuilderX in the home folder.
		assertTrue(new File(home, ".jbuilderX/install.properties").isFile());
		assertEquals("/opt/jb", util.findJBuilder(ip));
		vars.setProperty("JBUILDER_HOME", jbHome.getPath());
		assertEquals(jbHome.getPath(), util.findJBuilder(ip));	// the installer variable wins

		String os = System.getProperty("os.name");
		// A new Util is made after os.name changes, and that one reads .jbuildermac. A file there
		// without the home key counts as not found.
		System.setProperty("os.name", "Mac OS X");
		try {
			write(new File(home, ".jbuildermac/install.properties"), "other=1\n");
			vars.remove("JBUILDER_HOME");
			assertNull(new Util().findJBuilder(ip));	// a file without the key: not found
		} finally {
			System.setProperty("os.name", os);
		}
	}

	@Test public void jdkOkAndJavaHome2() throws IOException {
		util.findJVM(ip);
		assertEquals("true", vars.get("IS_JDK_OK"));	// the running VM is newer than 1.3
		// Any BUNDLED_VM value other than "true" makes the result "false".
		vars.setProperty("BUNDLED_VM", "no");
		util.findJVM(ip);
		assertEquals("false", vars.get("IS_JDK_OK"));

		// JAVA_HOME2 becomes the parent of the jre only once bin/javac exists there.
		File jdk = tmp.newFolder("jdk");
		String jre = new File(jdk, "jre").getPath();
		vars.setProperty("JAVA_HOME", jre);
		util.resetJDKPath(ip);
		assertEquals(jre, vars.get("JAVA_HOME2"));	// no javac beside the jre
		write(new File(jdk, "bin/javac"), "");
		util.resetJDKPath(ip);
		assertEquals(jdk.getPath(), vars.get("JAVA_HOME2"));
	}

	@Test public void cdRootFromAutorunAndModuleVariables() throws IOException {
		File cd = tmp.newFolder("cd");
		write(new File(cd, "autorun.inf"), "[autorun]");
		File launch = new File(cd, "install/linux");
		launch.mkdirs();
		vars.setProperty("INSTALLER_LAUNCH_DIR", launch.getPath());
		// The launch folder is two levels below the folder holding autorun.inf, and CD_ROOT_DIR is
		// set to that folder.
		util.getCDRoot(ip);
		assertEquals(cd.getPath(), vars.get("CD_ROOT_DIR"));

		File modules = new File(cd, "modules");
		modules.mkdirs();
		ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(modules, "samples.IAM.zip")));
		zip.putNextEntry(new ZipEntry("advertise.properties"));
		zip.write("[module]\n$INSTALL_MODULE$ = INSTALL_SAMPLES\n".getBytes("UTF-8"));
		zip.close();
		write(new File(modules, "readme.txt"), "");
		util.queryMergeModules(ip);
		assertEquals("true", vars.get("INSTALL_SAMPLES"));
	}

	@Test public void mobileSetAndDocomoRenameUndone() throws IOException {
		assertFalse(util.isMobileSetInstalled(ip));
		File jar = write(new File(jbHome, "lib/mobiledev.jar"), "old");
		File backup = new File(jbHome, "lib/mobiledev.jar.old");
		assertTrue(util.isMobileSetInstalled(ip));
		// The Docomo change moves mobiledev.jar to mobiledev.jar.old, after which the set no
		// longer counts as installed. The undo puts the old contents back over the new jar and
		// removes the backup.
		util.makeDocomoChange(ip);
		assertEquals("old", read(backup));
		assertFalse(util.isMobileSetInstalled(ip));
		write(jar, "new");
		util.findJBuilder(ip);
		util.removeDocomoChange(new UninstallerProxy(log));
		assertEquals("old", read(jar));
		assertFalse(backup.exists());
	}

	@Test public void vssLinesAppended() throws IOException {
		File cfg = write(new File(jbHome, "bin/jbuilder.config"), "vmparam -Xmx256m");
		vars.setProperty("SCC_SERVER_PATH", "/vss/win32/ssapi.dll");
		vars.setProperty("SCC_CURRENT_DATABASE", "\\\\server\\vss\\\\");
		util.makeCVSConfigMod(ip);
		// The new lines are appended with CR LF, the first also closing the unterminated line.
		// VSSLocation is the folder of the dll, and the trailing backslashes of the database path
		// are dropped.
		assertEquals("vmparam -Xmx256m\r\n# Specify location of Visual SourceSafe and Database\r\n"
			+ "vmparam -DVSSLocation=\"/vss/win32\"\r\n"
			+ "vmparam -DVSSCurrentDBase=\"\\\\server\\vss\"\r\n", read(cfg));
	}

	@Test public void jdkConfigMadeAndRemoved() throws IOException {
		vars.setProperty("JDK_DIR", "/usr/jdk");
		util.makeJDKConfig(ip);
		File cfg = new File(jbHome, "bin/jdk.config");
		String text = read(cfg);
		assertTrue(text.contains("javapath /usr/jdk/bin/java"));
		assertTrue(text.contains("addpath /usr/jdk/lib/tools.jar"));
		// The log must be closed first, because removeJDKConfig finds the file to delete from it.
		ip.closeLog();
		util.removeJDKConfig(new UninstallerProxy(log));
		assertFalse(cfg.exists());
	}

	@Test public void macWrappersMadeAndRemoved() throws IOException {
		// makeMacULB writes into /usr/local/bin itself: run only where that is writable and
		// holds none of the wrapper names, and delete whatever was written.
		File ulb = new File("/usr/local/bin");
		String[] tools = {"jbuilder", "bcj", "bmj", "dbpilot", "jdsexplorer", "jdsserver", "jsql"};
		// The test is skipped, not failed, where /usr/local/bin is missing, not writable or
		// already holds one of the names.
		Assume.assumeTrue(ulb.isDirectory() && ulb.canWrite());
		for (String tool : tools) {
			Assume.assumeFalse(new File(ulb, tool).exists());
		}
		File install = tmp.newFolder("mac apps");	// the wrapper quotes the blank
		vars.setProperty("USER_INSTALL_DIR", install.getPath());
		File jb = write(new File(install, "JBuilder.framework/bin/jbuilder"), "");
		try {
			util.makeMacULB(ip);
			// The wrapper quotes the program path and passes all arguments through with "$@".
			assertEquals("#!/bin/sh\n\"" + jb + "\" \"$@\"\n", read(new File(ulb, "jbuilder")));
			assertFalse(new File(ulb, "bcj").exists());	// not in the install: no wrapper
			util.removeMacULB(new UninstallerProxy(log));
			assertFalse(new File(ulb, "jbuilder").exists());
		} finally {
			for (String tool : tools) {
				new File(ulb, tool).delete();
			}
		}
	}

	@Test public void retroGuardLibraryMadeAndRemoved() throws IOException {
		util.makeRetroMod(ip);
		File lib = new File(jbHome, "lib/RetroGuard.library");
		// The library file points at the retroguard jar by a path relative to lib.
		assertTrue(read(lib).contains("<path>[../thirdparty/retroguard-v1.1/retroguard.jar]</path>"));
		util.findJBuilder(ip);
		util.removeRetroMod(new UninstallerProxy(log));
		assertFalse(lib.exists());
	}

	@Test public void wtkSaysWindowsOnly() {
		// Runs only with '/' as the separator. The expected result is the printed message, and
		// nothing is written in the WTK's bin or in lib.
		Assume.assumeTrue(File.separatorChar == '/');
		final File wtkBin = new File(jbHome, "j2mewtk2.0/bin");
		wtkBin.mkdirs();
		String out = stdout(new Runnable() {
			public void run() {
				util.makeSunWTKMod(ip);
			}
		});
		assertTrue(out.contains("Sun WTK is only supported under Windows system."));
		assertEquals(0, wtkBin.list().length);
		assertEquals(1, new File(jbHome, "lib").list().length);	// only ext
	}

	@Test public void webServicesPackConfigAndUserCopiesMadeConfigRemoved() throws IOException {
		vars.setProperty("JBUILDER_VERSION", "10.0");
		write(new File(jbHome, "defaults/AxisServers.xml"), "<servers/>");
		write(new File(jbHome, "defaults/UDDIOps.xml"), "<ops/>");
		util.setVersion("10");
		File userAxis = new File(home, ".jbuilderX/AxisServers.xml");
		File userOps = write(new File(home, ".jbuilderX/UDDIOps.xml"), "<mine/>");
		util.makeWebServicesPackMod(ip);
		File cfg = new File(jbHome, "lib/ext/webservices.config");
		// The config line ends with the platform line separator, not a fixed one.
		assertEquals("addpath " + jbHome + "/jakarta-tomcat-3.3.1/lib/common/servlet.jar"
			+ System.getProperty("line.separator"), read(cfg));
		assertEquals("<servers/>", read(userAxis));
		assertEquals("<mine/>", read(userOps));	// a user's own copy is kept
		util.findJBuilder(ip);
		// The undo deletes the config but keeps the copy in the user's folder.
		util.removeWebServicesPackMod(new UninstallerProxy(log));
		assertFalse(cfg.exists());
		assertTrue(userAxis.exists());
	}

	@Test public void licenceMarkerCreatedOnce() throws IOException {
		util.setVersion("10");
		File marker = new File(home, ".jbuilderX/showlicense");
		// The user folder is made by the test, so only the marker itself comes from the method.
		marker.getParentFile().mkdirs();
		util.refreshLicenseManager(ip);
		assertTrue(marker.isFile());
		write(marker, "seen");
		// A marker that already exists keeps its contents.
		util.refreshLicenseManager(ip);
		assertEquals("seen", read(marker));
	}

	/**
	 * Here rename throws JBInstallException, and the messages are checked exactly: an existing
	 * destination, a missing source, and a target whose folder does not exist.
	 */
	@Test public void renameAndItsErrors() throws Exception {
		File src = write(new File(jbHome, "a.txt"), "a");
		File dst = new File(jbHome, "b.txt");
		vars.setProperty("REN_SOURCE", src.getPath());
		vars.setProperty("REN_TARGET", dst.getPath());
		util.rename(ip);
		assertEquals("a", read(dst));
		assertFalse(src.exists());
		assertRenameFails("Destination file \"" + dst + "\" already exists");
		dst.delete();
		assertRenameFails("Source file \"" + src + "\" doesn't exist. Rename aborted");
		write(src, "a");
		File nowhere = new File(jbHome, "missing/b.txt");
		vars.setProperty("REN_TARGET", nowhere.getPath());
		assertRenameFails("Cannot rename " + src + " to " + nowhere);
	}

	/**
	 * fail throws an AssertionError, which the catch below does not take, so a rename that
	 * succeeds fails the test.
	 */
	private void assertRenameFails(String message) {
		try {
			util.rename(ip);
			fail("rename should fail: " + message);
		} catch (JBInstallException e) {
			assertEquals(message, e.getMessage());
		}
	}

	/**
	 * attributes alternate name and value. The jar holds only the manifest.
	 */
	private static File jar(File f, String... attributes) throws IOException {
		Manifest mf = new Manifest();
		mf.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
		for (int i = 0; i < attributes.length; i += 2) {
			mf.getMainAttributes().putValue(attributes[i], attributes[i + 1]);
		}
		new JarOutputStream(new FileOutputStream(f), mf).close();
		return f;
	}

	private static File write(File f, String text) throws IOException {
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), text.getBytes("UTF-8"));
		return f;
	}

	private static String read(File f) throws IOException {
		return new String(Files.readAllBytes(f.toPath()), "UTF-8");
	}

	/**
	 * The PrintStream flushes on each line, and the old stream is put back in finally even if the
	 * runnable throws.
	 */
	private static String stdout(Runnable r) {
		PrintStream old = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true));
		try {
			r.run();
		} finally {
			System.setOut(old);
		}
		return buf.toString();
	}
}
