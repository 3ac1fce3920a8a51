/*
 * Carries the result of a group operation: its type, the group id and name, the operator's id, and
 * three id lists. Reading and writing pass the fields through the stream in declaration order, and
 * each enum, string and array field is handed to its own type or helper. Equality compares the
 * enum and string null-safely and the arrays by content, and the hash mixes the type name with
 * every field in the same order.
 */
package ZXIN;

/**
 * 群组操作响应消息
 **/
public class GroupMsg implements java.io.Serializable, Cloneable
{
    public static final long serialVersionUID = -1542436661L;

    /**
     * 操作类型
     **/
    public GroupMsgType type;

    /**
     * 群id
     **/
    public long grpId;

    /**
     * 群名称
     **/
    public String grpName;

    /**
     * 操作来源
     **/
    public long fromId;

    /**
     * 接受通知对象，这里的数组，要么是被踢人员列表，要么是被禁言人员列表
     **/
    public long[] toIds;

    /**
     * 被拒绝加群用户
     **/
    public long[] blakIds;

    /**
     * 未加好友用户
     **/
    public long[] unFrindIds;

    /**
     * Leaves every reference field null; type must be set before either write method, since its
     * own write method is called on it.
     */
    public GroupMsg()
    {
    }

    public GroupMsg(GroupMsgType type, long grpId, String grpName, long fromId, long[] toIds, long[] blakIds, long[] unFrindIds)
    {
        this.type = type;
        this.grpId = grpId;
        this.grpName = grpName;
        this.fromId = fromId;
        this.toIds = toIds;
        this.blakIds = blakIds;
        this.unFrindIds = unFrindIds;
    }

    /**
     * The order must mirror the write methods field for field; the three id arrays are read back
     * to back, so swapping two of them would silently exchange the lists.
     */
    public void
    __read(IceInternal.BasicStream __is)
    {
        this.type = GroupMsgType.__read(__is);
        this.grpId = __is.readLong();
        this.grpName = __is.readString();
        this.fromId = __is.readLong();
        this.toIds = LongSeqHelper.read(__is);
        this.blakIds = LongSeqHelper.read(__is);
        this.unFrindIds = LongSeqHelper.read(__is);
    }

    /**
     * type is dereferenced directly to write itself, so it must be non-null here.
     */
    public void
    __write(IceInternal.BasicStream __os)
    {
        this.type.__write(__os);
        __os.writeLong(this.grpId);
        __os.writeString(this.grpName);
        __os.writeLong(this.fromId);
        LongSeqHelper.write(__os, this.toIds);
        LongSeqHelper.write(__os, this.blakIds);
        LongSeqHelper.write(__os, this.unFrindIds);
    }

    /**
     * Shallow copy: the clone shares the toIds, blakIds and unFrindIds arrays and the type
     * reference with the original.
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
        GroupMsg _r = null;
        if(rhs instanceof GroupMsg)
        {
            _r = (GroupMsg)rhs;
        }

        // Reference fields match when they are the same reference or equal by equals, and two
        // nulls count as a match.
        if(_r != null)
        {
            if(this.type != _r.type)
            {
                if(this.type == null || _r.type == null || !this.type.equals(_r.type))
                {
                    return false;
                }
            }
            if(this.grpId != _r.grpId)
            {
                return false;
            }
            if(this.grpName != _r.grpName)
            {
                if(this.grpName == null || _r.grpName == null || !this.grpName.equals(_r.grpName))
                {
                    return false;
                }
            }
            if(this.fromId != _r.fromId)
            {
                return false;
            }
            // Arrays.equals treats two null arrays as equal and otherwise compares length and each
            // element.
            if(!java.util.Arrays.equals(this.toIds, _r.toIds))
            {
                return false;
            }
            if(!java.util.Arrays.equals(this.blakIds, _r.blakIds))
            {
                return false;
            }
            if(!java.util.Arrays.equals(this.unFrindIds, _r.unFrindIds))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        // Starts from 5381, folds in the type name, then folds in each field in the order equals
        // compares them.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::ZXIN::GroupMsg");
        __h = IceInternal.HashUtil.hashAdd(__h, this.type);
        __h = IceInternal.HashUtil.hashAdd(__h, this.grpId);
        __h = IceInternal.HashUtil.hashAdd(__h, this.grpName);
        __h = IceInternal.HashUtil.hashAdd(__h, this.fromId);
        __h = IceInternal.HashUtil.hashAdd(__h, this.toIds);
        __h = IceInternal.HashUtil.hashAdd(__h, this.blakIds);
        __h = IceInternal.HashUtil.hashAdd(__h, this.unFrindIds);
        return __h;
    }

    /**
     * Same field order as __read, for the Ice.InputStream API.
     */
    public void ice_read(Ice.InputStream _is)
    {
        this.type = GroupMsgType.ice_read(_is);
        this.grpId = _is.readLong();
        this.grpName = _is.readString();
        this.fromId = _is.readLong();
        this.toIds = LongSeqHelper.read(_is);
        this.blakIds = LongSeqHelper.read(_is);
        this.unFrindIds = LongSeqHelper.read(_is);
    }

    public void ice_write(Ice.OutputStream _os)
    {
        this.type.ice_write(_os);
        _os.writeLong(this.grpId);
        _os.writeString(this.grpName);
        _os.writeLong(this.fromId);
        LongSeqHelper.write(_os, this.toIds);
        LongSeqHelper.write(_os, this.blakIds);
        LongSeqHelper.write(_os, this.unFrindIds);
    }

}
