/*
 * Holds a user id, a friend id and a byte sequence named reserve, and moves them to and from Ice
 * streams in one fixed order: user id, friend id, then reserve. There are two read/write pairs,
 * one over IceInternal.BasicStream and one over Ice.InputStream/OutputStream. Each pair must keep
 * this field order, or a value written on one side reads back with its fields swapped on the
 * other. equals and hashCode both cover all three fields, and clone gives a shallow copy.
 */
package ZXIN;

public class CSFriendRefused implements java.io.Serializable, java.lang.Cloneable
{
    public CSFriendRefused()
    {
    }

    public CSFriendRefused(long userId, long friendId, byte[] reserve)
    {
        this.userId = userId;
        this.friendId = friendId;
        this.reserve = reserve;
    }

    public void __read(IceInternal.BasicStream __is)
    {
        this.userId = __is.readLong();
        this.friendId = __is.readLong();
        // The byte sequence is read last, matching __write; reading it before the longs would hand
        // each field bytes meant for another.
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
            // Object.clone copies field values only, so the clone and this object share one
            // reserve array, and changing a byte through either is seen by both.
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
        CSFriendRefused _r = null;
        if(rhs instanceof CSFriendRefused)
        {
            _r = (CSFriendRefused)rhs;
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
            // Arrays.equals compares contents: two objects holding separate arrays {1,2} and {1,2}
            // are equal, and two null arrays are also equal.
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::ZXIN::CSFriendRefused");
        __h = IceInternal.HashUtil.hashAdd(__h, this.userId);
        __h = IceInternal.HashUtil.hashAdd(__h, this.friendId);
        __h = IceInternal.HashUtil.hashAdd(__h, this.reserve);
        return __h;
    }

    static public final long serialVersionUID = -285523522L;

    public long userId;
    public long friendId;
    public byte[] reserve;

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
