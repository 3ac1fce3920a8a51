/*
 * Holds one group id and moves it as a single long through either kind of Ice stream. equals,
 * hashCode and clone all depend on that id alone.
 */
package ZXIN;

public class CSGroupRemove implements java.io.Serializable, java.lang.Cloneable
{
    public CSGroupRemove()
    {
    }

    public CSGroupRemove(long grpId)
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
        CSGroupRemove _r = null;
        if(rhs instanceof CSGroupRemove)
        {
            _r = (CSGroupRemove)rhs;
        }

        if(_r != null)
        {
            // grpId is the only field compared, so two objects made from the same id are equal.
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
        // The seed 5381 and the type name enter the hash before grpId is added.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::ZXIN::CSGroupRemove");
        __h = IceInternal.HashUtil.hashAdd(__h, this.grpId);
        return __h;
    }

    static public final long serialVersionUID = -1504432920L;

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
