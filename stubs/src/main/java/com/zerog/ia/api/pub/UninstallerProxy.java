// Stand-in for the installer builder's API (not available here): reads back the log its action wrote at install.
package com.zerog.ia.api.pub;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class UninstallerProxy {
    private final File logFile;
    private DataInputStream logInput;

    public UninstallerProxy(File logFile) {
        this.logFile = logFile;
    }

    /** The install log, from its start on the first call, the same stream afterwards. */
    public DataInput getLogInput() {
        if (logInput == null) {
            try {
                logInput = new DataInputStream(new FileInputStream(logFile));
            } catch (FileNotFoundException e) {
                throw new IllegalStateException("no install log " + logFile, e);
            }
        }
        return logInput;
    }
}
