// Stand-in for the installer builder (not available here): plays the installer for one piece of custom code.
//   install|uninstall|rule|panel <class> [NAME=value ...]
// An action's install log is kept in <java.io.tmpdir>/<class>.log (or the folder given by the
// installer.log.dir property), so that uninstall in a later run reads back what install wrote.
package com.zerog.ia.api.pub;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Properties;

public class InstallerRunner {
    public static void main(String[] args) throws Exception {
        if (args.length < 2) {
            System.err.println("usage: install|uninstall|rule|panel <class> [NAME=value ...]");
            System.exit(2);
        }
        Properties variables = new Properties();
        for (int i = 2; i < args.length; i++) {
            int eq = args[i].indexOf('=');
            variables.setProperty(args[i].substring(0, eq), args[i].substring(eq + 1));
        }
        Object custom = Class.forName(args[1]).newInstance();
        File log = new File(System.getProperty("installer.log.dir", System.getProperty("java.io.tmpdir")), args[1] + ".log");

        if (args[0].equals("install")) {
            InstallerProxy ip = new InstallerProxy(variables, log);
            CustomCodeAction action = (CustomCodeAction) custom;
            System.out.println(action.getInstallStatusMessage());
            action.install(ip);
            ip.closeLog();
            System.out.println("variables: " + variables);
            if (ip.getAbortStatus() != null) {
                System.out.println("installation aborted with status " + ip.getAbortStatus());
                System.exit(ip.getAbortStatus());
            }
        } else if (args[0].equals("uninstall")) {
            CustomCodeAction action = (CustomCodeAction) custom;
            System.out.println(action.getUninstallStatusMessage());
            action.uninstall(new UninstallerProxy(log));
        } else if (args[0].equals("rule")) {
            CustomCodeRule rule = (CustomCodeRule) custom;
            rule.ruleProxy = new InstallerProxy(variables, log);
            System.out.println(args[1] + " evaluates to " + rule.evaluateRule());
        } else if (args[0].equals("panel")) {
            show((CustomCodePanel) custom, new CustomCodePanelProxy(variables));
        } else {
            System.err.println("unknown command " + args[0]);
            System.exit(2);
        }
    }

    /** Shows the panel in a window titled by getTitle(), with a Next button that follows setNextButtonEnabled. */
    public static Frame show(final CustomCodePanel panel, CustomCodePanelProxy cpp) {
        final Frame frame = new Frame();
        frame.add(panel, BorderLayout.CENTER);
        frame.add(panel.getNextButton(), BorderLayout.SOUTH);
        panel.setupUI(cpp);
        frame.setTitle(panel.getTitle());
        panel.getNextButton().addActionListener(e -> {
            if (panel.okToContinue()) {
                frame.dispose();
            }
        });
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                frame.dispose();
            }
        });
        frame.setSize(640, 480);
        frame.setVisible(true);
        panel.panelIsDisplayed();
        return frame;
    }
}
