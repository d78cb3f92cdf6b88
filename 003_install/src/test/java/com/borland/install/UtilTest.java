/*
 * Runs Util's install and uninstall steps against files in the fixture's temporary folder and
 * checks the files, proxy variables and return values they leave. Many tests pair an install step
 * using an InstallerProxy, whose log is closed first, with the matching removal using an
 * UninstallerProxy on the same log; the removal is expected to undo only what was written. Setters
 * such as setVersion and setJBHome put state into a Util directly that otherwise comes from
 * earlier calls such as checkVersionNumber, and many checks use a fresh Util so that no earlier
 * state carries over.
 */
package com.borland.install;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;
import intuitive.optit.JBuilderIntegrator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.util.Arrays;
import java.util.Properties;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import org.junit.Test;

public class UtilTest extends InstallFixture {
    /**
     * The platform separator is used to build expected paths on any system.
     */
    private final String S = File.separator;

    @Test
    public void versionFromJarManifestAndInstalledVersionCheck() throws Exception {
        File jb = dir("jb");
        InstallerProxy ip = proxy("JBUILDER_HOME", jb.getPath());
        // With version "011.000.123" and this title, the test expects version "11" and user home
        // ".jbuilder2005foundation": the title is lowercased, spaces are removed and the text
        // stops at the comma.
        ideJar(jb, "011.000.123", "JBuilder 2005 Foundation, Build 1");
        Util u = new Util();
        assertTrue(u.checkVersionNumber(ip));
        assertEquals("11", u.getJBVersion());
        assertEquals(".jbuilder2005foundation", u.getJBUserHome());
        assertTrue(u.isInstalledJBuilderVersionOk(ip));

        ideJar(jb, "004.000.000", null);            // unlisted: the default base 012.000 stays
        assertFalse(new Util().isInstalledJBuilderVersionOk(ip));
        ideJar(jb, "012.1", null);                  // shorter than eight characters: compared whole
        assertTrue(new Util().isInstalledJBuilderVersionOk(ip));
        // With no version attribute in the manifest, checkVersionNumber is expected to return
        // false.
        ideJar(jb, null, null);
        assertFalse(new Util().checkVersionNumber(ip));
    }

    @Test
    public void copyFilesThenRemoveFiles() throws Exception {
        File inst = dir("inst"), ext = dir("jb/lib/ext");
        write(new File(inst, "lib/a.jar"), "A");
        write(new File(inst, "lib/b.jar"), "B");
        write(new File(inst, "lib/notes.txt"), "N");
        InstallerProxy ip = proxy("USER_INSTALL_DIR", inst.getPath(), "JBUILDER_HOME", dir("jb").getPath());
        new Util().copyFiles(ip);
        // The log is closed so that removeFiles, through the UninstallerProxy, can read which
        // files were copied.
        ip.closeLog();
        String[] copied = ext.list();
        Arrays.sort(copied);
        // Only the .jar files from lib are copied; notes.txt stays behind.
        assertArrayEquals(new String[] {"a.jar", "b.jar"}, copied);
        assertEquals("B", read(new File(ext, "b.jar")));

        new Util().removeFiles(new UninstallerProxy(log));
        assertEquals(0, ext.list().length);
    }

    @Test
    public void findJVM() {
        InstallerProxy ip = proxy();
        new Util().findJVM(ip);                      // the running JVM is past 1.3
        assertEquals("true", ip.getVariable("IS_JDK_OK"));
        // A BUNDLED_VM of "no" is expected to make the check false even on a suitable JVM, and
        // "true" makes it true again.
        ip.setVariable("BUNDLED_VM", "no");
        new Util().findJVM(ip);
        assertEquals("false", ip.getVariable("IS_JDK_OK"));
        ip.setVariable("BUNDLED_VM", "true");
        new Util().findJVM(ip);
        assertEquals("true", ip.getVariable("IS_JDK_OK"));
    }

    @Test
    public void resetJDKPathDropsJreOnlyWhenJavacIsThere() throws Exception {
        File jdk = dir("jdk");
        // This jre folder does not exist. JAVA_HOME2 is expected to keep it until bin/javac exists
        // under its parent, and then to become the parent.
        String jre = jdk + S + "jre";
        InstallerProxy ip = proxy("JAVA_HOME", jre);
        new Util().resetJDKPath(ip);
        assertEquals(jre, ip.getVariable("JAVA_HOME2"));
        // On Windows the compiler file is javac.exe.
        write(new File(jdk, "bin" + S + (File.separatorChar == '\\' ? "javac.exe" : "javac")), "");
        new Util().resetJDKPath(ip);
        assertEquals(jdk.getPath(), ip.getVariable("JAVA_HOME2"));
    }

    @Test
    public void saveFindRemoveInstallInfo() throws Exception {
        InstallerProxy ip = proxy("JBUILDER_VERSION", "12", "DESIRED_SKU", "Enterprise");
        // Version "12" is expected to map to the .jbuilder2006 folder and the key
        // JBuilder2006.dir.<edition>.
        new Util().saveJBuilderInstallInfo("12", "Enterprise", "/opt/jb");
        assertTrue(read(new File(home, ".jbuilder2006/install.properties")).contains("JBuilder2006.dir.Enterprise=/opt/jb"));
        assertEquals("/opt/jb", new Util().findJBuilder(ip));
        new Util().saveJBuilderInstallInfo("12", "Developer", "/opt/jbdev");   // the first entry stays
        assertEquals("/opt/jb", new Util().findJBuilder(ip));
        assertEquals("/opt/jbdev", new Util().findJBuilder(proxy("JBUILDER_VERSION", "12", "DESIRED_SKU", "Developer")));

        new Util().removeJBuilderInstallInfo("12", "Enterprise", "/opt/jb");
        // Once the entry is removed, findJBuilder returns null unless JBUILDER_HOME is set, in
        // which case that value is returned.
        assertNull(new Util().findJBuilder(ip));
        ip.setVariable("JBUILDER_HOME", "/given");
        assertEquals("/given", new Util().findJBuilder(ip));

        String os = System.getProperty("os.name");
        System.setProperty("os.name", "Mac OS X");      // on Mac the saved path loses its last part
        try {
            new Util().saveJBuilderInstallInfo("12", "Enterprise", "/Applications/JBuilder/JBuilder.app");
            assertEquals("/Applications/JBuilder", new Util().findJBuilder(proxy("JBUILDER_VERSION", "12", "DESIRED_SKU", "Enterprise")));
            assertNull(new Util().findJBuilder(proxy("JBUILDER_VERSION", "12", "DESIRED_SKU", "Developer")));
        } finally {
            // Restored in finally, so a failed assertion cannot leave other tests seeing Mac OS X.
            System.setProperty("os.name", os);
        }
    }

    @Test
    public void makeAndRemoveJdkConfig() throws Exception {
        File jb = dir("jb/bin").getParentFile();
        Util u = new Util();
        // The version is set directly because this folder has no jbuilder.jar for
        // checkVersionNumber to read.
        u.setVersion("11");
        InstallerProxy ip = proxy("JBUILDER_HOME", jb.getPath(), "JDK_DIR", "/usr/jdk");
        u.makeJDKConfig(ip);
        // The log is closed so that removeJDKConfig can read back the file that was written.
        ip.closeLog();
        File cfg = new File(jb, "bin/jdk.config");
        String text = read(cfg);
        // Lines end in "\n" on every platform, while the tools.jar path uses the platform
        // separator.
        assertTrue(text.contains("javahome ../jdk1.4\n"));
        assertTrue(text.contains("addpath /usr/jdk" + S + "lib" + S + "tools.jar\n"));
        assertTrue(text.endsWith("#vmparam -Dfile.encoding=ISO8859_1\n"));

        new Util().removeJDKConfig(new UninstallerProxy(log));
        assertFalse(cfg.exists());
    }

    @Test
    public void addAndRemoveDocSet() throws Exception {
        File jb = dir("jb");
        // Scanning starts off; addDocConfigXML is expected to switch it on and add a DocSet with
        // scantype replace.
        File xml = write(new File(jb, "doc/DocConfig.xml"), "<DocConfig><Scan mode=\"off\"/></DocConfig>");
        Util u = new Util();
        u.addDocConfigXML(jb.getPath(), "Guide", "guide.books", "guide.jar");
        String text = read(xml);
        assertTrue(text.contains("<Scan mode=\"on\""));
        assertTrue(text.contains("<DocSet name=\"Guide\" buildnum=\"unknown\" scantype=\"replace\" output=\"on\">"));
        assertTrue(text.contains("<BooksFile>guide.books</BooksFile>"));
        assertTrue(text.contains("<BookJar>guide.jar</BookJar>"));

        // Removal is not expected to delete the replace entry; instead it adds a second DocSet for
        // the same name with scantype remove.
        u.removeDocConfigXML(jb.getPath(), "Guide", "guide.books", "guide.jar");
        text = read(xml);
        assertTrue(text.contains("scantype=\"replace\""));
        assertTrue(text.contains("<DocSet name=\"Guide\" buildnum=\"unknown\" scantype=\"remove\" output=\"on\">"));
    }

    @Test
    public void vssConfigLinesAppended() throws Exception {
        File jb = dir("jb");
        File cfg = write(new File(jb, "bin/jbuilder.config"), "vmparam -Xmx256m");
        // The database value here is C:\vss\data followed by two backslashes. The expected text
        // drops those trailing backslashes, drops the dll name from the server path, quotes both
        // values after a comment line, and adds a newline to the existing last line, which had
        // none.
        new Util().makeCVSConfigMod(proxy("JBUILDER_HOME", jb.getPath(),
                "SCC_SERVER_PATH", "/vss/win32/ssscc.dll", "SCC_CURRENT_DATABASE", "C:\\vss\\data\\\\"));
        assertEquals("vmparam -Xmx256m\n# Specify location of Visual SourceSafe and Database\n"
                + "vmparam -DVSSLocation=\"/vss/win32\"\nvmparam -DVSSCurrentDBase=\"C:\\vss\\data\"\n", read(cfg));
    }

    @Test
    public void wtkIsWindowsOnly() throws Exception {
        // Skipped on Windows; on other systems none of the WTK steps should write or delete
        // anything.
        assumeFalse(File.separatorChar == '\\');
        File jb = dir("jb");
        File bin21 = dir("jb/j2mewtk2.1/bin"), bin22 = dir("jb/j2mewtk2.2/bin"), lib = dir("jb/lib");
        InstallerProxy ip = proxy("JBUILDER_HOME", jb.getPath());
        Util u = new Util();
        u.makeSunWTKMod(ip);
        u.makeSunWTKMod22(ip);
        // Neither WTK bin folder nor lib may have gained any file.
        assertEquals(0, bin21.list().length + bin22.list().length + lib.list().length);
        File bat = write(new File(bin21, "emulator.bat"), "x");
        u.setJBHome(jb.getPath());
        // Removal is also expected to leave an existing emulator.bat alone.
        u.removeSunWTKMod(new UninstallerProxy(log));
        assertTrue(bat.exists());
    }

    @Test
    public void retroGuardLibraryFiles() throws Exception {
        File jb = dir("jb"), lib = dir("jb/lib");
        InstallerProxy ip = proxy("JBUILDER_HOME", jb.getPath());
        Util u = new Util();
        u.makeRetroMod(ip);
        File j2me = new File(lib, "RetroGuard for J2ME.library");
        // Library paths are written in brackets, relative to lib.
        assertTrue(read(new File(lib, "RetroGuard.library")).contains("<path>[../thirdparty/retroguard-v1.1/retroguard.jar]</path>"));
        assertTrue(read(j2me).contains("[../j2mewtk2.1/wtklib/emptyapi.zip]"));
        // The 2.2 step rewrites the same J2ME library so it points at the 2.2 folder.
        u.makeRetroMod22(ip);
        assertTrue(read(j2me).contains("[../j2mewtk2.2/wtklib/emptyapi.zip]"));

        u.setJBHome(jb.getPath());
        u.removeRetroMod(new UninstallerProxy(log));
        // Removal deletes both library files and leaves lib empty.
        assertEquals(0, lib.list().length);
    }

    @Test
    public void profilerIntegrationOnlyPastTheLicenceOrForThemis() throws Exception {
        File jb = dir("jb"), ext = dir("jb/lib/ext"), opti = dir("opti/lib").getParentFile();
        // Builds optit.jar containing only the JBuilderIntegrator class, copied from the test
        // classpath, so the integration can load it from the OptimizeIt home.
        JarOutputStream jar = new JarOutputStream(new FileOutputStream(new File(opti, "lib/optit.jar")));
        jar.putNextEntry(new JarEntry("intuitive/optit/JBuilderIntegrator.class"));
        InputStream in = JBuilderIntegrator.class.getResourceAsStream("JBuilderIntegrator.class");
        byte[] buf = new byte[4096];
        // The loop stops when read returns -1 at end of stream (or 0).
        for (int n; (n = in.read(buf)) > 0; ) jar.write(buf, 0, n);
        in.close();
        jar.close();
        // A file already in ext shows that removal deletes only what the integration added.
        write(new File(ext, "other.jar"), "");
        InstallerProxy ip = proxy("JBUILDER_HOME", jb.getPath(), "JDK_DIR", System.getProperty("java.home"));
        Util u = new Util();
        u.setVersion("12");
        u.setJBHome(jb.getPath());
        u.setOptiHome(opti.getPath());
        u.addOptimizeitIntegration(ip);              // licence refused: neither edition runs it
        assertEquals(1, ext.list().length);

        // With the Themis flag set, the integration runs despite the refused licence and writes
        // oijb.properties with tool5.path set to the OptimizeIt home.
        u.setThemis(true);
        u.addOptimizeitIntegration(ip);
        Properties plugin = new Properties();
        plugin.load(new StringReader(read(new File(ext, "oijb.properties"))));
        assertEquals(opti.getPath(), plugin.getProperty("tool5.path"));
        u.removeOptimizeitIntegration(new UninstallerProxy(log));
        // After removal only the file that was there beforehand remains.
        assertArrayEquals(new String[] {"other.jar"}, ext.list());
    }

    @Test
    public void checkSkuRefusedLicenceGivesEmpty() throws Exception {
        // The license folder is empty, and checkSku is expected to return an empty string.
        File jb = dir("jb/license").getParentFile();
        Util u = new Util();
        u.setVersion("12");
        assertEquals("", u.checkSku(proxy("JBUILDER_HOME", jb.getPath())));
    }

    @Test
    public void stringHelpersAndFileOrFiles() throws Exception {
        Util u = new Util();
        // Every backslash is doubled, the trailing one included.
        assertEquals("C:\\\\a\\\\b\\\\", u.toDoubleSlash("C:\\a\\b\\"));
        assertEquals("abc", u.noSpaces("a b\tc"));
        // Both spaces and periods are removed; noSpaces removes tabs as well.
        assertEquals("jbuilder2006x", u.noSpacesOrPeriods("jbuilder 2006.x"));

        File lib = dir("lib");
        write(new File(lib, "a.jar"), "");
        write(new File(lib, "a.txt"), "");
        // The wildcard expands to the matching files only, so a.txt is left out.
        assertArrayEquals(new String[] {lib + S + "a.jar"}, Util.fileOrFiles(new File(lib, "*.jar")));
        File none = new File(tmp.getRoot(), "none" + S + "*.jar");
        // When the folder does not exist, the pattern path is returned unchanged as the only
        // element.
        assertArrayEquals(new String[] {none.getPath()}, Util.fileOrFiles(none));
        // A name without a wildcard is returned as the only element.
        assertArrayEquals(new String[] {lib + S + "a.txt"}, Util.fileOrFiles(new File(lib, "a.txt")));
    }
}
