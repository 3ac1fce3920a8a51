/*
 * Carries only a user id and marshals it over Ice as a single long. It does so through
 * __read/__write for IceInternal.BasicStream or ice_read/ice_write for Ice.InputStream and
 * Ice.OutputStream. With one primitive field, equals reduces to comparing userId, and a clone
 * shares no state with its source.
 */
package ZXIN;

public class CSSelPlatFormRCMDFrd implements Cloneable, java.io.Serializable
{
    public long userId;

    public CSSelPlatFormRCMDFrd()
    {
    }

    public CSSelPlatFormRCMDFrd(long userId)
    {
        this.userId = userId;
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        this.userId = __is.readLong();
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeLong(this.userId);
    }

    public Object
    clone()
    {
        Object o = null;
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
        CSSelPlatFormRCMDFrd _r = null;
        if(rhs instanceof CSSelPlatFormRCMDFrd)
        {
            _r = (CSSelPlatFormRCMDFrd)rhs;
        }

        if(_r != null)
        {
            if(userId != _r.userId)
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
        // The Slice type id is folded in before userId, so the result depends on the struct's type
        // as well as on the id.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::ZXIN::CSSelPlatFormRCMDFrd");
        __h = IceInternal.HashUtil.hashAdd(__h, userId);
        return __h;
    }

    public void
    ice_read(Ice.InputStream __is)
    {
        this.userId = __is.readLong();
    }

    public void
    ice_write(Ice.OutputStream __os)
    {
        __os.writeLong(this.userId);
    }

    public static final long serialVersionUID = -476411128L;
}
