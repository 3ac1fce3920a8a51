/*
 * Carries one 64-bit group id and writes or reads it as a single long through either Ice stream
 * API.
 */
package ZXIN;

public class SCGroupCreate implements java.io.Serializable, Cloneable
{
    public long grpId;

    /**
     * An instance built this way has grpId 0, which is written as a normal long; nothing marks the
     * id as unset.
     */
    public SCGroupCreate()
    {
    }

    public SCGroupCreate(long grpId)
    {
        this.grpId = grpId;
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        this.grpId = __is.readLong();
    }
    
    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeLong(this.grpId);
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
        SCGroupCreate _r = null;
        if(rhs instanceof SCGroupCreate)
        {
            _r = (SCGroupCreate)rhs;
        }
        
        if(_r != null)
        {
            // Only grpId decides equality, so two instances with the same id are equal.
            if(grpId != _r.grpId)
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
        // The type-id string is mixed in ahead of grpId, starting from 5381.
        __h = IceInternal.HashUtil.hashAdd(__h, "::ZXIN::SCGroupCreate");
        __h = IceInternal.HashUtil.hashAdd(__h, grpId);
        return __h;
    }
    
    public void
    ice_read(Ice.InputStream __is)
    {
        this.grpId = __is.readLong();
    }
    
    public void
    ice_write(Ice.OutputStream __os)
    {
        __os.writeLong(this.grpId);
    }

    /**
     * Changing this value breaks Java deserialization of instances serialized with the old value.
     */
    public static final long serialVersionUID = 833370762L;
}
