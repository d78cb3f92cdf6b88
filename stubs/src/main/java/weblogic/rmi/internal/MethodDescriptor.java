// Stand-in for the application server's weblogic.rmi.internal.MethodDescriptor: a stub's description of one remote method.
package weblogic.rmi.internal;

import java.lang.reflect.Method;

import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;

/**
 * One remote method of a stub and the remote interface it was generated for. The four flags and
 * the number are further settings the server's code generator writes for every method; no part of
 * this stand-in acts on them, so they are not kept.
 */
public final class MethodDescriptor implements RuntimeMethodDescriptor {

    private final Method method;
    private final Class remoteInterface;

    public MethodDescriptor(Method method, Class remoteInterface, boolean flag1, boolean flag2,
                            boolean flag3, boolean flag4, int setting) {
        this.method = method;
        this.remoteInterface = remoteInterface;
    }

    public Method getMethod() {
        return method;
    }

    public String toString() {
        return remoteInterface.getName() + ": " + method;
    }
}
