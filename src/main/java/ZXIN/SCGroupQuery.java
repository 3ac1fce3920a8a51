/*
 * Holds a list of GroupInfo records together with an md5Str string, and moves both over Ice
 * streams. The list goes through GroupInfoSeqHelper first and the string follows it. equals
 * compares the list element by element and the string by content, and clone shares both
 * references.
 */
package ZXIN;

public class SCGroupQuery implements java.io.Serializable, Cloneable
{
    public GroupInfo[] grpInfoList;

    public String md5Str;

    /**
     * Both fields stay null until they are set or read.
     */
    public SCGroupQuery()
    {
    }

    public SCGroupQuery(GroupInfo[] grpInfoList, String md5Str)
    {
        this.grpInfoList = grpInfoList;
        this.md5Str = md5Str;
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        this.grpInfoList = GroupInfoSeqHelper.read(__is);
        this.md5Str = __is.readString();
    }
    
    public void
    __write(IceInternal.BasicStream __os)
    {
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
        SCGroupQuery _r = null;
        if(rhs instanceof SCGroupQuery)
        {
            _r = (SCGroupQuery)rhs;
        }
        
        if(_r != null)
        {
            // Arrays.equals uses each GroupInfo's equals in order, so two lists holding the same
            // records in a different order are not equal.
            if(!java.util.Arrays.equals(grpInfoList, _r.grpInfoList))
            {
                return false;
            }
            // Null md5Str values equal each other; null against any string, even an empty one, is
            // unequal.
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::ZXIN::SCGroupQuery");
        __h = IceInternal.HashUtil.hashAdd(__h, grpInfoList);
        __h = IceInternal.HashUtil.hashAdd(__h, md5Str);
        return __h;
    }
    
    public void
    ice_read(Ice.InputStream __is)
    {
        // The string follows the list on the wire, so the helper must consume exactly the list's
        // bytes before readString runs.
        this.grpInfoList = GroupInfoSeqHelper.read(__is);
        this.md5Str = __is.readString();
    }
    
    public void
    ice_write(Ice.OutputStream __os)
    {
        GroupInfoSeqHelper.write(__os, this.grpInfoList);
        __os.writeString(this.md5Str);
    }

    public static final long serialVersionUID = -996578997L;
}
