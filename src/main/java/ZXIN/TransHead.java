/*
 * Bundles eleven values: a sequence number, three fields of the TransCmd, CMD and STMTYPE types, a
 * nested Header, five strings and three ints. Every field is written and read through Ice streams
 * in declaration order, with TransCmd, CMD and STMTYPE delegating to their types' static readers
 * and own writers and the Header encoded inline. Both stream families must keep that order in
 * step. equals checks all eleven fields, null-safely for the object-typed ones, and hashCode folds
 * in the same eleven.
 */
package ZXIN;

public class TransHead implements Cloneable, java.io.Serializable
{
    public int seqNo;

    public TransCmd eTransCmd;

    public String uAccIp;

    public CMD csCmd;

    public Header csHeader;

    public String strFileKey;

    public STMTYPE strmType;

    public int fd;

    public String clientIp;

    public int clientPort;

    public String imei;

    /**
     * Leaves every reference field null; eTransCmd, csCmd, csHeader and strmType must be set
     * before writing, since __write and ice_write call methods on them directly.
     */
    public TransHead()
    {
    }

    public TransHead(int seqNo, TransCmd eTransCmd, String uAccIp, CMD csCmd, Header csHeader, String strFileKey, STMTYPE strmType, int fd, String clientIp, int clientPort, String imei)
    {
        this.seqNo = seqNo;
        this.eTransCmd = eTransCmd;
        this.uAccIp = uAccIp;
        this.csCmd = csCmd;
        this.csHeader = csHeader;
        this.strFileKey = strFileKey;
        this.strmType = strmType;
        this.fd = fd;
        this.clientIp = clientIp;
        this.clientPort = clientPort;
        this.imei = imei;
    }

    public void __read(IceInternal.BasicStream __is)
    {
        this.seqNo = __is.readInt();
        // TransCmd, CMD and STMTYPE values are decoded by their types' static readers rather than
        // by the stream itself, so the stream advances by however each type encodes itself.
        this.eTransCmd = TransCmd.__read(__is);
        this.uAccIp = __is.readString();
        this.csCmd = CMD.__read(__is);
        // A new Header is allocated for each read, since csHeader is null on a default instance
        // and an existing one is not reused.
        this.csHeader = new Header();
        this.csHeader.__read(__is);
        this.strFileKey = __is.readString();
        this.strmType = STMTYPE.__read(__is);
        // fd, clientIp and clientPort follow the file key and stream type; any reorder here must
        // match __write line for line.
        this.fd = __is.readInt();
        this.clientIp = __is.readString();
        this.clientPort = __is.readInt();
        this.imei = __is.readString();
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(this.seqNo);
        // eTransCmd, csCmd, csHeader and strmType are dereferenced directly, so each must be
        // non-null; the first null one aborts the write partway, after seqNo and any earlier
        // fields are already in the stream.
        this.eTransCmd.__write(__os);
        __os.writeString(this.uAccIp);
        this.csCmd.__write(__os);
        this.csHeader.__write(__os);
        __os.writeString(this.strFileKey);
        this.strmType.__write(__os);
        __os.writeInt(this.fd);
        __os.writeString(this.clientIp);
        __os.writeInt(this.clientPort);
        __os.writeString(this.imei);
    }

    /**
     * The copy shares csHeader with the original, so changing a field of that header shows through
     * both objects.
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
        TransHead _r = null;
        if(rhs instanceof TransHead)
        {
            _r = (TransHead)rhs;
        }

        if(_r != null)
        {
            if(this.seqNo != _r.seqNo)
            {
                return false;
            }
            // Object-typed fields use the same null-safe pattern throughout: identical references
            // pass, otherwise both must be non-null and equal.
            if(this.eTransCmd != _r.eTransCmd)
            {
                if(this.eTransCmd == null || _r.eTransCmd == null || !this.eTransCmd.equals(_r.eTransCmd))
                {
                    return false;
                }
            }
            if(this.uAccIp != _r.uAccIp)
            {
                if(this.uAccIp == null || _r.uAccIp == null || !this.uAccIp.equals(_r.uAccIp))
                {
                    return false;
                }
            }
            if(this.csCmd != _r.csCmd)
            {
                if(this.csCmd == null || _r.csCmd == null || !this.csCmd.equals(_r.csCmd))
                {
                    return false;
                }
            }
            // csHeader is compared through Header's equals once the references differ and neither
            // is null.
            if(this.csHeader != _r.csHeader)
            {
                if(this.csHeader == null || _r.csHeader == null || !this.csHeader.equals(_r.csHeader))
                {
                    return false;
                }
            }
            if(this.strFileKey != _r.strFileKey)
            {
                if(this.strFileKey == null || _r.strFileKey == null || !this.strFileKey.equals(_r.strFileKey))
                {
                    return false;
                }
            }
            if(this.strmType != _r.strmType)
            {
                if(this.strmType == null || _r.strmType == null || !this.strmType.equals(_r.strmType))
                {
                    return false;
                }
            }
            // fd and clientPort compare as plain ints; port 8080 versus 8081 returns false even if
            // every other field matches.
            if(this.fd != _r.fd)
            {
                return false;
            }
            if(this.clientIp != _r.clientIp)
            {
                if(this.clientIp == null || _r.clientIp == null || !this.clientIp.equals(_r.clientIp))
                {
                    return false;
                }
            }
            if(this.clientPort != _r.clientPort)
            {
                return false;
            }
            if(this.imei != _r.imei)
            {
                if(this.imei == null || _r.imei == null || !this.imei.equals(_r.imei))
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
        // Hash input order is the declaration and wire order, after 5381 and the scoped type name.
        __h = IceInternal.HashUtil.hashAdd(__h, "::ZXIN::TransHead");
        __h = IceInternal.HashUtil.hashAdd(__h, this.seqNo);
        __h = IceInternal.HashUtil.hashAdd(__h, this.eTransCmd);
        __h = IceInternal.HashUtil.hashAdd(__h, this.uAccIp);
        __h = IceInternal.HashUtil.hashAdd(__h, this.csCmd);
        __h = IceInternal.HashUtil.hashAdd(__h, this.csHeader);
        __h = IceInternal.HashUtil.hashAdd(__h, this.strFileKey);
        __h = IceInternal.HashUtil.hashAdd(__h, this.strmType);
        __h = IceInternal.HashUtil.hashAdd(__h, this.fd);
        __h = IceInternal.HashUtil.hashAdd(__h, this.clientIp);
        __h = IceInternal.HashUtil.hashAdd(__h, this.clientPort);
        __h = IceInternal.HashUtil.hashAdd(__h, this.imei);
        return __h;
    }

    public void ice_read(Ice.InputStream __is)
    {
        this.seqNo = __is.readInt();
        // Mirrors __read for Ice.InputStream, with the nested Header and the three typed fields
        // read through their ice_read methods.
        this.eTransCmd = TransCmd.ice_read(__is);
        this.uAccIp = __is.readString();
        this.csCmd = CMD.ice_read(__is);
        this.csHeader = new Header();
        this.csHeader.ice_read(__is);
        this.strFileKey = __is.readString();
        this.strmType = STMTYPE.ice_read(__is);
        this.fd = __is.readInt();
        this.clientIp = __is.readString();
        this.clientPort = __is.readInt();
        this.imei = __is.readString();
    }

    public void ice_write(Ice.OutputStream __os)
    {
        __os.writeInt(this.seqNo);
        this.eTransCmd.ice_write(__os);
        __os.writeString(this.uAccIp);
        this.csCmd.ice_write(__os);
        this.csHeader.ice_write(__os);
        __os.writeString(this.strFileKey);
        this.strmType.ice_write(__os);
        __os.writeInt(this.fd);
        __os.writeString(this.clientIp);
        __os.writeInt(this.clientPort);
        __os.writeString(this.imei);
    }

    public static final long serialVersionUID = -901347906L;
}
