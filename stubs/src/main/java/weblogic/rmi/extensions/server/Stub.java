// Stand-in for the application server's weblogic.rmi.extensions.server.Stub: base class of client stubs.
package weblogic.rmi.extensions.server;

import java.rmi.Remote;

import weblogic.rmi.internal.StubInfo;

/**
 * Base of the generated client stubs. A stub stands for a remote object; the stub class keeps its
 * StubInfo itself.
 */
public abstract class Stub implements Remote {

    public Stub(StubInfo stubInfo) { }
}
