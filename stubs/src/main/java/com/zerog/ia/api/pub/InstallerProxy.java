// Stand-in for the installer builder's API (not available here): installer variables, the action's
// install log (a file, so that a later uninstall run can read it back) and the abort status.
package com.zerog.ia.api.pub;

import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InstallerProxy {
    private static final Pattern VARIABLE = Pattern.compile("\\$([A-Za-z0-9_]+)\\$");

    private final Properties variables;
    private final File logFile;
    private DataOutputStream logOutput;
    private Integer abortStatus;

    public InstallerProxy(Properties variables, File logFile) {
        this.variables = variables;
        this.logFile = logFile;
    }

    /** Replaces each $NAME$ by the variable's value; an unknown variable gives "". */
    public String substitute(String text) {
        Matcher m = VARIABLE.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            Object value = variables.get(m.group(1));
            m.appendReplacement(sb, Matcher.quoteReplacement(value == null ? "" : value.toString()));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    public Object getVariable(String name) {
        return variables.get(name);
    }

    public void setVariable(String name, Object value) {
        variables.put(name, value);
    }

    public Properties getVariables() {
        return variables;
    }

    /** The install log: opened (and emptied) on the first call, the same stream afterwards. */
    public DataOutput getLogOutput() {
        if (logOutput == null) {
            try {
                logOutput = new DataOutputStream(new FileOutputStream(logFile));
            } catch (FileNotFoundException e) {
                throw new IllegalStateException("cannot write install log " + logFile, e);
            }
        }
        return logOutput;
    }

    public void closeLog() throws IOException {
        if (logOutput != null) {
            logOutput.close();
        }
    }

    public void abortInstallation(int status) {
        abortStatus = status;
    }

    public Integer getAbortStatus() {
        return abortStatus;
    }
}
