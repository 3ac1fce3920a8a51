/*
 * Describes a new group: its name, the member ids, a host id and a GroupType, exchanged over Ice
 * streams in that order. Each read method decodes the fields in the order its write method encodes
 * them. grpType is encoded by the enum's own stream methods, which are called on the field itself,
 * so the field has to hold a value before any write. equals and hashCode cover all four fields,
 * and clone is shallow, so the grpMembers array is shared with the copy.
 */
package ZXIN;

public class CSGroupCreate implements java.io.Serializable, java.lang.Cloneable
{
    public CSGroupCreate()
    {
        // Starts with COMMONGROUP so that an object built with no arguments still has a grpType
        // that write can call into.
        this.grpType = GroupType.COMMONGROUP;
    }

    public CSGroupCreate(String grpName, long[] grpMembers, long hostId, GroupType grpType)
    {
        this.grpName = grpName;
        this.grpMembers = grpMembers;
        this.hostId = hostId;
        this.grpType = grpType;
    }

    public void __read(IceInternal.BasicStream __is)
    {
        this.grpName = __is.readString();
        this.grpMembers = ZXIN.LongSeqHelper.read(__is);
        this.hostId = __is.readLong();
        // The enum decodes its own value from the stream, which comes after hostId, matching the
        // order that __write uses.
        this.grpType = ZXIN.GroupType.__read(__is);
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeString(this.grpName);
        ZXIN.LongSeqHelper.write(__os, this.grpMembers);
        __os.writeLong(this.hostId);
        // The write is called on grpType itself, so the field must be non-null at this point.
        this.grpType.__write(__os);
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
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

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        CSGroupCreate _r = null;
        if(rhs instanceof CSGroupCreate)
        {
            _r = (CSGroupCreate)rhs;
        }

        if(_r != null)
        {
            if(this.grpName != _r.grpName && (this.grpName == null || _r.grpName == null || !this.grpName.equals(_r.grpName)))
            {
                return false;
            }
            // Arrays.equals compares members position by position, so {1,2} and {2,1} are unequal
            // even though they hold the same ids.
            if(!java.util.Arrays.equals(this.grpMembers, _r.grpMembers))
            {
                return false;
            }
            if(this.hostId != _r.hostId)
            {
                return false;
            }
            // Two null types count as equal; otherwise enum equality decides.
            if(this.grpType != _r.grpType && (this.grpType == null || _r.grpType == null || !this.grpType.equals(_r.grpType)))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::ZXIN::CSGroupCreate");
        __h = IceInternal.HashUtil.hashAdd(__h, grpName);
        __h = IceInternal.HashUtil.hashAdd(__h, grpMembers);
        __h = IceInternal.HashUtil.hashAdd(__h, hostId);
        __h = IceInternal.HashUtil.hashAdd(__h, grpType);
        return __h;
    }

    static public final long serialVersionUID = -396100815L;

    public String grpName;
    public long[] grpMembers;
    public long hostId;
    public GroupType grpType;

    public void
    ice_read(Ice.InputStream _s)
    {
        this.grpName = _s.readString();
        this.grpMembers = ZXIN.LongSeqHelper.read(_s);
        this.hostId = _s.readLong();
        this.grpType = ZXIN.GroupType.ice_read(_s);
    }

    public void
    ice_write(Ice.OutputStream _s)
    {
        _s.writeString(this.grpName);
        ZXIN.LongSeqHelper.write(_s, this.grpMembers);
        _s.writeLong(this.hostId);
        this.grpType.ice_write(_s);
    }
}
