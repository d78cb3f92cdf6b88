// Stand-in for the application server's weblogic.ejb20.internal.StatelessEJBObject: base class of a stateless session bean's EJB object.
package weblogic.ejb20.internal;

import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb20.interfaces.BaseEJBObjectIntf;
import weblogic.ejb20.interfaces.InvocationWrapper;
import weblogic.ejb20.interfaces.RemoteHome;

/**
 * The EJB object a client of a stateless session bean holds. It is not tied to a bean instance:
 * each business call takes one from the home's pool in preInvoke and gives it back in postInvoke.
 */
public abstract class StatelessEJBObject implements EJBObject, BaseEJBObjectIntf {

    /** Set by the home that allocated this object. */
    StatelessEJBHome home;

    public EJBHome getEJBHome() {
        return home;
    }

    public Handle getHandle() {
        return new SessionHandle(this);
    }

    /** Session objects have no primary key. */
    public Object getPrimaryKey() throws RemoteException {
        throw new RemoteException("Session objects have no primary key");
    }

    /**
     * All EJB objects of one stateless session home are identical; other is compared by its
     * home's identity key.
     */
    public boolean isIdentical(EJBObject other) throws RemoteException {
        return other != null && home.getIsIdenticalKey().equals(((RemoteHome) other.getEJBHome()).getIsIdenticalKey());
    }

    /**
     * Starts a business call: a bean instance from the home's pool (a new one if none is free).
     */
    protected InvocationWrapper preInvoke(MethodDescriptor md, EJBContextHandler handler) throws RemoteException {
        return new InvocationWrapper(home.takeBean(), md);
    }

    /**
     * Ends a business call. With no failure the instance goes back to the pool. A system
     * failure (runtime exception or error) discards the instance and is thrown as a
     * RemoteException; an application exception is thrown as it is.
     */
    protected void postInvoke(InvocationWrapper iw, Throwable failure) throws Exception {
        if (failure == null) {
            home.releaseBean(iw.getBean());
            return;
        }
        if (!(failure instanceof Exception) || failure instanceof RuntimeException) {
            throw new RemoteException("EJB exception in " + iw.getMethodDescriptor() + ", bean instance discarded", failure);
        }
        home.releaseBean(iw.getBean());
        throw (Exception) failure;
    }

    /**
     * Removes this EJB object: it is no longer served, so later calls on it fail with
     * NoSuchObjectException. No bean instance belongs to it, so none is removed.
     */
    protected void remove(MethodDescriptor md) throws RemoveException, RemoteException {
        home.removeObject(this);
    }

    /** A handle that travels with the client and gives back this EJB object. */
    private static final class SessionHandle implements Handle {

        private static final long serialVersionUID = 1L;

        private final EJBObject ejbObject;

        SessionHandle(EJBObject ejbObject) {
            this.ejbObject = ejbObject;
        }

        public EJBObject getEJBObject() {
            return ejbObject;
        }
    }
}
