/*
 * Maps the one group notification type to its wire integer and back for both Ice stream APIs,
 * refusing any other number on read.
 */
package ZXIN;

/**
 * GroupMsg.type 的取值：群组操作通知
 **/
public enum GroupMsgType implements java.io.Serializable
{
    GROUPMSGNOTIFY(0);

    public int
    value()
    {
        return __value;
    }

    public static GroupMsgType
    valueOf(int __v)
    {
        // Only 0 maps to an enumerator; for example, valueOf(2) returns null, and a read of 2 ends
        // in MarshalException.
        switch(__v)
        {
        case 0:
            return GROUPMSGNOTIFY;
        }
        return null;
    }

    private
    GroupMsgType(int __v)
    {
        __value = __v;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        // 0 is both the only value and the highest one, which Ice uses to size the encoding; it
        // must change with any new enumerator.
        __os.writeEnum(value(), 0);
    }

    public static GroupMsgType
    __read(IceInternal.BasicStream __is)
    {
        int __v = __is.readEnum(0);
        return __validate(__v);
    }

    public void
    ice_write(Ice.OutputStream __outS)
    {
        __outS.writeEnum(value(), 0);
    }

    public static GroupMsgType
    ice_read(Ice.InputStream __inS)
    {
        int __v = __inS.readEnum(0);
        return __validate(__v);
    }

    // A value with no enumerator here is rejected with Ice.MarshalException instead of
    // coming back as null.
    private static GroupMsgType
    __validate(int __v)
    {
        final GroupMsgType __e = valueOf(__v);
        if(__e == null)
        {
            throw new Ice.MarshalException("enumerator value " + __v + " is out of range");
        }
        return __e;
    }

    private final int __value;
}
