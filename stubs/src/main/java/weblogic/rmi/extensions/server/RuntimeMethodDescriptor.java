// Stand-in for the application server's weblogic.rmi.extensions.server.RuntimeMethodDescriptor.
package weblogic.rmi.extensions.server;

import java.lang.reflect.Method;

/**
 * Describes one remote method to the remote reference that carries its calls.
 */
public interface RuntimeMethodDescriptor {

    /** The remote method; its parameter and return types decide how values are written. */
    Method getMethod();
}
