/*
 * Numbers each group operation from 0 to 8 and converts between enumerator and wire integer for
 * both Ice stream APIs. Unknown numbers are refused when read.
 */
package ZXIN;

/**
 * GroupHead.grpCmd 的取值：群组操作
 **/
public enum GroupCmd implements java.io.Serializable
{
    GROUPCSCREATE(0),
    GROUPCSINVITE(1),
    GROUPCSKICK(2),
    GROUPCSRENAME(3),
    GROUPCSCHGIMG(4),
    GROUPCSEXIT(5),
    GROUPCSJOIN(6),
    GROUPCSQUERY(7),
    GROUPCSQUERYSINGLE(8);

    public int
    value()
    {
        return __value;
    }

    /**
     * Separate from Enum.valueOf(String). Numbers 0 to 8 map to the nine enumerators, and anything
     * else, such as 9, returns null.
     */
    public static GroupCmd
    valueOf(int __v)
    {
        switch(__v)
        {
        case 0:
            return GROUPCSCREATE;
        case 1:
            return GROUPCSINVITE;
        case 2:
            return GROUPCSKICK;
        case 3:
            return GROUPCSRENAME;
        case 4:
            return GROUPCSCHGIMG;
        case 5:
            return GROUPCSEXIT;
        case 6:
            return GROUPCSJOIN;
        case 7:
            return GROUPCSQUERY;
        case 8:
            return GROUPCSQUERYSINGLE;
        }
        return null;
    }

    private
    GroupCmd(int __v)
    {
        __value = __v;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        // 8 is the highest enumerator value, and Ice chooses the encoding size from it. It has to
        // be raised in all four read and write methods if an enumerator with a higher value is
        // added.
        __os.writeEnum(value(), 8);
    }

    public static GroupCmd
    __read(IceInternal.BasicStream __is)
    {
        // A value read above 8 or below 0 reaches __validate as null and is refused there.
        int __v = __is.readEnum(8);
        return __validate(__v);
    }

    public void
    ice_write(Ice.OutputStream __outS)
    {
        __outS.writeEnum(value(), 8);
    }

    public static GroupCmd
    ice_read(Ice.InputStream __inS)
    {
        int __v = __inS.readEnum(8);
        return __validate(__v);
    }

    // A value with no enumerator here is rejected with Ice.MarshalException instead of
    // coming back as null.
    private static GroupCmd
    __validate(int __v)
    {
        final GroupCmd __e = valueOf(__v);
        if(__e == null)
        {
            throw new Ice.MarshalException("enumerator value " + __v + " is out of range");
        }
        return __e;
    }

    private final int __value;
}
