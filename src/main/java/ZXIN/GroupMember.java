/*
 * Holds one group member record, made of a uuid, a flag byte and an opaque reserve byte array, and
 * moves it to and from a stream in that fixed order. The two pairs of read and write methods serve
 * two stream APIs and must keep the same field order, or data written through one is misread
 * through the other. Equality and hashing cover all three fields, and the array is compared by
 * content.
 */
package ZXIN;

public class GroupMember implements java.io.Serializable, Cloneable
{
    public static final long serialVersionUID = 733441127L;

    public long uuid;

    public byte flag;

    public byte[] reserve;

    /**
     * Sets flag to 0 explicitly, the same value Java already gives; reserve stays null until it is
     * assigned or read.
     */
    public GroupMember()
    {
        this.flag = (byte)0;
    }

    public GroupMember(long uuid, byte flag, byte[] reserve)
    {
        this.uuid = uuid;
        this.flag = flag;
        this.reserve = reserve;
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        this.uuid = __is.readLong();
        this.flag = __is.readByte();
        this.reserve = ByteSeqHelper.read(__is);
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeLong(this.uuid);
        __os.writeByte(this.flag);
        ByteSeqHelper.write(__os, this.reserve);
    }

    /**
     * Shallow copy: the clone shares the reserve array with the original, so changing its bytes
     * through one object affects both.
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
        GroupMember _r = null;
        if(rhs instanceof GroupMember)
        {
            _r = (GroupMember)rhs;
        }

        if(_r != null)
        {
            if(this.uuid != _r.uuid)
            {
                return false;
            }
            if(this.flag != _r.flag)
            {
                return false;
            }
            if(!java.util.Arrays.equals(this.reserve, _r.reserve))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::ZXIN::GroupMember");
        __h = IceInternal.HashUtil.hashAdd(__h, this.uuid);
        __h = IceInternal.HashUtil.hashAdd(__h, this.flag);
        __h = IceInternal.HashUtil.hashAdd(__h, this.reserve);
        return __h;
    }

    public void ice_read(Ice.InputStream _is)
    {
        this.uuid = _is.readLong();
        this.flag = _is.readByte();
        this.reserve = ByteSeqHelper.read(_is);
    }

    public void ice_write(Ice.OutputStream _os)
    {
        _os.writeLong(this.uuid);
        _os.writeByte(this.flag);
        ByteSeqHelper.write(_os, this.reserve);
    }

}
