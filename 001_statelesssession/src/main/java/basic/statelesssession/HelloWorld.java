package basic.statelesssession;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote interface of the HelloWorld session bean: what a client may call on the EJB object.
 */
public interface HelloWorld extends EJBObject {

   public String sayHello(int n, String myParm) throws RemoteException;
}
