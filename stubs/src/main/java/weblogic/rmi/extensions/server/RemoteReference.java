// Stand-in for the application server's weblogic.rmi.extensions.server.RemoteReference.
package weblogic.rmi.extensions.server;

import java.lang.reflect.Method;
import java.rmi.Remote;

/**
 * The client side of a remote object: a stub hands every call to it.
 */
public interface RemoteReference {

    /**
     * Sends the call of method m with args to the remote object and returns its result (null for
     * void). Whatever the remote side threw is thrown here.
     */
    Object invoke(Remote stub, RuntimeMethodDescriptor md, Object[] args, Method m) throws Throwable;
}
