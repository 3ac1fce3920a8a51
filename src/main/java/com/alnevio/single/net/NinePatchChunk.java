package com.alnevio.single.net;

import android.graphics.Rect;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The padding of a compiled nine-patch chunk (Bitmap.getNinePatchChunk()), in the chunk's native
 * byte order. The chunk starts with 4 one-byte fields (wasDeserialized, numXDivs, numYDivs,
 * numColors) and 2 int offsets, then the paddings left, right, top and bottom as ints.
 */
public class NinePatchChunk {
    public Rect padding = new Rect();

    public static NinePatchChunk parse(byte[] data) {
        ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.nativeOrder());
        NinePatchChunk chunk = new NinePatchChunk();
        // Skips the 4 one-byte fields and the 2 offsets.
        buffer.position(12);
        chunk.padding.left = buffer.getInt();
        chunk.padding.right = buffer.getInt();
        chunk.padding.top = buffer.getInt();
        chunk.padding.bottom = buffer.getInt();
        return chunk;
    }
}
