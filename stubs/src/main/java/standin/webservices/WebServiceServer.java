// Stand-in for the application server's web-service container (not available here): serves 006's and 007's
// components over SOAP with Apache Axis's SimpleAxisServer on localhost.
//   [port]   (default: system property webservices.port, else 7001)
// /web-services/Multi     echoInt to multicomponent.A, echoString to multicomponent.B (one endpoint, two classes)
// /web-services/HelloWorld javaclass.HelloWorld
// The component classes are loaded by name when first called, so they only need to be on the classpath.
package standin.webservices;

import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Iterator;

import org.apache.axis.AxisFault;
import org.apache.axis.Constants;
import org.apache.axis.MessageContext;
import org.apache.axis.SimpleTargetedChain;
import org.apache.axis.configuration.SimpleProvider;
import org.apache.axis.description.JavaServiceDesc;
import org.apache.axis.description.OperationDesc;
import org.apache.axis.handlers.BasicHandler;
import org.apache.axis.handlers.soap.SOAPService;
import org.apache.axis.providers.java.RPCProvider;
import org.apache.axis.transport.http.SimpleAxisServer;

public class WebServiceServer {
    static final String PREFIX = "web-services/";

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("webservices.port", "7001"));
        port = start(port).getServerSocket().getLocalPort();
        System.out.println("Serving http://localhost:" + port + "/" + PREFIX + "Multi and http://localhost:" + port
            + "/" + PREFIX + "HelloWorld");
    }

    /** Starts the server on localhost at the given port (0: any free one, see getServerSocket()). */
    public static SimpleAxisServer start(int port) throws Exception {
        SimpleProvider config = new SimpleProvider();
        config.deployTransport("SimpleHTTP", new SimpleTargetedChain(new PathHandler(), null, null));
        config.deployService("Multi", service(new MultiProvider(), "multicomponent.A", "multicomponent.B"));
        config.deployService("HelloWorld", service(new RPCProvider(), "javaclass.HelloWorld", null));
        SimpleAxisServer server = new SimpleAxisServer();
        server.setMyConfig(config);
        server.setServerSocket(new ServerSocket(port, 50, InetAddress.getLoopbackAddress()));
        server.start();
        return server;
    }

    static SOAPService service(RPCProvider provider, String className, String moreClassName) {
        SOAPService service = new SOAPService(provider);
        service.setOption("className", className);
        service.setOption("allowedMethods", "*");
        if (moreClassName != null) service.setOption(MultiProvider.MORE_CLASS, moreClassName);
        return service;
    }

    /** Picks the service from the last segment of a /web-services/NAME path. */
    static class PathHandler extends BasicHandler {
        public void invoke(MessageContext mc) throws AxisFault {
            String path = (String) mc.getProperty(Constants.MC_RELATIVE_PATH);
            if (mc.getService() == null && path != null && path.startsWith(PREFIX)) {
                mc.setTargetService(path.substring(path.lastIndexOf('/') + 1));
            }
        }
    }

    /** An RPC provider whose service also offers the public methods of a second class. */
    static class MultiProvider extends RPCProvider {
        static final String MORE_CLASS = "moreClassName";

        public void initServiceDesc(SOAPService service, MessageContext mc) throws AxisFault {
            super.initServiceDesc(service, mc);
            JavaServiceDesc desc = (JavaServiceDesc) service.getServiceDescription();
            JavaServiceDesc more = new JavaServiceDesc();
            more.loadServiceDescByIntrospection(
                getServiceClass((String) service.getOption(MORE_CLASS), service, mc), desc.getTypeMapping());
            for (Iterator i = more.getOperations().iterator(); i.hasNext();) {
                desc.addOperationDesc((OperationDesc) i.next());
            }
        }

        protected Object invokeMethod(MessageContext mc, Method method, Object obj, Object[] args) throws Exception {
            if (!method.getDeclaringClass().isInstance(obj)) obj = method.getDeclaringClass().newInstance();
            return method.invoke(obj, args);
        }
    }
}
