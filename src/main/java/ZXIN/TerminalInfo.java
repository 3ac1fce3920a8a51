/*
 * Carries a device description made of five strings and two shorts and serializes them through Ice
 * streams in declaration order: imei, models, manufactor, system, width, height, extraInfo. The
 * two reader methods and two writer methods repeat that order and must change together. equals and
 * hashCode cover all seven fields, comparing strings by content and null-safely.
 */
package ZXIN;

public class TerminalInfo implements Cloneable, java.io.Serializable
{
    public String imei;

    public String models;

    public String manufactor;

    public String system;

    public short width;

    public short height;

    public String extraInfo;

    /**
     * Unlike StreamInfo, this constructor sets nothing, so the five strings start as null and
     * width and height as 0.
     */
    public TerminalInfo()
    {
    }

    public TerminalInfo(String imei, String models, String manufactor, String system, short width, short height, String extraInfo)
    {
        this.imei = imei;
        this.models = models;
        this.manufactor = manufactor;
        this.system = system;
        this.width = width;
        this.height = height;
        this.extraInfo = extraInfo;
    }

    public void __read(IceInternal.BasicStream __is)
    {
        // Four strings are read before the two shorts and extraInfo comes last; reading width
        // before system would misparse every following field.
        this.imei = __is.readString();
        this.models = __is.readString();
        this.manufactor = __is.readString();
        this.system = __is.readString();
        // width and height are 16-bit shorts, so values are limited to -32768..32767.
        this.width = __is.readShort();
        this.height = __is.readShort();
        this.extraInfo = __is.readString();
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeString(this.imei);
        __os.writeString(this.models);
        __os.writeString(this.manufactor);
        __os.writeString(this.system);
        __os.writeShort(this.width);
        __os.writeShort(this.height);
        __os.writeString(this.extraInfo);
    }

    /**
     * The shallow copy gives the clone its own width and height; the strings are shared, but
     * String is immutable, so neither object can alter the other through them.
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
        TerminalInfo _r = null;
        if(rhs instanceof TerminalInfo)
        {
            _r = (TerminalInfo)rhs;
        }

        if(_r != null)
        {
            // Each string check passes when both references are identical, including both null;
            // otherwise both must be non-null and equal by content, so an imei of null versus ""
            // returns false.
            if(this.imei != _r.imei)
            {
                if(this.imei == null || _r.imei == null || !this.imei.equals(_r.imei))
                {
                    return false;
                }
            }
            if(this.models != _r.models)
            {
                if(this.models == null || _r.models == null || !this.models.equals(_r.models))
                {
                    return false;
                }
            }
            if(this.manufactor != _r.manufactor)
            {
                if(this.manufactor == null || _r.manufactor == null || !this.manufactor.equals(_r.manufactor))
                {
                    return false;
                }
            }
            if(this.system != _r.system)
            {
                if(this.system == null || _r.system == null || !this.system.equals(_r.system))
                {
                    return false;
                }
            }
            // Dimensions compare as plain numbers in their own fields, so width 720 and height
            // 1280 differs from width 1280 and height 720.
            if(this.width != _r.width)
            {
                return false;
            }
            if(this.height != _r.height)
            {
                return false;
            }
            if(this.extraInfo != _r.extraInfo)
            {
                if(this.extraInfo == null || _r.extraInfo == null || !this.extraInfo.equals(_r.extraInfo))
                {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        int __h = 5381;
        // Starts from 5381 and the scoped type name, then folds the fields in wire order, so
        // objects equal under equals feed identical inputs.
        __h = IceInternal.HashUtil.hashAdd(__h, "::ZXIN::TerminalInfo");
        __h = IceInternal.HashUtil.hashAdd(__h, this.imei);
        __h = IceInternal.HashUtil.hashAdd(__h, this.models);
        __h = IceInternal.HashUtil.hashAdd(__h, this.manufactor);
        __h = IceInternal.HashUtil.hashAdd(__h, this.system);
        __h = IceInternal.HashUtil.hashAdd(__h, this.width);
        __h = IceInternal.HashUtil.hashAdd(__h, this.height);
        __h = IceInternal.HashUtil.hashAdd(__h, this.extraInfo);
        return __h;
    }

    public void ice_read(Ice.InputStream __is)
    {
        this.imei = __is.readString();
        this.models = __is.readString();
        this.manufactor = __is.readString();
        this.system = __is.readString();
        this.width = __is.readShort();
        this.height = __is.readShort();
        this.extraInfo = __is.readString();
    }

    public void ice_write(Ice.OutputStream __os)
    {
        __os.writeString(this.imei);
        __os.writeString(this.models);
        __os.writeString(this.manufactor);
        __os.writeString(this.system);
        __os.writeShort(this.width);
        __os.writeShort(this.height);
        __os.writeString(this.extraInfo);
    }

    public static final long serialVersionUID = -870727611L;
}
