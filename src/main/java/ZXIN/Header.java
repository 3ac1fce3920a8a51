/*
 * Holds the header that business calls fill in: version, current time, user identity, app id,
 * return code and return text. Reads and writes follow the fixed order ver, currTime, userId,
 * appId, retCode, retStr, with the nested IdInfo written inline through its own methods at the
 * third position. Equality and hashing cover the same six fields in that order.
 */
package ZXIN;

/**
 * 业务接口需要填充的消息头结构
 **/
public class Header implements java.io.Serializable, Cloneable
{
    public static final long serialVersionUID = 1900483707L;

    /**
     * 消息的版本号
     **/
    public short ver;

    /**
     * 当前毫秒数
     **/
    public long currTime;

    /**
     * 用户的id结构
     **/
    public IdInfo userId;

    /**
     * 应用id
     **/
    public int appId;

    /**
     * 返回码
     **/
    public int retCode;

    /**
     * 返回信息
     **/
    public String retStr;

    /**
     * appId and retCode start at 0 and retStr at an empty string, but ver and currTime stay 0 and
     * userId stays null, so userId must be set before writing.
     */
    public Header()
    {
        this.appId = 0;
        this.retCode = 0;
        this.retStr = "";
    }

    public Header(short ver, long currTime, IdInfo userId, int appId, int retCode, String retStr)
    {
        this.ver = ver;
        this.currTime = currTime;
        this.userId = userId;
        this.appId = appId;
        this.retCode = retCode;
        this.retStr = retStr;
    }

    /**
     * A fresh IdInfo is created for userId on every read instead of reusing the current one, so an
     * IdInfo object held from before is left unchanged.
     */
    public void
    __read(IceInternal.BasicStream __is)
    {
        this.ver = __is.readShort();
        this.currTime = __is.readLong();
        this.userId = new IdInfo();
        this.userId.__read(__is);
        this.appId = __is.readInt();
        this.retCode = __is.readInt();
        this.retStr = __is.readString();
    }

    /**
     * userId.__write is called directly, so a null userId cannot be written.
     */
    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeShort(this.ver);
        __os.writeLong(this.currTime);
        this.userId.__write(__os);
        __os.writeInt(this.appId);
        __os.writeInt(this.retCode);
        __os.writeString(this.retStr);
    }

    /**
     * Shallow copy: the clone shares the same userId object, so editing its fields through one
     * copy shows in the other.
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
        Header _r = null;
        if(rhs instanceof Header)
        {
            _r = (Header)rhs;
        }

        if(_r != null)
        {
            if(this.ver != _r.ver)
            {
                return false;
            }
            if(this.currTime != _r.currTime)
            {
                return false;
            }
            // userId and retStr are compared null-safely: the same reference or two nulls pass,
            // otherwise equals decides.
            if(this.userId != _r.userId)
            {
                if(this.userId == null || _r.userId == null || !this.userId.equals(_r.userId))
                {
                    return false;
                }
            }
            if(this.appId != _r.appId)
            {
                return false;
            }
            if(this.retCode != _r.retCode)
            {
                return false;
            }
            if(this.retStr != _r.retStr)
            {
                if(this.retStr == null || _r.retStr == null || !this.retStr.equals(_r.retStr))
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
        // The hash mixes in the type name and then the six fields in declaration order, starting
        // from 5381.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::ZXIN::Header");
        __h = IceInternal.HashUtil.hashAdd(__h, this.ver);
        __h = IceInternal.HashUtil.hashAdd(__h, this.currTime);
        __h = IceInternal.HashUtil.hashAdd(__h, this.userId);
        __h = IceInternal.HashUtil.hashAdd(__h, this.appId);
        __h = IceInternal.HashUtil.hashAdd(__h, this.retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, this.retStr);
        return __h;
    }

    public void ice_read(Ice.InputStream _is)
    {
        this.ver = _is.readShort();
        this.currTime = _is.readLong();
        this.userId = new IdInfo();
        this.userId.ice_read(_is);
        this.appId = _is.readInt();
        this.retCode = _is.readInt();
        this.retStr = _is.readString();
    }

    public void ice_write(Ice.OutputStream _os)
    {
        _os.writeShort(this.ver);
        _os.writeLong(this.currTime);
        this.userId.ice_write(_os);
        _os.writeInt(this.appId);
        _os.writeInt(this.retCode);
        _os.writeString(this.retStr);
    }

}
