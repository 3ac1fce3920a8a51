/*
 * Holds one string, md5Str, moved to and from Ice streams with readString and writeString. equals
 * treats two nulls as equal and otherwise compares the strings with String.equals. hashCode mixes
 * the type name with the string, and clone copies the reference.
 */
package ZXIN;

public class CSGroupQuery implements java.io.Serializable, java.lang.Cloneable
{
    public CSGroupQuery()
    {
    }

    public CSGroupQuery(String md5Str)
    {
        this.md5Str = md5Str;
    }

    public void __read(IceInternal.BasicStream __is)
    {
        this.md5Str = __is.readString();
    }

    public void __write(IceInternal.BasicStream __os)
    {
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
        CSGroupQuery _r = null;
        if(rhs instanceof CSGroupQuery)
        {
            _r = (CSGroupQuery)rhs;
        }

        if(_r != null)
        {
            // The reference check covers two nulls; if only one side is null the result is false,
            // and equals is never called on a null.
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
        // Beginning from 5381, the type name is folded in and then md5Str, the single field equals
        // compares.
        __h = IceInternal.HashUtil.hashAdd(__h, "::ZXIN::CSGroupQuery");
        __h = IceInternal.HashUtil.hashAdd(__h, this.md5Str);
        return __h;
    }

    static public final long serialVersionUID = -1748647579L;

    public String md5Str;

    public void
    ice_read(Ice.InputStream _s)
    {
        this.md5Str = _s.readString();
    }

    public void
    ice_write(Ice.OutputStream _s)
    {
        _s.writeString(this.md5Str);
    }
}
