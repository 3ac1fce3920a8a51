/*
 * Carries a user id and a rank key string, encoded on Ice streams as a long followed by a string.
 * The BasicStream pair (__read/__write) and the InputStream/OutputStream pair (ice_read/ice_write)
 * must keep that same order so the two sides agree on the layout. equals compares the id by value
 * and the key by String.equals, with null handled; hashCode mixes the type name with both fields,
 * and clone returns a field-by-field copy.
 */
package ZXIN;

public class CSGetFrdRankList implements java.io.Serializable, java.lang.Cloneable
{
    public CSGetFrdRankList()
    {
    }

    public CSGetFrdRankList(long userId, String rankKey)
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
        CSGetFrdRankList _r = null;
        if(rhs instanceof CSGetFrdRankList)
        {
            _r = (CSGetFrdRankList)rhs;
        }

        if(_r != null)
        {
            if(this.userId != _r.userId)
            {
                return false;
            }
            // The reference check lets two null keys count as equal; if only one key is null, the
            // null checks return false before equals can be called on null. For example, null
            // against "week" gives false.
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
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::ZXIN::CSGetFrdRankList");
        __h = IceInternal.HashUtil.hashAdd(__h, userId);
        __h = IceInternal.HashUtil.hashAdd(__h, rankKey);
        return __h;
    }

    static public final long serialVersionUID = -283965903L;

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
