/*
 * Pairs a group id with a string md5Str, written as a long followed by a string on Ice streams.
 * Both read methods expect exactly this order, so changing the order in one write method requires
 * the same change in its read method. equals checks grpId by value and md5Str with null handling.
 * hashCode covers the type name and both fields, and clone makes a field-by-field copy.
 */
package ZXIN;

public class CSGroupQuerySingle implements java.io.Serializable, java.lang.Cloneable
{
    public CSGroupQuerySingle()
    {
    }

    public CSGroupQuerySingle(long grpId, String md5Str)
    {
        this.grpId = grpId;
        this.md5Str = md5Str;
    }

    public void __read(IceInternal.BasicStream __is)
    {
        this.grpId = __is.readLong();
        // The string follows the group id, in the same order that __write uses.
        this.md5Str = __is.readString();
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeLong(this.grpId);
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
        CSGroupQuerySingle _r = null;
        if(rhs instanceof CSGroupQuerySingle)
        {
            _r = (CSGroupQuerySingle)rhs;
        }

        if(_r != null)
        {
            if(this.grpId != _r.grpId)
            {
                return false;
            }
            // Both strings null counts as equal; if exactly one is null the result is false, and
            // otherwise String.equals decides.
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
        // The hash is seeded with 5381 and the type name, then grpId and md5Str are mixed in,
        // matching the fields that equals compares.
        __h = IceInternal.HashUtil.hashAdd(__h, "::ZXIN::CSGroupQuerySingle");
        __h = IceInternal.HashUtil.hashAdd(__h, this.grpId);
        __h = IceInternal.HashUtil.hashAdd(__h, this.md5Str);
        return __h;
    }

    static public final long serialVersionUID = -675689616L;

    public long grpId;
    public String md5Str;

    public void
    ice_read(Ice.InputStream _s)
    {
        this.grpId = _s.readLong();
        this.md5Str = _s.readString();
    }

    public void
    ice_write(Ice.OutputStream _s)
    {
        _s.writeLong(this.grpId);
        _s.writeString(this.md5Str);
    }
}
