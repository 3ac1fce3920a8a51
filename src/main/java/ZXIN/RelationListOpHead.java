/*
 * Carries the header of a relation-list operation: a command, a version, a result code and text, a
 * bit-coded source field and a flag word. Both stream APIs read and write it in one fixed order:
 * command, version as a short, retCode, retStr, msgSrcFlags, flags. RelationListOpPack reads this
 * header ahead of its payload bytes. Any change to the order or widths here therefore shifts every
 * byte that follows in the pack.
 */
package ZXIN;

public class RelationListOpHead implements java.io.Serializable, Cloneable
{
    public RelationListCmd command;

    //命令版本
    public short version;

    //错误码
    public int retCode;
    
    //错误提示
    public String retStr;

    //命令发送来源，按位记录
    public int msgSrcFlags;
	
	//标志位
	public int flags;

    /**
     * version stays 0 and command stays null; command must be set before writing, since both
     * writers call a method on it.
     */
    public RelationListOpHead()
    {
        this.retCode = 0;
        this.retStr = "";
        this.msgSrcFlags = 0;
        this.flags = 0;
    }

    public RelationListOpHead(RelationListCmd command, short version, int retCode, String retStr, int msgSrcFlags, int flags)
    {
        this.command = command;
        this.version = version;
        this.retCode = retCode;
        this.retStr = retStr;
        this.msgSrcFlags = msgSrcFlags;
		this.flags = flags;
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        this.command = RelationListCmd.__read(__is);
        // version is a 16-bit short, so the writer must emit exactly two bytes here for the later
        // fields to line up.
        this.version = __is.readShort();
        this.retCode = __is.readInt();
        this.retStr = __is.readString();
        this.msgSrcFlags = __is.readInt();
		this.flags = __is.readInt();
    }
    
    public void
    __write(IceInternal.BasicStream __os)
    {
        this.command.__write(__os);
        __os.writeShort(this.version);
        __os.writeInt(this.retCode);
        __os.writeString(this.retStr);
        __os.writeInt(this.msgSrcFlags);
		__os.writeInt(this.flags);
    }
    
    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy: the clone shares the retStr and command references with the original.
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
        RelationListOpHead _r = null;
        if(rhs instanceof RelationListOpHead)
        {
            _r = (RelationListOpHead)rhs;
        }
        
        if(_r != null)
        {
            if(command != _r.command && (command == null || _r.command == null || !command.equals(_r.command)))
            {
                return false;
            }
            if(version != _r.version)
            {
                return false;
            }
            if(retCode != _r.retCode)
            {
                return false;
            }
            // A null retStr equals only another null retStr; otherwise String.equals compares
            // content, so an empty string and null differ.
            if(retStr != _r.retStr && (retStr == null || _r.retStr == null || !retStr.equals(_r.retStr)))
            {
                return false;
            }
            if(msgSrcFlags != _r.msgSrcFlags)
            {
                return false;
            }
            if(flags != _r.flags)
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
        // Starts from 5381, mixes in the type-id string, then each of the six fields in the order
        // equals compares them.
        __h = IceInternal.HashUtil.hashAdd(__h, "::ZXIN::RelationListOpHead");
        __h = IceInternal.HashUtil.hashAdd(__h, command);
        __h = IceInternal.HashUtil.hashAdd(__h, version);
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, retStr);
        __h = IceInternal.HashUtil.hashAdd(__h, msgSrcFlags);
        __h = IceInternal.HashUtil.hashAdd(__h, flags);
        return __h;
    }
    
    public void
    ice_read(Ice.InputStream __is)
    {
        this.command = RelationListCmd.ice_read(__is);
        this.version = __is.readShort();
        this.retCode = __is.readInt();
        this.retStr = __is.readString();
        this.msgSrcFlags = __is.readInt();
		this.flags = __is.readInt();
    }
    
    public void
    ice_write(Ice.OutputStream __os)
    {
        this.command.ice_write(__os);
        __os.writeShort(this.version);
        __os.writeInt(this.retCode);
        __os.writeString(this.retStr);
        __os.writeInt(this.msgSrcFlags);
        __os.writeInt(this.flags);
    }

    /**
     * Changing this value makes heads serialized with the old value fail Java deserialization.
     */
    public static final long serialVersionUID = 1737276259L;
}
