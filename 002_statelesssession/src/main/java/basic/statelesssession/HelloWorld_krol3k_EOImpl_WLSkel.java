package basic.statelesssession;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;

import weblogic.rmi.internal.BasicServerRef;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.MsgInput;
import weblogic.rmi.spi.OutboundResponse;

/**
 * Server-side dispatcher. Method indexes 0 to 5 match the stub's methods array and descriptors.
 */
public final class HelloWorld_krol3k_EOImpl_WLSkel extends Skeleton 
{

    /**
     * Each case reads its arguments, calls the target, associates the transaction context, then
     * writes the return value. Any index outside 0 to 5 raises UnmarshalException.
     */
    public OutboundResponse invoke(int methodIndex, InboundRequest inboundrequest, OutboundResponse outboundresponse, Object obj)
        throws Exception
    {
        switch(methodIndex)
        {
        default:
            throw new UnmarshalException((new StringBuffer("Method identifier [")).append(methodIndex).append("] out of range").toString());

        case 0: // '\0'
        {
            EJBObject ejbobject = (EJBObject)obj;
            EJBHome ejbhome = ejbobject.getEJBHome();
            // In every case this runs after the target call and before anything is written to the
            // response.
            BasicServerRef.associateTxContext(inboundrequest, outboundresponse);
            try
            {
                // Each class is loaded once into a static field and reused on later calls.
                outboundresponse.getMsgOutput().writeObject(ejbhome, ejbHomeClass == null ? (ejbHomeClass = loadClass("javax.ejb.EJBHome")) : ejbHomeClass);
            }
            catch(IOException ioexception)
            {
                throw new MarshalException("error marshalling return", ioexception);
            }
            break;
        }

        case 1: // '\001'
        {
            EJBObject ejbobject = (EJBObject)obj;
            Handle handle = ejbobject.getHandle();
            BasicServerRef.associateTxContext(inboundrequest, outboundresponse);
            try
            {
                outboundresponse.getMsgOutput().writeObject(handle, handleClass == null ? (handleClass = loadClass("javax.ejb.Handle")) : handleClass);
            }
            catch(IOException ioexception)
            {
                throw new MarshalException("error marshalling return", ioexception);
            }
            break;
        }

        case 2: // '\002'
        {
            EJBObject ejbobject = (EJBObject)obj;
            Object primaryKey = ejbobject.getPrimaryKey();
            BasicServerRef.associateTxContext(inboundrequest, outboundresponse);
            try
            {
                outboundresponse.getMsgOutput().writeObject(primaryKey, objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass);
            }
            catch(IOException ioexception)
            {
                throw new MarshalException("error marshalling return", ioexception);
            }
            break;
        }

        case 3: // '\003'
        {
            // Failures while reading arguments become UnmarshalException. Failures while writing
            // the result become MarshalException.
            EJBObject other;
            try
            {
                MsgInput msginput = inboundrequest.getMsgInput();
                other = (EJBObject)msginput.readObject(ejbObjectClass == null ? (ejbObjectClass = loadClass("javax.ejb.EJBObject")) : ejbObjectClass);
            }
            catch(IOException ioexception)
            {
                throw new UnmarshalException("error unmarshalling arguments", ioexception);
            }
            catch(ClassNotFoundException classnotfoundexception)
            {
                throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
            }
            EJBObject ejbobject = (EJBObject)obj;
            boolean identical = ejbobject.isIdentical(other);
            BasicServerRef.associateTxContext(inboundrequest, outboundresponse);
            try
            {
                ((DataOutput)outboundresponse.getMsgOutput()).writeBoolean(identical);
            }
            catch(IOException ioexception)
            {
                throw new MarshalException("error marshalling return", ioexception);
            }
            break;
        }

        case 4: // '\004'
        {
            EJBObject ejbobject = (EJBObject)obj;
            // remove has no return value, so nothing is written to the response.
            ejbobject.remove();
            BasicServerRef.associateTxContext(inboundrequest, outboundresponse);
            break;
        }

        case 5: // '\005'
        {
            int i;
            String s;
            try
            {
                MsgInput msginput = inboundrequest.getMsgInput();
                // The int is read before the String. Reading in another order would misread the
                // request.
                i = ((DataInput)msginput).readInt();
                s = (String)msginput.readObject(stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
            }
            catch(IOException ioexception)
            {
                throw new UnmarshalException("error unmarshalling arguments", ioexception);
            }
            catch(ClassNotFoundException classnotfoundexception)
            {
                throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
            }
            HelloWorld helloworld = (HelloWorld)obj;
            String s1 = helloworld.sayHello(i, s);
            BasicServerRef.associateTxContext(inboundrequest, outboundresponse);
            try
            {
                outboundresponse.getMsgOutput().writeObject(s1, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
            }
            catch(IOException ioexception)
            {
                throw new MarshalException("error marshalling return", ioexception);
            }
            break;
        }
        }
        return outboundresponse;
    }

    private static Class stringClass;
    private static Class handleClass;
    private static Class ejbObjectClass;
    private static Class objectClass;
    private static Class ejbHomeClass;
    
    // Loads a class by name, turning a missing class into a NoClassDefFoundError.
    static Class loadClass(String typeName)
    {
        try
        {
            return Class.forName(typeName);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

    /**
     * This does the same dispatch with arguments already unpacked into aobj. The casts fail if the
     * array does not hold the expected types, such as an Integer and a String for index 5. The
     * isIdentical result is boxed into a Boolean.
     */
    public Object invoke(int methodIndex, Object aobj[], Object target)
        throws Exception
    {
        switch(methodIndex)
        {
        case 0: // '\0'
            return ((EJBObject)target).getEJBHome();

        case 1: // '\001'
            return ((EJBObject)target).getHandle();

        case 2: // '\002'
            return ((EJBObject)target).getPrimaryKey();

        case 3: // '\003'
            return new Boolean(((EJBObject)target).isIdentical((EJBObject)aobj[0]));

        case 4: // '\004'
            ((EJBObject)target).remove();
            return null;

        case 5: // '\005'
            return ((HelloWorld)target).sayHello(((Integer)aobj[0]).intValue(), (String)aobj[1]);
        }
        throw new UnmarshalException((new StringBuffer("Method identifier [")).append(methodIndex).append("] out of range").toString());
    }

}
