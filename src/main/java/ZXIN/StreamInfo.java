/*
 * Describes one packet of a stream: a type, sequence and count fields, a length, a flags byte and
 * two strings. It reads and writes these through Ice streams in the order type, packSeq, length,
 * packNum, flags, fileUrl, fileKey, which differs from the declaration order; the stream methods,
 * not the field list, define the layout. equals and hashCode cover all seven fields, and toString
 * renders all seven as text.
 */
package ZXIN;

public class StreamInfo implements Cloneable, java.io.Serializable
{
    public short packSeq;

    public int length;

    public short packNum;

    public byte flags;

    public String fileUrl;

    public String fileKey;

    public STMTYPE type;

    /**
     * Defaults give packSeq 1, zero length, packNum and flags, and empty strings, but type stays
     * null, so __write and ice_write throw NullPointerException on a default instance until type
     * is set.
     */
    public StreamInfo()
    {
        this.packSeq = 1;
        this.length = 0;
        this.packNum = 0;
        this.flags = 0;
        this.fileUrl = "";
        this.fileKey = "";
    }

    /**
     * Parameter order matches the wire order, with type first.
     */
    public StreamInfo(STMTYPE type, short packSeq, int length, short packNum, byte flags, String fileUrl, String fileKey)
    {
        this.type = type;
        this.packSeq = packSeq;
        this.length = length;
        this.packNum = packNum;
        this.flags = flags;
        this.fileUrl = fileUrl;
        this.fileKey = fileKey;
    }

    public void __read(IceInternal.BasicStream __is)
    {
        this.type = STMTYPE.__read(__is);
        // packSeq and packNum travel as 16-bit shorts, limiting them to -32768..32767, while
        // length travels as a 32-bit int.
        this.packSeq = __is.readShort();
        this.length = __is.readInt();
        this.packNum = __is.readShort();
        this.flags = __is.readByte();
        this.fileUrl = __is.readString();
        this.fileKey = __is.readString();
    }

    public void __write(IceInternal.BasicStream __os)
    {
        this.type.__write(__os);
        __os.writeShort(this.packSeq);
        __os.writeInt(this.length);
        __os.writeShort(this.packNum);
        __os.writeByte(this.flags);
        __os.writeString(this.fileUrl);
        __os.writeString(this.fileKey);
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
        StreamInfo _r = null;
        if(rhs instanceof StreamInfo)
        {
            _r = (StreamInfo)rhs;
        }

        if(_r != null)
        {
            // type passes when both references are identical, which also makes two null types
            // equal; otherwise both must be non-null and equal.
            if(this.type != _r.type)
            {
                if(this.type == null || _r.type == null || !this.type.equals(_r.type))
                {
                    return false;
                }
            }
            if(this.packSeq != _r.packSeq)
            {
                return false;
            }
            if(this.length != _r.length)
            {
                return false;
            }
            if(this.packNum != _r.packNum)
            {
                return false;
            }
            if(this.flags != _r.flags)
            {
                return false;
            }
            // Strings compare by content, so a freshly read fileUrl equals one built from a
            // literal even though they are different objects; a null and an empty string do not
            // match.
            if(this.fileUrl != _r.fileUrl)
            {
                if(this.fileUrl == null || _r.fileUrl == null || !this.fileUrl.equals(_r.fileUrl))
                {
                    return false;
                }
            }
            if(this.fileKey != _r.fileKey)
            {
                if(this.fileKey == null || _r.fileKey == null || !this.fileKey.equals(_r.fileKey))
                {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        int __h = 5381;
        // Fields are folded in the same order as the wire layout, after 5381 and the scoped type
        // name.
        __h = IceInternal.HashUtil.hashAdd(__h, "::ZXIN::StreamInfo");
        __h = IceInternal.HashUtil.hashAdd(__h, this.type);
        __h = IceInternal.HashUtil.hashAdd(__h, this.packSeq);
        __h = IceInternal.HashUtil.hashAdd(__h, this.length);
        __h = IceInternal.HashUtil.hashAdd(__h, this.packNum);
        __h = IceInternal.HashUtil.hashAdd(__h, this.flags);
        __h = IceInternal.HashUtil.hashAdd(__h, this.fileUrl);
        __h = IceInternal.HashUtil.hashAdd(__h, this.fileKey);
        return __h;
    }

    public void ice_read(Ice.InputStream __is)
    {
        this.type = STMTYPE.ice_read(__is);
        this.packSeq = __is.readShort();
        this.length = __is.readInt();
        this.packNum = __is.readShort();
        this.flags = __is.readByte();
        this.fileUrl = __is.readString();
        this.fileKey = __is.readString();
    }

    public void ice_write(Ice.OutputStream __os)
    {
        this.type.ice_write(__os);
        __os.writeShort(this.packSeq);
        __os.writeInt(this.length);
        __os.writeShort(this.packNum);
        __os.writeByte(this.flags);
        __os.writeString(this.fileUrl);
        __os.writeString(this.fileKey);
    }

    /**
     * Prints every field in wire order; an unset type appears as null.
     */
    public String toString() 
    {
    	 return "StreamInfo [type=" + type + ", packSeq=" + packSeq + ", length="
    	   + length + ", packNum=" + packNum + ", flags=" + flags + ", fileUrl="
    	   + fileUrl + ", fileKey=" + fileKey + "]";
    }
    
    public static final long serialVersionUID = -663660243L;
}
