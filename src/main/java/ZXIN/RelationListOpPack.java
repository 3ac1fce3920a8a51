/*
 * Wraps a relation-list operation header together with an opaque byte payload. Reading first
 * builds a fresh header and fills it from the stream, then reads the byte sequence through
 * ByteSeqHelper. Writing emits the header and then the bytes, so in this code the header precedes
 * the payload on the wire.
 */
package ZXIN;

public class RelationListOpPack implements java.io.Serializable, Cloneable
{
    public RelationListOpHead head;

    public byte[] data;

    public RelationListOpPack()
    {
    }

    public RelationListOpPack(RelationListOpHead head, byte[] data)
    {
        this.head = head;
        this.data = data;
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        // A new header object is created on each read, so a header this pack held before is
        // replaced rather than overwritten.
        this.head = new RelationListOpHead();
        this.head.__read(__is);
        this.data = ByteSeqHelper.read(__is);
    }
    
    public void
    __write(IceInternal.BasicStream __os)
    {
        // head must be non-null here, or the call throws NullPointerException.
        this.head.__write(__os);
        ByteSeqHelper.write(__os, this.data);
    }
    
    public java.lang.Object
    clone()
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
    
    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        RelationListOpPack _r = null;
        if(rhs instanceof RelationListOpPack)
        {
            _r = (RelationListOpPack)rhs;
        }
        
        if(_r != null)
        {
            if(head != _r.head && (head == null || _r.head == null || !head.equals(_r.head)))
            {
                return false;
            }
            // Arrays.equals compares the payload byte by byte, so two distinct arrays with the
            // same contents match, and two null arrays also match.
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::ZXIN::RelationListOpPack");
        __h = IceInternal.HashUtil.hashAdd(__h, head);
        __h = IceInternal.HashUtil.hashAdd(__h, data);
        return __h;
    }
    
    public void
    ice_read(Ice.InputStream __is)
    {
        this.head = new RelationListOpHead();
        this.head.ice_read(__is);
        this.data = ByteSeqHelper.read(__is);
    }
    
    public void
    ice_write(Ice.OutputStream __os)
    {
        this.head.ice_write(__os);
        ByteSeqHelper.write(__os, this.data);
    }

    public static final long serialVersionUID = 433534900L;
}
