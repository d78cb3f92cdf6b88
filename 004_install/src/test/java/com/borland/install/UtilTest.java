/*
 * Checks Util's Java VM and JDK detection, its comparison of the installed version with
 * JB_MIN_VERSION, and the locale-dependent messages of Rename and UnsupportedOSException. Each
 * test gives its variables through an InstallerProxy built from name/value pairs. Tests change
 * java.version, user settings and the default locale, and tearDown restores the copies taken when
 * the instance was made.
 */
package com.borland.install;

import static org.junit.Assert.*;

import com.borland.install.iacc.Rename;
import com.zerog.ia.api.pub.InstallerProxy;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;
import java.util.Properties;
import java.util.jar.Attributes;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UtilTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * The system properties are cloned because System.getProperties returns the live object.
     * Without the copy, the java.version changes below would also alter what tearDown restores.
     */
    private final Properties saved = (Properties) System.getProperties().clone();
    private final Locale locale = Locale.getDefault();

    @After public void tearDown() {
        System.setProperties(saved);
        Locale.setDefault(locale);
    }

    /**
     * vars alternate name and value; with an odd count the last vars[i + 1] throws. There is no
     * log file here.
     */
    private static InstallerProxy proxy(String... vars) {
        Properties p = new Properties();
        for (int i = 0; i < vars.length; i += 2) p.setProperty(vars[i], vars[i + 1]);
        return new InstallerProxy(p, null);
    }

    /**
     * findJVM stores its verdict in IS_JDK_OK, which this reads back as a string.
     */
    private static Object jdkOk(InstallerProxy ip) {
        new Util().findJVM(ip);
        return ip.getVariable("IS_JDK_OK");
    }

    @Test public void findJVMTrustsTheBundledVMElseComparesTheVersion() {
        // Only the exact value "true" counts as a bundled VM: "yes" falls through to the version
        // check. In this test, with java.version unchanged, that check gives "false".
        assertEquals("true", jdkOk(proxy("BUNDLED_VM", "true")));
        assertEquals("false", jdkOk(proxy("BUNDLED_VM", "yes")));
        // With no BUNDLED_VM the java.version property decides: the running VM passes, 1.1.8 fails
        // and 1.3.1 passes.
        assertEquals("true", jdkOk(proxy()));
        System.setProperty("java.version", "1.1.8");
        assertEquals("false", jdkOk(proxy()));
        System.setProperty("java.version", "1.3.1");
        assertEquals("true", jdkOk(proxy()));
    }

    /**
     * JAVA_HOME points at jdk/jre. JAVA_HOME2 stays the jre until bin/javac exists in the parent
     * folder, after which it becomes that parent.
     */
    @Test public void resetJDKPathLeavesTheJreOnlyWhenJavacIsThere() throws Exception {
        File jdk = tmp.newFolder("jdk");
        File jre = new File(jdk, "jre");
        InstallerProxy ip = proxy("JAVA_HOME", jre.getPath());
        new Util().resetJDKPath(ip);
        assertEquals(jre.getPath(), ip.getVariable("JAVA_HOME2"));

        new File(jdk, "bin").mkdir();
        new File(jdk, "bin/javac").createNewFile();
        new Util().resetJDKPath(ip);
        assertEquals(jdk.getPath(), ip.getVariable("JAVA_HOME2"));
    }

    private boolean versionOk(File home, String min) {
        return new Util().isInstalledJBuilderVersionOk(proxy("JBUILDER_HOME", home.getPath(), "JB_MIN_VERSION", min));
    }

    /**
     * The jar holds only a manifest, whose Implementation-Version is the installed version being
     * compared.
     */
    private File installed(String name, String implVersion) throws Exception {
        File home = tmp.newFolder(name);
        new File(home, "lib").mkdir();
        Manifest mf = new Manifest();
        mf.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
        mf.getMainAttributes().put(Attributes.Name.IMPLEMENTATION_VERSION, implVersion);
        new JarOutputStream(new FileOutputStream(new File(home, "lib/jbuilder.jar")), mf).close();
        return home;
    }

    @Test public void installedVersionComparedWithTheMinimum() throws Exception {
        File home = installed("jb", "5.0.123.45");
        assertTrue(versionOk(home, "5.0.123.99"));
        assertTrue(versionOk(home, "5.0.100.00"));
        assertFalse(versionOk(home, "5.0.200.00"));
        // An empty minimum and a home without lib/jbuilder.jar both count as not OK.
        assertFalse(versionOk(home, ""));
        assertFalse(versionOk(tmp.newFolder("none"), "5.0.100.00"));
        // versions shorter than eight characters are compared whole
        assertTrue(versionOk(home, "5.0"));
        assertFalse(versionOk(home, "5.1"));
        File shortVersion = installed("jb51", "5.1");
        assertTrue(versionOk(shortVersion, "5.0.100.00"));
        assertFalse(versionOk(shortVersion, "6.0"));
    }

    private static void assertMessages(Locale loc, String renaming, String unsupported) {
        Locale.setDefault(loc);
        assertEquals(renaming, new Rename().getInstallStatusMessage());
        assertEquals(unsupported, new UnsupportedOSException("BeOS").getMessage());
    }

    @Test public void messagesInTheDefaultLocaleFallingBackToEnglish() {
        assertMessages(Locale.ENGLISH, "Renaming files", "\"BeOS\" is not a supported Operating System.");
        assertMessages(Locale.GERMANY, "Umbenennen der Dateien", "\"BeOS\" ist kein unterst\u00fctztes Betriebssystem.");
        assertMessages(new Locale("es"), "Renombrando archivos", "No se admite el sistema operativo \"BeOS\"");
        assertMessages(Locale.FRENCH, "Renommer les fichiers",
                "\"BeOS\" n'est pas un syst\u00e8me d'exploitation support\u00e9.");
        assertMessages(Locale.JAPAN, "\u30d5\u30a1\u30a4\u30eb\u540d\u306e\u5909\u66f4\u4e2d",
                "\"BeOS\" \u306f\u30b5\u30dd\u30fc\u30c8\u3055\u308c\u3066\u3044\u306a\u3044 OS \u3067\u3059\u3002");
        // Italian has no table of its own, so both messages come out in English.
        assertMessages(Locale.ITALIAN, "Renaming files", "\"BeOS\" is not a supported Operating System.");
    }
}
