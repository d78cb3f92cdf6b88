// Stand-in for the application server's client-side remote reference (implements weblogic.rmi.extensions.server.RemoteReference).
package weblogic.rmi.internal;

import java.io.IOException;
import java.io.InvalidClassException;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.util.Arrays;

import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;
import weblogic.rmi.utils.Utilities;

/**
 * Names one exported object (by its number), its remote interfaces and its stub class. This is
 * what travels in a message in place of a remote object. A call is written as bytes, handed to the
 * object's server reference, and its reply read back.
 */
final class BasicRemoteRef implements RemoteReference, Serializable {

    private static final long serialVersionUID = 1L;

    final int objectId;
    private final Class[] interfaces;
    private final Class stubClass;

    BasicRemoteRef(int objectId, Class[] interfaces, Class stubClass) {
        this.objectId = objectId;
        this.interfaces = interfaces;
        this.stubClass = stubClass;
    }

    /** A new stub of the object's own stub class, calling through this reference. */
    Remote toStub() throws IOException {
        try {
            return (Remote) stubClass.getConstructor(StubInfo.class).newInstance(new StubInfo(this, interfaces));
        } catch (ReflectiveOperationException e) {
            throw (IOException) new InvalidClassException(stubClass.getName(), "cannot make a stub").initCause(e);
        }
    }

    /**
     * Writes args by md's parameter types and sends them with m's position in the method table
     * of the object's interfaces. The reply is read by the return type; a thrown reply is thrown.
     */
    public Object invoke(Remote stub, RuntimeMethodDescriptor md, Object[] args, Method m) throws Throwable {
        Method method = md.getMethod();
        byte[] request;
        try {
            BasicMsgOutput out = new BasicMsgOutput();
            Class[] types = method.getParameterTypes();
            for (int i = 0; i < types.length; i++) {
                out.writeValue(types[i], args[i]);
            }
            request = out.toByteArray(0);
        } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
        }
        int methodIndex = Arrays.asList(Utilities.getRemoteRMIMethods(interfaces)).indexOf(m);
        byte[] reply = BasicServerRef.dispatch(objectId, methodIndex, request);
        boolean returned = reply[0] == BasicServerRef.RETURNED;
        Object result;
        try {
            BasicMsgInput in = new BasicMsgInput(reply, 1);
            if (!returned) {
                result = in.readObject(Throwable.class);
            } else {
                result = method.getReturnType() == void.class ? null : in.readValue(method.getReturnType());
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling return", e);
        }
        if (!returned) {
            throw (Throwable) result;
        }
        return result;
    }

    public String toString() {
        StringBuilder text = new StringBuilder("object ").append(objectId);
        for (int i = 0; i < interfaces.length; i++) {
            text.append(i == 0 ? ": " : ", ").append(interfaces[i].getName());
        }
        return text.toString();
    }
}
