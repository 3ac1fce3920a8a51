/*
 * Numbers each game data operation and converts between enumerator and wire integer for both Ice
 * stream APIs. Values with no enumerator are refused when read.
 */
package ZXIN;

/**
 * GameDataOpHead.gameCmd 的取值：游戏数据操作
 **/
public enum GameDataCmd implements java.io.Serializable
{
    GDCSRCMDRELATEDFRD(0),
    GDCSRCMDFRD(1),
    GDCSGETFRDRANKLIST(2),
    GDCSGETGAMERANKLIST(3),
    GDCSUPDATEGAMEDATA(4);

    public int
    value()
    {
        return __value;
    }

    /**
     * Distinct from the built-in valueOf(String). Numbers outside 0 to 4, such as 7, return null
     * here and become an exception only through __validate.
     */
    public static GameDataCmd
    valueOf(int __v)
    {
        switch(__v)
        {
        case 0:
            return GDCSRCMDRELATEDFRD;
        case 1:
            return GDCSRCMDFRD;
        case 2:
            return GDCSGETFRDRANKLIST;
        case 3:
            return GDCSGETGAMERANKLIST;
        case 4:
            return GDCSUPDATEGAMEDATA;
        }
        return null;
    }

    private
    GameDataCmd(int __v)
    {
        __value = __v;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        // The 4 passed along is the highest enumerator value, which Ice uses to pick the encoding
        // size. Adding an enumerator with a higher value means raising it in all four read and
        // write methods.
        __os.writeEnum(value(), 4);
    }

    public static GameDataCmd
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

    public static GameDataCmd
    ice_read(Ice.InputStream __inS)
    {
        int __v = __inS.readEnum(4);
        return __validate(__v);
    }

    // A value with no enumerator here is rejected with Ice.MarshalException instead of
    // coming back as null.
    private static GameDataCmd
    __validate(int __v)
    {
        final GameDataCmd __e = valueOf(__v);
        if(__e == null)
        {
            throw new Ice.MarshalException("enumerator value " + __v + " is out of range");
        }
        return __e;
    }

    private final int __value;
}
