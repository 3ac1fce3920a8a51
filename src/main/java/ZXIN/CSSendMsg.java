/*
 * Carries a message header of type MsgInfo and a payload byte sequence, marshaled over Ice with
 * the header first and the bytes after it. Reading builds a new MsgInfo and lets it decode itself
 * from the stream. Writing lets info encode itself, so info must be non-null before any write.
 * Both the IceInternal.BasicStream pair and the Ice.InputStream/OutputStream pair keep this order.
 */
package ZXIN;

public class CSSendMsg implements Cloneable, java.io.Serializable
{
    public MsgInfo info;

    public byte[] data;

    public CSSendMsg()
    {
    }

    public CSSendMsg(MsgInfo info, byte[] data)
    {
        this.info = info;
        this.data = data;
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        this.info = new MsgInfo();
        this.info.__read(__is);
        this.data = ByteSeqHelper.read(__is);
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        this.info.__write(__os);
        ByteSeqHelper.write(__os, this.data);
    }

    public Object
    clone()
    {
        Object o = null;
        try
        {
            // The clone shares both info and data with the original, so a change to either shows
            // up in both objects.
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
        CSSendMsg _r = null;
        if(rhs instanceof CSSendMsg)
        {
            _r = (CSSendMsg)rhs;
        }

        if(_r != null)
        {
            if(info != _r.info)
            {
                // The same reference, or two nulls, passes at once; otherwise MsgInfo.equals
                // decides, and a null on one side only is unequal.
                if(info == null || _r.info == null || !info.equals(_r.info))
                {
                    return false;
                }
            }
            if(!java.util.Arrays.equals(data, _r.data))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::ZXIN::CSSendMsg");
        __h = IceInternal.HashUtil.hashAdd(__h, info);
        __h = IceInternal.HashUtil.hashAdd(__h, data);
        return __h;
    }

    public void
    ice_read(Ice.InputStream __is)
    {
        this.info = new MsgInfo();
        this.info.ice_read(__is);
        this.data = ByteSeqHelper.read(__is);
    }

    public void
    ice_write(Ice.OutputStream __os)
    {
        this.info.ice_write(__os);
        ByteSeqHelper.write(__os, this.data);
    }

    public static final long serialVersionUID = 1139950213L;
}
