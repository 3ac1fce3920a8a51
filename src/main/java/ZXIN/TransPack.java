/*
 * Holds a header object and a raw byte payload, and moves them to and from Ice streams with
 * value-based equals and hashCode. Both stream pairs, __read/__write on BasicStream and
 * ice_read/ice_write on Ice.InputStream/OutputStream, encode head first and then the byte
 * sequence, so a reader and a writer must keep that order.
 */
package ZXIN;

public class TransPack implements java.io.Serializable, Cloneable
{
    public TransPack()
    {
    }

    public TransPack(TransHead head, byte[] data)
    {
        this.head = head;
        this.data = data;
    }

    public void __read(IceInternal.BasicStream __inS)
    {
        // A fresh TransHead is created on every read, so any head object held before is replaced
        // rather than refilled.
        this.head = new TransHead();
        this.head.__read(__inS);
        this.data = ByteSeqHelper.read(__inS);
    }

    public void __write(IceInternal.BasicStream __outS)
    {
        // head is dereferenced without a check, so it must be non-null before writing.
        this.head.__write(__outS);
        ByteSeqHelper.write(__outS, this.data);
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            // Object.clone copies field references only, so the clone shares the same head object
            // and data array as the original.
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
        TransPack _r = null;
        if(rhs instanceof TransPack)
        {
            _r = (TransPack)rhs;
        }

        if(_r != null)
        {
            if(this.head != _r.head)
            {
                if(this.head == null || _r.head == null || !this.head.equals(_r.head))
                {
                    return false;
                }
            }
            // Arrays.equals compares contents: two null arrays match, but null and a zero-length
            // array do not.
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::ZXIN::TransPack");
        __h = IceInternal.HashUtil.hashAdd(__h, head);
        __h = IceInternal.HashUtil.hashAdd(__h, data);
        return __h;
    }

    public void ice_read(Ice.InputStream __inS)
    {
        this.head = new TransHead();
        this.head.ice_read(__inS);
        this.data = ByteSeqHelper.read(__inS);
    }

    public void ice_write(Ice.OutputStream __outS)
    {
        this.head.ice_write(__outS);
        ByteSeqHelper.write(__outS, this.data);
    }

    public TransHead head;

    public byte[] data;

    public static final long serialVersionUID = 2144182101L;
}
