/*
 * Invokes two echo operations on one web service port through hand-built dynamic JAX-RPC calls.
 * Both calls share the service, port type and endpoint URL; each must be given its operation name,
 * input parameter and return schema type before invoke, and each result is printed.
 */
package multicomponent;

import javax.xml.namespace.QName;
import javax.xml.rpc.Call;
import javax.xml.rpc.ParameterMode;
import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceFactory;

public final class Client
{
  private static String TARGET_NAMESPACE =
    "http://www.samples.example/servers/wls70/samples/examples/"
  + "webservices/multicomponent";

  public static void main(String[] argv) throws Exception
  {
    // Must precede ServiceFactory.newInstance, which reads this system property to choose the
    // factory implementation.
    System.setProperty("javax.xml.rpc.ServiceFactory", 
    		   "weblogic.webservice.core.rpc.ServiceFactoryImpl");
    String url = "http://localhost:7001/web-services/Multi?WSDL";
    // Only the first argument is used, as the endpoint URL in place of the localhost default.
    if (argv.length > 0) url = argv[0];

    System.out.println("Calling Web Service at: "+url);
    System.out.println("");

    ServiceFactory factory = ServiceFactory.newInstance();
    QName serviceName  = 
      new QName(TARGET_NAMESPACE, "MultiComponent");
    QName portName     = new QName(TARGET_NAMESPACE,"Multi");

    Service service    = factory.createService(serviceName);
    Call echoString = service.createCall();
    Call echoInt    = service.createCall();
    echoString.setPortTypeName(portName);
    echoString.setOperationName(new QName("echoString"));
    echoInt.setPortTypeName(portName);
    echoInt.setOperationName(new QName("echoInt"));

    // The parameter's XML Schema type tells the call how to serialize the Java argument.
    echoString.addParameter("string", new QName
        (
            "http://www.w3.org/2001/XMLSchema", "string"
        ),
        ParameterMode.IN
        );
    echoString.setReturnType(new QName
        (
            "http://www.w3.org/2001/XMLSchema", "string"
        ));
    echoInt.addParameter("intVal", new QName
        (
            "http://www.w3.org/2001/XMLSchema", "int"
        ),
        ParameterMode.IN
        );
    echoInt.setReturnType(new QName
        (
            "http://www.w3.org/2001/XMLSchema", "int"
        ));

    echoString.setTargetEndpointAddress(url);
    echoInt.setTargetEndpointAddress(url);
    
    Object result = echoString.invoke(new Object[]{ "BORL" });
    System.out.println("** echoString returned: "+result);
    
    // The cast holds because the declared xsd:int return type is mapped to Integer.
    Integer x = (Integer)echoInt.invoke(new Object[]{ new Integer(123) });
    System.out.println("** echoInt returned: "+x);
  }
}
