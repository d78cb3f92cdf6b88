// Stand-in for the application server's weblogic.rmi.internal.BasicServerRef: the server side of exported objects.
package weblogic.rmi.internal;

import java.io.IOException;
import java.rmi.NoSuchObjectException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.ExportException;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.OutboundResponse;

/**
 * One exported server object, with the skeleton that dispatches calls to it. Objects live in this
 * process and are found by number; a call arrives as bytes, is read by the skeleton and answered
 * as bytes, so it goes the same way as a call from another process would.
 */
public final class BasicServerRef {

    /** First byte of a reply that holds a return value; any other holds what was thrown. */
    static final int RETURNED = 0;
    private static final int THREW = 1;

    private static final Map<Integer, BasicServerRef> byId = new HashMap<Integer, BasicServerRef>();
    private static final Map<Object, BasicServerRef> byObject = new IdentityHashMap<Object, BasicServerRef>();
    private static int lastId;

    private final Remote impl;
    private final Skeleton skeleton;
    private final BasicRemoteRef remoteRef;

    private BasicServerRef(Remote impl, Skeleton skeleton, BasicRemoteRef remoteRef) {
        this.impl = impl;
        this.skeleton = skeleton;
        this.remoteRef = remoteRef;
    }

    /**
     * Exports impl (once; later calls give the same reference). Its skeleton and stub are the
     * classes named after its class (or the nearest superclass that has them) with "_WLSkel" and
     * "_811_WLStub" added; its remote interfaces are those its classes implement.
     */
    public static synchronized BasicServerRef export(Remote impl) throws RemoteException {
        BasicServerRef ref = byObject.get(impl);
        if (ref != null) {
            return ref;
        }
        Set<Class> interfaces = new LinkedHashSet<Class>();
        Skeleton skeleton = null;
        Class stubClass = null;
        for (Class c = impl.getClass(); c != null; c = c.getSuperclass()) {
            for (Class i : c.getInterfaces()) {
                if (Remote.class.isAssignableFrom(i)) {
                    interfaces.add(i);
                }
            }
            if (skeleton == null) {
                try {
                    Class skeletonClass = Class.forName(c.getName() + "_WLSkel", true, c.getClassLoader());
                    stubClass = Class.forName(c.getName() + "_811_WLStub", true, c.getClassLoader());
                    skeleton = (Skeleton) skeletonClass.newInstance();
                } catch (ClassNotFoundException e) {
                    // none for this class: try its superclass
                } catch (ReflectiveOperationException e) {
                    throw new ExportException("cannot make the skeleton of " + c.getName(), e);
                }
            }
        }
        if (skeleton == null) {
            throw new ExportException("no skeleton and stub for " + impl.getClass().getName());
        }
        ref = new BasicServerRef(impl, skeleton, new BasicRemoteRef(++lastId, interfaces.toArray(new Class[0]), stubClass));
        byId.put(lastId, ref);
        byObject.put(impl, ref);
        return ref;
    }

    /** Withdraws impl: calls through its stubs then fail with NoSuchObjectException. */
    public static synchronized void unexport(Remote impl) {
        BasicServerRef ref = byObject.remove(impl);
        if (ref != null) {
            byId.remove(ref.remoteRef.objectId);
        }
    }

    /** The exported object a stub of this server stands for; any other object as it is. */
    public static Object getImpl(Remote obj) throws NoSuchObjectException {
        if (!(obj instanceof StubInfoIntf)) {
            return obj;
        }
        return lookup(((BasicRemoteRef) ((StubInfoIntf) obj).getStubInfo().getRemoteRef()).objectId).impl;
    }

    private static synchronized BasicServerRef lookup(int objectId) throws NoSuchObjectException {
        BasicServerRef ref = byId.get(objectId);
        if (ref == null) {
            throw new NoSuchObjectException("object " + objectId + " is not exported");
        }
        return ref;
    }

    public RemoteReference getRemoteRef() {
        return remoteRef;
    }

    /** A new client stub for this object. */
    public Remote getStub() throws RemoteException {
        try {
            return remoteRef.toStub();
        } catch (IOException e) {
            throw new ExportException("cannot make a stub", e);
        }
    }

    /**
     * Runs one call: the object's skeleton reads the arguments from request and writes the result.
     * The reply holds the result, or else what was thrown (the object being gone included).
     */
    static byte[] dispatch(int objectId, int methodIndex, byte[] request) throws IOException {
        BasicMsgOutput out = new BasicMsgOutput();
        try {
            BasicServerRef ref = lookup(objectId);
            BasicMsgInput in = new BasicMsgInput(request, 1);
            ref.skeleton.invoke(methodIndex, () -> in, () -> out, ref.impl);
            return out.toByteArray(RETURNED);
        } catch (Throwable t) {
            BasicMsgOutput thrown = new BasicMsgOutput();
            thrown.writeObject(t);
            return thrown.toByteArray(THREW);
        }
    }

    /**
     * Carries the caller's transaction context over to the reply. This server runs no
     * transactions, so no call has a context and there is nothing to carry.
     */
    public static void associateTxContext(InboundRequest request, OutboundResponse response) {
    }
}
