// Stand-in for the application server's weblogic.rmi.extensions.RemoteRuntimeException.
package weblogic.rmi.extensions;

/**
 * Unchecked wrapper a stub throws for a failure its method may not declare.
 */
public class RemoteRuntimeException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public RemoteRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
