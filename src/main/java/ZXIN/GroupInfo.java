/*
 * Describes a group as ten fields: id, name, host id, head image URLs, member count, a member map,
 * queIds, a member limit, a group type and a reserved byte block. Equality checks every field,
 * comparing arrays by content and the map by Map.equals, and the hash covers the same ten.
 * Encoding writes the fields in declaration order. It hands the URL list, member map, id list and
 * byte block to their sequence and dictionary helpers, and the type to GroupType. The read methods
 * consume that same order.
 */
package ZXIN;

import Ice.InputStream;
import Ice.OutputStream;

public class GroupInfo
    implements java.lang.Cloneable, java.io.Serializable
{
    public long grpId;

    public String grpName;

    public long grpHostId;

    public String[] grpHeadImageUrls;

    public int grpMemCnt;

    /**
     * This is a raw Map filled and encoded by GroupMemberDictHelper, so its key and value types
     * are whatever that helper uses and are not checked here.
     */
    public java.util.Map grpMems;

    public long[] queIds;

    public int grpMemsLimit;

    public GroupType grpType;

    public byte[] reserve;

    /**
     * Only grpMemsLimit (200) and grpType (COMMONGROUP) get defaults; the strings, arrays and map
     * stay null. Setting grpType keeps the write methods from dereferencing a null type on a
     * default instance.
     */
    public GroupInfo()
    {
        this.grpMemsLimit = 200;
        this.grpType = GroupType.COMMONGROUP;
    }

    /**
     * The array and map references are stored as given, so later changes the caller makes to them
     * show up in this object.
     */
    public GroupInfo(long grpId, String grpName, long grpHostId, String[] grpHeadImageUrls, int grpMemCnt, java.util.Map grpMems, long[] queIds, int grpMemsLimit, GroupType grpType, byte[] reserve)
    {
        this.grpId = grpId;
        this.grpName = grpName;
        this.grpHostId = grpHostId;
        this.grpHeadImageUrls = grpHeadImageUrls;
        this.grpMemCnt = grpMemCnt;
        this.grpMems = grpMems;
        this.queIds = queIds;
        this.grpMemsLimit = grpMemsLimit;
        this.grpType = grpType;
        this.reserve = reserve;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GroupInfo r = null;
        if(rhs instanceof GroupInfo)
        {
            r = (GroupInfo)rhs;
        }

        if(r != null)
        {
            if(this.grpId != r.grpId)
            {
                return false;
            }
            if(this.grpName != r.grpName)
            {
                if(this.grpName == null || r.grpName == null || !this.grpName.equals(r.grpName))
                {
                    return false;
                }
            }
            if(this.grpHostId != r.grpHostId)
            {
                return false;
            }
            // Arrays.equals compares element by element, so two URL arrays with the same strings
            // in the same order are equal, while a different order is not.
            if(!java.util.Arrays.equals(this.grpHeadImageUrls, r.grpHeadImageUrls))
            {
                return false;
            }
            if(this.grpMemCnt != r.grpMemCnt)
            {
                return false;
            }
            // Map.equals compares entries regardless of insertion order, unlike the array
            // comparisons around it.
            if(this.grpMems != r.grpMems)
            {
                if(this.grpMems == null || r.grpMems == null || !this.grpMems.equals(r.grpMems))
                {
                    return false;
                }
            }
            if(!java.util.Arrays.equals(this.queIds, r.queIds))
            {
                return false;
            }
            if(this.grpMemsLimit != r.grpMemsLimit)
            {
                return false;
            }
            // This is a null-safe type comparison: a shared reference or two nulls pass, and
            // otherwise the enum's equals decides.
            if(this.grpType != r.grpType)
            {
                if(this.grpType == null || r.grpType == null || !this.grpType.equals(r.grpType))
                {
                    return false;
                }
            }
            if(!java.util.Arrays.equals(this.reserve, r.reserve))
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
        // The type id is hashed first, then each field in the same order equals checks them, so
        // instances equals accepts get matching hashes.
        __h = IceInternal.HashUtil.hashAdd(__h, "::ZXIN::GroupInfo");
        __h = IceInternal.HashUtil.hashAdd(__h, grpId);
        __h = IceInternal.HashUtil.hashAdd(__h, grpName);
        __h = IceInternal.HashUtil.hashAdd(__h, grpHostId);
        __h = IceInternal.HashUtil.hashAdd(__h, grpHeadImageUrls);
        __h = IceInternal.HashUtil.hashAdd(__h, grpMemCnt);
        __h = IceInternal.HashUtil.hashAdd(__h, grpMems);
        __h = IceInternal.HashUtil.hashAdd(__h, queIds);
        __h = IceInternal.HashUtil.hashAdd(__h, grpMemsLimit);
        __h = IceInternal.HashUtil.hashAdd(__h, grpType);
        __h = IceInternal.HashUtil.hashAdd(__h, reserve);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The copy is shallow: it shares the URL array, member map, id array and reserve bytes
            // with the original. Mutating any of them affects both objects, while reassigning a
            // field on one does not.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert false; // impossible
        }
        return o;
    }

    /**
     * Reads must follow the write order exactly. For example, grpMemCnt sits between the URL
     * sequence and the member map, and moving it would misparse every field after it.
     */
    public void ice_read(InputStream __is)
    {
        this.grpId = __is.readLong();
        this.grpName = __is.readString();
        this.grpHostId = __is.readLong();
        this.grpHeadImageUrls = StringSeqHelper.read(__is);
        // grpMemCnt is read as its own value and not derived from the map's size, so the two can
        // differ.
        this.grpMemCnt = __is.readInt();
        this.grpMems = GroupMemberDictHelper.read(__is);
        this.queIds = LongSeqHelper.read(__is);
        this.grpMemsLimit = __is.readInt();
        this.grpType = GroupType.ice_read(__is);
        this.reserve = ByteSeqHelper.read(__is);
    }

    public void ice_write(OutputStream __os)
    {
        __os.writeLong(this.grpId);
        __os.writeString(this.grpName);
        __os.writeLong(this.grpHostId);
        StringSeqHelper.write(__os, this.grpHeadImageUrls);
        __os.writeInt(this.grpMemCnt);
        GroupMemberDictHelper.write(__os, this.grpMems);
        LongSeqHelper.write(__os, this.queIds);
        __os.writeInt(this.grpMemsLimit);
        // This calls into grpType, so a null type fails at this point after the earlier fields
        // have already been written.
        this.grpType.ice_write(__os);
        ByteSeqHelper.write(__os, this.reserve);
    }

    /**
     * This has the same order as ice_read but works on the internal stream type; the two readers
     * and two writers must change together.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        this.grpId = __is.readLong();
        this.grpName = __is.readString();
        this.grpHostId = __is.readLong();
        this.grpHeadImageUrls = StringSeqHelper.read(__is);
        this.grpMemCnt = __is.readInt();
        this.grpMems = GroupMemberDictHelper.read(__is);
        this.queIds = LongSeqHelper.read(__is);
        this.grpMemsLimit = __is.readInt();
        this.grpType = GroupType.__read(__is);
        this.reserve = ByteSeqHelper.read(__is);
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeLong(this.grpId);
        __os.writeString(this.grpName);
        __os.writeLong(this.grpHostId);
        StringSeqHelper.write(__os, this.grpHeadImageUrls);
        __os.writeInt(this.grpMemCnt);
        GroupMemberDictHelper.write(__os, this.grpMems);
        LongSeqHelper.write(__os, this.queIds);
        __os.writeInt(this.grpMemsLimit);
        this.grpType.__write(__os);
        ByteSeqHelper.write(__os, this.reserve);
    }

    /**
     * This is a fixed Java serialization version id; changing it makes earlier serialized groups
     * unreadable.
     */
    public static final long serialVersionUID = -79829439L;
}
