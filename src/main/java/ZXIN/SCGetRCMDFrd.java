/*
 * Carries one sequence of UserGameDetailData records and reads or writes it on Ice streams through
 * DetailDataSeqHelper. Its layout matches the record part of SCGetRankList, without the trailing
 * rank value.
 */
package ZXIN;

public class SCGetRCMDFrd implements java.io.Serializable, Cloneable
{
    public UserGameDetailData[] userDataSeq;

    /**
     * Leaves userDataSeq null until a constructor argument or a read supplies it.
     */
    public SCGetRCMDFrd()
    {
    }

    public SCGetRCMDFrd(UserGameDetailData[] userDataSeq)
    {
        this.userDataSeq = userDataSeq;
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        this.userDataSeq = DetailDataSeqHelper.read(__is);
    }
    
    public void
    __write(IceInternal.BasicStream __os)
    {
        DetailDataSeqHelper.write(__os, this.userDataSeq);
    }
    
    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // The clone shares the original's array rather than copying it.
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
        SCGetRCMDFrd _r = null;
        if(rhs instanceof SCGetRCMDFrd)
        {
            _r = (SCGetRCMDFrd)rhs;
        }
        
        if(_r != null)
        {
            // Equal when both arrays hold equal records in the same order, or when both are null.
            if(!java.util.Arrays.equals(userDataSeq, _r.userDataSeq))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::ZXIN::SCGetRCMDFrd");
        __h = IceInternal.HashUtil.hashAdd(__h, userDataSeq);
        return __h;
    }
    
    public void
    ice_read(Ice.InputStream __is)
    {
        this.userDataSeq = DetailDataSeqHelper.read(__is);
    }
    
    public void
    ice_write(Ice.OutputStream __os)
    {
        DetailDataSeqHelper.write(__os, this.userDataSeq);
    }

    public static final long serialVersionUID = 1593738881L;
}
