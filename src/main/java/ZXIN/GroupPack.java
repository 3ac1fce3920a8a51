/*
 * Wraps a group message header and an opaque payload byte array, writing the header first and the
 * payload after it. Every read builds a new GroupHead and fills it from the stream before reading
 * the payload, so header-then-data is an order both sides must keep.
 */
package ZXIN;

public class GroupPack implements java.io.Serializable, Cloneable
{
    public static final long serialVersionUID = 354424112L;

    /**
     * 消息头部信息
     **/
    public GroupHead head;

    /**
     * 业务报文
     **/
    public byte[] data;

    /**
     * Leaves head null; head must be assigned before writing, because its write method is called
     * on it.
     */
    public GroupPack()
    {
    }

    public GroupPack(GroupHead head, byte[] data)
    {
        this.head = head;
        this.data = data;
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        this.head = new GroupHead();
        this.head.__read(__is);
        this.data = ByteSeqHelper.read(__is);
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        this.head.__write(__os);
        ByteSeqHelper.write(__os, this.data);
    }

    /**
     * Shallow copy: the header object and the data array are shared with the original.
     */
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
        GroupPack _r = null;
        if(rhs instanceof GroupPack)
        {
            _r = (GroupPack)rhs;
        }

        if(_r != null)
        {
            // head is compared with GroupHead.equals when the references differ, and two nulls
            // count as equal.
            if(this.head != _r.head)
            {
                if(this.head == null || _r.head == null || !this.head.equals(_r.head))
                {
                    return false;
                }
            }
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
        // The hash covers head and data in the same order equals checks them.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::ZXIN::GroupPack");
        __h = IceInternal.HashUtil.hashAdd(__h, this.head);
        __h = IceInternal.HashUtil.hashAdd(__h, this.data);
        return __h;
    }

    public void ice_read(Ice.InputStream _is)
    {
        this.head = new GroupHead();
        this.head.ice_read(_is);
        this.data = ByteSeqHelper.read(_is);
    }

    public void ice_write(Ice.OutputStream _os)
    {
        this.head.ice_write(_os);
        ByteSeqHelper.write(_os, this.data);
    }

}
