// Stand-in for the application server's weblogic.rmi.spi.InboundRequest: a call as the server receives it.
package weblogic.rmi.spi;

public interface InboundRequest {

    /** The call's arguments. */
    MsgInput getMsgInput();
}
