// Stand-in for the installer builder's API (not available here): the proxy a custom panel is handed.
package com.zerog.ia.api.pub;

import java.util.Properties;

public class CustomCodePanelProxy extends InstallerProxy {
    public CustomCodePanelProxy(Properties variables) {
        super(variables, null);
    }
}
