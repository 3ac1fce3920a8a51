/*
 * Holds a single long message id and moves it through Ice streams as one 64-bit long, with
 * equality and hashing based on that value alone.
 */
package ZXIN;

public class SCSendMsg implements Cloneable, java.io.Serializable
{
    public long msgId;

    public SCSendMsg()
    {
    }

    public SCSendMsg(long msgId)
    {
        this.msgId = msgId;
    }

    public void __read(IceInternal.BasicStream __is)
    {
        // Reading and writing are symmetric single-field operations, so the __ and ice_ pairs must
        // stay in step if fields are added.
        this.msgId = __is.readLong();
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeLong(this.msgId);
    }

    public Object clone()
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

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SCSendMsg _r = null;
        if(rhs instanceof SCSendMsg)
        {
            _r = (SCSendMsg)rhs;
        }

        if(_r != null)
        {
            if(this.msgId != _r.msgId)
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::ZXIN::SCSendMsg");
        // The hash starts at 5381, adds the scoped type name, then the id, so two instances with
        // equal msgId always hash alike.
        __h = IceInternal.HashUtil.hashAdd(__h, this.msgId);
        return __h;
    }

    public void ice_read(Ice.InputStream __is)
    {
        this.msgId = __is.readLong();
    }

    public void ice_write(Ice.OutputStream __os)
    {
        __os.writeLong(this.msgId);
    }

    public static final long serialVersionUID = 1322424776L;
}
