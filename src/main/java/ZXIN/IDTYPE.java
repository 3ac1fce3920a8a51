/*
 * Converts the two user id kinds to wire integers 0 and 1 and back for both Ice stream APIs,
 * rejecting any other number on read.
 */
package ZXIN;

/**
 * 用户id的类型
 **/
public enum IDTYPE implements java.io.Serializable
{
    IDNA(0),
    IDUUID(1);

    public int
    value()
    {
        return __value;
    }

    public static IDTYPE
    valueOf(int __v)
    {
        // Only 0 and 1 are known; for example, valueOf(2) returns null, and the read paths turn
        // that into MarshalException.
        switch(__v)
        {
        case 0:
            return IDNA;
        case 1:
            return IDUUID;
        }
        return null;
    }

    private
    IDTYPE(int __v)
    {
        __value = __v;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        // 1 is the highest enumerator value, which Ice uses to choose the encoding size; it must
        // be raised along with any new enumerator.
        __os.writeEnum(value(), 1);
    }

    public static IDTYPE
    __read(IceInternal.BasicStream __is)
    {
        int __v = __is.readEnum(1);
        return __validate(__v);
    }

    public void
    ice_write(Ice.OutputStream __outS)
    {
        __outS.writeEnum(value(), 1);
    }

    public static IDTYPE
    ice_read(Ice.InputStream __inS)
    {
        int __v = __inS.readEnum(1);
        return __validate(__v);
    }

    // A value with no enumerator here is rejected with Ice.MarshalException instead of
    // coming back as null.
    private static IDTYPE
    __validate(int __v)
    {
        final IDTYPE __e = valueOf(__v);
        if(__e == null)
        {
            throw new Ice.MarshalException("enumerator value " + __v + " is out of range");
        }
        return __e;
    }

    private final int __value;
}
