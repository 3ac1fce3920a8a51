/*
 * Holds the header of a group command: the command, a version, a group id, a sequence number and
 * count, and a result code with its text. Two heads are equal only when all seven fields match,
 * and the hash mixes the same seven. Both stream paths encode the command first through GroupCmd,
 * then a short, a long, three ints and a string, in declaration order. toString lists every field
 * for logs.
 */
package ZXIN;

import Ice.InputStream;
import Ice.OutputStream;

public class GroupHead
    implements java.lang.Cloneable, java.io.Serializable
{
    public GroupCmd grpCmd;

    public short version;

    public long grpId;

    public int seqNo;

    public int seqCnt;

    public int retCode;

    public String retString;

    /**
     * seqNo and seqCnt start at 1 and retCode at 0, with empty text. grpCmd stays null and version
     * and grpId zero, so grpCmd must be assigned before writing.
     */
    public GroupHead()
    {
        this.seqNo = 1;
        this.seqCnt = 1;
        this.retCode = 0;
        this.retString = "";
    }

    /**
     * Every field is stored as given with no range check, so a seqNo larger than seqCnt is
     * accepted unchanged.
     */
    public GroupHead(GroupCmd grpCmd, short version, long grpId, int seqNo, int seqCnt, int retCode, String retString)
    {
        this.grpCmd = grpCmd;
        this.version = version;
        this.grpId = grpId;
        this.seqNo = seqNo;
        this.seqCnt = seqCnt;
        this.retCode = retCode;
        this.retString = retString;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GroupHead r = null;
        if(rhs instanceof GroupHead)
        {
            r = (GroupHead)rhs;
        }

        if(r != null)
        {
            // This is a null-safe command comparison: a shared reference or two nulls pass, and
            // otherwise the enum's equals decides.
            if(this.grpCmd != r.grpCmd)
            {
                if(this.grpCmd == null || r.grpCmd == null || !this.grpCmd.equals(r.grpCmd))
                {
                    return false;
                }
            }
            if(this.version != r.version)
            {
                return false;
            }
            if(this.grpId != r.grpId)
            {
                return false;
            }
            if(this.seqNo != r.seqNo)
            {
                return false;
            }
            if(this.seqCnt != r.seqCnt)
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
        // The type id is mixed in before the fields, so the hash also depends on the type name and
        // not only on the seven values.
        __h = IceInternal.HashUtil.hashAdd(__h, "::ZXIN::GroupHead");
        __h = IceInternal.HashUtil.hashAdd(__h, grpCmd);
        __h = IceInternal.HashUtil.hashAdd(__h, version);
        __h = IceInternal.HashUtil.hashAdd(__h, grpId);
        __h = IceInternal.HashUtil.hashAdd(__h, seqNo);
        __h = IceInternal.HashUtil.hashAdd(__h, seqCnt);
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, retString);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The shallow copy is independent, since the fields are primitives, an enum constant
            // or an immutable string.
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
        // The read order must match ice_write exactly. seqNo, seqCnt and retCode are all ints of
        // the same width, so reading them in another order would silently swap their values
        // instead of failing.
        this.grpCmd = GroupCmd.ice_read(__is);
        this.version = __is.readShort();
        this.grpId = __is.readLong();
        this.seqNo = __is.readInt();
        this.seqCnt = __is.readInt();
        this.retCode = __is.readInt();
        this.retString = __is.readString();
    }

    public void ice_write(OutputStream __os)
    {
        // This calls into grpCmd, so a null command fails here before anything else of the head is
        // written.
        this.grpCmd.ice_write(__os);
        __os.writeShort(this.version);
        __os.writeLong(this.grpId);
        __os.writeInt(this.seqNo);
        __os.writeInt(this.seqCnt);
        __os.writeInt(this.retCode);
        __os.writeString(this.retString);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        // This uses the same layout as ice_read for the internal stream type; keep both readers
        // aligned with both writers.
        this.grpCmd = GroupCmd.__read(__is);
        this.version = __is.readShort();
        this.grpId = __is.readLong();
        this.seqNo = __is.readInt();
        this.seqCnt = __is.readInt();
        this.retCode = __is.readInt();
        this.retString = __is.readString();
    }

    public void __write(IceInternal.BasicStream __os)
    {
        this.grpCmd.__write(__os);
        __os.writeShort(this.version);
        __os.writeLong(this.grpId);
        __os.writeInt(this.seqNo);
        __os.writeInt(this.seqCnt);
        __os.writeInt(this.retCode);
        __os.writeString(this.retString);
    }

    /**
     * This is a fixed Java serialization version id; changing it breaks reading of instances
     * serialized before.
     */
    public static final long serialVersionUID = -1262784125L;

    @Override
    public String toString()
    {
        // The enum prints through its own toString, and retString is quoted, so an empty text
        // shows as retString=''.
        return "GroupHead{" + "grpCmd=" + this.grpCmd + ", version=" + (int)this.version + ", grpId=" + this.grpId + ", seqNo=" + seqNo + ", seqCnt=" + seqCnt + ", retCode=" + retCode + ", retString='" + retString + '\'' + '}';
    }
}
