/*
 * Holds a group id and name as a value that can be compared, hashed, shallow-cloned, serialized
 * with Java serialization and sent over an Ice stream. Equality and hashing both use the two
 * fields. The read methods consume the fields in the same order the write methods produce them,
 * long then string, so any change to the layout must be made in all four together.
 */
package ZXIN;

import Ice.InputStream;
import Ice.OutputStream;

public class FGroupInfo
    implements java.lang.Cloneable, java.io.Serializable
{
    public long groupId;

    public String groupName;

    /**
     * The defaults give an id of zero and an empty name rather than null, so two fresh instances
     * compare equal and the name is never null at the start.
     */
    public FGroupInfo()
    {
        this.groupId = 0L;
        this.groupName = "";
    }

    public FGroupInfo(long groupId, String groupName)
    {
        this.groupId = groupId;
        this.groupName = groupName;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        FGroupInfo r = null;
        // instanceof is false for null and for other types, which leaves r null and falls through
        // to the final false.
        if(rhs instanceof FGroupInfo)
        {
            r = (FGroupInfo)rhs;
        }

        if(r != null)
        {
            if(this.groupId != r.groupId)
            {
                return false;
            }
            // Identical references, including two nulls, pass here; otherwise both names must be
            // non-null and equal by content.
            if(this.groupName != r.groupName)
            {
                if(this.groupName == null || r.groupName == null || !this.groupName.equals(r.groupName))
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
        // The type id is mixed in first, so the hash also depends on the type name and not only on
        // the field values.
        __h = IceInternal.HashUtil.hashAdd(__h, "::ZXIN::FGroupInfo");
        __h = IceInternal.HashUtil.hashAdd(__h, groupId);
        __h = IceInternal.HashUtil.hashAdd(__h, groupName);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Object.clone makes a shallow copy; the name string is shared, which cannot leak
            // changes because strings are immutable.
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
        this.groupId = __is.readLong();
        this.groupName = __is.readString();
    }

    public void ice_write(OutputStream __os)
    {
        __os.writeLong(this.groupId);
        __os.writeString(this.groupName);
    }

    /**
     * This is the same field order as ice_read, for the internal stream type; the two paths must
     * stay in step.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        this.groupId = __is.readLong();
        this.groupName = __is.readString();
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeLong(this.groupId);
        __os.writeString(this.groupName);
    }

    /**
     * This is a fixed version id for Java serialization; changing it makes previously serialized
     * instances fail to deserialize.
     */
    public static final long serialVersionUID = 1184433939L;
}
