/*
 * Carries a group id and a group name and marshals them over Ice: the long first, then the string.
 * It has two read/write pairs, __read/__write for IceInternal.BasicStream and ice_read/ice_write
 * for Ice.InputStream and Ice.OutputStream. Each pair writes and reads the fields in the same
 * order, so the sending and receiving sides must use matching code. equals and hashCode both use
 * the two fields, so equal values hash alike.
 */
package ZXIN;

public class CSGroupRename implements Cloneable, java.io.Serializable
{
    public long grpId;

    public String grpName;

    public CSGroupRename()
    {
    }

    public CSGroupRename(long grpId, String grpName)
    {
        this.grpId = grpId;
        this.grpName = grpName;
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        this.grpId = __is.readLong();
        this.grpName = __is.readString();
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeLong(this.grpId);
        __os.writeString(this.grpName);
    }

    public Object
    clone()
    {
        Object o = null;
        try
        {
            // Object.clone copies the fields as they stand, so the copy refers to the same String,
            // which cannot change anyway.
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
        CSGroupRename _r = null;
        if(rhs instanceof CSGroupRename)
        {
            _r = (CSGroupRename)rhs;
        }

        if(_r != null)
        {
            if(grpId != _r.grpId)
            {
                return false;
            }
            // The reference test lets two nulls, or one shared String, pass at once; a null on
            // only one side counts as unequal.
            if(grpName != _r.grpName)
            {
                if(grpName == null || _r.grpName == null || !grpName.equals(_r.grpName))
                {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    public int
    hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::ZXIN::CSGroupRename");
        __h = IceInternal.HashUtil.hashAdd(__h, grpId);
        __h = IceInternal.HashUtil.hashAdd(__h, grpName);
        return __h;
    }

    public void
    ice_read(Ice.InputStream __is)
    {
        this.grpId = __is.readLong();
        this.grpName = __is.readString();
    }

    public void
    ice_write(Ice.OutputStream __os)
    {
        __os.writeLong(this.grpId);
        __os.writeString(this.grpName);
    }

    public static final long serialVersionUID = -1493667621L;
}
