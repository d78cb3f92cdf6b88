/*
 * Client-side proxy for the HelloWorld remote object: each business or EJBObject call packs its
 * arguments into an Object array and hands them, with a per-method descriptor and reflected
 * Method, to the RemoteReference taken from the StubInfo. The descriptors and the methods array
 * are static and are filled once by ensureInitialized, which the constructor calls before any call
 * can be made, so every instance shares them. Each call rethrows errors, runtime exceptions and
 * declared checked exceptions as they are, and wraps any other Throwable in
 * RemoteRuntimeException.
 */
package basic.statelesssession;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb20.interfaces.BaseEJBObjectIntf;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.MethodDescriptor;
import weblogic.rmi.internal.StubInfo;
import weblogic.rmi.internal.StubInfoIntf;
import weblogic.rmi.utils.Utilities;

public final class HelloWorld_krol3k_EOImpl_811_WLStub extends Stub implements StubInfoIntf, HelloWorld, EJBObject, BaseEJBObjectIntf 
{

    /**
     * Shared by all instances; indexes 0 to 5 are read as getEJBHome, getHandle, getPrimaryKey,
     * isIdentical, remove and sayHello, the same numbering the skeleton's switch uses.
     */
    private static Method methods[];
    /**
     * Once true, later StubInfo arguments are ignored, so the methods come from the interfaces of
     * whichever stub was constructed first.
     */
    private static boolean initialized = false;
    private final RemoteReference remoteReference;
    private final StubInfo stubinfo;
    private static RuntimeMethodDescriptor mdGetEJBHome;
    private static RuntimeMethodDescriptor mdGetHandle;
    private static RuntimeMethodDescriptor mdGetPrimaryKey;
    private static RuntimeMethodDescriptor mdIsIdentical;
    private static RuntimeMethodDescriptor mdRemove;
    private static RuntimeMethodDescriptor mdSayHello;

    public HelloWorld_krol3k_EOImpl_811_WLStub(StubInfo stubinfo)
    {
        super(stubinfo);
        this.stubinfo = stubinfo;
        // Must run before any proxy method, since each one reads the static descriptors and
        // methods array.
        ensureInitialized(stubinfo);
        remoteReference = stubinfo.getRemoteRef();
    }

    public StubInfo getStubInfo()
    {
        return stubinfo;
    }

    /**
     * Synchronized on the class so two stubs built at once cannot both fill the statics; the flag
     * is set only after all six descriptors exist, so a failure part way leaves it false and the
     * next construction retries.
     */
    private static synchronized void ensureInitialized(StubInfo stubinfo)
    {
        if(initialized)
            return;
        // The fixed indexes below rely on this array holding the six remote methods in the order
        // listed for the methods field; a shorter array throws ArrayIndexOutOfBoundsException
        // here.
        methods = Utilities.getRemoteRMIMethods(stubinfo.getInterfaces());
        mdGetEJBHome = new MethodDescriptor(methods[0], HelloWorld.class, false, true, false, false, 0);
        mdGetHandle = new MethodDescriptor(methods[1], HelloWorld.class, false, true, false, false, 0);
        mdGetPrimaryKey = new MethodDescriptor(methods[2], HelloWorld.class, false, true, false, false, 0);
        mdIsIdentical = new MethodDescriptor(methods[3], HelloWorld.class, false, true, false, false, 0);
        mdRemove = new MethodDescriptor(methods[4], HelloWorld.class, false, true, false, false, 0);
        mdSayHello = new MethodDescriptor(methods[5], HelloWorld.class, false, true, false, false, 0);
        initialized = true;
    }

    public EJBHome getEJBHome()
        throws RemoteException
    {
        try
        {
            Object args[] = new Object[0];
            // An empty array is sent because the method takes no arguments; a reply of another
            // type fails the cast with ClassCastException, which the RuntimeException branch
            // passes on unchanged.
            return (EJBHome)remoteReference.invoke(null, mdGetEJBHome, args, methods[0]);
        }
        catch(Error error)
        {
            throw error;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(Throwable throwable)
        {
            // Only checked throwables other than RemoteException reach here, because errors and
            // runtime exceptions are caught above; wrapping them keeps the throws clause limited
            // to RemoteException.
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    public Handle getHandle()
        throws RemoteException
    {
        try
        {
            Object args[] = new Object[0];
            return (Handle)remoteReference.invoke(null, mdGetHandle, args, methods[1]);
        }
        catch(Error error)
        {
            throw error;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(Throwable throwable)
        {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    public Object getPrimaryKey()
        throws RemoteException
    {
        try
        {
            Object args[] = new Object[0];
            return remoteReference.invoke(null, mdGetPrimaryKey, args, methods[2]);
        }
        catch(Error error)
        {
            throw error;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(Throwable throwable)
        {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    public boolean isIdentical(EJBObject ejbobject)
        throws RemoteException
    {
        try
        {
            Object args[] = new Object[1];
            args[0] = ejbobject;
            // The reply comes back as an Object and is unboxed from Boolean here.
            return ((Boolean)remoteReference.invoke(null, mdIsIdentical, args, methods[3])).booleanValue();
        }
        catch(Error error)
        {
            throw error;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(Throwable throwable)
        {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    public void remove()
        throws RemoteException, RemoveException
    {
        try
        {
            Object args[] = new Object[0];
            remoteReference.invoke(null, mdRemove, args, methods[4]);
        }
        catch(Error error)
        {
            throw error;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(RemoveException removeexception)
        {
            throw removeexception;
        }
        catch(Throwable throwable)
        {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    public String sayHello(int i, String s)
        throws RemoteException
    {
        try
        {
            Object args[] = new Object[2];
            // The int is boxed because the array holds objects; for example sayHello(3, "x") sends
            // {Integer 3, "x"}.
            args[0] = new Integer(i);
            args[1] = s;
            return (String)remoteReference.invoke(null, mdSayHello, args, methods[5]);
        }
        catch(Error error)
        {
            throw error;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(Throwable throwable)
        {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    public String toString() {
        // Delegates to the StubInfo, so the text is whatever it reports.
        return stubinfo.toString();
    }

}
