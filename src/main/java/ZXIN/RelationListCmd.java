/*
 * Numbers the seven friend and blacklist operations 0 to 6, and moves them over Ice streams in
 * both directions. Writing sends value() with 6 as the largest value. Reading passes the number
 * back through valueOf and __validate, so anything outside 0 to 6 fails the read.
 */
package ZXIN;

/**
 * RelationListOpHead.command 的取值：好友关系操作
 **/
public enum RelationListCmd implements java.io.Serializable
{
    CMDCSInviteFriend(0),
    CMDCSDoAddFriend(1),
    CMDCSDelFriend(2),
    CMDCSRefuseFriend(3),
    CMDCSAdd2BlackList(4),
    CMDCSDelFromBlackList(5),
    CMDCSQueryRelationList(6);

    public int
    value()
    {
        return __value;
    }

    public static RelationListCmd
    valueOf(int __v)
    {
        // Each case must match the number given to the constructor; e.g. 5 gives
        // CMDCSDelFromBlackList, while 7 or -1 falls through to null.
        switch(__v)
        {
        case 0:
            return CMDCSInviteFriend;
        case 1:
            return CMDCSDoAddFriend;
        case 2:
            return CMDCSDelFriend;
        case 3:
            return CMDCSRefuseFriend;
        case 4:
            return CMDCSAdd2BlackList;
        case 5:
            return CMDCSDelFromBlackList;
        case 6:
            return CMDCSQueryRelationList;
        }
        return null;
    }

    private
    RelationListCmd(int __v)
    {
        __value = __v;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        // 6 is the highest enumerator value; if an enumerator is added it has to change here and
        // in the three other stream methods.
        __os.writeEnum(value(), 6);
    }

    public static RelationListCmd
    __read(IceInternal.BasicStream __is)
    {
        int __v = __is.readEnum(6);
        return __validate(__v);
    }

    public void
    ice_write(Ice.OutputStream __outS)
    {
        __outS.writeEnum(value(), 6);
    }

    public static RelationListCmd
    ice_read(Ice.InputStream __inS)
    {
        int __v = __inS.readEnum(6);
        return __validate(__v);
    }

    // A value with no enumerator here is rejected with Ice.MarshalException instead of
    // coming back as null.
    private static RelationListCmd
    __validate(int __v)
    {
        final RelationListCmd __e = valueOf(__v);
        if(__e == null)
        {
            throw new Ice.MarshalException("enumerator value " + __v + " is out of range");
        }
        return __e;
    }

    private final int __value;
}
