// Stand-in for the application server's weblogic.ejb20.internal.NeedRealContextHandlerError.
package weblogic.ejb20.internal;

/**
 * Thrown by preInvoke when a method needs the call's real context (its arguments) and was given
 * DummyContextHandler.THE_ONE. No method of this stand-in's deployments needs it.
 */
public class NeedRealContextHandlerError extends Error {

    private static final long serialVersionUID = 1L;
}
