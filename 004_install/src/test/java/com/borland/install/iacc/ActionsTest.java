/*
 * Runs each custom action as the installer does: a fresh action, an InstallerProxy carrying the
 * variables and a log file, then install. Results are checked in the files the action leaves under
 * temporary folders. setUp points user.home at a temporary folder and fixes the locale and user
 * name, so actions that write to the home folder (saved install info, desktop and menu entries)
 * stay inside the test's folders. tearDown restores the system properties and the locale
 * afterwards.
 */
package com.borland.install.iacc;

import static org.junit.Assert.*;

import com.borland.install.Util;
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallerProxy;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The actions as the runner drives them: a fresh action, an InstallerProxy with the variables, install. */
public class ActionsTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * A clone, because the live properties object is changed by setUp and some tests. tearDown
     * puts this copy back.
     */
    private final Properties saved = (Properties) System.getProperties().clone();
    private final Locale locale = Locale.getDefault();
    private File home, jb;

    /**
     * user.home must be set before any action runs, because the desktop, menu and install-info
     * files are all placed under it.
     */
    @Before public void setUp() throws Exception {
        Locale.setDefault(Locale.ENGLISH);
        home = tmp.newFolder("home");
        jb = tmp.newFolder("jb");
        System.setProperty("user.home", home.getPath());
        System.setProperty("user.name", "tester");
    }

    @After public void tearDown() {
        System.setProperties(saved);
        Locale.setDefault(locale);
    }

    /**
     * vars alternate name and value. The log is closed after the action returns, and the proxy is
     * handed back so callers can read the variables or the abort status.
     */
    private InstallerProxy install(CustomCodeAction action, String... vars) throws Exception {
        Properties p = new Properties();
        for (int i = 0; i < vars.length; i += 2) p.setProperty(vars[i], vars[i + 1]);
        InstallerProxy ip = new InstallerProxy(p, new File(tmp.getRoot(), "install.log"));
        action.install(ip);
        ip.closeLog();
        return ip;
    }

    /**
     * Creates missing parent folders so a test can write deep paths such as lib/deep/x.properties
     * in one call.
     */
    private static File write(File f, String text) throws Exception {
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.getBytes("UTF-8"));
        return f;
    }

    private static String read(File f) throws Exception {
        return new String(Files.readAllBytes(f.toPath()), "UTF-8");
    }

    /**
     * readAllLines splits on both \n and \r\n, so these comparisons do not depend on the file's
     * line ends.
     */
    private static List<String> lines(File f) throws Exception {
        return Files.readAllLines(f.toPath());
    }

    @Test public void copyFilesCopiesTheLicenceIntoTheInstallDir() throws Exception {
        File extract = tmp.newFolder("extract");
        write(new File(extract, "license.txt"), "licence\r\n");
        install(new CopyFiles(), "EXTRACTOR_DIR", extract.getPath(), "USER_INSTALL_DIR", jb.getPath());
        // The CR LF survives: the licence is copied byte for byte.
        assertEquals("licence\r\n", read(new File(jb, "license.txt")));
    }

    @Test public void dos2UnixStripsAndUnix2DOSAddsCarriageReturnsByExtension() throws Exception {
        File cfg = write(new File(jb, "bin/jdk.config"), "a\r\nb\r\n");
        File props = write(new File(jb, "lib/deep/x.properties"), "k=v\r\n");
        File other = write(new File(jb, "readme.doc"), "c\r\n");
        File bat = write(new File(jb, "bin/run.bat"), "echo\n");
        InstallerProxy ip = install(new DOS2Unix(), "USER_INSTALL_DIR", jb.getPath());
        // .config and .properties files lose their carriage returns, even two folders down. .doc
        // and .bat files are left alone, and no temporary file remains in bin.
        assertEquals("a\nb\n", read(cfg));
        assertEquals("k=v\n", read(props));
        assertEquals("c\r\n", read(other));
        assertEquals("echo\n", read(bat));
        assertFalse(new File(jb, "bin/d2utempfile.txt").exists());

        // Unix2DOS gives the same proxy's install folder back its CR LF, and .bat files gain them
        // too. The second call shows a file that already has CR LF does not get a doubled CR.
        new Util().Unix2DOS(ip);
        assertEquals("a\r\nb\r\n", read(cfg));
        assertEquals("echo\r\n", read(bat));
        assertEquals("c\r\n", read(other));
        new Util().Unix2DOS(ip);
        assertEquals("a\r\nb\r\n", read(cfg));
    }

    @Test public void findJBuilderTakesTheVariableThenTheSavedInstallElseNotFound() throws Exception {
        // A JBUILDER_HOME variable is kept as given. With neither the variable nor saved install
        // info, the result is NOTFOUND.
        assertEquals("/given", install(new FindJBuilder(), "JBUILDER_HOME", "/given").getVariable("JBUILDER_HOME"));
        assertEquals("NOTFOUND", install(new FindJBuilder()).getVariable("JBUILDER_HOME"));

        // The saved info lands under the temporary home, and FindJBuilder then finds the folder
        // from it.
        new Util().saveJBuilderInstallInfo(jb.getPath());
        assertTrue(new File(home, ".jbuilder4/install.properties").isFile());
        assertEquals(jb.getPath(), install(new FindJBuilder()).getVariable("JBUILDER_HOME"));
    }

    @Test public void makeJDKConfigWritesJdkConfig() throws Exception {
        new File(jb, "bin").mkdir();
        install(new MakeJDKConfig(), "JBUILDER_HOME", jb.getPath(), "JDK_DIR", "/usr/jdk");
        assertEquals(Arrays.asList("#----jdk.config----#", "# Set the path for the JDK", "javapath /usr/jdk/bin/java",
                "# Add the tools.jar", "addpath /usr/jdk/lib/tools.jar", "vmparam -Xverify:none"),
                lines(new File(jb, "bin/jdk.config")));
    }

    @Test public void makeJDSJDKConfigWritesOnceWithTheLinuxCompiler() throws Exception {
        new File(jb, "bin").mkdir();
        // os.name set to Linux selects the javacomp compiler line at the end of the file.
        System.setProperty("os.name", "Linux");
        File cfg = new File(jb, "bin/jdk.config");
        install(new MakeJDSJDKConfig(), "JBUILDER_HOME", jb.getPath(), "JDK_DIR", "/usr/jdk");
        List<String> l = lines(cfg);
        assertEquals("javapath /usr/jdk/bin/java", l.get(1));
        assertEquals("addpath /usr/jdk/lib/tools.jar", l.get(3));
        assertEquals("vmparam -Djava.compiler=javacomp", l.get(l.size() - 1));

        write(cfg, "mine\n");
        // A jdk.config that already exists is left as it is, even with a different JDK_DIR.
        install(new MakeJDSJDKConfig(), "JBUILDER_HOME", jb.getPath(), "JDK_DIR", "/other");
        assertEquals("mine\n", read(cfg));
    }

    /**
     * Rename reports its errors on standard output, so that stream is captured for the checks and
     * restored in finally, even if install throws.
     */
    private String rename(String source, String target) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true));
        try {
            install(new Rename(), "REN_SOURCE", source, "REN_TARGET", target);
        } finally {
            System.setOut(out);
        }
        return buf.toString();
    }

    /**
     * Four cases: a plain move, an existing destination, a missing source and a missing target
     * folder. After each failure the files stay as they were, and the texts are matched exactly as
     * printed.
     */
    @Test public void renameMovesAndReportsItsThreeErrors() throws Exception {
        File a = write(new File(jb, "a.txt"), "A");
        File b = new File(jb, "b.txt");
        assertFalse(rename(a.getPath(), b.getPath()).contains("Cannot rename"));
        assertEquals("A", read(b));
        assertFalse(a.exists());

        write(a, "A2");
        assertTrue(rename(a.getPath(), b.getPath()).contains(
                "Cannot rename : com.borland.install.JBInstallException: Destination file \"" + b + "\" already exists"));
        assertEquals("A", read(b));

        File none = new File(jb, "none.txt");
        assertTrue(rename(none.getPath(), new File(jb, "c.txt").getPath()).contains(
                "Source file \"" + none + "\" doesn't exists. Rename aborted"));

        File noDir = new File(jb, "missing/c.txt");
        assertTrue(rename(a.getPath(), noDir.getPath()).contains("Cannot rename " + a + " to " + noDir));
        assertEquals("A2", read(a));
    }

    private static String mode(File f) throws Exception {
        return PosixFilePermissions.toString(Files.getPosixFilePermissions(f.toPath()));
    }

    @Test public void setUnixAttributesAppliesTheModesOfTheList() throws Exception {
        // The blank in the folder name checks that the path reaches chmod as one argument.
        jb = tmp.newFolder("install dir");   // chmod gets the path whole, blank and all
        String[] names = { "jbuilder", "dse", "dss", "jdbce" };
        // setExecutable(false, false) clears the execute bit for owner, group and others, so any x
        // seen afterwards comes from the action.
        for (String n : names) write(new File(jb, "bin/" + n), "#!/bin/sh\n").setExecutable(false, false);
        install(new SetUnixAttributes(), "USER_INSTALL_DIR", jb.getPath());
        for (String n : names) assertEquals(n, "rwxr-xr-x", mode(new File(jb, "bin/" + n)));

        // a missing file stops the list there
        new File(jb, "bin/dse").delete();
        for (String n : names) new File(jb, "bin/" + n).setExecutable(false, false);
        install(new SetUnixAttributes(), "USER_INSTALL_DIR", jb.getPath());
        assertEquals("rwxr-xr-x", mode(new File(jb, "bin/jbuilder")));
        assertEquals("rw-r--r--", mode(new File(jb, "bin/dss")));
    }

    @Test public void kdeJBuilderIconsWritesDesktopAndMenuFiles() throws Exception {
        install(new KDEJBuilderIcons(), "JBUILDER_HOME", jb.getPath(), "JAVA_HOME", "/usr/jdk");
        // Launchers run bin/jbuilder under JBUILDER_HOME, and the licence entry adds -license to
        // the same command.
        String exec = "Exec=" + jb + "/bin/jbuilder";
        String icon = "Icon=" + jb + "/jbuilder_icon.xpm";
        assertEquals(Arrays.asList("[Desktop Entry]", "Type=Application", "Name=JBuilder", exec, icon),
                lines(new File(home, "Desktop/JBuilder.desktop")));
        assertEquals(Arrays.asList("[Desktop Entry]", "Type=Application", "Name=Licensing Information",
                exec + " -license", icon), lines(new File(home, "Desktop/Licensing Information.desktop")));
        File menu = new File(home, ".kde/share/applnk/JBuilder");
        assertEquals(Arrays.asList(".directory", "JBuilder.desktop", "Licensing Information.desktop"),
                sorted(menu));
        assertEquals(Arrays.asList("[Desktop Entry]", "Type=Directory", "Name=JBuilder", icon,
                "MiniIcon=" + jb + "/jbuilder_mini_icon.xpm"), lines(new File(menu, ".directory")));
        // The menu's application entry matches the desktop entry line for line.
        assertEquals(lines(new File(home, "Desktop/JBuilder.desktop")), lines(new File(menu, "JBuilder.desktop")));
    }

    @Test public void kdeJDatastoreIconsWritesThreeLaunchersOrAborts() throws Exception {
        // No bin folder is made here; the action creates it.
        File jds = new File(tmp.getRoot(), "jds");
        jds.mkdir();
        InstallerProxy ip = install(new KDEJDatastoreIcons(), "JBUILDER_HOME", jds.getPath());
        assertTrue(new File(jds, "bin").isDirectory());
        assertNull(ip.getAbortStatus());
        assertTrue(lines(new File(home, "Desktop/JDataStore Server.desktop")).contains("Exec=" + jds + "/bin/dss"));
        assertEquals(Arrays.asList(".directory", "JDBC Explorer.desktop", "JDataStore Explorer.desktop",
                "JDataStore Server.desktop"),
                sorted(new File(home, ".kde/share/applnk/JBuilder")));

        // a desktop that cannot be written to aborts the installation with 255
        File other = tmp.newFolder("home2");
        // A plain file named Desktop means the desktop folder cannot be made, and the test expects
        // abort status 255.
        write(new File(other, "Desktop"), "not a folder");
        System.setProperty("user.home", other.getPath());
        assertEquals(Integer.valueOf(255), install(new KDEJDatastoreIcons(), "JBUILDER_HOME", jds.getPath()).getAbortStatus());
    }

    /**
     * File.list gives no fixed order, so the names are sorted before comparing. A missing folder
     * yields null and throws in sort.
     */
    private static List<String> sorted(File dir) {
        String[] names = dir.list();
        Arrays.sort(names);
        return Arrays.asList(names);
    }
}
