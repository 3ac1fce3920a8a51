/*
 * Wraps one list of long ids and a reserve byte block and moves them through Ice streams as two
 * sequences, ids first. Readers and writers in both stream families share that order, and equals
 * and hashCode cover both arrays.
 */
package ZXIN;

public class SCRvsFriendListQuery implements Cloneable, java.io.Serializable
{
    public long[] rvsfriendId;

    public byte[] reserve;

    public SCRvsFriendListQuery()
    {
    }

    public SCRvsFriendListQuery(long[] rvsfriendId, byte[] reserve)
    {
        this.rvsfriendId = rvsfriendId;
        this.reserve = reserve;
    }

    public void __read(IceInternal.BasicStream __is)
    {
        // The id list is read before reserve to match __write; reversing these two lines would
        // decode the reserve bytes as ids.
        this.rvsfriendId = ZXIN.LongSeqHelper.read(__is);
        this.reserve = ZXIN.ByteSeqHelper.read(__is);
    }

    public void __write(IceInternal.BasicStream __os)
    {
        ZXIN.LongSeqHelper.write(__os, this.rvsfriendId);
        ZXIN.ByteSeqHelper.write(__os, this.reserve);
    }

    /**
     * Object.clone copies the two array references, so the clone shares rvsfriendId and reserve
     * with the original.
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
        SCRvsFriendListQuery _r = null;
        if(rhs instanceof SCRvsFriendListQuery)
        {
            _r = (SCRvsFriendListQuery)rhs;
        }

        if(_r != null)
        {
            // Content comparison: two distinct arrays holding {1, 2} match, while a null array
            // never matches an empty one.
            if(!java.util.Arrays.equals(this.rvsfriendId, _r.rvsfriendId))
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
        // The hash starts at 5381, adds the scoped type name, then both arrays in wire order.
        __h = IceInternal.HashUtil.hashAdd(__h, "::ZXIN::SCRvsFriendListQuery");
        __h = IceInternal.HashUtil.hashAdd(__h, this.rvsfriendId);
        __h = IceInternal.HashUtil.hashAdd(__h, this.reserve);
        return __h;
    }

    public void ice_read(Ice.InputStream __is)
    {
        this.rvsfriendId = ZXIN.LongSeqHelper.read(__is);
        this.reserve = ZXIN.ByteSeqHelper.read(__is);
    }

    public void ice_write(Ice.OutputStream __os)
    {
        ZXIN.LongSeqHelper.write(__os, this.rvsfriendId);
        ZXIN.ByteSeqHelper.write(__os, this.reserve);
    }

    public static final long serialVersionUID = -515267013L;
}
