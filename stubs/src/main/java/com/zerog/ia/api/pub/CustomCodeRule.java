// Stand-in for the installer builder's API (not available here): a custom rule, handed its proxy in ruleProxy.
package com.zerog.ia.api.pub;

public abstract class CustomCodeRule {
    protected InstallerProxy ruleProxy;

    public abstract boolean evaluateRule();
}
