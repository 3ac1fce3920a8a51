/*
 * Converts a ZXIN.Package to and from Ice-encoded bytes. It calls the generated ice_write and
 * ice_read methods by reflection inside an Ice encapsulation. encodePackage serializes the package
 * and prepends an 8-byte header through wrapWithHeader. decodePackage reads every remaining byte
 * of a buffer and fills a new package. Streams are created from the given communicator and
 * destroyed after use.
 */
package com.alnevio.correspondence.utils;

import Ice.Communicator;
import Ice.InputStream;
import Ice.OutputStream;
import Ice.Util;

import java.lang.reflect.InvocationTargetException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class IceSerializer {
    public static ZXIN.Package decodePackage(Communicator communicator,ByteBuffer buffer) {
        ZXIN.Package pkg = null;
        if (buffer.hasRemaining()) {
            try {
                // The buffer must be positioned at the start of the encapsulation, since every
                // remaining byte is consumed. decodePackage returns null only when no bytes
                // remain.
                byte[] array = new byte[buffer.remaining()];
                buffer.get(array);
                pkg = new ZXIN.Package();
                byteArrayToObject(communicator, array, pkg);
            } catch (Exception e) {
                e.printStackTrace();
                Logger.error("解析数据:反序列化对象时出错" + e.getMessage());
            }
        }
        return pkg;
    }

    public static ByteBuffer encodePackage(Communicator communicator,ZXIN.Package pkg) {
        byte[] array = null;
        ByteBuffer buffer = null;
        try {
            array = objectToByteArray(communicator, pkg);
            // Any exception is printed and leaves buffer null, which PackageSender.writeBuffer
            // treats as a send failure.
            buffer=wrapWithHeader(array);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return buffer;
    }

    public static ByteBuffer wrapWithHeader(byte[] array){
        int length=array.length;
        ByteBuffer buffer = ByteBuffer.allocate(length + 8);
        // The header is two big-endian ints: -1, then the payload length plus 4. For example, a
        // 100-byte payload gives a 108-byte buffer whose second int is 104.
        buffer.putInt(-1);
        buffer.putInt(4 + length);
        buffer.put(array);
        ((Buffer) buffer).flip();
        return buffer;
    }

    public static void byteArrayToObject(Communicator comm,byte[] buf, Object obj) throws IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        InputStream stream = null;
        try {
            stream = Util.createInputStream(comm, buf);
            stream.startEncapsulation();
            // ice_read is looked up on the runtime class, so obj must be a generated type that
            // exposes that method.
            obj.getClass()
                .getMethod("ice_read",
                        new Class[] {InputStream.class })
                .invoke(obj, new Object[] {stream });
            stream.endEncapsulation();
        } catch (Exception e) {
            Logger.error("byteArrayToObject exception");
            // The exception is logged and rethrown unchanged so that the caller sees the
            // reflective or Ice failure. The finally block still destroys the stream.
            throw e;
        } finally {
            if (stream != null) {
                stream.destroy();
            }
        }
    }

    public static byte[] objectToByteArray(Communicator comm,Object obj) throws IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        OutputStream stream = Util.createOutputStream(comm);
        try {
            stream.startEncapsulation();
            obj.getClass()
                .getMethod("ice_write",
                        new Class[] {OutputStream.class })
                .invoke(obj, new Object[] {stream });
            stream.endEncapsulation();
            // finished() returns the encoded bytes before the stream is destroyed in the finally
            // block.
            return stream.finished();
        } finally {
            if (stream != null) {
                stream.destroy();
            }
        }
    }
}
