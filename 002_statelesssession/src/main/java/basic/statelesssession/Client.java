package basic.statelesssession;

import weblogic.ejb20.internal.StatelessEJBHome;

public final class Client
{
  public static void main(String[] argv) throws Exception
  {
    // The host's part: deploy the bean in the application-server stand-in, in this process, with
    // container-managed transactions. What comes back is the home's client stub, as a lookup
    // would give it.
    HelloWorldHome home = (HelloWorldHome)StatelessEJBHome.deploy(
        HelloWorld_krol3k_HomeImpl.class, HelloWorld_krol3k_Impl.class, false);
    System.out.println("Calling the HelloWorld EJB through: "+home);
    System.out.println("");

    HelloWorld hello = home.create();

    // Every call goes stub, skeleton, EJB object, bean; the reply is the bean's own text.
    String result = hello.sayHello(1, "A");
    System.out.println("** sayHello returned: "+result);

    result = hello.sayHello(42, "Z");
    System.out.println("** sayHello returned: "+result);

    hello.remove();
    System.out.println("** EJB object removed");
  }
}
