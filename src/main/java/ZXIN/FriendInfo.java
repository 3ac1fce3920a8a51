/*
 * Holds a friend id, an alias and a group id as a value object with content-based equality and
 * hashing, shallow cloning, Java serialization and Ice stream encoding. The wire order is long,
 * string, long in all four read and write methods. Reordering any one of them breaks compatibility
 * with peers that use this order.
 */
package ZXIN;

import Ice.InputStream;
import Ice.OutputStream;

public class FriendInfo
    implements java.lang.Cloneable, java.io.Serializable
{
    public long friendId;

    public String alias;

    public long groupId;

    /**
     * The numeric defaults of zero and an empty alias give a fully non-null starting state.
     */
    public FriendInfo()
    {
        this.friendId = 0L;
        this.alias = "";
        this.groupId = 0L;
    }

    public FriendInfo(long friendId, String alias, long groupId)
    {
        this.friendId = friendId;
        this.alias = alias;
        this.groupId = groupId;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        FriendInfo r = null;
        // A null or foreign-typed argument fails this test, so the method returns false.
        if(rhs instanceof FriendInfo)
        {
            r = (FriendInfo)rhs;
        }

        if(r != null)
        {
            if(this.friendId != r.friendId)
            {
                return false;
            }
            // A shared reference or two nulls pass; otherwise String.equals decides, so two
            // separately built aliases with the same text still match.
            if(this.alias != r.alias)
            {
                if(this.alias == null || r.alias == null || !this.alias.equals(r.alias))
                {
                    return false;
                }
            }
            if(this.groupId != r.groupId)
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
        // The type id goes in first, then the three fields in the order equals checks them.
        __h = IceInternal.HashUtil.hashAdd(__h, "::ZXIN::FriendInfo");
        __h = IceInternal.HashUtil.hashAdd(__h, friendId);
        __h = IceInternal.HashUtil.hashAdd(__h, alias);
        __h = IceInternal.HashUtil.hashAdd(__h, groupId);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The shallow copy is fully independent here, since every field is a primitive or an
            // immutable string.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert false; // impossible
        }
        return o;
    }

    public void ice_read(InputStream __is)
    {
        this.friendId = __is.readLong();
        this.alias = __is.readString();
        this.groupId = __is.readLong();
    }

    public void ice_write(OutputStream __os)
    {
        __os.writeLong(this.friendId);
        __os.writeString(this.alias);
        __os.writeLong(this.groupId);
    }

    /**
     * This mirrors ice_read for the internal stream type, and the order must match __write.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        this.friendId = __is.readLong();
        this.alias = __is.readString();
        this.groupId = __is.readLong();
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeLong(this.friendId);
        __os.writeString(this.alias);
        __os.writeLong(this.groupId);
    }

    /**
     * This is a fixed Java serialization version id; changing it breaks reading of earlier
     * serialized forms.
     */
    public static final long serialVersionUID = 465368526L;
}
