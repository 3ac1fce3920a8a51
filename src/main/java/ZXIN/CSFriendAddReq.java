/*
 * Holds this request, including a platformId string, and marshals its four fields in a fixed order
 * through both Ice stream APIs. It also compares and hashes by value and clones shallowly.
 */
package ZXIN;

/**
 * 邀请加好友请求，platformId 为游戏平台id。Wire order: userId, friendId, platformId, reserve.
 */
public class CSFriendAddReq implements java.io.Serializable, java.lang.Cloneable
{
    public CSFriendAddReq()
    {
        // Only platformId gets a default; reserve stays null, and a null reserve comes back from a
        // read as an empty array.
        this.platformId = "";
    }

    public CSFriendAddReq(long userId, long friendId, String platformId, byte[] reserve)
    {
        this.userId = userId;
        this.friendId = friendId;
        this.platformId = platformId;
        this.reserve = reserve;
    }

    /**
     * platformId sits third, between the two ids and reserve; __write and ice_read keep the same
     * order.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        this.userId = __is.readLong();
        this.friendId = __is.readLong();
        this.platformId = __is.readString();
        this.reserve = ZXIN.ByteSeqHelper.read(__is);
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeLong(this.userId);
        __os.writeLong(this.friendId);
        __os.writeString(this.platformId);
        ZXIN.ByteSeqHelper.write(__os, this.reserve);
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert false; // impossible
        }
        return o;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        CSFriendAddReq _r = null;
        if(rhs instanceof CSFriendAddReq)
        {
            _r = (CSFriendAddReq)rhs;
        }

        if(_r != null)
        {
            if(this.userId != _r.userId)
            {
                return false;
            }
            if(this.friendId != _r.friendId)
            {
                return false;
            }
            // The reference test covers two nulls and the same instance; otherwise null against
            // any string is unequal. For example, null and "" give false, while two distinct "abc"
            // strings fall through to equals and match.
            if(this.platformId != _r.platformId)
            {
                if(this.platformId == null || _r.platformId == null || !this.platformId.equals(_r.platformId))
                {
                    return false;
                }
            }
            // Byte contents are compared, so separate arrays with the same bytes are equal, while
            // null and an empty array are not.
            if(!java.util.Arrays.equals(this.reserve, _r.reserve))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    @Override
    public int hashCode()
    {
        int __h = 5381;
        // The type id is hashed before the four fields, so the hash also depends on the struct
        // type.
        __h = IceInternal.HashUtil.hashAdd(__h, "::ZXIN::CSFriendAddReq");
        __h = IceInternal.HashUtil.hashAdd(__h, this.userId);
        __h = IceInternal.HashUtil.hashAdd(__h, this.friendId);
        __h = IceInternal.HashUtil.hashAdd(__h, this.platformId);
        __h = IceInternal.HashUtil.hashAdd(__h, this.reserve);
        return __h;
    }

    static public final long serialVersionUID = 2071154938L;

    public long userId;
    public long friendId;
    public String platformId;
    public byte[] reserve;

    public void
    ice_read(Ice.InputStream _s)
    {
        this.userId = _s.readLong();
        this.friendId = _s.readLong();
        this.platformId = _s.readString();
        this.reserve = ZXIN.ByteSeqHelper.read(_s);
    }

    public void
    ice_write(Ice.OutputStream _s)
    {
        _s.writeLong(this.userId);
        _s.writeLong(this.friendId);
        _s.writeString(this.platformId);
        ZXIN.ByteSeqHelper.write(_s, this.reserve);
    }
}
