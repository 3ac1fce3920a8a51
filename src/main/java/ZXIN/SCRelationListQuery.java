/*
 * Carries two lists of long ids, arrays of group and friend records and a reserve byte block, and
 * moves them through Ice streams as five sequences in a fixed order: blackList, rvsFriends,
 * GroupSeq, FriendSeq, reserve. Both reader methods must consume exactly the order both writer
 * methods produce, or every later field is decoded from the wrong bytes. Equality is by array
 * content, and clone shares the arrays with the original.
 */
package ZXIN;

public class SCRelationListQuery implements Cloneable, java.io.Serializable
{
    public long[] blackList;

    public long[] rvsFriends;

    public FGroupInfo[] GroupSeq;

    public FriendInfo[] FriendSeq;

    public byte[] reserve;

    public SCRelationListQuery()
    {
    }

    public SCRelationListQuery(long[] blackList, long[] rvsFriends, FGroupInfo[] GroupSeq, FriendInfo[] FriendSeq, byte[] reserve)
    {
        this.blackList = blackList;
        this.rvsFriends = rvsFriends;
        this.GroupSeq = GroupSeq;
        this.FriendSeq = FriendSeq;
        this.reserve = reserve;
    }

    public void __read(IceInternal.BasicStream __is)
    {
        // Reads happen in the same order as __write below; swapping two lines here would, for
        // example, load the rvsFriends ids into blackList.
        this.blackList = ZXIN.LongSeqHelper.read(__is);
        this.rvsFriends = ZXIN.LongSeqHelper.read(__is);
        this.GroupSeq = ZXIN.FGroupInfoSeqHelper.read(__is);
        this.FriendSeq = ZXIN.FriendInfoSeqHelper.read(__is);
        this.reserve = ZXIN.ByteSeqHelper.read(__is);
    }

    public void __write(IceInternal.BasicStream __os)
    {
        ZXIN.LongSeqHelper.write(__os, this.blackList);
        ZXIN.LongSeqHelper.write(__os, this.rvsFriends);
        ZXIN.FGroupInfoSeqHelper.write(__os, this.GroupSeq);
        ZXIN.FriendInfoSeqHelper.write(__os, this.FriendSeq);
        ZXIN.ByteSeqHelper.write(__os, this.reserve);
    }

    /**
     * Object.clone copies only field references, so the clone and the original share the same five
     * arrays; changing an element through one is visible in the other.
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
        SCRelationListQuery _r = null;
        if(rhs instanceof SCRelationListQuery)
        {
            _r = (SCRelationListQuery)rhs;
        }

        if(_r != null)
        {
            // Arrays.equals treats two null arrays as equal but a null array and an empty one as
            // unequal, so blackList=null and blackList=new long[0] do not match.
            if(!java.util.Arrays.equals(this.blackList, _r.blackList))
            {
                return false;
            }
            if(!java.util.Arrays.equals(this.rvsFriends, _r.rvsFriends))
            {
                return false;
            }
            // For the record arrays, Arrays.equals compares elements with their own equals, so
            // FGroupInfo and FriendInfo equality decides these two checks.
            if(!java.util.Arrays.equals(this.GroupSeq, _r.GroupSeq))
            {
                return false;
            }
            if(!java.util.Arrays.equals(this.FriendSeq, _r.FriendSeq))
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
        // The scoped type name is folded in first, starting from 5381, then the five arrays in
        // wire order.
        __h = IceInternal.HashUtil.hashAdd(__h, "::ZXIN::SCRelationListQuery");
        __h = IceInternal.HashUtil.hashAdd(__h, this.blackList);
        __h = IceInternal.HashUtil.hashAdd(__h, this.rvsFriends);
        __h = IceInternal.HashUtil.hashAdd(__h, this.GroupSeq);
        __h = IceInternal.HashUtil.hashAdd(__h, this.FriendSeq);
        __h = IceInternal.HashUtil.hashAdd(__h, this.reserve);
        return __h;
    }

    public void ice_read(Ice.InputStream __is)
    {
        this.blackList = ZXIN.LongSeqHelper.read(__is);
        this.rvsFriends = ZXIN.LongSeqHelper.read(__is);
        this.GroupSeq = ZXIN.FGroupInfoSeqHelper.read(__is);
        this.FriendSeq = ZXIN.FriendInfoSeqHelper.read(__is);
        this.reserve = ZXIN.ByteSeqHelper.read(__is);
    }

    public void ice_write(Ice.OutputStream __os)
    {
        ZXIN.LongSeqHelper.write(__os, this.blackList);
        ZXIN.LongSeqHelper.write(__os, this.rvsFriends);
        ZXIN.FGroupInfoSeqHelper.write(__os, this.GroupSeq);
        ZXIN.FriendInfoSeqHelper.write(__os, this.FriendSeq);
        ZXIN.ByteSeqHelper.write(__os, this.reserve);
    }

    public static final long serialVersionUID = 654545897L;
}
