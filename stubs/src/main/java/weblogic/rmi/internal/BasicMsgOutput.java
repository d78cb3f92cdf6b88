// Stand-in for the application server's RMI message writer (implements weblogic.rmi.spi.MsgOutput).
package weblogic.rmi.internal;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.rmi.Remote;

import weblogic.rmi.spi.MsgOutput;

/**
 * Writes a call's or reply's values into bytes: primitives as data, objects serialized. A remote
 * object is never copied: a server object is exported and a stub gives its reference, and the
 * reading side turns that reference into a stub of its own.
 */
final class BasicMsgOutput extends ObjectOutputStream implements MsgOutput {

    private final ByteArrayOutputStream bytes;

    BasicMsgOutput() throws IOException {
        this(new ByteArrayOutputStream());
    }

    private BasicMsgOutput(ByteArrayOutputStream bytes) throws IOException {
        super(bytes);
        this.bytes = bytes;
        enableReplaceObject(true);
    }

    public void writeObject(Object o, Class type) throws IOException {
        writeObject(o);
    }

    /** Writes v as a value of the given type, a primitive type included. */
    void writeValue(Class type, Object v) throws IOException {
        if (type == int.class) writeInt(((Integer) v).intValue());
        else if (type == boolean.class) writeBoolean(((Boolean) v).booleanValue());
        else if (type == long.class) writeLong(((Long) v).longValue());
        else if (type == double.class) writeDouble(((Double) v).doubleValue());
        else if (type == float.class) writeFloat(((Float) v).floatValue());
        else if (type == short.class) writeShort(((Short) v).shortValue());
        else if (type == byte.class) writeByte(((Byte) v).byteValue());
        else if (type == char.class) writeChar(((Character) v).charValue());
        else writeObject(v, type);
    }

    protected Object replaceObject(Object obj) throws IOException {
        if (obj instanceof StubInfoIntf) {
            return ((StubInfoIntf) obj).getStubInfo().getRemoteRef();
        }
        if (obj instanceof Remote) {
            return BasicServerRef.export((Remote) obj).getRemoteRef();
        }
        return obj;
    }

    /** What was written, after a first byte holding status. */
    byte[] toByteArray(int status) throws IOException {
        flush();
        byte[] written = bytes.toByteArray();
        byte[] message = new byte[written.length + 1];
        message[0] = (byte) status;
        System.arraycopy(written, 0, message, 1, written.length);
        return message;
    }
}
