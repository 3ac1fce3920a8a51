/*
 * Holds a server time value, a 64-bit serverSwitch value and a login cookie as raw bytes, and
 * moves them over Ice streams. On the wire they go as two longs followed by a byte sequence, and
 * both read methods and both write methods keep that order. equals compares the cookie by content,
 * and clone shares the cookie array.
 */
package ZXIN;

public class SCLogin implements java.io.Serializable, Cloneable
{
    public long serverCurrTime;

    public long serverSwitch;

    //登录认证cookie
    public byte[] loginCookie;

    public SCLogin()
    {
    }

    /**
     * The cookie array is stored as passed in, so a caller who later edits it changes this
     * object's cookie.
     */
    public SCLogin(long serverCurrTime, long serverSwitch, byte[] loginCookie)
    {
        this.serverCurrTime = serverCurrTime;
        this.serverSwitch = serverSwitch;
        this.loginCookie = loginCookie;
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        this.serverCurrTime = __is.readLong();
        this.serverSwitch = __is.readLong();
        // ByteSeqHelper reads the cookie last, after both longs have been consumed.
        this.loginCookie = ByteSeqHelper.read(__is);
    }
    
    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeLong(this.serverCurrTime);
        __os.writeLong(this.serverSwitch);
        ByteSeqHelper.write(__os, this.loginCookie);
    }
    
    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy: clearing the clone's cookie bytes in place would also clear the
            // original's.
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
        SCLogin _r = null;
        if(rhs instanceof SCLogin)
        {
            _r = (SCLogin)rhs;
        }
        
        if(_r != null)
        {
            if(serverCurrTime != _r.serverCurrTime)
            {
                return false;
            }
            if(serverSwitch != _r.serverSwitch)
            {
                return false;
            }
            // Arrays.equals compares the cookie bytes one by one, so lengths and every byte must
            // match; two null cookies also match.
            if(!java.util.Arrays.equals(loginCookie, _r.loginCookie))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::ZXIN::SCLogin");
        __h = IceInternal.HashUtil.hashAdd(__h, serverCurrTime);
        __h = IceInternal.HashUtil.hashAdd(__h, serverSwitch);
        __h = IceInternal.HashUtil.hashAdd(__h, loginCookie);
        return __h;
    }
    
    public void
    ice_read(Ice.InputStream __is)
    {
        this.serverCurrTime = __is.readLong();
        this.serverSwitch = __is.readLong();
        this.loginCookie = ByteSeqHelper.read(__is);
    }
    
    public void
    ice_write(Ice.OutputStream __os)
    {
        __os.writeLong(this.serverCurrTime);
        __os.writeLong(this.serverSwitch);
        ByteSeqHelper.write(__os, this.loginCookie);
    }

    public static final long serialVersionUID = 364817388L;
}
