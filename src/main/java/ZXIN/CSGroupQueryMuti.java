/*
 * Carries a long GameId and a string md5Str, encoded in that order on Ice streams. The BasicStream
 * pair and the InputStream/OutputStream pair must both keep the long-then-string order for the two
 * sides to agree. equals compares GameId numerically and md5Str with null-aware String.equals.
 * hashCode adds the type name and then both fields, and clone returns a field copy.
 */
package ZXIN;

public class CSGroupQueryMuti implements java.io.Serializable, java.lang.Cloneable
{
    public CSGroupQueryMuti()
    {
    }

    public CSGroupQueryMuti(long GameId, String md5Str)
    {
        this.GameId = GameId;
        this.md5Str = md5Str;
    }

    public void __read(IceInternal.BasicStream __is)
    {
        this.GameId = __is.readLong();
        // The string is read second, right after the long, mirroring __write.
        this.md5Str = __is.readString();
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeLong(this.GameId);
        __os.writeString(this.md5Str);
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
        CSGroupQueryMuti _r = null;
        if(rhs instanceof CSGroupQueryMuti)
        {
            _r = (CSGroupQueryMuti)rhs;
        }

        if(_r != null)
        {
            if(this.GameId != _r.GameId)
            {
                return false;
            }
            // A null md5Str matches only a null; for example, null against "abc" returns false,
            // and so does "abc" against "abd".
            if(this.md5Str != _r.md5Str && (this.md5Str == null || _r.md5Str == null || !this.md5Str.equals(_r.md5Str)))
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
        // The hash starts from 5381, then the type name, GameId and md5Str are added in order, the
        // same fields that equals checks.
        __h = IceInternal.HashUtil.hashAdd(__h, "::ZXIN::CSGroupQueryMuti");
        __h = IceInternal.HashUtil.hashAdd(__h, this.GameId);
        __h = IceInternal.HashUtil.hashAdd(__h, this.md5Str);
        return __h;
    }

    static public final long serialVersionUID = 1109652292L;

    public long GameId;
    public String md5Str;

    public void
    ice_read(Ice.InputStream _s)
    {
        this.GameId = _s.readLong();
        this.md5Str = _s.readString();
    }

    public void
    ice_write(Ice.OutputStream _s)
    {
        _s.writeLong(this.GameId);
        _s.writeString(this.md5Str);
    }
}
