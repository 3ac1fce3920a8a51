/*
 * Carries a user id and a rank key string for an Ice request, written as a long and then a string.
 * Both the BasicStream read/write pair and the InputStream/OutputStream pair must keep this order.
 * equals compares the id numerically and the key with null-aware String.equals. hashCode draws on
 * the same two fields that equals compares, and clone copies the fields without duplicating the
 * string.
 */
package ZXIN;

public class CSGetGameRankList implements java.io.Serializable, java.lang.Cloneable
{
    public CSGetGameRankList()
    {
    }

    public CSGetGameRankList(long userId, String rankKey)
    {
        this.userId = userId;
        this.rankKey = rankKey;
    }

    public void __read(IceInternal.BasicStream __is)
    {
        this.userId = __is.readLong();
        this.rankKey = __is.readString();
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeLong(this.userId);
        __os.writeString(this.rankKey);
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
        CSGetGameRankList _r = null;
        if(rhs instanceof CSGetGameRankList)
        {
            _r = (CSGetGameRankList)rhs;
        }

        if(_r != null)
        {
            if(this.userId != _r.userId)
            {
                return false;
            }
            // A null key equals only another null key; a null key against any non-null key makes
            // equals return false.
            if(this.rankKey != _r.rankKey && (this.rankKey == null || _r.rankKey == null || !this.rankKey.equals(_r.rankKey)))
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
        // The hash is seeded with 5381 and the scoped type name, then userId and rankKey are added
        // in field order, the same fields that equals compares.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::ZXIN::CSGetGameRankList");
        __h = IceInternal.HashUtil.hashAdd(__h, userId);
        __h = IceInternal.HashUtil.hashAdd(__h, rankKey);
        return __h;
    }

    static public final long serialVersionUID = 259738223L;

    public long userId;
    public String rankKey;

    public void
    ice_read(Ice.InputStream _s)
    {
        this.userId = _s.readLong();
        this.rankKey = _s.readString();
    }

    public void
    ice_write(Ice.OutputStream _s)
    {
        _s.writeLong(this.userId);
        _s.writeString(this.rankKey);
    }
}
