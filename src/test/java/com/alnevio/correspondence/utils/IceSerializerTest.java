/*
 * Checks that encodePackage frames a Package as the marker -1, a length, then the Ice
 * encapsulation, and that decodePackage reads back either the bare encapsulation or a frame read
 * past its header.
 */
package com.alnevio.correspondence.utils;

import static org.junit.Assert.*;

import Ice.Communicator;
import Ice.Util;
import ZXIN.CMD;
import ZXIN.Package;
import java.nio.ByteBuffer;
import org.junit.Test;

public class IceSerializerTest {
    @Test
    public void encodeFramesAndDecodeRoundTrips() throws Exception {
        Communicator comm = Util.initialize();
        try {
            Logger.debug = false;
            Package pkg = new Package(9, 3, CMD.CMDCSGroupOp, (byte) 2, new byte[] {1, 2, 3}, new byte[] {4, 5});
            byte[] encapsulation = IceSerializer.objectToByteArray(comm, pkg);
            ByteBuffer framed = IceSerializer.encodePackage(comm, pkg);
            assertEquals(-1, framed.getInt());
            // The length is the encapsulation size plus 4.
            assertEquals(encapsulation.length + 4, framed.getInt());
            byte[] rest = new byte[framed.remaining()];
            // duplicate() reads the rest without moving framed, which stays just after the two
            // ints for the last decode.
            framed.duplicate().get(rest);
            assertArrayEquals(encapsulation, rest);

            assertEquals(pkg, IceSerializer.decodePackage(comm, ByteBuffer.wrap(encapsulation)));
            // An empty buffer decodes to null rather than throwing.
            assertNull(IceSerializer.decodePackage(comm, ByteBuffer.allocate(0)));
            // the frame read past its 8-byte header decodes back too
            assertEquals(pkg, IceSerializer.decodePackage(comm, framed));
        } finally {
            comm.destroy();
        }
    }
}
