/*
 * Maps the two message kinds, text and stream (file), to the wire numbers 0 and 1, and moves them
 * over Ice streams in both directions. Both read methods pass the number through valueOf and then
 * __validate, so an unknown number fails the read instead of yielding null.
 */
package ZXIN;

/**
 * 消息类型：文本或流(文件)
 **/
public enum MSGTYPE implements java.io.Serializable
{
    MSGSTRING(0),
    MSGSTREAM(1);

    public int
    value()
    {
        return __value;
    }

    public static MSGTYPE
    valueOf(int __v)
    {
        // Returns null for any number without an enumerator, e.g. 2; callers that cannot accept
        // null go through __validate.
        switch(__v)
        {
        case 0:
            return MSGSTRING;
        case 1:
            return MSGSTREAM;
        }
        return null;
    }

    private
    MSGTYPE(int __v)
    {
        __value = __v;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        // The second argument is the largest enumerator value, 1, and it must be raised if an
        // enumerator is added.
        __os.writeEnum(value(), 1);
    }

    public static MSGTYPE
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

    public static MSGTYPE
    ice_read(Ice.InputStream __inS)
    {
        int __v = __inS.readEnum(1);
        return __validate(__v);
    }

    // A value with no enumerator here is rejected with Ice.MarshalException instead of
    // coming back as null.
    private static MSGTYPE
    __validate(int __v)
    {
        final MSGTYPE __e = valueOf(__v);
        if(__e == null)
        {
            throw new Ice.MarshalException("enumerator value " + __v + " is out of range");
        }
        return __e;
    }

    private final int __value;
}
