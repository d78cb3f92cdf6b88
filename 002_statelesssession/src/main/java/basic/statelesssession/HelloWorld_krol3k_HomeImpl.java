package basic.statelesssession;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBHome;
import weblogic.utils.PlatformConstants;

/**
 * Home for the stateless HelloWorld bean. create and both remove forms pass their matching
 * descriptor to the superclass.
 */
public final class HelloWorld_krol3k_HomeImpl extends StatelessEJBHome implements HelloWorldHome, PlatformConstants {

    public MethodDescriptor md_eo_sayHello_iS;
    public MethodDescriptor md_ejbCreate;
    private static Method mth_ejbCreate;
    private static Method mth_postejbCreate;
    public MethodDescriptor md_eo_remove;
    public MethodDescriptor md_ejbRemove_javax_ejb_Handle;
    public MethodDescriptor md_ejbRemove_O;

    // Look up the bean's ejbCreate method once at class load, failing early on stale classes.
    static {
        // If ejbCreate with no arguments is missing, class loading fails with an AssertionError.
        // If the interface class itself is missing, NoClassDefFoundError is thrown, which this
        // catch does not intercept.
        try {
            mth_ejbCreate = HelloWorld_krol3k_Intf.class.getMethod("ejbCreate", null);
        } catch (Exception e) {
           throw new AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
        }
    }
    
    public HelloWorld_krol3k_HomeImpl()
    {
        super(HelloWorld_krol3k_EOImpl.class);
    }


    public HelloWorld create()
        throws CreateException, RemoteException
    {
        try
        {
            return (HelloWorld)super.create(md_ejbCreate);
        }
        catch(Exception exception)
        {
            // RemoteException and CreateException pass through unchanged. Anything else becomes a
            // CreateException that carries only the original's toString, so its stack trace is not
            // kept.
            if(exception instanceof RemoteException)
                throw (RemoteException)exception;
            if(exception instanceof CreateException)
                throw (CreateException)exception;
            else
                throw new CreateException("Error while creating bean: " + exception.toString());
        }
    }

    public void remove(Object obj)
        throws RemoteException, RemoveException
    {
        super.remove(md_ejbRemove_O, obj);
    }

    public void remove(Handle handle)
        throws RemoteException, RemoveException
    {
        super.remove(md_ejbRemove_javax_ejb_Handle, handle);
    }

}
