/*
 * Checks three installer actions against the fixture's temporary home and log: the
 * PreviousJBuilder rule, and the install and uninstall steps of SetVersionNumber and
 * UnixSaveConfig. Each install writes through an InstallerProxy whose log is closed before an
 * UninstallerProxy on the same log reads it back.
 */
package com.borland.install.iacc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.borland.install.InstallFixture;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Test;

public class ActionsTest extends InstallFixture {

    private boolean rule(final InstallerProxy ip) {
        // The anonymous subclass sets ruleProxy in an instance initializer, because evaluateRule
        // reads that field rather than taking the proxy as an argument.
        return new PreviousJBuilder() {
            { ruleProxy = ip; }
        }.evaluateRule();
    }

    @Test
    public void previousJBuilderRule() throws Exception {
        File jb = dir("jb");
        assertFalse(rule(proxy("USER_INSTALL_DIR", jb.getPath(), "JBUILDER_VERSION", "12")));   // empty folder
        assertFalse(rule(proxy("USER_INSTALL_DIR", jb + "/none", "JBUILDER_VERSION", "12")));
        write(new File(jb, "readme.txt"), "");
        assertTrue(rule(proxy("USER_INSTALL_DIR", jb.getPath(), "JBUILDER_VERSION", "12")));
        // The manifest version has a leading space. The rule is expected to stay true when 12 is
        // asked for and to become false for 9.
        File jar = ideJar(jb, " 9", null);
        assertTrue(rule(proxy("USER_INSTALL_DIR", jb.getPath(), "JBUILDER_VERSION", "12")));
        // The rule must close jbuilder.jar after reading its manifest.
        assertFalse(heldOpen(jar));
        assertFalse(rule(proxy("USER_INSTALL_DIR", jb.getPath(), "JBUILDER_VERSION", "9")));
    }

    /** Whether this process still holds the file open (Linux lists them in /proc/self/fd). */
    private static boolean heldOpen(File f) throws IOException {
        // listFiles returns null where /proc is absent, so on such systems the loop ends at once
        // and the method returns false.
        File[] fds = new File("/proc/self/fd").listFiles();
        for (int i = 0; fds != null && i < fds.length; i++) {
            try {
                // A descriptor can close between listing and reading its link; such entries are
                // skipped.
                if (Files.readSymbolicLink(fds[i].toPath()).equals(f.getCanonicalFile().toPath())) return true;
            } catch (IOException closedMeanwhile) {
            }
        }
        return false;
    }

    @Test
    public void setVersionNumberInstallThenUninstall() throws Exception {
        InstallerProxy ip = proxy("JBUILDER_MIN_VERSION", "9", "JBUILDER_MAX_VERSION", "10");
        new SetVersionNumber().install(ip);
        ip.closeLog();
        DataInputStream in = new DataInputStream(new FileInputStream(log));
        // Install is expected to log the minimum version as a single UTF record and nothing after
        // it.
        assertEquals("9", in.readUTF());
        assertEquals(-1, in.read());
        in.close();

        UninstallerProxy up = new UninstallerProxy(log);
        new SetVersionNumber().uninstall(up);
        try {
            // Uninstall must consume that record, leaving the log at end of file.
            up.getLogInput().readByte();
            throw new AssertionError("uninstall left the version record unread");
        } catch (EOFException expected) {
        }
    }

    @Test
    public void unixSaveConfigInstallThenUninstall() throws Exception {
        File props = new File(home, ".jbuilder9/install.properties");
        InstallerProxy ip = proxy("JBUILDER_VERSION", "9", "JBUILDER_SKU", "Enterprise", "JBUILDER_HOME", "/opt/jb");
        new UnixSaveConfig().install(ip);
        ip.closeLog();
        // The entry key takes the form JBuilder<version>.dir.<edition>, with the home as its
        // value.
        assertTrue(read(props).contains("JBuilder9.dir.Enterprise=/opt/jb"));

        new UnixSaveConfig().uninstall(new UninstallerProxy(log));
        // Uninstall removes the entry while the properties file itself stays.
        assertFalse(read(props).contains("JBuilder9.dir"));
    }
}
