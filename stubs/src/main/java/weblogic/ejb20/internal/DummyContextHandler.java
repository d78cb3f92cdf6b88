// Stand-in for the application server's weblogic.ejb20.internal.DummyContextHandler.
package weblogic.ejb20.internal;

/**
 * The context handler an EJB object passes when it has not gathered the call's arguments.
 */
public final class DummyContextHandler extends EJBContextHandler {

    public static final DummyContextHandler THE_ONE = new DummyContextHandler();

    private DummyContextHandler() {
        super(null, null);
    }
}
