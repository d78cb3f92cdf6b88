// Stand-in for the application server's weblogic.rmi.spi.MsgInput: the stream a call's values are read from.
package weblogic.rmi.spi;

import java.io.IOException;

/**
 * Values of a call or reply, read in the order they were written. Implementations are also a
 * java.io.DataInput, for primitive values.
 */
public interface MsgInput {

    /** Reads the next object, which must be of the given type (or null). */
    Object readObject(Class type) throws IOException, ClassNotFoundException;
}
