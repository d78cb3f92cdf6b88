// Stand-in for the application server's weblogic.rmi.internal.StubInfoIntf: a stub that tells its StubInfo.
package weblogic.rmi.internal;

public interface StubInfoIntf {

    StubInfo getStubInfo();
}
