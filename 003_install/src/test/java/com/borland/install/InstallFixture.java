/*
 * Gives each install test a fresh temporary folder with a "home" subfolder set as user.home and
 * the user name "tester", both restored after the test. Every InstallerProxy built by proxy writes
 * to the same install.log in the folder root. Helpers create folders and UTF-8 files under that
 * root, and build a manifest-only lib/jbuilder.jar that the version checks read.
 */
package com.borland.install;

import com.zerog.ia.api.pub.InstallerProxy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Properties;
import java.util.jar.Attributes;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/** A temporary user home (non-root user), an install log, and helpers to lay out files. */
public abstract class InstallFixture {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    protected File home, log;
    private String oldHome, oldName;

    @Before
    public void setHome() throws IOException {
        // Saved before they are overwritten, so restoreHome can put them back for later test
        // classes.
        oldHome = System.getProperty("user.home");
        oldName = System.getProperty("user.name");
        home = tmp.newFolder("home");
        log = new File(tmp.getRoot(), "install.log");
        System.setProperty("user.home", home.getPath());
        System.setProperty("user.name", "tester");
    }

    @After
    public void restoreHome() {
        System.setProperty("user.home", oldHome);
        System.setProperty("user.name", oldName);
    }

    /** The proxy the installer hands in, over NAME, value pairs. */
    protected InstallerProxy proxy(String... nameValues) {
        Properties p = new Properties();
        // Arguments are read two at a time as name and value; an odd count makes the last name
        // throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < nameValues.length; i += 2) {
            p.setProperty(nameValues[i], nameValues[i + 1]);
        }
        // All proxies in one test share this log file, so an UninstallerProxy built on log reads
        // what the installs wrote to it.
        return new InstallerProxy(p, log);
    }

    protected File dir(String path) {
        File d = new File(tmp.getRoot(), path);
        // The result of mkdirs is ignored, so an existing folder is simply returned.
        d.mkdirs();
        return d;
    }

    protected File write(File f, String text) throws IOException {
        // Parent folders are created first, so nested paths such as lib/a.jar can be written in a
        // single call.
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.getBytes("UTF-8"));
        return f;
    }

    protected static String read(File f) throws IOException {
        return new String(Files.readAllBytes(f.toPath()), "UTF-8");
    }

    /** <home>/lib/jbuilder.jar with the given manifest version and title (either may be null). */
    protected File ideJar(File ideHome, String version, String title) throws IOException {
        Manifest m = new Manifest();
        Attributes a = m.getMainAttributes();
        a.put(Attributes.Name.MANIFEST_VERSION, "1.0");
        if (version != null) a.put(Attributes.Name.IMPLEMENTATION_VERSION, version);
        if (title != null) a.put(Attributes.Name.IMPLEMENTATION_TITLE, title);
        File jar = new File(ideHome, "lib/jbuilder.jar");
        jar.getParentFile().mkdirs();
        // The jar holds only the manifest, and any existing jar is overwritten, so a test can
        // change the version by calling this again.
        new JarOutputStream(new FileOutputStream(jar), m).close();
        return jar;
    }
}
