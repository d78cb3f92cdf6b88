// Stand-in for the application server's JAX-RPC service factory (not available here): Apache Axis's factory does the work.
package weblogic.webservice.core.rpc;

public class ServiceFactoryImpl extends org.apache.axis.client.ServiceFactory {
}
