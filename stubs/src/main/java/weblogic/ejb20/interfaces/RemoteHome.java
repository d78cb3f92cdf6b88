// Stand-in for the application server's weblogic.ejb20.interfaces.RemoteHome: the server's own remote calls on a home.
package weblogic.ejb20.interfaces;

import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface RemoteHome extends Remote {

    /** A new EJB object of this home. */
    EJBObject allocateEJBObject() throws RemoteException;

    /** The EJB object for a primary key. */
    EJBObject allocateEJBObject(Object key) throws RemoteException;

    /** Equal for two homes exactly when their EJB objects are identical to each other. */
    String getIsIdenticalKey() throws RemoteException;

    /** Takes the bean out of service. */
    void undeploy() throws RemoteException;

    /** Whether the bean manages its own transactions. */
    boolean usesBeanManagedTx() throws RemoteException;
}
