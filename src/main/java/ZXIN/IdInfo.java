/*
 * Identifies a user by uuid, an IDTYPE kind and a string id, and moves the three fields through a
 * stream in that order. Header and MsgInfo embed it and write it inline at their own position in
 * the stream. Equality needs uuid, type and id to match, with null-safe checks for type and id.
 */
package ZXIN;

/**
 * 用户身份唯一标识结构
 **/
public class IdInfo implements java.io.Serializable, Cloneable
{
    public static final long serialVersionUID = 1255479250L;

    /**
     * 用户的uuid
     **/
    public long uuid;

    /**
     * 用户的类型
     **/
    public IDTYPE type;

    /**
     * 用户的id
     **/
    public String id;

    /**
     * Sets every field, type to IDNA and id to an empty string, so a new instance has no null
     * field and can be written at once.
     */
    public IdInfo()
    {
        this.uuid = 0L;
        this.type = IDTYPE.IDNA;
        this.id = "";
    }

    public IdInfo(long uuid, IDTYPE type, String id)
    {
        this.uuid = uuid;
        this.type = type;
        this.id = id;
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        this.uuid = __is.readLong();
        this.type = IDTYPE.__read(__is);
        this.id = __is.readString();
    }

    /**
     * type.__write is called on the field itself, so a type left null through the three-argument
     * constructor stops the write.
     */
    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeLong(this.uuid);
        this.type.__write(__os);
        __os.writeString(this.id);
    }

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
        IdInfo _r = null;
        if(rhs instanceof IdInfo)
        {
            _r = (IdInfo)rhs;
        }

        if(_r != null)
        {
            if(this.uuid != _r.uuid)
            {
                return false;
            }
            // The enum is compared by reference first and only then with equals, which also lets
            // two nulls match.
            if(this.type != _r.type)
            {
                if(this.type == null || _r.type == null || !this.type.equals(_r.type))
                {
                    return false;
                }
            }
            if(this.id != _r.id)
            {
                if(this.id == null || _r.id == null || !this.id.equals(_r.id))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::ZXIN::IdInfo");
        __h = IceInternal.HashUtil.hashAdd(__h, this.uuid);
        __h = IceInternal.HashUtil.hashAdd(__h, this.type);
        __h = IceInternal.HashUtil.hashAdd(__h, this.id);
        return __h;
    }

    public void ice_read(Ice.InputStream _is)
    {
        this.uuid = _is.readLong();
        this.type = IDTYPE.ice_read(_is);
        this.id = _is.readString();
    }

    public void ice_write(Ice.OutputStream _os)
    {
        _os.writeLong(this.uuid);
        this.type.ice_write(_os);
        _os.writeString(this.id);
    }

}
