// Stand-in for the application server's weblogic.ejb20.internal.EJBContextHandler: a call's context for preInvoke.
package weblogic.ejb20.internal;

/**
 * The context of one business call: its method and its arguments.
 */
public class EJBContextHandler {

    private final MethodDescriptor methodDescriptor;
    private final Object[] arguments;

    public EJBContextHandler(MethodDescriptor methodDescriptor, Object[] arguments) {
        this.methodDescriptor = methodDescriptor;
        this.arguments = arguments;
    }
}
