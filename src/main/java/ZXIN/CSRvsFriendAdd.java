/*
 * Carries a user id, a friend id and an opaque reserve byte sequence, marshaled over Ice as two
 * longs and then the sequence. The two ids share a type, so only their order tells them apart.
 * Every read and write method handles userId before friendId, and a reader that swapped them would
 * get the two ids reversed without any error. The __read/__write pair serves
 * IceInternal.BasicStream and ice_read/ice_write serves Ice.InputStream and Ice.OutputStream.
 */
package ZXIN;

public class CSRvsFriendAdd implements Cloneable, java.io.Serializable
{
    public long userId;

    public long friendId;

    public byte[] reserve;

    public CSRvsFriendAdd()
    {
    }

    public CSRvsFriendAdd(long userId, long friendId, byte[] reserve)
    {
        this.userId = userId;
        this.friendId = friendId;
        this.reserve = reserve;
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        this.userId = __is.readLong();
        this.friendId = __is.readLong();
        this.reserve = ByteSeqHelper.read(__is);
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeLong(this.userId);
        __os.writeLong(this.friendId);
        ByteSeqHelper.write(__os, this.reserve);
    }

    public Object
    clone()
    {
        Object o = null;
        try
        {
            // The clone shares its reserve array with the original; the two longs are copied by
            // value.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert false; // impossible
        }
        return o;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        CSRvsFriendAdd _r = null;
        if(rhs instanceof CSRvsFriendAdd)
        {
            _r = (CSRvsFriendAdd)rhs;
        }

        if(_r != null)
        {
            // Fields are compared in declaration order and the first mismatch returns false;
            // reserve is compared by content.
            if(userId != _r.userId)
            {
                return false;
            }
            if(friendId != _r.friendId)
            {
                return false;
            }
            if(!java.util.Arrays.equals(reserve, _r.reserve))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int
    hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::ZXIN::CSRvsFriendAdd");
        // Folds in the type id, then userId, friendId and reserve, matching the fields equals
        // checks, so equal objects hash alike.
        __h = IceInternal.HashUtil.hashAdd(__h, userId);
        __h = IceInternal.HashUtil.hashAdd(__h, friendId);
        __h = IceInternal.HashUtil.hashAdd(__h, reserve);
        return __h;
    }

    public void
    ice_read(Ice.InputStream __is)
    {
        this.userId = __is.readLong();
        this.friendId = __is.readLong();
        this.reserve = ByteSeqHelper.read(__is);
    }

    public void
    ice_write(Ice.OutputStream __os)
    {
        __os.writeLong(this.userId);
        __os.writeLong(this.friendId);
        ByteSeqHelper.write(__os, this.reserve);
    }

    public static final long serialVersionUID = 1651284702L;
}
