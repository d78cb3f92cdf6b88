// Stand-in for the application server's weblogic.rmi.spi.OutboundResponse: the reply the server sends back.
package weblogic.rmi.spi;

public interface OutboundResponse {

    /** Where the call's return value is written. */
    MsgOutput getMsgOutput();
}
