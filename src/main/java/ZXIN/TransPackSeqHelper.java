/*
 * Converts TransPack arrays to and from a size-prefixed Ice sequence, with one read/write pair for
 * each of the two stream APIs. Each element is built or written by its own TransPack method.
 */
package ZXIN;

public final class TransPackSeqHelper
{
    public static Ice.OptionalFormat
    optionalFormat()
    {
        return Ice.OptionalFormat.FSize;
    }

    public static ZXIN.TransPack[] read(Ice.InputStream __in)
    {
        ZXIN.TransPack[] __result = null;
        // Before the array is allocated, the stream checks the announced count against the bytes
        // left, using 49 as each element's minimum size.
        final int __len0 = __in.readAndCheckSeqSize(49);
        __result = new ZXIN.TransPack[__len0];
        for(int __i0 = 0; __i0 < __len0; __i0++)
        {
            __result[__i0] =  new ZXIN.TransPack();
            __result[__i0].ice_read(__in);
        }
        return __result;
    }

    public static void write(Ice.OutputStream __out, ZXIN.TransPack[] __v)
    {
        // A null array is written as size 0, so reading it back yields an empty array, not null.
        if(__v == null)
        {
            __out.writeSize(0);
            return;
        }
        __out.writeSize(__v.length);
        for(int __i0 = 0; __i0 < __v.length; __i0++)
        {
            __v[__i0].ice_write(__out);
        }
    }

    public static TransPack[]
    read(IceInternal.BasicStream __is)
    {
        final int __len0 = __is.readAndCheckSeqSize(49);
        TransPack[] __result = new TransPack[__len0];
        for(int __i0 = 0; __i0 < __len0; __i0++)
        {
            __result[__i0] = new TransPack();
            __result[__i0].__read(__is);
        }
        return __result;
    }

    public static void
    write(IceInternal.BasicStream __os, TransPack[] __val)
    {
        if(__val == null)
        {
            __os.writeSize(0);
        }
        else
        {
            __os.writeSize(__val.length);
            for(int __i0 = 0; __i0 < __val.length; __i0++)
            {
                __val[__i0].__write(__os);
            }
        }
    }

}
