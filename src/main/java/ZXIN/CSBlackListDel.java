/*
 * Holds this request's three fields and encodes them in a set order through either Ice stream API.
 * It compares and hashes by value and clones shallowly.
 */
package ZXIN;

/**
 * 把好友移出黑名单请求。Wire order: userId, friendId, reserve.
 */
public class CSBlackListDel implements java.io.Serializable, java.lang.Cloneable
{
    /**
     * reserve starts as null, and after a write and read it becomes an empty array, so equals then
     * fails against the original.
     */
    public CSBlackListDel()
    {
    }

    public CSBlackListDel(long userId, long friendId, byte[] reserve)
    {
        this.userId = userId;
        this.friendId = friendId;
        this.reserve = reserve;
    }

    /**
     * The read order userId, friendId, reserve must mirror __write exactly, or every following
     * field is misread.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        this.userId = __is.readLong();
        this.friendId = __is.readLong();
        this.reserve = ZXIN.ByteSeqHelper.read(__is);
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeLong(this.userId);
        __os.writeLong(this.friendId);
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
        CSBlackListDel _r = null;
        if(rhs instanceof CSBlackListDel)
        {
            _r = (CSBlackListDel)rhs;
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
            // Arrays.equals matches by content: equal bytes in different arrays are equal, but
            // null does not equal an empty array.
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
        // The type id goes into the hash ahead of the fields, so the result differs by struct type
        // as well as by field values.
        __h = IceInternal.HashUtil.hashAdd(__h, "::ZXIN::CSBlackListDel");
        __h = IceInternal.HashUtil.hashAdd(__h, this.userId);
        __h = IceInternal.HashUtil.hashAdd(__h, this.friendId);
        __h = IceInternal.HashUtil.hashAdd(__h, this.reserve);
        return __h;
    }

    static public final long serialVersionUID = -935716204L;

    public long userId;
    public long friendId;
    public byte[] reserve;

    /**
     * Mirrors __read for the newer stream type and keeps the same field order on the wire.
     */
    public void
    ice_read(Ice.InputStream _s)
    {
        this.userId = _s.readLong();
        this.friendId = _s.readLong();
        this.reserve = ZXIN.ByteSeqHelper.read(_s);
    }

    public void
    ice_write(Ice.OutputStream _s)
    {
        _s.writeLong(this.userId);
        _s.writeLong(this.friendId);
        ZXIN.ByteSeqHelper.write(_s, this.reserve);
    }
}
