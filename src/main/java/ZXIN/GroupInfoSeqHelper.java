/*
 * Reads and writes arrays of GroupInfo on Ice streams as a size count followed by each element in
 * index order, with one overload for each stream type. Each element is a fresh GroupInfo filled by
 * its own reader. A null array is written as size zero and therefore reads back as an empty array.
 */
package ZXIN;

import Ice.InputStream;
import Ice.OptionalFormat;
import Ice.OutputStream;

public final class GroupInfoSeqHelper
{
    public static OptionalFormat optionalFormat()
    {
        // Marks that, as an optional value, the sequence is stored behind a fixed-size length so a
        // reader can skip it.
        return OptionalFormat.FSize;
    }

    public static GroupInfo[]
    read(InputStream __is)
    {
        // The argument is the minimum encoded size of one element, so the stream rejects
        // impossible counts before allocation. For example, 10 elements require at least 300
        // remaining bytes.
        int szx = __is.readAndCheckSeqSize(30);
        GroupInfo[] __v = new GroupInfo[szx];
        for(int ix = 0; ix < __v.length; ++ix)
        {
            __v[ix] = new GroupInfo();
            __v[ix].ice_read(__is);
        }
        return __v;
    }

    public static GroupInfo[]
    read(IceInternal.BasicStream __is)
    {
        int szx = __is.readAndCheckSeqSize(30);
        GroupInfo[] __v = new GroupInfo[szx];
        for(int ix = 0; ix < __v.length; ++ix)
        {
            __v[ix] = new GroupInfo();
            __v[ix].__read(__is);
        }
        return __v;
    }

    public static void
    write(OutputStream __os, GroupInfo[] __v)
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
    write(IceInternal.BasicStream __os, GroupInfo[] __v)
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
