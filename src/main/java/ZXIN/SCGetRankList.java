/*
 * Holds a sequence of UserGameDetailData records and a 64-bit selfRank, and moves them over Ice
 * streams. Its fields, wire order and comparison logic match SCGetGameRankList; only the type-id
 * string mixed into hashCode differs. equals never matches an instance of that other class,
 * because of its instanceof check.
 */
package ZXIN;

public class SCGetRankList implements java.io.Serializable, Cloneable
{
    public UserGameDetailData[] userDataSeq;

    public long selfRank;

    public SCGetRankList()
    {
    }

    public SCGetRankList(UserGameDetailData[] userDataSeq, long selfRank)
    {
        // The array is stored as given, not copied, so later changes by the caller show through
        // this object.
        this.userDataSeq = userDataSeq;
        this.selfRank = selfRank;
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        // DetailDataSeqHelper reads the sequence before selfRank, matching the write order below.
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
            // Shallow copy; the record array is shared with the original.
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
        SCGetRankList _r = null;
        if(rhs instanceof SCGetRankList)
        {
            _r = (SCGetRankList)rhs;
        }
        
        if(_r != null)
        {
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::ZXIN::SCGetRankList");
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

    public static final long serialVersionUID = -571735728L;
}
