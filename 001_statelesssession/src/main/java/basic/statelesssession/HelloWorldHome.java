package basic.statelesssession;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home interface of the HelloWorld session bean: a client creates its EJB object here.
 */
public interface HelloWorldHome extends EJBHome {

   public HelloWorld create() throws CreateException, RemoteException;
}
