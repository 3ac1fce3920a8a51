/*
 * Wraps one UserGameDetailData and passes all marshaling straight to it, so the wire form of this
 * struct is exactly that of the nested value. Reads create a new UserGameDetailData before asking
 * it to decode. Writes call into data directly, so data must be set before writing or a
 * NullPointerException follows. equals and hashCode defer to the nested value as well.
 */
package ZXIN;

public class CSUpdateGameData implements Cloneable, java.io.Serializable
{
    public UserGameDetailData data;

    public CSUpdateGameData()
    {
    }

    public CSUpdateGameData(UserGameDetailData data)
    {
        this.data = data;
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        this.data = new UserGameDetailData();
        this.data.__read(__is);
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        this.data.__write(__os);
    }

    public Object
    clone()
    {
        Object o = null;
        try
        {
            // Shallow copy: the clone holds the same UserGameDetailData object rather than a copy
            // of it.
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
        CSUpdateGameData _r = null;
        if(rhs instanceof CSUpdateGameData)
        {
            _r = (CSUpdateGameData)rhs;
        }

        if(_r != null)
        {
            if(data != _r.data)
            {
                // A null on only one side makes the objects unequal.
                if(data == null || _r.data == null || !data.equals(_r.data))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::ZXIN::CSUpdateGameData");
        __h = IceInternal.HashUtil.hashAdd(__h, data);
        return __h;
    }

    public void
    ice_read(Ice.InputStream __is)
    {
        this.data = new UserGameDetailData();
        this.data.ice_read(__is);
    }

    public void
    ice_write(Ice.OutputStream __os)
    {
        this.data.ice_write(__os);
    }

    public static final long serialVersionUID = 550283462L;
}
