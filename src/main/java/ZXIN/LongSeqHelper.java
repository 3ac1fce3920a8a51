package ZXIN;

import Ice.OptionalFormat;

final public class LongSeqHelper
{
    public static OptionalFormat
    optionalFormat()
    {
        return OptionalFormat.VSize;
    }

    // writeLongSeq sends a null array as size 0, so it reads back as an empty array, not null.
    public static void
    write(Ice.OutputStream __os, long[] __v)
    {
        __os.writeLongSeq(__v);
    }

    public static long[]
    read(Ice.InputStream __is)
    {
        final long[] __v;
        __v = __is.readLongSeq();
        return __v;
    }

    public static void
    write(IceInternal.BasicStream __os, long[] __v)
    {
        __os.writeLongSeq(__v);
    }

    public static long[]
    read(IceInternal.BasicStream __is)
    {
        final long[] __v;
        __v = __is.readLongSeq();
        return __v;
    }
}
