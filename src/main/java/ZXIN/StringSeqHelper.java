package ZXIN;

import Ice.OptionalFormat;

final public class StringSeqHelper
{
    public static OptionalFormat
    optionalFormat()
    {
        return OptionalFormat.FSize;
    }

    // writeStringSeq sends a null array as size 0, so it reads back as an empty array, not null.
    public static void
    write(Ice.OutputStream __os, String[] __v)
    {
        __os.writeStringSeq(__v);
    }

    public static String[]
    read(Ice.InputStream __is)
    {
        final String[] __v;
        __v = __is.readStringSeq();
        return __v;
    }

    public static void
    write(IceInternal.BasicStream __os, String[] __v)
    {
        __os.writeStringSeq(__v);
    }

    public static String[]
    read(IceInternal.BasicStream __is)
    {
        final String[] __v;
        __v = __is.readStringSeq();
        return __v;
    }
}
