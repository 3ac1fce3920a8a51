/*
 * Carries a group id and a one-byte switch value and marshals them over Ice as a long followed by
 * a single byte. The __read/__write pair serves IceInternal.BasicStream and the ice_read/ice_write
 * pair serves Ice.InputStream and Ice.OutputStream, each keeping the same field order. Both fields
 * are primitives, so equals compares them directly and a clone shares nothing with its source.
 */
package ZXIN;

public class CSGroupShield implements Cloneable, java.io.Serializable
{
    public long grpId;

    public byte grpSwitch;

    public CSGroupShield()
    {
    }

    public CSGroupShield(long grpId, byte grpSwitch)
    {
        this.grpId = grpId;
        this.grpSwitch = grpSwitch;
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        this.grpId = __is.readLong();
        // The switch takes exactly one byte on the wire, so only values from -128 to 127 can be
        // carried.
        this.grpSwitch = __is.readByte();
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeLong(this.grpId);
        __os.writeByte(this.grpSwitch);
    }

    public Object
    clone()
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

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        CSGroupShield _r = null;
        if(rhs instanceof CSGroupShield)
        {
            _r = (CSGroupShield)rhs;
        }

        if(_r != null)
        {
            if(grpId != _r.grpId)
            {
                return false;
            }
            if(grpSwitch != _r.grpSwitch)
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
        // Starts at 5381 and folds in the Slice type id before the fields, so the hash depends on
        // the struct's type as well as on its values.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::ZXIN::CSGroupShield");
        __h = IceInternal.HashUtil.hashAdd(__h, grpId);
        __h = IceInternal.HashUtil.hashAdd(__h, grpSwitch);
        return __h;
    }

    public void
    ice_read(Ice.InputStream __is)
    {
        this.grpId = __is.readLong();
        this.grpSwitch = __is.readByte();
    }

    public void
    ice_write(Ice.OutputStream __os)
    {
        __os.writeLong(this.grpId);
        __os.writeByte(this.grpSwitch);
    }

    public static final long serialVersionUID = -2098929151L;
}
