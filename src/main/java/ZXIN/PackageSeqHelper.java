/*
 * Reads and writes arrays of Package as a count followed by each element, for both stream APIs.
 */
package ZXIN;

import Ice.OptionalFormat;

public final class PackageSeqHelper
{
    /**
     * FSize marks an optional value encoded with a size prefix.
     */
    public static OptionalFormat optionalFormat()
    {
        return OptionalFormat.FSize;
    }

    public static void write(Ice.OutputStream __out, Package[] v)
    {
        // A null array is written as count 0, and reading that count returns an empty array, so
        // null comes back as an empty array rather than null.
        if(v == null)
        {
            __out.writeSize(0);
        }
        else
        {
            __out.writeSize(v.length);
            for(int __i0 = 0; __i0 < v.length; __i0++)
            {
                // Each element writes itself, so every element must be non-null.
                v[__i0].ice_write(__out);
            }
        }
    }

    public static Package[] read(Ice.InputStream __in)
    {
        final Package[] __r;
        // 16 is the fewest bytes one Package can take: 8 for uuid, 4 for seqNo, and at least 1
        // each for command, encodeType and the sizes of head and body.
        final int __len0 = __in.readAndCheckSeqSize(16);
        __r = new Package[__len0];
        for(int __i0 = 0; __i0 < __len0; __i0++)
        {
            __r[__i0] = new Package();
            __r[__i0].ice_read(__in);
        }
        return __r;
    }

    public static void write(IceInternal.BasicStream __os, Package[] v)
    {
        if(v == null)
        {
            __os.writeSize(0);
        }
        else
        {
            __os.writeSize(v.length);
            for(int __i = 0; __i < v.length; __i++)
            {
                v[__i].__write(__os);
            }
        }
    }

    public static Package[] read(IceInternal.BasicStream __is)
    {
        Package[] __r;
        final int __len0 = __is.readAndCheckSeqSize(16);
        __r = new Package[__len0];
        for(int __i = 0; __i < __len0; __i++)
        {
            __r[__i] = new Package();
            __r[__i].__read(__is);
        }
        return __r;
    }

}
