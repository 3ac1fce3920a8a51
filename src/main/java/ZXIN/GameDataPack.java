/*
 * Pairs a GameDataOpHead with an opaque byte payload. Reading and writing encode the head first
 * and then the payload through ByteSeqHelper, and each read builds a fresh head before filling it.
 * Equality compares the head with its own equals and the payload by byte content, and the hash
 * covers both.
 */
package ZXIN;

import Ice.InputStream;
import Ice.OutputStream;

public class GameDataPack
    implements java.lang.Cloneable, java.io.Serializable
{
    public GameDataOpHead head;

    public byte[] data;

    /**
     * This leaves head and data null, so head must be assigned before writing because both write
     * methods call into it.
     */
    public GameDataPack()
    {
    }

    public GameDataPack(GameDataOpHead head, byte[] data)
    {
        this.head = head;
        this.data = data;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GameDataPack r = null;
        if(rhs instanceof GameDataPack)
        {
            r = (GameDataPack)rhs;
        }

        if(r != null)
        {
            // Identical head references, including two nulls, skip the deeper check; otherwise
            // both heads must be non-null and equal field by field.
            if(this.head != r.head)
            {
                if(this.head == null || r.head == null || !this.head.equals(r.head))
                {
                    return false;
                }
            }
            // Arrays.equals compares byte contents and treats two null arrays as equal, so
            // separately built payloads with the same bytes match.
            if(!java.util.Arrays.equals(this.data, r.data))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::ZXIN::GameDataPack");
        __h = IceInternal.HashUtil.hashAdd(__h, head);
        __h = IceInternal.HashUtil.hashAdd(__h, data);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The copy is shallow: it shares the same head object and byte array, so changing
            // either through the copy changes the original too.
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
        // A new head is created on every read, so a head shared with a clone is replaced rather
        // than overwritten in place.
        this.head = new GameDataOpHead();
        this.head.ice_read(__is);
        this.data = ByteSeqHelper.read(__is);
    }

    public void ice_write(OutputStream __os)
    {
        this.head.ice_write(__os);
        ByteSeqHelper.write(__os, this.data);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        this.head = new GameDataOpHead();
        this.head.__read(__is);
        this.data = ByteSeqHelper.read(__is);
    }

    public void __write(IceInternal.BasicStream __os)
    {
        this.head.__write(__os);
        ByteSeqHelper.write(__os, this.data);
    }

    /**
     * This is a fixed Java serialization version id; altering it breaks deserialization of stored
     * instances.
     */
    public static final long serialVersionUID = -112840463L;
}
