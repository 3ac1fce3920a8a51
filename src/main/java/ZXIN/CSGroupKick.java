/*
 * Holds a group id and an array of user ids, written to Ice streams as a long and then a long
 * sequence. The BasicStream pair and the InputStream/OutputStream pair each read in the order they
 * write. equals compares uids element by element, and clone shares the uids array with the
 * original.
 */
package ZXIN;

public class CSGroupKick implements java.io.Serializable, java.lang.Cloneable
{
    public CSGroupKick()
    {
    }

    public CSGroupKick(long grpId, long[] uids)
    {
        this.grpId = grpId;
        this.uids = uids;
    }

    public void __read(IceInternal.BasicStream __is)
    {
        this.grpId = __is.readLong();
        // The user ids are read after the group id, in the same order __write uses.
        this.uids = ZXIN.LongSeqHelper.read(__is);
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeLong(this.grpId);
        ZXIN.LongSeqHelper.write(__os, this.uids);
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The copy refers to the same uids array, so changing an entry in one object's array
            // changes it for the other.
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
        CSGroupKick _r = null;
        if(rhs instanceof CSGroupKick)
        {
            _r = (CSGroupKick)rhs;
        }

        if(_r != null)
        {
            if(this.grpId != _r.grpId)
            {
                return false;
            }
            // Element-wise comparison: {3,4} equals a separate {3,4} but not {4,3}, and a null
            // array equals only another null.
            if(!java.util.Arrays.equals(this.uids, _r.uids))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::ZXIN::CSGroupKick");
        __h = IceInternal.HashUtil.hashAdd(__h, this.grpId);
        __h = IceInternal.HashUtil.hashAdd(__h, this.uids);
        return __h;
    }

    static public final long serialVersionUID = 399137448L;

    public long grpId;
    public long[] uids;

    public void
    ice_read(Ice.InputStream _s)
    {
        this.grpId = _s.readLong();
        this.uids = ZXIN.LongSeqHelper.read(_s);
    }

    public void
    ice_write(Ice.OutputStream _s)
    {
        _s.writeLong(this.grpId);
        ZXIN.LongSeqHelper.write(_s, this.uids);
    }
}
