/*
 * Marshals arrays of UserGameDetailData as a size prefix followed by each element in turn. It has
 * one read/write pair for Ice.InputStream and Ice.OutputStream and one for
 * IceInternal.BasicStream.
 */
package ZXIN;

import Ice.OptionalFormat;

final public class DetailDataSeqHelper
{
    public static OptionalFormat
    optionalFormat()
    {
        return OptionalFormat.FSize;
    }

    public static void
    write(Ice.OutputStream __os, UserGameDetailData[] __v)
    {
        // A null array is written as size 0, so it reads back as an empty array, not null.
        if(__v == null)
        {
            __os.writeSize(0);
        }
        else
        {
            __os.writeSize(__v.length);
            for(int __i0 = 0; __i0 < __v.length; __i0++)
            {
                // Every element must be non-null, since each one is told to write itself.
                __v[__i0].ice_write(__os);
            }
        }
    }

    public static UserGameDetailData[]
    read(Ice.InputStream __is)
    {
        final UserGameDetailData[] __v;
        // readAndCheckSeqSize reads the element count and checks it against the bytes left in the
        // stream before the array is sized from it.
        final int __len0 = __is.readAndCheckSeqSize(23);
        __v = new UserGameDetailData[__len0];
        for(int __i0 = 0; __i0 < __len0; __i0++)
        {
            __v[__i0] = new UserGameDetailData();
            __v[__i0].ice_read(__is);
        }
        return __v;
    }

    public static void
    write(IceInternal.BasicStream __os, UserGameDetailData[] __v)
    {
        if(__v == null)
        {
            __os.writeSize(0);
        }
        else
        {
            __os.writeSize(__v.length);
            for(int __i0 = 0; __i0 < __v.length; __i0++)
            {
                __v[__i0].__write(__os);
            }
        }
    }

    public static UserGameDetailData[]
    read(IceInternal.BasicStream __is)
    {
        final UserGameDetailData[] __v;
        final int __len0 = __is.readAndCheckSeqSize(23);
        __v = new UserGameDetailData[__len0];
        for(int __i0 = 0; __i0 < __len0; __i0++)
        {
            __v[__i0] = new UserGameDetailData();
            __v[__i0].__read(__is);
        }
        return __v;
    }
}
