/*
 * Gives each client request category a fixed integer and converts between enumerator and wire
 * value for both Ice stream APIs, refusing unknown numbers on read.
 */
package ZXIN;

/**
 * Package.command 的取值：客户端请求的大类
 **/
public enum CMD implements java.io.Serializable
{
    CMDCSLogin(0),
    CMDCSGameDataOp(1),
    CMDCSFriendListOp(2),
    CMDCSGroupOp(3),
    CMDCSSendMsg(4);

    public int
    value()
    {
        return __value;
    }

    /**
     * This overloads Enum.valueOf(String) rather than replacing it. An unknown number such as 5 or
     * -1 gives null here, which the read paths turn into an exception.
     */
    public static CMD
    valueOf(int __v)
    {
        switch(__v)
        {
        case 0:
            return CMDCSLogin;
        case 1:
            return CMDCSGameDataOp;
        case 2:
            return CMDCSFriendListOp;
        case 3:
            return CMDCSGroupOp;
        case 4:
            return CMDCSSendMsg;
        }
        return null;
    }

    private
    CMD(int __v)
    {
        __value = __v;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        // The second argument is the largest enumerator value, 4, which Ice uses to choose the
        // encoding size; it must be raised if an enumerator with a higher value is added.
        __os.writeEnum(value(), 4);
    }

    public static CMD
    __read(IceInternal.BasicStream __is)
    {
        int __v = __is.readEnum(4);
        return __validate(__v);
    }

    public void
    ice_write(Ice.OutputStream __outS)
    {
        __outS.writeEnum(value(), 4);
    }

    public static CMD
    ice_read(Ice.InputStream __inS)
    {
        int __v = __inS.readEnum(4);
        return __validate(__v);
    }

    // A value with no enumerator here is rejected with Ice.MarshalException instead of
    // coming back as null.
    private static CMD
    __validate(int __v)
    {
        final CMD __e = valueOf(__v);
        if(__e == null)
        {
            throw new Ice.MarshalException("enumerator value " + __v + " is out of range");
        }
        return __e;
    }

    private final int __value;
}
