package com.alnevio.correspondence.utils;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicLong;

public class Utils {
    /**
     * Low 32 bits of every message id; starts at the current second so ids stay new across runs.
     */
    private static final AtomicLong sequence = new AtomicLong(System.currentTimeMillis() / 1000);

    /**
     * 8 bytes, big-endian.
     */
    public static byte[] longToByte(long value) {
        return ByteBuffer.allocate(8).putLong(value).array();
    }

    /**
     * 用户id放在高32位, 序号放在低32位
     */
    public static long createMsgID(int userId) {
        return ((long) userId << 32) | (sequence.incrementAndGet() & 0xFFFFFFFFL);
    }
}
