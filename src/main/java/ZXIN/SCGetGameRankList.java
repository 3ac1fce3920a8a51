/*
 * Holds a sequence of UserGameDetailData records and a 64-bit selfRank value, and moves them over
 * Ice streams. Both stream APIs write the record sequence through DetailDataSeqHelper first and
 * the long second. Both readers expect that same order.
 */
package ZXIN;

public class SCGetGameRankList implements java.io.Serializable, Cloneable
{
    public UserGameDetailData[] userDataSeq;

    public long selfRank;

    public SCGetGameRankList()
    {
    }

    public SCGetGameRankList(UserGameDetailData[] userDataSeq, long selfRank)
    {
        this.userDataSeq = userDataSeq;
        this.selfRank = selfRank;
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        // The sequence is read before selfRank; reading them in the other order would misplace
        // both.
        this.userDataSeq = DetailDataSeqHelper.read(__is);
        this.selfRank = __is.readLong();
    }
    
    public void
    __write(IceInternal.BasicStream __os)
    {
        DetailDataSeqHelper.write(__os, this.userDataSeq);
        __os.writeLong(this.selfRank);
    }
    
    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy: the clone and the original share one userDataSeq array, so changing an
            // element through either one is seen by both.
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
        SCGetGameRankList _r = null;
        if(rhs instanceof SCGetGameRankList)
        {
            _r = (SCGetGameRankList)rhs;
        }
        
        if(_r != null)
        {
            // Arrays.equals checks the two sequences element by element with each record's equals;
            // two null arrays are equal, but a null and an empty array are not.
            if(!java.util.Arrays.equals(userDataSeq, _r.userDataSeq))
            {
                return false;
            }
            if(selfRank != _r.selfRank)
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::ZXIN::SCGetGameRankList");
        __h = IceInternal.HashUtil.hashAdd(__h, userDataSeq);
        __h = IceInternal.HashUtil.hashAdd(__h, selfRank);
        return __h;
    }
    
    public void
    ice_read(Ice.InputStream __is)
    {
        this.userDataSeq = DetailDataSeqHelper.read(__is);
        this.selfRank = __is.readLong();
    }
    
    public void
    ice_write(Ice.OutputStream __os)
    {
        DetailDataSeqHelper.write(__os, this.userDataSeq);
        __os.writeLong(this.selfRank);
    }

    public static final long serialVersionUID = 1935673790L;
}
