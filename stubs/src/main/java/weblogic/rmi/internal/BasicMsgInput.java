// Stand-in for the application server's RMI message reader (implements weblogic.rmi.spi.MsgInput).
package weblogic.rmi.internal;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.StreamCorruptedException;

import weblogic.rmi.spi.MsgInput;

/**
 * Reads back what a BasicMsgOutput wrote. A remote reference is read as a stub for its object.
 */
final class BasicMsgInput extends ObjectInputStream implements MsgInput {

    /** Reads message from offset on. */
    BasicMsgInput(byte[] message, int offset) throws IOException {
        super(new ByteArrayInputStream(message, offset, message.length - offset));
        enableResolveObject(true);
    }

    public Object readObject(Class type) throws IOException, ClassNotFoundException {
        Object o = readObject();
        if (o != null && !type.isInstance(o)) {
            throw new StreamCorruptedException("expected " + type.getName() + ", read " + o.getClass().getName());
        }
        return o;
    }

    /** Reads a value of the given type, a primitive one boxed. */
    Object readValue(Class type) throws IOException, ClassNotFoundException {
        if (type == int.class) return Integer.valueOf(readInt());
        if (type == boolean.class) return Boolean.valueOf(readBoolean());
        if (type == long.class) return Long.valueOf(readLong());
        if (type == double.class) return Double.valueOf(readDouble());
        if (type == float.class) return Float.valueOf(readFloat());
        if (type == short.class) return Short.valueOf(readShort());
        if (type == byte.class) return Byte.valueOf(readByte());
        if (type == char.class) return Character.valueOf(readChar());
        return readObject(type);
    }

    protected Object resolveObject(Object obj) throws IOException {
        return obj instanceof BasicRemoteRef ? ((BasicRemoteRef) obj).toStub() : obj;
    }
}
