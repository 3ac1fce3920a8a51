/*
 * Carries the header of a game data operation: a command, a game id, a version, and a result code
 * with its text. Instances compare and hash by all five fields and clone shallowly. They travel
 * over Ice streams in the fixed order command, id, version, code, text, with the command encoded
 * by GameDataCmd itself. toString prints every field and quotes the two strings for logging.
 */
package ZXIN;

import Ice.InputStream;
import Ice.OutputStream;

public class GameDataOpHead
    implements java.lang.Cloneable, java.io.Serializable
{
    public GameDataCmd gameCmd;

    public String gameId;

    public short version;

    public int retCode;

    public String retString;

    /**
     * Only the result fields get defaults, so gameCmd and gameId stay null and version is zero.
     * gameCmd must be set before either write method runs, because both call a method on it.
     */
    public GameDataOpHead()
    {
        this.retCode = 0;
        this.retString = "";
    }

    public GameDataOpHead(GameDataCmd gameCmd, String gameId, short version, int retCode, String retString)
    {
        this.gameCmd = gameCmd;
        this.gameId = gameId;
        this.version = version;
        this.retCode = retCode;
        this.retString = retString;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GameDataOpHead r = null;
        if(rhs instanceof GameDataOpHead)
        {
            r = (GameDataOpHead)rhs;
        }

        if(r != null)
        {
            // This is a null-safe comparison: identical references, including two nulls, match;
            // otherwise the command's equals decides.
            if(this.gameCmd != r.gameCmd)
            {
                if(this.gameCmd == null || r.gameCmd == null || !this.gameCmd.equals(r.gameCmd))
                {
                    return false;
                }
            }
            if(this.gameId != r.gameId)
            {
                if(this.gameId == null || r.gameId == null || !this.gameId.equals(r.gameId))
                {
                    return false;
                }
            }
            // The primitive fields are compared directly, so any difference in version or retCode
            // makes the heads unequal.
            if(this.version != r.version)
            {
                return false;
            }
            if(this.retCode != r.retCode)
            {
                return false;
            }
            if(this.retString != r.retString)
            {
                if(this.retString == null || r.retString == null || !this.retString.equals(r.retString))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::ZXIN::GameDataOpHead");
        // Every field that equals compares is hashed, so heads that equals accepts get the same
        // hash.
        __h = IceInternal.HashUtil.hashAdd(__h, gameCmd);
        __h = IceInternal.HashUtil.hashAdd(__h, gameId);
        __h = IceInternal.HashUtil.hashAdd(__h, version);
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, retString);
        return __h;
    }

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

    public void ice_read(InputStream __is)
    {
        // The command is decoded by GameDataCmd's own reader, which returns the value instead of
        // filling this object.
        this.gameCmd = GameDataCmd.ice_read(__is);
        this.gameId = __is.readString();
        this.version = __is.readShort();
        this.retCode = __is.readInt();
        this.retString = __is.readString();
    }

    public void ice_write(OutputStream __os)
    {
        // This dereferences gameCmd, so a head whose command is null cannot be written and fails
        // before any byte of it is emitted.
        this.gameCmd.ice_write(__os);
        __os.writeString(this.gameId);
        __os.writeShort(this.version);
        __os.writeInt(this.retCode);
        __os.writeString(this.retString);
    }

    /**
     * This is the same order as ice_read on the internal stream type; both readers must follow the
     * writers field by field.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        this.gameCmd = GameDataCmd.__read(__is);
        this.gameId = __is.readString();
        this.version = __is.readShort();
        this.retCode = __is.readInt();
        this.retString = __is.readString();
    }

    public void __write(IceInternal.BasicStream __os)
    {
        this.gameCmd.__write(__os);
        __os.writeString(this.gameId);
        __os.writeShort(this.version);
        __os.writeInt(this.retCode);
        __os.writeString(this.retString);
    }

    /**
     * This is a fixed Java serialization version id; changing it invalidates instances serialized
     * earlier.
     */
    public static final long serialVersionUID = -1448338459L;

    @Override
    public String toString()
    {
        // The strings appear inside single quotes, so an empty value stays visible, for example
        // gameId='' prints differently from a missing field.
        return "GameDataOpHead{" + "gameCmd=" + gameCmd + ", gameId='" + gameId + '\'' + ", version=" + version + ", retCode=" + retCode + ", retString='" + retString + '\'' + '}';
    }
}
