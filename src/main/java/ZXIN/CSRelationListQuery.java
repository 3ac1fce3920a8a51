/*
 * Carries a user id and an opaque reserve byte sequence and marshals them over Ice as a long, then
 * the sequence via ByteSeqHelper. Both read/write pairs keep that order: one pair for
 * IceInternal.BasicStream and one for Ice.InputStream and Ice.OutputStream. equals compares
 * reserve by content, and hashCode folds in the type id, userId and reserve in turn.
 */
package ZXIN;

public class CSRelationListQuery implements Cloneable, java.io.Serializable
{
    public long userId;

    public byte[] reserve;

    public CSRelationListQuery()
    {
    }

    public CSRelationListQuery(long userId, byte[] reserve)
    {
        this.userId = userId;
        this.reserve = reserve;
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        this.userId = __is.readLong();
        this.reserve = ByteSeqHelper.read(__is);
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeLong(this.userId);
        ByteSeqHelper.write(__os, this.reserve);
    }

    public Object
    clone()
    {
        Object o = null;
        try
        {
            // Shallow copy: the clone shares the reserve array, so writing into one array changes
            // both.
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
        CSRelationListQuery _r = null;
        if(rhs instanceof CSRelationListQuery)
        {
            _r = (CSRelationListQuery)rhs;
        }

        if(_r != null)
        {
            if(userId != _r.userId)
            {
                return false;
            }
            // Two arrays with the same bytes count as equal even when they are different objects;
            // a null array matches only another null.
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::ZXIN::CSRelationListQuery");
        __h = IceInternal.HashUtil.hashAdd(__h, userId);
        __h = IceInternal.HashUtil.hashAdd(__h, reserve);
        return __h;
    }

    public void
    ice_read(Ice.InputStream __is)
    {
        this.userId = __is.readLong();
        this.reserve = ByteSeqHelper.read(__is);
    }

    public void
    ice_write(Ice.OutputStream __os)
    {
        __os.writeLong(this.userId);
        ByteSeqHelper.write(__os, this.reserve);
    }

    public static final long serialVersionUID = -559913716L;
}
