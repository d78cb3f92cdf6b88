// Stand-in for the application server's weblogic.rmi.internal.Skeleton: base class of the server-side dispatchers.
package weblogic.rmi.internal;

import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.OutboundResponse;

/**
 * A generated skeleton reads a call's arguments from the request, calls the method with that index
 * on the target object, and writes the result to the response.
 */
public abstract class Skeleton {

    public abstract OutboundResponse invoke(int methodIndex, InboundRequest request,
                                            OutboundResponse response, Object target) throws Exception;
}
