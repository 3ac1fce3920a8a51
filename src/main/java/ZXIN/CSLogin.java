/*
 * Carries a login request: a nested TerminalInfo, two longs, two strings and two byte sequences,
 * marshaled over Ice in exactly that order. Both read methods build a fresh TerminalInfo and let
 * it read itself before the scalar fields follow. Both write methods start by letting termInfo
 * write itself, so the nested struct sits inline at the front of the message. The byte sequences
 * go through ByteSeqHelper. equals and hashCode cover all seven fields and compare arrays by
 * content.
 */
package ZXIN;

public class CSLogin implements Cloneable, java.io.Serializable
{
    public TerminalInfo termInfo;

    public long clientAbility;

    public long flags;

    public String channelId;

    public String gameId;

    public byte[] loginCookie;

    public byte[] reserve;

    public CSLogin()
    {
    }

    public CSLogin(TerminalInfo termInfo, long clientAbility, long flags, String channelId, String gameId, byte[] loginCookie, byte[] reserve)
    {
        this.termInfo = termInfo;
        this.clientAbility = clientAbility;
        this.flags = flags;
        this.channelId = channelId;
        this.gameId = gameId;
        this.loginCookie = loginCookie;
        this.reserve = reserve;
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        // A new TerminalInfo is made on every read, so a decoded CSLogin never shares its nested
        // struct with an earlier value.
        this.termInfo = new TerminalInfo();
        this.termInfo.__read(__is);
        this.clientAbility = __is.readLong();
        this.flags = __is.readLong();
        this.channelId = __is.readString();
        this.gameId = __is.readString();
        this.loginCookie = ByteSeqHelper.read(__is);
        this.reserve = ByteSeqHelper.read(__is);
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        // termInfo must be set before writing: the call is made on it directly, so a null here
        // throws NullPointerException.
        this.termInfo.__write(__os);
        __os.writeLong(this.clientAbility);
        __os.writeLong(this.flags);
        // The order of these writes is the wire layout; swapping channelId and gameId would still
        // compile but would hand each value to the other field on the reading side.
        __os.writeString(this.channelId);
        __os.writeString(this.gameId);
        ByteSeqHelper.write(__os, this.loginCookie);
        ByteSeqHelper.write(__os, this.reserve);
    }

    public Object
    clone()
    {
        Object o = null;
        try
        {
            // The clone is shallow: it shares termInfo, loginCookie and reserve with the original,
            // so changing an array in one shows in the other.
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
        CSLogin _r = null;
        if(rhs instanceof CSLogin)
        {
            _r = (CSLogin)rhs;
        }

        if(_r != null)
        {
            if(termInfo != _r.termInfo)
            {
                // Identical references, including two nulls, pass; otherwise both must be non-null
                // and equal by TerminalInfo.equals.
                if(termInfo == null || _r.termInfo == null || !termInfo.equals(_r.termInfo))
                {
                    return false;
                }
            }
            if(clientAbility != _r.clientAbility)
            {
                return false;
            }
            if(flags != _r.flags)
            {
                return false;
            }
            if(channelId != _r.channelId)
            {
                if(channelId == null || _r.channelId == null || !channelId.equals(_r.channelId))
                {
                    return false;
                }
            }
            if(gameId != _r.gameId)
            {
                if(gameId == null || _r.gameId == null || !gameId.equals(_r.gameId))
                {
                    return false;
                }
            }
            // Arrays.equals compares content, so two distinct arrays holding the same bytes are
            // equal, and two null arrays are equal too.
            if(!java.util.Arrays.equals(loginCookie, _r.loginCookie))
            {
                return false;
            }
            if(!java.util.Arrays.equals(reserve, _r.reserve))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::ZXIN::CSLogin");
        __h = IceInternal.HashUtil.hashAdd(__h, termInfo);
        __h = IceInternal.HashUtil.hashAdd(__h, clientAbility);
        __h = IceInternal.HashUtil.hashAdd(__h, flags);
        __h = IceInternal.HashUtil.hashAdd(__h, channelId);
        __h = IceInternal.HashUtil.hashAdd(__h, gameId);
        __h = IceInternal.HashUtil.hashAdd(__h, loginCookie);
        __h = IceInternal.HashUtil.hashAdd(__h, reserve);
        return __h;
    }

    public void
    ice_read(Ice.InputStream __is)
    {
        this.termInfo = new TerminalInfo();
        this.termInfo.ice_read(__is);
        this.clientAbility = __is.readLong();
        this.flags = __is.readLong();
        this.channelId = __is.readString();
        this.gameId = __is.readString();
        this.loginCookie = ByteSeqHelper.read(__is);
        this.reserve = ByteSeqHelper.read(__is);
    }

    public void
    ice_write(Ice.OutputStream __os)
    {
        this.termInfo.ice_write(__os);
        __os.writeLong(this.clientAbility);
        __os.writeLong(this.flags);
        __os.writeString(this.channelId);
        __os.writeString(this.gameId);
        ByteSeqHelper.write(__os, this.loginCookie);
        ByteSeqHelper.write(__os, this.reserve);
    }

    public static final long serialVersionUID = -1745997132L;
}
