/*
 * Pairs a StreamInfo descriptor with a raw byte block and serializes them descriptor first, then
 * bytes. The two stream families use the same layout, and equals and hashCode follow the same two
 * fields. Because StreamInfo's no-argument constructor leaves its type unset, a StreamData built
 * from defaults needs info.type assigned before it can be written.
 */
package ZXIN;

public class StreamData implements Cloneable, java.io.Serializable
{
    public StreamInfo info;

    public byte[] data;

    public StreamData()
    {
    }

    public StreamData(StreamInfo info, byte[] data)
    {
        this.info = info;
        this.data = data;
    }

    public void __read(IceInternal.BasicStream __is)
    {
        // A new StreamInfo is created on each read, so a descriptor object held before decoding is
        // not modified.
        this.info = new StreamInfo();
        this.info.__read(__is);
        this.data = ZXIN.ByteSeqHelper.read(__is);
    }

    public void __write(IceInternal.BasicStream __os)
    {
        // info must be non-null, and so must its type, or the write throws NullPointerException.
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
        StreamData _r = null;
        if(rhs instanceof StreamData)
        {
            _r = (StreamData)rhs;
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
            // Payloads compare by content; an empty and a null data array are treated as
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::ZXIN::StreamData");
        __h = IceInternal.HashUtil.hashAdd(__h, this.info);
        __h = IceInternal.HashUtil.hashAdd(__h, this.data);
        return __h;
    }

    public void ice_read(Ice.InputStream __is)
    {
        this.info = new StreamInfo();
        this.info.ice_read(__is);
        this.data = ZXIN.ByteSeqHelper.read(__is);
    }

    public void ice_write(Ice.OutputStream __os)
    {
        this.info.ice_write(__os);
        ZXIN.ByteSeqHelper.write(__os, this.data);
    }

    public static final long serialVersionUID = 475398332L;
}
