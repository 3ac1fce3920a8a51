/*
 * Wraps one group id, moved as a single long on either kind of Ice stream. equals, hashCode and
 * clone all deal only with that id.
 */
package ZXIN;

public class CSGroupJoin implements java.io.Serializable, java.lang.Cloneable
{
    public CSGroupJoin()
    {
    }

    public CSGroupJoin(long grpId)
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
        CSGroupJoin _r = null;
        if(rhs instanceof CSGroupJoin)
        {
            _r = (CSGroupJoin)rhs;
        }

        if(_r != null)
        {
            // Equality depends on grpId alone, so two objects built from the same id are equal.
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
        // The hash is seeded with 5381 and the type name, and grpId is added last.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::ZXIN::CSGroupJoin");
        __h = IceInternal.HashUtil.hashAdd(__h, this.grpId);
        return __h;
    }

    static public final long serialVersionUID = 16981292L;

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
