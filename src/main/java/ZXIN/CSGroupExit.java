/*
 * Wraps a single group id and reads or writes it as one long on either kind of Ice stream. equals
 * and hashCode depend only on that id, and clone copies it.
 */
package ZXIN;

public class CSGroupExit implements java.io.Serializable, java.lang.Cloneable
{
    public CSGroupExit()
    {
    }

    public CSGroupExit(long grpId)
    {
        this.grpId = grpId;
    }

    public void __read(IceInternal.BasicStream __is)
    {
        this.grpId = __is.readLong();
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeLong(this.grpId);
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
        CSGroupExit _r = null;
        if(rhs instanceof CSGroupExit)
        {
            _r = (CSGroupExit)rhs;
        }

        if(_r != null)
        {
            // The group id is the only field, so two objects with the same grpId are equal.
            if(this.grpId != _r.grpId)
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
        // The seed 5381 and the type name are mixed in before grpId, so the type name is part of
        // the hash as well as the id.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::ZXIN::CSGroupExit");
        __h = IceInternal.HashUtil.hashAdd(__h, this.grpId);
        return __h;
    }

    static public final long serialVersionUID = -1221930930L;

    public long grpId;

    public void
    ice_read(Ice.InputStream _s)
    {
        this.grpId = _s.readLong();
    }

    public void
    ice_write(Ice.OutputStream _s)
    {
        _s.writeLong(this.grpId);
    }
}
