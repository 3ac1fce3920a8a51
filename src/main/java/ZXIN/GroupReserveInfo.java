/*
 * Groups four opaque byte arrays and serializes them one after another through ByteSeqHelper. The
 * arrays carry no tags, so only position tells them apart: grpReserve1, grpReserve2, grpReserve3
 * and then grpReserve, in that order in every read and write. Equality compares each pair of
 * arrays by content, and the hash folds in all four in the same order.
 */
package ZXIN;

public class GroupReserveInfo implements java.io.Serializable, Cloneable
{
    public static final long serialVersionUID = -932709937L;

    public byte[] grpReserve1;

    public byte[] grpReserve2;

    public byte[] grpReserve3;

    public byte[] grpReserve;

    /**
     * All four arrays start null until the second constructor or a read sets them.
     */
    public GroupReserveInfo()
    {
    }

    public GroupReserveInfo(byte[] grpReserve1, byte[] grpReserve2, byte[] grpReserve3, byte[] grpReserve)
    {
        this.grpReserve1 = grpReserve1;
        this.grpReserve2 = grpReserve2;
        this.grpReserve3 = grpReserve3;
        this.grpReserve = grpReserve;
    }

    /**
     * The last field read is grpReserve, after grpReserve3, which matches the write order rather
     * than any numeric order of the names.
     */
    public void
    __read(IceInternal.BasicStream __is)
    {
        this.grpReserve1 = ByteSeqHelper.read(__is);
        this.grpReserve2 = ByteSeqHelper.read(__is);
        this.grpReserve3 = ByteSeqHelper.read(__is);
        this.grpReserve = ByteSeqHelper.read(__is);
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        ByteSeqHelper.write(__os, this.grpReserve1);
        ByteSeqHelper.write(__os, this.grpReserve2);
        ByteSeqHelper.write(__os, this.grpReserve3);
        ByteSeqHelper.write(__os, this.grpReserve);
    }

    /**
     * Shallow copy: all four arrays are shared with the original, not duplicated.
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
        GroupReserveInfo _r = null;
        if(rhs instanceof GroupReserveInfo)
        {
            _r = (GroupReserveInfo)rhs;
        }

        if(_r != null)
        {
            // Each pair of arrays is compared by length and content, and null matches only null.
            if(!java.util.Arrays.equals(this.grpReserve1, _r.grpReserve1))
            {
                return false;
            }
            if(!java.util.Arrays.equals(this.grpReserve2, _r.grpReserve2))
            {
                return false;
            }
            if(!java.util.Arrays.equals(this.grpReserve3, _r.grpReserve3))
            {
                return false;
            }
            if(!java.util.Arrays.equals(this.grpReserve, _r.grpReserve))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        // Starts at 5381 and mixes in the type name before the four arrays.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::ZXIN::GroupReserveInfo");
        __h = IceInternal.HashUtil.hashAdd(__h, this.grpReserve1);
        __h = IceInternal.HashUtil.hashAdd(__h, this.grpReserve2);
        __h = IceInternal.HashUtil.hashAdd(__h, this.grpReserve3);
        __h = IceInternal.HashUtil.hashAdd(__h, this.grpReserve);
        return __h;
    }

    /**
     * Same four reads in the same order as __read, for the Ice.InputStream API.
     */
    public void ice_read(Ice.InputStream _is)
    {
        this.grpReserve1 = ByteSeqHelper.read(_is);
        this.grpReserve2 = ByteSeqHelper.read(_is);
        this.grpReserve3 = ByteSeqHelper.read(_is);
        this.grpReserve = ByteSeqHelper.read(_is);
    }

    public void ice_write(Ice.OutputStream _os)
    {
        ByteSeqHelper.write(_os, this.grpReserve1);
        ByteSeqHelper.write(_os, this.grpReserve2);
        ByteSeqHelper.write(_os, this.grpReserve3);
        ByteSeqHelper.write(_os, this.grpReserve);
    }

}
