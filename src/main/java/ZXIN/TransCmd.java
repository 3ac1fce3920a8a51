/*
 * Holds the single forwarding command, number 0, and reads and writes it on Ice streams. The
 * largest value given to the streams is therefore 0, and reading any other number ends in
 * Ice.MarshalException through __validate.
 */
package ZXIN;

/**
 * TransHead.eTransCmd 的取值：转发命令
 **/
public enum TransCmd implements java.io.Serializable
{
    TRANSFORWARD(0);

    public int
    value()
    {
        return __value;
    }

    public static TransCmd
    valueOf(int __v)
    {
        // Only 0 maps to an enumerator; e.g. 1 returns null.
        switch(__v)
        {
        case 0:
            return TRANSFORWARD;
        }
        return null;
    }

    private
    TransCmd(int __v)
    {
        __value = __v;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeEnum(value(), 0);
    }

    public static TransCmd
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

    public static TransCmd
    ice_read(Ice.InputStream __inS)
    {
        int __v = __inS.readEnum(0);
        return __validate(__v);
    }

    // A value with no enumerator here is rejected with Ice.MarshalException instead of
    // coming back as null.
    private static TransCmd
    __validate(int __v)
    {
        final TransCmd __e = valueOf(__v);
        if(__e == null)
        {
            throw new Ice.MarshalException("enumerator value " + __v + " is out of range");
        }
        return __e;
    }

    private final int __value;
}
