/*
 * Server-side dispatcher for the HelloWorld remote object: given a method index, it unmarshals
 * arguments from the inbound request, calls the matching EJBObject or HelloWorld method on the
 * target, associates the transaction context and marshals the result into the outbound response.
 * Indexes 0 to 5 follow the same numbering as the stub's methods array. A second invoke performs
 * the same calls on arguments already unpacked into an array. Read failures become
 * UnmarshalException and write failures MarshalException, each keeping the cause.
 */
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

public final class HelloWorld_krol3k_EOImpl_WLSkel extends Skeleton 
{

    public OutboundResponse invoke(int methodIndex, InboundRequest inboundrequest, OutboundResponse outboundresponse, Object target)
        throws Exception
    {
        // An index outside 0 to 5, such as 6 or -1, falls to the default and is reported as an
        // UnmarshalException naming the index.
        switch(methodIndex)
        {
        default:
            throw new UnmarshalException("Method identifier [" + methodIndex + "] out of range");

        case 0:
        {
            EJBObject ejbobject = (EJBObject)target;
            EJBHome ejbhome = ejbobject.getEJBHome();
            // The context is associated only after the bean call returns normally; if the call
            // throws, the exception leaves invoke before this line and no result is written.
            BasicServerRef.associateTxContext(inboundrequest, outboundresponse);
            try
            {
                outboundresponse.getMsgOutput().writeObject(ejbhome, EJBHome.class);
            }
            catch(IOException ioexception)
            {
                throw new MarshalException("error marshalling return", ioexception);
            }
            break;
        }

        case 1:
        {
            EJBObject ejbobject = (EJBObject)target;
            Handle handle = ejbobject.getHandle();
            BasicServerRef.associateTxContext(inboundrequest, outboundresponse);
            try
            {
                outboundresponse.getMsgOutput().writeObject(handle, Handle.class);
            }
            catch(IOException ioexception)
            {
                throw new MarshalException("error marshalling return", ioexception);
            }
            break;
        }

        case 2:
        {
            EJBObject ejbobject = (EJBObject)target;
            Object primaryKey = ejbobject.getPrimaryKey();
            BasicServerRef.associateTxContext(inboundrequest, outboundresponse);
            try
            {
                outboundresponse.getMsgOutput().writeObject(primaryKey, Object.class);
            }
            catch(IOException ioexception)
            {
                throw new MarshalException("error marshalling return", ioexception);
            }
            break;
        }

        case 3:
        {
            // Arguments are read before the target is touched, so a request that cannot be decoded
            // never reaches the bean.
            EJBObject other;
            try
            {
                MsgInput msginput = inboundrequest.getMsgInput();
                other = (EJBObject)msginput.readObject(EJBObject.class);
            }
            catch(IOException ioexception)
            {
                throw new UnmarshalException("error unmarshalling arguments", ioexception);
            }
            catch(ClassNotFoundException classnotfoundexception)
            {
                throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
            }
            EJBObject ejbobject = (EJBObject)target;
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

        case 4:
        {
            EJBObject ejbobject = (EJBObject)target;
            // remove returns nothing, so only the transaction context is associated and no result
            // is written.
            ejbobject.remove();
            BasicServerRef.associateTxContext(inboundrequest, outboundresponse);
            break;
        }

        case 5:
        {
            int i;
            String s;
            try
            {
                MsgInput msginput = inboundrequest.getMsgInput();
                // The int is read first and the String second, the order of sayHello's parameters;
                // reading them the other way round would misread the stream.
                i = ((DataInput)msginput).readInt();
                s = (String)msginput.readObject(String.class);
            }
            catch(IOException ioexception)
            {
                throw new UnmarshalException("error unmarshalling arguments", ioexception);
            }
            catch(ClassNotFoundException classnotfoundexception)
            {
                throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
            }
            HelloWorld helloworld = (HelloWorld)target;
            String result = helloworld.sayHello(i, s);
            BasicServerRef.associateTxContext(inboundrequest, outboundresponse);
            try
            {
                outboundresponse.getMsgOutput().writeObject(result, String.class);
            }
            catch(IOException ioexception)
            {
                throw new MarshalException("error marshalling return", ioexception);
            }
            break;
        }
        }
        // The same response object passed in is returned, now holding the marshalled result for
        // the value-returning methods.
        return outboundresponse;
    }

    /**
     * This does the same dispatch with arguments already unpacked into args. The casts fail if the
     * array does not hold the expected types, such as an Integer and a String for index 5. The
     * isIdentical result is boxed into a Boolean.
     */
    public Object invoke(int methodIndex, Object args[], Object target)
        throws Exception
    {
        // Unlike the stream form, no default case sits inside this switch; an unknown index drops
        // out of it and is rejected below.
        switch(methodIndex)
        {
        case 0:
            return ((EJBObject)target).getEJBHome();

        case 1:
            return ((EJBObject)target).getHandle();

        case 2:
            return ((EJBObject)target).getPrimaryKey();

        case 3:
            return new Boolean(((EJBObject)target).isIdentical((EJBObject)args[0]));

        case 4:
            ((EJBObject)target).remove();
            // remove has no result, so null stands in for it.
            return null;

        case 5:
            return ((HelloWorld)target).sayHello(((Integer)args[0]).intValue(), (String)args[1]);
        }
        throw new UnmarshalException("Method identifier [" + methodIndex + "] out of range");
    }

}
