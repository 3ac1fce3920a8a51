package ZXIN;

import Ice.OptionalFormat;

final public class ByteSeqHelper
{
    public static OptionalFormat
    optionalFormat()
    {
        return OptionalFormat.VSize;
    }

    // writeByteSeq sends a null array as size 0, so it reads back as an empty array, not null.
    public static void
    write(Ice.OutputStream __os, byte[] __v)
    {
        __os.writeByteSeq(__v);
    }

    public static byte[]
    read(Ice.InputStream __is)
    {
        final byte[] __v;
        __v = __is.readByteSeq();
        return __v;
    }

    public static void
    write(IceInternal.BasicStream __os, byte[] __v)
    {
        __os.writeByteSeq(__v);
    }

    public static byte[]
    read(IceInternal.BasicStream __is)
    {
        final byte[] __v;
        __v = __is.readByteSeq();
        return __v;
    }
}
