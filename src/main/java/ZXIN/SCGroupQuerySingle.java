/*
 * Holds one GroupInfo and an md5Str string, and moves them over Ice streams, the nested record
 * first and the string second. Reading builds a new GroupInfo and lets it read its own fields.
 * Writing asks the held GroupInfo to write itself. This class therefore depends on GroupInfo's
 * read and write orders matching.
 */
package ZXIN;

public class SCGroupQuerySingle implements java.io.Serializable, Cloneable
{
    public GroupInfo grpInfo;

    public String md5Str;

    /**
     * grpInfo stays null here and must be set before either write method runs, since both call a
     * method on it.
     */
    public SCGroupQuerySingle()
    {
    }

    public SCGroupQuerySingle(GroupInfo grpInfo, String md5Str)
    {
        this.grpInfo = grpInfo;
        this.md5Str = md5Str;
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        // A new GroupInfo is created on each read, so a record shared with an earlier clone is not
        // changed.
        this.grpInfo = new GroupInfo();
        this.grpInfo.__read(__is);
        this.md5Str = __is.readString();
    }
    
    public void
    __write(IceInternal.BasicStream __os)
    {
        this.grpInfo.__write(__os);
        __os.writeString(this.md5Str);
    }
    
    public java.lang.Object
    clone()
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
    
    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SCGroupQuerySingle _r = null;
        if(rhs instanceof SCGroupQuerySingle)
        {
            _r = (SCGroupQuerySingle)rhs;
        }
        
        if(_r != null)
        {
            // Delegates to GroupInfo.equals unless both references are the same or either one is
            // null.
            if(grpInfo != _r.grpInfo && (grpInfo == null || _r.grpInfo == null || !grpInfo.equals(_r.grpInfo)))
            {
                return false;
            }
            if(md5Str != _r.md5Str && (md5Str == null || _r.md5Str == null || !md5Str.equals(_r.md5Str)))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::ZXIN::SCGroupQuerySingle");
        __h = IceInternal.HashUtil.hashAdd(__h, grpInfo);
        __h = IceInternal.HashUtil.hashAdd(__h, md5Str);
        return __h;
    }
    
    public void
    ice_read(Ice.InputStream __is)
    {
        this.grpInfo = new GroupInfo();
        this.grpInfo.ice_read(__is);
        this.md5Str = __is.readString();
    }
    
    public void
    ice_write(Ice.OutputStream __os)
    {
        this.grpInfo.ice_write(__os);
        __os.writeString(this.md5Str);
    }

    public static final long serialVersionUID = 1637055315L;
}
