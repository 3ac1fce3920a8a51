/*
 * Pairs a group id with a byte array of image data, and puts them on Ice streams as a long
 * followed by a byte sequence. Reads must mirror writes field for field, in both the BasicStream
 * pair and the InputStream/OutputStream pair. equals and hashCode use both fields, with the array
 * compared by content, and clone copies the fields without copying the array.
 */
package ZXIN;

public class CSGroupChgImg implements java.io.Serializable, java.lang.Cloneable
{
    public CSGroupChgImg()
    {
    }

    public CSGroupChgImg(long grpId, byte[] imgData)
    {
        this.grpId = grpId;
        this.imgData = imgData;
    }

    public void __read(IceInternal.BasicStream __is)
    {
        this.grpId = __is.readLong();
        // The image bytes come after the id, in the same order that __write puts them out.
        this.imgData = ZXIN.ByteSeqHelper.read(__is);
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeLong(this.grpId);
        ZXIN.ByteSeqHelper.write(__os, this.imgData);
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The copy points at the same imgData array as this object, so editing the bytes of
            // one changes the other as well.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert false; // impossible
        }
        return o;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        CSGroupChgImg _r = null;
        if(rhs instanceof CSGroupChgImg)
        {
            _r = (CSGroupChgImg)rhs;
        }

        if(_r != null)
        {
            if(this.grpId != _r.grpId)
            {
                return false;
            }
            // Content comparison: two distinct arrays with the same bytes in the same order are
            // equal, and null only matches null.
            if(!java.util.Arrays.equals(this.imgData, _r.imgData))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    @Override
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::ZXIN::CSGroupChgImg");
        __h = IceInternal.HashUtil.hashAdd(__h, this.grpId);
        __h = IceInternal.HashUtil.hashAdd(__h, this.imgData);
        return __h;
    }

    static public final long serialVersionUID = 1908360021L;

    public long grpId;
    public byte[] imgData;

    public void
    ice_read(Ice.InputStream _s)
    {
        this.grpId = _s.readLong();
        this.imgData = ZXIN.ByteSeqHelper.read(_s);
    }

    public void
    ice_write(Ice.OutputStream _s)
    {
        _s.writeLong(this.grpId);
        ZXIN.ByteSeqHelper.write(_s, this.imgData);
    }
}
