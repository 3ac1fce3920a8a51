/*
 * Describes one message: its type, id, send time, sender and receiver identities, owning group,
 * message flags and server storage duration. Reads and writes walk the eight fields in declaration
 * order and nest two IdInfo records inline, sender before receiver. Each read allocates new IdInfo
 * objects rather than filling the existing ones. Equality checks every field, using equals for the
 * enum and the two identities, and the hash folds them in the same order.
 */
package ZXIN;

/**
 * 消息的基本信息结构
 **/
public class MsgInfo implements java.io.Serializable, Cloneable
{
    public static final long serialVersionUID = 995662788L;

    /**
     * 消息的类型
     **/
    public MSGTYPE type;

    /**
     * 消息id
     **/
    public long msgId;

    /**
     * 消息的发送时间
     **/
    public long sendTime;

    /**
     * 消息发送者
     **/
    public IdInfo fromId;

    /**
     * 消息的接受者
     **/
    public IdInfo toId;

    /**
     * 消息所属的群组
     **/
    public long groupId;

    /**
     * 消息的标签
     **/
    public int msgFlags;

    /**
     * 消息过期时间，服务器存储时长
     **/
    public int expireTimeLen;

    /**
     * Only groupId, msgFlags and expireTimeLen get explicit zeros, which match Java defaults;
     * type, fromId and toId stay null and must be set before any write.
     */
    public MsgInfo()
    {
        this.groupId = 0L;
        this.msgFlags = 0;
        this.expireTimeLen = 0;
    }

    public MsgInfo(MSGTYPE type, long msgId, long sendTime, IdInfo fromId, IdInfo toId, long groupId, int msgFlags, int expireTimeLen)
    {
        this.type = type;
        this.msgId = msgId;
        this.sendTime = sendTime;
        this.fromId = fromId;
        this.toId = toId;
        this.groupId = groupId;
        this.msgFlags = msgFlags;
        this.expireTimeLen = expireTimeLen;
    }

    /**
     * fromId is read in full before toId begins, so the two nested records must stay in this order
     * to match __write.
     */
    public void
    __read(IceInternal.BasicStream __is)
    {
        this.type = MSGTYPE.__read(__is);
        this.msgId = __is.readLong();
        this.sendTime = __is.readLong();
        this.fromId = new IdInfo();
        this.fromId.__read(__is);
        this.toId = new IdInfo();
        this.toId.__read(__is);
        this.groupId = __is.readLong();
        this.msgFlags = __is.readInt();
        this.expireTimeLen = __is.readInt();
    }

    /**
     * type, fromId and toId are each dereferenced to write themselves, so all three must be
     * non-null here.
     */
    public void
    __write(IceInternal.BasicStream __os)
    {
        this.type.__write(__os);
        __os.writeLong(this.msgId);
        __os.writeLong(this.sendTime);
        this.fromId.__write(__os);
        this.toId.__write(__os);
        __os.writeLong(this.groupId);
        __os.writeInt(this.msgFlags);
        __os.writeInt(this.expireTimeLen);
    }

    /**
     * Shallow copy: the clone shares fromId and toId with the original, so editing the sender's
     * uuid through the clone also changes it in the original.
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
        MsgInfo _r = null;
        if(rhs instanceof MsgInfo)
        {
            _r = (MsgInfo)rhs;
        }

        if(_r != null)
        {
            if(this.type != _r.type)
            {
                if(this.type == null || _r.type == null || !this.type.equals(_r.type))
                {
                    return false;
                }
            }
            if(this.msgId != _r.msgId)
            {
                return false;
            }
            if(this.sendTime != _r.sendTime)
            {
                return false;
            }
            // Identities compare by IdInfo.equals, so two separate IdInfo objects with the same
            // uuid, type and id count as the same sender or receiver.
            if(this.fromId != _r.fromId)
            {
                if(this.fromId == null || _r.fromId == null || !this.fromId.equals(_r.fromId))
                {
                    return false;
                }
            }
            if(this.toId != _r.toId)
            {
                if(this.toId == null || _r.toId == null || !this.toId.equals(_r.toId))
                {
                    return false;
                }
            }
            if(this.groupId != _r.groupId)
            {
                return false;
            }
            if(this.msgFlags != _r.msgFlags)
            {
                return false;
            }
            if(this.expireTimeLen != _r.expireTimeLen)
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        // Starts from 5381 and mixes in the type name and then all eight fields, in the order
        // equals compares them.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::ZXIN::MsgInfo");
        __h = IceInternal.HashUtil.hashAdd(__h, this.type);
        __h = IceInternal.HashUtil.hashAdd(__h, this.msgId);
        __h = IceInternal.HashUtil.hashAdd(__h, this.sendTime);
        __h = IceInternal.HashUtil.hashAdd(__h, this.fromId);
        __h = IceInternal.HashUtil.hashAdd(__h, this.toId);
        __h = IceInternal.HashUtil.hashAdd(__h, this.groupId);
        __h = IceInternal.HashUtil.hashAdd(__h, this.msgFlags);
        __h = IceInternal.HashUtil.hashAdd(__h, this.expireTimeLen);
        return __h;
    }

    /**
     * Same order as __read, with new IdInfo objects for both identities, for the Ice.InputStream
     * API.
     */
    public void ice_read(Ice.InputStream _is)
    {
        this.type = MSGTYPE.ice_read(_is);
        this.msgId = _is.readLong();
        this.sendTime = _is.readLong();
        this.fromId = new IdInfo();
        this.fromId.ice_read(_is);
        this.toId = new IdInfo();
        this.toId.ice_read(_is);
        this.groupId = _is.readLong();
        this.msgFlags = _is.readInt();
        this.expireTimeLen = _is.readInt();
    }

    /**
     * The write order here must stay identical to __write so that both stream APIs lay out the
     * fields alike.
     */
    public void ice_write(Ice.OutputStream _os)
    {
        this.type.ice_write(_os);
        _os.writeLong(this.msgId);
        _os.writeLong(this.sendTime);
        this.fromId.ice_write(_os);
        this.toId.ice_write(_os);
        _os.writeLong(this.groupId);
        _os.writeInt(this.msgFlags);
        _os.writeInt(this.expireTimeLen);
    }

}
