/*
 * Holds a 64-bit GameId, a GroupInfo list and an md5Str string, and moves them over Ice streams in
 * that order through both stream APIs. Its layout is the SCGroupQuery layout with a leading long
 * added. The two are not interchangeable on the wire: reading one as the other shifts every field
 * by eight bytes.
 */
package ZXIN;

public class SCGroupQueryMuti implements java.io.Serializable, Cloneable
{
    public long GameId;

    public GroupInfo[] grpInfoList;

    public String md5Str;

    public SCGroupQueryMuti()
    {
    }

    public SCGroupQueryMuti(long GameId, GroupInfo[] grpInfoList, String md5Str)
    {
        // The array is kept by reference, not copied.
        this.GameId = GameId;
        this.grpInfoList = grpInfoList;
        this.md5Str = md5Str;
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        // GameId is read first; the positions of the list and the string depend on it being
        // consumed.
        this.GameId = __is.readLong();
        this.grpInfoList = GroupInfoSeqHelper.read(__is);
        this.md5Str = __is.readString();
    }
    
    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeLong(this.GameId);
        GroupInfoSeqHelper.write(__os, this.grpInfoList);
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
        SCGroupQueryMuti _r = null;
        if(rhs instanceof SCGroupQueryMuti)
        {
            _r = (SCGroupQueryMuti)rhs;
        }
        
        if(_r != null)
        {
            // The cheap long comparison runs before the array and string checks.
            if(GameId != _r.GameId)
            {
                return false;
            }
            // Element-wise comparison with GroupInfo.equals; two null lists are equal.
            if(!java.util.Arrays.equals(grpInfoList, _r.grpInfoList))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::ZXIN::SCGroupQueryMuti");
        // Fields are mixed in the same order that equals compares them.
        __h = IceInternal.HashUtil.hashAdd(__h, GameId);
        __h = IceInternal.HashUtil.hashAdd(__h, grpInfoList);
        __h = IceInternal.HashUtil.hashAdd(__h, md5Str);
        return __h;
    }
    
    public void
    ice_read(Ice.InputStream __is)
    {
        this.GameId = __is.readLong();
        this.grpInfoList = GroupInfoSeqHelper.read(__is);
        this.md5Str = __is.readString();
    }
    
    public void
    ice_write(Ice.OutputStream __os)
    {
        __os.writeLong(this.GameId);
        GroupInfoSeqHelper.write(__os, this.grpInfoList);
        __os.writeString(this.md5Str);
    }

    /**
     * Changing this value breaks deserialization of instances serialized with the old value.
     */
    public static final long serialVersionUID = -2138608182L;
}
