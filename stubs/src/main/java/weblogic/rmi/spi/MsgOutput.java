// Stand-in for the application server's weblogic.rmi.spi.MsgOutput: the stream a call's values are written to.
package weblogic.rmi.spi;

import java.io.IOException;

/**
 * Values of a call or reply, written in order. Implementations are also a java.io.DataOutput, for
 * primitive values.
 */
public interface MsgOutput {

    /** Writes o as a value of the given type; a remote object is written as a reference to it. */
    void writeObject(Object o, Class type) throws IOException;
}
