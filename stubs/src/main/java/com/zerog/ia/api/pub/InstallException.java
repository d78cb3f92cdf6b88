// Stand-in for the installer builder's API (not available here): the exception an action may throw.
package com.zerog.ia.api.pub;

public class InstallException extends Exception {
    public InstallException(String message) {
        super(message);
    }
}
