/*
 * Pairs a group id with an array of member ids, encoded as a long followed by a long sequence.
 * Each read method decodes in the order its matching write encodes, in both the BasicStream pair
 * and the InputStream/OutputStream pair. equals compares the array by content, and clone leaves
 * the array shared between the original and the copy.
 */
package ZXIN;

public class CSGroupInvite implements java.io.Serializable, java.lang.Cloneable
{
    public CSGroupInvite()
    {
    }

    public CSGroupInvite(long grpId, long[] grpMembers)
    {
        this.grpId = grpId;
        this.grpMembers = grpMembers;
    }

    public void __read(IceInternal.BasicStream __is)
    {
        this.grpId = __is.readLong();
        // The member id sequence follows the group id, in the same order that __write produces.
        this.grpMembers = ZXIN.LongSeqHelper.read(__is);
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeLong(this.grpId);
        ZXIN.LongSeqHelper.write(__os, this.grpMembers);
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Only the reference to grpMembers is copied, so adding ids into that array through
            // the clone also changes the original.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert false; // impossible
        }
        return o;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        CSGroupInvite _r = null;
        if(rhs instanceof CSGroupInvite)
        {
            _r = (CSGroupInvite)rhs;
        }

        if(_r != null)
        {
            if(this.grpId != _r.grpId)
            {
                return false;
            }
            // Position matters: grpId 7 with {1,2} equals another grpId 7 with a separate array
            // {1,2}, but not one with {2,1}.
            if(!java.util.Arrays.equals(this.grpMembers, _r.grpMembers))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    @Override
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::ZXIN::CSGroupInvite");
        __h = IceInternal.HashUtil.hashAdd(__h, this.grpId);
        __h = IceInternal.HashUtil.hashAdd(__h, this.grpMembers);
        return __h;
    }

    static public final long serialVersionUID = -727093114L;

    public long grpId;
    public long[] grpMembers;

    public void
    ice_read(Ice.InputStream _s)
    {
        this.grpId = _s.readLong();
        this.grpMembers = ZXIN.LongSeqHelper.read(_s);
    }

    public void
    ice_write(Ice.OutputStream _s)
    {
        _s.writeLong(this.grpId);
        ZXIN.LongSeqHelper.write(_s, this.grpMembers);
    }
}
