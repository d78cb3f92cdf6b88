package basic.statelesssession;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.RemoveException;

import weblogic.ejb20.interfaces.InvocationWrapper;
import weblogic.ejb20.internal.DummyContextHandler;
import weblogic.ejb20.internal.EJBContextHandler;
import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.NeedRealContextHandlerError;
import weblogic.ejb20.internal.StatelessEJBObject;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

/**
 * Server-side EJB object for HelloWorld. Each business call runs between preInvoke and postInvoke
 * on the bean instance that the invocation wrapper hands back.
 */
public final class HelloWorld_krol3k_EOImpl extends StatelessEJBObject implements HelloWorld, PlatformConstants 
{

    public  String sayHello( int i,  String s)
        throws RemoteException
    {
        // Holds anything the bean threw, so postInvoke can see it. A null here means the call
        // succeeded.
        Throwable throwable = null;
        String result = null;
        
        //Get the MethodDescriptor for the EO
        MethodDescriptor md = ((HelloWorld_krol3k_HomeImpl)(super.getEJBHome())).md_eo_sayHello_iS;
        
        // Try the dummy context handler first; if the method descriptor needs a real
        // EJBContextHandler, try again with a real one.
        InvocationWrapper iw;
        try {
            // if the method descriptor does NOT need the real one, then this will be fine
            iw = super.preInvoke(md, DummyContextHandler.THE_ONE);
        } catch (NeedRealContextHandlerError nerche) {
            // but if the method descriptor thinks we should have the real one, then come back here and try again
            iw = super.preInvoke(md, new EJBContextHandler(md, new Object[]{new Integer(i), s}));
        }
        HelloWorld_krol3k_Intf ejb = (HelloWorld_krol3k_Intf)iw.getBean();
        
        //Invoke the business method on the Bean
        int ms = ejb.__WL_getMethodState();
        // The earlier method state is put back in finally, so it is restored even when sayHello
        // throws.
        try
        {
              ejb.__WL_setMethodState(128);
              result = ejb.sayHello(i, s);
        }
        catch(Throwable throwable1)
        {
              // The throwable is kept instead of rethrown, so postInvoke still runs and decides
              // what the caller gets.
              throwable = throwable1;
        }
        finally
        {
            ejb.__WL_setMethodState(ms);
        }
        
        // Complete the unit of work
        try
        {
            super.postInvoke(iw, throwable);
        }
        catch(Exception exception)
        {
            // This method may only throw RemoteException, so anything else from postInvoke is
            // wrapped in UnexpectedException along with its stack trace.
            if(!(exception instanceof RemoteException))
                throw new UnexpectedException("Unexpected exception in basic.statelesssession.HelloWorldBean.sayHello():" + EOL + StackTraceUtils.throwable2StackTrace(exception), exception);
            else
                throw (RemoteException)exception;
        }
        
        //Return Value from the Bean
        return result;
    }


    public void remove()
        throws RemoveException, RemoteException
    {
        super.remove(((HelloWorld_krol3k_HomeImpl)getEJBHome()).md_eo_remove);
    }

}
