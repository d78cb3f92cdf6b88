// Stand-in for the application server's weblogic.ejb20.internal.StatelessEJBHome: base class of a stateless session bean's home, with a plain in-process deployment.
package weblogic.ejb20.internal;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

import weblogic.ejb20.interfaces.RemoteHome;
import weblogic.ejb20.interfaces.WLEnterpriseBean;
import weblogic.rmi.internal.BasicServerRef;

/**
 * The home of a stateless session bean. It allocates the EJB objects and keeps the pool of bean
 * instances their calls run on.
 */
public abstract class StatelessEJBHome implements EJBHome, RemoteHome {

    private static int deployments;

    private final Class eoImplClass;
    private Class beanClass;
    private boolean beanManagedTx;
    private String isIdenticalKey;
    private final List<WLEnterpriseBean> pool = new ArrayList<WLEnterpriseBean>();
    private final Set<StatelessEJBObject> ejbObjects = Collections.newSetFromMap(new IdentityHashMap<StatelessEJBObject, Boolean>());

    public StatelessEJBHome(Class eoImplClass) {
        this.eoImplClass = eoImplClass;
    }

    /**
     * Deploys a stateless session bean in this process: makes the home (homeImplClass), gives each
     * of its public MethodDescriptor fields a descriptor named after the field, exports it and
     * returns its client stub. Bean instances will be of beanClass, the class the server generated
     * from the bean.
     */
    public static EJBHome deploy(Class homeImplClass, Class beanClass, boolean beanManagedTx) throws Exception {
        StatelessEJBHome home = (StatelessEJBHome) homeImplClass.newInstance();
        home.beanClass = beanClass;
        home.beanManagedTx = beanManagedTx;
        for (Field f : homeImplClass.getFields()) {
            if (f.getType() == MethodDescriptor.class) {
                f.set(home, new MethodDescriptor(f.getName()));
            }
        }
        synchronized (StatelessEJBHome.class) {
            home.isIdenticalKey = beanClass.getName() + "#" + ++deployments;
        }
        return (EJBHome) BasicServerRef.export(home).getStub();
    }

    /** A stateless session object needs no bean instance until its first business call. */
    protected EJBObject create(MethodDescriptor md) throws CreateException, RemoteException {
        return allocateEJBObject();
    }

    protected void remove(MethodDescriptor md, Object key) throws RemoteException, RemoveException {
        throw new RemoveException("Session objects have no primary key: remove them by handle or EJB object");
    }

    protected void remove(MethodDescriptor md, Handle handle) throws RemoteException, RemoveException {
        Object ejbObject = BasicServerRef.getImpl(handle.getEJBObject());
        if (!(ejbObject instanceof StatelessEJBObject) || ((StatelessEJBObject) ejbObject).home != this) {
            throw new RemoveException("The handle is not one of this home's EJB objects");
        }
        ((StatelessEJBObject) ejbObject).remove(md);
    }

    public EJBObject allocateEJBObject() throws RemoteException {
        StatelessEJBObject ejbObject;
        try {
            ejbObject = (StatelessEJBObject) eoImplClass.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RemoteException("Cannot make an EJB object of " + eoImplClass.getName(), e);
        }
        ejbObject.home = this;
        synchronized (ejbObjects) {
            ejbObjects.add(ejbObject);
        }
        return ejbObject;
    }

    public EJBObject allocateEJBObject(Object key) throws RemoteException {
        throw new RemoteException("Session objects have no primary key");
    }

    public String getIsIdenticalKey() {
        return isIdenticalKey;
    }

    /**
     * Stops serving this home and its EJB objects, and removes the pooled bean instances
     * (ejbRemove).
     */
    public void undeploy() throws RemoteException {
        BasicServerRef.unexport(this);
        synchronized (ejbObjects) {
            for (StatelessEJBObject ejbObject : ejbObjects) {
                BasicServerRef.unexport(ejbObject);
            }
            ejbObjects.clear();
        }
        synchronized (pool) {
            for (WLEnterpriseBean bean : pool) {
                ((SessionBean) bean).ejbRemove();
            }
            pool.clear();
        }
    }

    public boolean usesBeanManagedTx() {
        return beanManagedTx;
    }

    public EJBMetaData getEJBMetaData() {
        return new SessionMetaData(this, remoteInterface(getClass(), EJBHome.class), remoteInterface(eoImplClass, EJBObject.class));
    }

    public HomeHandle getHomeHandle() {
        return new SessionHomeHandle(this);
    }

    void removeObject(StatelessEJBObject ejbObject) {
        synchronized (ejbObjects) {
            ejbObjects.remove(ejbObject);
        }
        BasicServerRef.unexport(ejbObject);
    }

    /**
     * A free bean instance, or a new one: made, given its session context (setSessionContext),
     * then ejbCreate.
     */
    WLEnterpriseBean takeBean() throws RemoteException {
        synchronized (pool) {
            if (!pool.isEmpty()) {
                return pool.remove(pool.size() - 1);
            }
        }
        try {
            WLEnterpriseBean bean = (WLEnterpriseBean) beanClass.newInstance();
            ((SessionBean) bean).setSessionContext(newSessionContext());
            beanClass.getMethod("ejbCreate").invoke(bean);
            return bean;
        } catch (InvocationTargetException e) {
            throw new RemoteException("Cannot create a bean instance of " + beanClass.getName(), e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RemoteException("Cannot create a bean instance of " + beanClass.getName(), e);
        }
    }

    void releaseBean(WLEnterpriseBean bean) {
        synchronized (pool) {
            pool.add(bean);
        }
    }

    /**
     * The context a bean instance is given. The beans deployed here do not use it, so this
     * stand-in offers none of its services: each gives IllegalStateException.
     */
    private SessionContext newSessionContext() {
        return (SessionContext) Proxy.newProxyInstance(SessionContext.class.getClassLoader(), new Class[] { SessionContext.class },
            new InvocationHandler() {
                public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(this, args);
                    }
                    throw new IllegalStateException("SessionContext." + method.getName() + " is not offered by this container");
                }
            });
    }

    /** The interface of c (or its superclasses) that extends kind. */
    private static Class remoteInterface(Class c, Class kind) {
        for (; c != null; c = c.getSuperclass()) {
            for (Class i : c.getInterfaces()) {
                if (kind.isAssignableFrom(i) && i != kind) {
                    return i;
                }
            }
        }
        return kind;
    }

    private static final class SessionHomeHandle implements HomeHandle {

        private static final long serialVersionUID = 1L;

        private final EJBHome home;

        SessionHomeHandle(EJBHome home) {
            this.home = home;
        }

        public EJBHome getEJBHome() {
            return home;
        }
    }

    private static final class SessionMetaData implements EJBMetaData, Serializable {

        private static final long serialVersionUID = 1L;

        private final EJBHome home;
        private final Class homeInterface;
        private final Class remoteInterface;

        SessionMetaData(EJBHome home, Class homeInterface, Class remoteInterface) {
            this.home = home;
            this.homeInterface = homeInterface;
            this.remoteInterface = remoteInterface;
        }

        public EJBHome getEJBHome() {
            return home;
        }

        public Class getHomeInterfaceClass() {
            return homeInterface;
        }

        public Class getRemoteInterfaceClass() {
            return remoteInterface;
        }

        public Class getPrimaryKeyClass() {
            throw new EJBException("Session beans have no primary key");
        }

        public boolean isSession() {
            return true;
        }

        public boolean isStatelessSession() {
            return true;
        }
    }
}
