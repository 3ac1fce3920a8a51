/*
 * Holds one relation message: a type, a flag word, the from and to user ids and a game id string,
 * and moves it across Ice streams. The two read methods and the two write methods use the same
 * field order: type, flags, fromId, toId, strGameId. So a value written by either writer is read
 * back field for field by the matching reader. Reordering fields on one side only would misread
 * every later field. equals, hashCode and clone compare, mix or copy these five fields.
 */
package ZXIN;

public class RelationInfoMsg implements java.io.Serializable, Cloneable
{
    public RelationMsgType type;

    //关系类型标志位
    public int flags;

    //from uid
    public long fromId;

    //to uid
    public long toId;

    //游戏id
    public String strGameId;

    /**
     * Leaves type null, so a message built this way must have type set before __write or
     * ice_write, which both call a method on it.
     */
    public RelationInfoMsg()
    {
        this.flags = 0;
        this.strGameId = "";
    }

    public RelationInfoMsg(RelationMsgType type, int flags, long fromId, long toId, String strGameId)
    {
        this.type = type;
        this.flags = flags;
        this.fromId = fromId;
        this.toId = toId;
        this.strGameId = strGameId;
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        this.type = RelationMsgType.__read(__is);
        this.flags = __is.readInt();
        this.fromId = __is.readLong();
        this.toId = __is.readLong();
        this.strGameId = __is.readString();
    }
    
    public void
    __write(IceInternal.BasicStream __os)
    {
        // Throws NullPointerException when type is null, before any other field is written.
        this.type.__write(__os);
        __os.writeInt(this.flags);
        __os.writeLong(this.fromId);
        __os.writeLong(this.toId);
        __os.writeString(this.strGameId);
    }
    
    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // Object.clone makes a shallow copy, so the clone shares the same type and strGameId
            // references.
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
        RelationInfoMsg _r = null;
        if(rhs instanceof RelationInfoMsg)
        {
            _r = (RelationInfoMsg)rhs;
        }
        
        if(_r != null)
        {
            // Two null types count as equal, and one null against one non-null fails; otherwise
            // type.equals decides.
            if(type != _r.type && (type == null || _r.type == null || !type.equals(_r.type)))
            {
                return false;
            }
            if(flags != _r.flags)
            {
                return false;
            }
            if(fromId != _r.fromId)
            {
                return false;
            }
            if(toId != _r.toId)
            {
                return false;
            }
            if(strGameId != _r.strGameId && (strGameId == null || _r.strGameId == null || !strGameId.equals(_r.strGameId)))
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
        // The type-id string is mixed in first, then each field in the same order that equals
        // checks them.
        __h = IceInternal.HashUtil.hashAdd(__h, "::ZXIN::RelationInfoMsg");
        __h = IceInternal.HashUtil.hashAdd(__h, type);
        __h = IceInternal.HashUtil.hashAdd(__h, flags);
        __h = IceInternal.HashUtil.hashAdd(__h, fromId);
        __h = IceInternal.HashUtil.hashAdd(__h, toId);
        __h = IceInternal.HashUtil.hashAdd(__h, strGameId);
        return __h;
    }
    
    public void
    ice_read(Ice.InputStream __is)
    {
        this.type = RelationMsgType.ice_read(__is);
        this.flags = __is.readInt();
        this.fromId = __is.readLong();
        this.toId = __is.readLong();
        this.strGameId = __is.readString();
    }
    
    public void
    ice_write(Ice.OutputStream __os)
    {
        this.type.ice_write(__os);
        __os.writeInt(this.flags);
        __os.writeLong(this.fromId);
        __os.writeLong(this.toId);
        __os.writeString(this.strGameId);
    }

    public static final long serialVersionUID = -26907612L;
}
