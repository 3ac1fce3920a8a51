/*
 * Reads and writes arrays of FGroupInfo on Ice streams as a size count followed by each element in
 * index order, with one overload for each stream type. A null array is written as size zero, so it
 * reads back as an empty array rather than null.
 */
package ZXIN;

import Ice.InputStream;
import Ice.OptionalFormat;
import Ice.OutputStream;

public final class FGroupInfoSeqHelper
{
    public static OptionalFormat optionalFormat()
    {
        // Tells Ice that, when used as an optional value, the sequence is encoded behind a
        // fixed-size length so a reader can skip it.
        return OptionalFormat.FSize;
    }

    public static FGroupInfo[]
    read(InputStream __is)
    {
        // The argument is the minimum encoded size of one element, which lets the stream reject a
        // count the remaining bytes could not hold before the array is allocated. For example, a
        // count of 1000 needs at least 9000 bytes.
        int szx = __is.readAndCheckSeqSize(9);
        FGroupInfo[] __v = new FGroupInfo[szx];
        for(int ix = 0; ix < __v.length; ++ix)
        {
            __v[ix] = new FGroupInfo();
            __v[ix].ice_read(__is);
        }
        return __v;
    }

    public static FGroupInfo[]
    read(IceInternal.BasicStream __is)
    {
        int szx = __is.readAndCheckSeqSize(9);
        FGroupInfo[] __v = new FGroupInfo[szx];
        for(int ix = 0; ix < __v.length; ++ix)
        {
            __v[ix] = new FGroupInfo();
            __v[ix].__read(__is);
        }
        return __v;
    }

    public static void
    write(OutputStream __os, FGroupInfo[] __v)
    {
        if(__v == null)
        {
            __os.writeSize(0);
        }
        else
        {
            __os.writeSize(__v.length);
            for(int ix = 0; ix < __v.length; ++ix)
            {
                __v[ix].ice_write(__os);
            }
        }
    }

    public static void
    write(IceInternal.BasicStream __os, FGroupInfo[] __v)
    {
        if(__v == null)
        {
            __os.writeSize(0);
        }
        else
        {
            __os.writeSize(__v.length);
            for(int ix = 0; ix < __v.length; ++ix)
            {
                __v[ix].__write(__os);
            }
        }
    }
}
