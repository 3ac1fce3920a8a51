/*
 * Reads and writes arrays of FriendInfo on Ice streams as a size count followed by each element in
 * index order, with one overload for each stream type. Writing a null array emits size zero, so
 * the reader gets back an empty array, not null.
 */
package ZXIN;

import Ice.InputStream;
import Ice.OptionalFormat;
import Ice.OutputStream;

public final class FriendInfoSeqHelper
{
    public static OptionalFormat optionalFormat()
    {
        // Declares that, as an optional value, the sequence is encoded behind a fixed-size length
        // prefix so it can be skipped.
        return OptionalFormat.FSize;
    }

    public static FriendInfo[]
    read(InputStream __is)
    {
        // The argument is the minimum encoded size of one element; the stream checks the count
        // against the bytes left, so 100 elements need at least 1700 bytes before the array is
        // allocated.
        int szx = __is.readAndCheckSeqSize(17);
        FriendInfo[] __v = new FriendInfo[szx];
        for(int ix = 0; ix < __v.length; ++ix)
        {
            __v[ix] = new FriendInfo();
            __v[ix].ice_read(__is);
        }
        return __v;
    }

    public static FriendInfo[]
    read(IceInternal.BasicStream __is)
    {
        int szx = __is.readAndCheckSeqSize(17);
        FriendInfo[] __v = new FriendInfo[szx];
        for(int ix = 0; ix < __v.length; ++ix)
        {
            __v[ix] = new FriendInfo();
            __v[ix].__read(__is);
        }
        return __v;
    }

    public static void
    write(OutputStream __os, FriendInfo[] __v)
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
    write(IceInternal.BasicStream __os, FriendInfo[] __v)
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
