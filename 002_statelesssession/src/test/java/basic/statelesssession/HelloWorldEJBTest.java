/*
 * Deploys the HelloWorld bean afresh before each test and drives it through the home stub that
 * deploy returns and the EJB object stubs that home creates. The tests check replies, console
 * output, removal, identity keys, metadata and undeploy. Some tests replace System.out to capture
 * the bean's println calls or to make them fail, and the @After method puts the saved stream back
 * even when an assertion fails. The last two tests use the skeletons and the bean class directly,
 * to check method index bounds and the lifecycle method-state codes.
 */
package basic.statelesssession;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;
import java.rmi.UnmarshalException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.ejb.EJBMetaData;
import javax.ejb.RemoveException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import weblogic.ejb20.interfaces.RemoteHome;
import weblogic.ejb20.internal.StatelessEJBHome;

/**
 * The generated home, EJB object, stubs and skeletons, called as a client calls them: through the
 * home stub the deployment hands out.
 */
public class HelloWorldEJBTest {

    /**
     * Taken when the instance is built, before any test replaces System.out, so the tests and
     * restoreOut always have the real console to put back.
     */
    private final PrintStream out = System.out;
    private HelloWorldHome home;

    @Before
    public void deploy() throws Exception {
        // The false argument selects container-managed transactions; the test below deploys a
        // second home with true and expects a different identity key and bean-managed
        // transactions.
        home = (HelloWorldHome) StatelessEJBHome.deploy(HelloWorld_krol3k_HomeImpl.class, HelloWorld_krol3k_Impl.class, false);
    }

    @After
    public void restoreOut() {
        System.setOut(out);
    }

    /**
     * Homes are compared by their identity key rather than with equals, since the stub from
     * getEJBHome and the one held here can be different objects for the same home.
     */
    private static String key(Object home) throws RemoteException {
        return ((RemoteHome) home).getIsIdenticalKey();
    }

    @Test
    public void createGivesAnEJBObjectStubOfThisHome() throws Exception {
        HelloWorld hello = home.create();
        assertTrue(hello instanceof HelloWorld_krol3k_EOImpl_811_WLStub);
        assertEquals(key(home), key(hello.getEJBHome()));
    }

    @Test
    public void sayHelloRunsTheBeanAndLogs() throws Exception {
        HelloWorld hello = home.create();
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Autoflush is on, so each println from the bean reaches log before it is read.
        System.setOut(new PrintStream(log, true));
        String reply = hello.sayHello(7, "Q");
        System.setOut(out);
        assertEquals("This message brought to you by the letter Q and the number 7", reply);
        // The platform separator is needed because println ends each line with it.
        String nl = System.getProperty("line.separator");
        // The expected log shows setSessionContext and ejbCreate running during the first sayHello
        // call, not during create(), which ran before the capture began.
        assertEquals("setSessionContext called" + nl + "ejbCreate called" + nl
            + "sayHello in the HelloWorld EJB has been invoked with arguments Q and 7" + nl, log.toString());
    }

    @Test
    public void removeByObjectHandleAndKey() throws Exception {
        HelloWorld first = home.create();
        first.remove();
        try {
            first.sayHello(1, "A");
            fail("removed object still served");
        } catch (NoSuchObjectException expected) {
        }
        HelloWorld second = home.create();
        // Removing through the home with the object's handle must have the same effect as remove()
        // on the object itself.
        home.remove(second.getHandle());
        try {
            second.sayHello(1, "A");
            fail("object removed by handle still served");
        } catch (NoSuchObjectException expected) {
        }
        try {
            // The cast selects the remove(Object) overload, which takes a primary key, instead of
            // remove(Handle); a session home has no keys, so RemoveException is expected.
            home.remove((Object) "key");
            fail("session object removed by key");
        } catch (RemoveException expected) {
        }
    }

    @Test
    public void otherRemoteMethodsReachTheirTargets() throws Exception {
        HelloWorld hello = home.create();
        // EJB object stub, indexes 0 to 4
        assertEquals(key(home), key(hello.getEJBHome()));
        // A round trip through the handle must give back an object identical to the original.
        assertTrue(hello.isIdentical(hello.getHandle().getEJBObject()));
        try {
            hello.getPrimaryKey();
            fail("session object gave a primary key");
        } catch (RemoteException expected) {
            assertEquals("Session objects have no primary key", expected.getMessage());
        }
        // Deployed separately with bean-managed transactions, so its objects belong to a different
        // home.
        HelloWorldHome other = (HelloWorldHome) StatelessEJBHome.deploy(HelloWorld_krol3k_HomeImpl.class, HelloWorld_krol3k_Impl.class, true);
        // Objects from different deployments must not be identical.
        assertFalse(hello.isIdentical(other.create()));

        // home stub, indexes 0 to 9
        RemoteHome remoteHome = (RemoteHome) home;
        // A keyless allocation from the same home is expected to be identical to hello, as all
        // objects of one stateless home compare identical.
        assertTrue(hello.isIdentical((HelloWorld) remoteHome.allocateEJBObject()));
        try {
            remoteHome.allocateEJBObject("key");
            fail("session object allocated by key");
        } catch (RemoteException expected) {
            assertEquals("Session objects have no primary key", expected.getMessage());
        }
        EJBMetaData metaData = home.getEJBMetaData();
        assertTrue(metaData.isStatelessSession());
        assertEquals(HelloWorldHome.class, metaData.getHomeInterfaceClass());
        assertEquals(HelloWorld.class, metaData.getRemoteInterfaceClass());
        assertEquals(key(home), key(metaData.getEJBHome()));
        assertEquals(key(home), key(home.getHomeHandle().getEJBHome()));
        assertNotEquals(key(home), key(other));
        assertFalse(remoteHome.usesBeanManagedTx());
        assertTrue(((RemoteHome) other).usesBeanManagedTx());
        // After undeploy, both the home and any object created from it earlier are expected to
        // throw NoSuchObjectException.
        remoteHome.undeploy();
        try {
            home.create();
            fail("undeployed home still served");
        } catch (NoSuchObjectException expected) {
        }
        try {
            hello.sayHello(1, "A");
            fail("object of an undeployed home still served");
        } catch (NoSuchObjectException expected) {
        }
    }

    @Test
    public void beanFailureGivesRemoteException() throws Exception {
        HelloWorld hello = home.create();
        final RuntimeException failure = new IllegalStateException("console gone");
        // Only lines starting with "sayHello" throw, so the setSessionContext and ejbCreate log
        // lines pass and the failure happens inside the business method itself.
        System.setOut(new PrintStream(new ByteArrayOutputStream()) {
            public void println(String x) {
                if (x.startsWith("sayHello")) {
                    throw failure;
                }
            }
        });
        try {
            hello.sayHello(1, "A");
            fail("bean failure not reported");
        } catch (RemoteException expected) {
            // from postInvoke as it is, not wrapped by the EJB object as an unexpected exception
            assertEquals(RemoteException.class, expected.getClass());
            // The original exception is carried in detail; comparing toString checks both its
            // class and its message.
            assertEquals(failure.toString(), expected.detail.toString());
        }
    }

    @Test
    public void unknownMethodIndexGivesUnmarshalException() throws Exception {
        HelloWorld_krol3k_EOImpl_WLSkel eoSkel = new HelloWorld_krol3k_EOImpl_WLSkel();
        HelloWorld_krol3k_HomeImpl_WLSkel homeSkel = new HelloWorld_krol3k_HomeImpl_WLSkel();
        // 6 and 10 are the first indexes past the valid ranges (0 to 5 for the EJB object, 0 to 9
        // for the home), and -1 checks the lower bound; both invoke overloads of each skeleton are
        // tried.
        assertOutOfRange(6, () -> eoSkel.invoke(6, null, null, null));
        assertOutOfRange(-1, () -> eoSkel.invoke(-1, new Object[0], null));
        assertOutOfRange(10, () -> homeSkel.invoke(10, null, null, null));
        assertOutOfRange(-1, () -> homeSkel.invoke(-1, new Object[0], null));
    }

    private static void assertOutOfRange(int index, Callable<?> call) throws Exception {
        try {
            call.call();
            fail("index " + index + " dispatched");
        } catch (UnmarshalException expected) {
            // Both skeletons must report the rejected index with this exact message.
            assertEquals("Method identifier [" + index + "] out of range", expected.getMessage());
        }
    }

    @Test
    public void lifecycleOverridesRunUnderTheirCodeAndRestore() throws Exception {
        final HelloWorld_krol3k_Impl bean = new HelloWorld_krol3k_Impl();
        final List<Integer> states = new ArrayList<Integer>();
        System.setOut(new PrintStream(new ByteArrayOutputStream()) {
            public void println(String x) {
                // Records the bean's method state at every println, so each entry is the state
                // while one lifecycle method runs.
                states.add(bean.__WL_getMethodState());
            }
        });
        // Sets a prior state. The expected list pairs the five calls in order with 1, 4, 16, 32
        // and 64.
        bean.__WL_setMethodState(128);
        bean.setSessionContext(null);
        bean.ejbCreate();
        bean.ejbRemove();
        bean.ejbActivate();
        bean.ejbPassivate();
        System.setOut(out);
        assertEquals("[1, 4, 16, 32, 64]", states.toString());
        // Each lifecycle method must put back the state it found, so 128 must survive all five
        // calls.
        assertEquals(128, bean.__WL_getMethodState());
    }
}
