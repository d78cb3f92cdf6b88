// Stand-in for the application server's weblogic.rmi.internal.StubInfo: what a client stub is built from.
package weblogic.rmi.internal;

import weblogic.rmi.extensions.server.RemoteReference;

/**
 * The reference a stub sends its calls through, and the remote interfaces of the object behind it.
 */
public final class StubInfo {

    private final RemoteReference remoteRef;
    private final Class[] interfaces;

    public StubInfo(RemoteReference remoteRef, Class[] interfaces) {
        this.remoteRef = remoteRef;
        this.interfaces = interfaces;
    }

    public RemoteReference getRemoteRef() {
        return remoteRef;
    }

    public Class[] getInterfaces() {
        return interfaces;
    }

    public String toString() {
        return "StubInfo[" + remoteRef + "]";
    }
}
