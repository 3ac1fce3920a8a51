/*
 * Models one packet a client sends or receives: the user's uuid, a sequence number, a CMD command,
 * an encoding-type byte, and raw head and body byte arrays. Fields cross the stream in that order,
 * with the command enum writing itself and the two arrays going through ByteSeqHelper. Equality
 * compares all six fields, the arrays by content, and PackageSeqHelper calls these read and write
 * methods once per element to move arrays of packets.
 */
package ZXIN;

/**
 * Client发送或接受的一个数据包
 **/
public class Package implements java.io.Serializable, Cloneable
{
    public static final long serialVersionUID = 1700237886L;

    /**
     * 用户的id
     **/
    public long uuid;

    /**
     * 序列号
     **/
    public int seqNo;

    /**
     * 命令cmd
     **/
    public CMD command;

    /**
     * 加密类型
     **/
    public byte encodeType;

    /**
     * 头部信息
     **/
    public byte[] head;

    /**
     * 具体内容信息
     **/
    public byte[] body;

    /**
     * Leaves command, head and body null; command must be set before writing, since its write
     * method is called on it.
     */
    public Package()
    {
    }

    public Package(long uuid, int seqNo, CMD command, byte encodeType, byte[] head, byte[] body)
    {
        this.uuid = uuid;
        this.seqNo = seqNo;
        this.command = command;
        this.encodeType = encodeType;
        this.head = head;
        this.body = body;
    }

    /**
     * head and body are read last and in that order, each as its own byte sequence, so the body is
     * told from the head only by position.
     */
    public void
    __read(IceInternal.BasicStream __is)
    {
        this.uuid = __is.readLong();
        this.seqNo = __is.readInt();
        this.command = CMD.__read(__is);
        this.encodeType = __is.readByte();
        this.head = ByteSeqHelper.read(__is);
        this.body = ByteSeqHelper.read(__is);
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeLong(this.uuid);
        __os.writeInt(this.seqNo);
        this.command.__write(__os);
        __os.writeByte(this.encodeType);
        ByteSeqHelper.write(__os, this.head);
        ByteSeqHelper.write(__os, this.body);
    }

    /**
     * Shallow copy: the head and body arrays are shared with the original, so changing bytes in
     * one changes the other.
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
        Package _r = null;
        if(rhs instanceof Package)
        {
            _r = (Package)rhs;
        }

        if(_r != null)
        {
            if(this.uuid != _r.uuid)
            {
                return false;
            }
            if(this.seqNo != _r.seqNo)
            {
                return false;
            }
            // command is compared by reference, then by equals, and two nulls match.
            if(this.command != _r.command)
            {
                if(this.command == null || _r.command == null || !this.command.equals(_r.command))
                {
                    return false;
                }
            }
            if(this.encodeType != _r.encodeType)
            {
                return false;
            }
            // Arrays.equals compares head and body by length and bytes, so two packets with equal
            // content in different arrays are equal.
            if(!java.util.Arrays.equals(this.head, _r.head))
            {
                return false;
            }
            if(!java.util.Arrays.equals(this.body, _r.body))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::ZXIN::Package");
        __h = IceInternal.HashUtil.hashAdd(__h, this.uuid);
        __h = IceInternal.HashUtil.hashAdd(__h, this.seqNo);
        __h = IceInternal.HashUtil.hashAdd(__h, this.command);
        __h = IceInternal.HashUtil.hashAdd(__h, this.encodeType);
        __h = IceInternal.HashUtil.hashAdd(__h, this.head);
        __h = IceInternal.HashUtil.hashAdd(__h, this.body);
        return __h;
    }

    public void ice_read(Ice.InputStream _is)
    {
        this.uuid = _is.readLong();
        this.seqNo = _is.readInt();
        this.command = CMD.ice_read(_is);
        this.encodeType = _is.readByte();
        this.head = ByteSeqHelper.read(_is);
        this.body = ByteSeqHelper.read(_is);
    }

    public void ice_write(Ice.OutputStream _os)
    {
        _os.writeLong(this.uuid);
        _os.writeInt(this.seqNo);
        this.command.ice_write(_os);
        _os.writeByte(this.encodeType);
        ByteSeqHelper.write(_os, this.head);
        ByteSeqHelper.write(_os, this.body);
    }

    /**
     * Prints only encodeType, uuid, seqNo and command and leaves head and body out of the text, so
     * two packets differing only in payload print the same.
     */
    public String toString() {
        return "Package{" +
                "encodeType=" + encodeType +
                ", uuid=" + uuid +
                ", seqNo=" + seqNo +
                ", command=" + command +
                '}';
    }
}
