/*
 * Carries one user's record for one game: an id object, a game id string, a game type, a last-play
 * time, two attribute maps and a reserved byte array. It serializes these in a fixed field order
 * through two parallel method pairs: __read/__write for IceInternal.BasicStream and
 * ice_read/ice_write for Ice.InputStream/OutputStream. Every reader and writer must list the
 * fields identically, or data written by one side is misread by the other. equals and hashCode
 * both cover all seven fields.
 */
package ZXIN;

//用户游戏数据
public class UserGameDetailData implements java.io.Serializable, Cloneable
{
    public UserGameDetailData()
    {
    }

    public UserGameDetailData(IdInfo userId, String gameId, GameType gType, long latestPlayGameTime, java.util.Map gameAttri, java.util.Map otherAttri, byte[] reserved)
    {
        this.userId = userId;
        this.gameId = gameId;
        this.gType = gType;
        this.latestPlayGameTime = latestPlayGameTime;
        this.gameAttri = gameAttri;
        this.otherAttri = otherAttri;
        this.reserved = reserved;
    }

    public void __read(IceInternal.BasicStream __inS)
    {
        // A new IdInfo is created for each read, replacing any previous userId object instead of
        // refilling it.
        this.userId = new IdInfo();
        this.userId.__read(__inS);
        this.gameId = __inS.readString();
        // GameType is read through a static method that returns the value, unlike IdInfo, which is
        // filled in place.
        this.gType = GameType.__read(__inS);
        this.latestPlayGameTime = __inS.readLong();
        this.gameAttri = StringLongDictHelper.read(__inS);
        this.otherAttri = StringStringDictHelper.read(__inS);
        this.reserved = ByteSeqHelper.read(__inS);
    }

    public void __write(IceInternal.BasicStream __outS)
    {
        // userId and gType are dereferenced without checks, so both must be non-null before
        // writing; the other fields go straight to the stream or the helpers.
        this.userId.__write(__outS);
        __outS.writeString(this.gameId);
        this.gType.__write(__outS);
        __outS.writeLong(this.latestPlayGameTime);
        StringLongDictHelper.write(__outS, this.gameAttri);
        StringStringDictHelper.write(__outS, this.otherAttri);
        ByteSeqHelper.write(__outS, this.reserved);
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            // Shallow copy: the clone shares userId, both maps and the reserved array with the
            // original, so a change to any of them shows through both objects.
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
        UserGameDetailData _r = null;
        if(rhs instanceof UserGameDetailData)
        {
            _r = (UserGameDetailData)rhs;
        }

        if(_r != null)
        {
            if(this.userId != _r.userId)
            {
                if(this.userId == null || _r.userId == null || !this.userId.equals(_r.userId))
                {
                    return false;
                }
            }
            // Every object field follows the same rule: the identity test lets null equal null,
            // and a null never equals a non-null value.
            if(this.gameId != _r.gameId)
            {
                if(this.gameId == null || _r.gameId == null || !this.gameId.equals(_r.gameId))
                {
                    return false;
                }
            }
            if(this.gType != _r.gType)
            {
                if(this.gType == null || _r.gType == null || !this.gType.equals(_r.gType))
                {
                    return false;
                }
            }
            if(this.latestPlayGameTime != _r.latestPlayGameTime)
            {
                return false;
            }
            if(this.gameAttri != _r.gameAttri)
            {
                if(this.gameAttri == null || _r.gameAttri == null || !this.gameAttri.equals(_r.gameAttri))
                {
                    return false;
                }
            }
            if(this.otherAttri != _r.otherAttri)
            {
                if(this.otherAttri == null || _r.otherAttri == null || !this.otherAttri.equals(_r.otherAttri))
                {
                    return false;
                }
            }
            // reserved is compared by contents, so a null array and an empty array count as
            // different.
            if(!java.util.Arrays.equals(this.reserved, _r.reserved))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        // The hash is seeded with 5381 and the type name, then each field is mixed in declaration
        // order; reordering these calls changes every hash, and equal records still hash alike
        // because the same fields feed equals.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::ZXIN::UserGameDetailData");
        __h = IceInternal.HashUtil.hashAdd(__h, userId);
        __h = IceInternal.HashUtil.hashAdd(__h, gameId);
        __h = IceInternal.HashUtil.hashAdd(__h, gType);
        __h = IceInternal.HashUtil.hashAdd(__h, latestPlayGameTime);
        __h = IceInternal.HashUtil.hashAdd(__h, gameAttri);
        __h = IceInternal.HashUtil.hashAdd(__h, otherAttri);
        __h = IceInternal.HashUtil.hashAdd(__h, reserved);
        return __h;
    }

    public void ice_read(Ice.InputStream __inS)
    {
        // Mirrors __read step for step, differing only in the stream type and in calling the ice_
        // methods on the nested types.
        this.userId = new IdInfo();
        this.userId.ice_read(__inS);
        this.gameId = __inS.readString();
        this.gType = GameType.ice_read(__inS);
        this.latestPlayGameTime = __inS.readLong();
        this.gameAttri = StringLongDictHelper.read(__inS);
        this.otherAttri = StringStringDictHelper.read(__inS);
        this.reserved = ByteSeqHelper.read(__inS);
    }

    public void ice_write(Ice.OutputStream __outS)
    {
        // Same order as __write, and the same requirement that userId and gType are set.
        this.userId.ice_write(__outS);
        __outS.writeString(this.gameId);
        this.gType.ice_write(__outS);
        __outS.writeLong(this.latestPlayGameTime);
        StringLongDictHelper.write(__outS, this.gameAttri);
        StringStringDictHelper.write(__outS, this.otherAttri);
        ByteSeqHelper.write(__outS, this.reserved);
    }

    public IdInfo userId;

    public String gameId;

    public GameType gType;

    public long latestPlayGameTime;

    public java.util.Map gameAttri;

    public java.util.Map otherAttri;

    public byte[] reserved;

    public static final long serialVersionUID = 1409241981L;
}
