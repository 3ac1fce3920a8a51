/*
 * Holds a MsgInfo header together with a raw byte payload and moves the pair through Ice streams,
 * writing info first and then data as a byte sequence. The BasicStream pair and the
 * InputStream/OutputStream pair encode the same layout, so a field change must be mirrored in all
 * four methods. equals and hashCode compare the header through its own equals and the payload by
 * content, and clone copies only the two references.
 */
package ZXIN;

public class SCPushMsg implements Cloneable, java.io.Serializable
{
    public MsgInfo info;

    public byte[] data;

    public SCPushMsg()
    {
    }

    public SCPushMsg(MsgInfo info, byte[] data)
    {
        this.info = info;
        this.data = data;
    }

    public void __read(IceInternal.BasicStream __is)
    {
        // A fresh MsgInfo is allocated before reading because info is null on an instance built
        // with the no-argument constructor.
        this.info = new MsgInfo();
        this.info.__read(__is);
        this.data = ZXIN.ByteSeqHelper.read(__is);
    }

    public void __write(IceInternal.BasicStream __os)
    {
        // info must be non-null here; a null header throws NullPointerException before any bytes
        // of this struct are written.
        this.info.__write(__os);
        ZXIN.ByteSeqHelper.write(__os, this.data);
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
        SCPushMsg _r = null;
        if(rhs instanceof SCPushMsg)
        {
            _r = (SCPushMsg)rhs;
        }

        if(_r != null)
        {
            if(this.info != _r.info)
            {
                if(this.info == null || _r.info == null || !this.info.equals(_r.info))
                {
                    return false;
                }
            }
            // Arrays.equals treats two null payloads as equal but a null and an empty array as
            // different.
            if(!java.util.Arrays.equals(this.data, _r.data))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::ZXIN::SCPushMsg");
        __h = IceInternal.HashUtil.hashAdd(__h, this.info);
        __h = IceInternal.HashUtil.hashAdd(__h, this.data);
        return __h;
    }

    public void ice_read(Ice.InputStream __is)
    {
        this.info = new MsgInfo();
        this.info.ice_read(__is);
        this.data = ZXIN.ByteSeqHelper.read(__is);
    }

    public void ice_write(Ice.OutputStream __os)
    {
        this.info.ice_write(__os);
        ZXIN.ByteSeqHelper.write(__os, this.data);
    }

    public static final long serialVersionUID = 692927431L;
}
