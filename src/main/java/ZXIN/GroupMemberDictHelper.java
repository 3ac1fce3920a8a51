package ZXIN;

import Ice.OptionalFormat;

/**
 * Member id -> GroupMember map, as a size followed by key/value pairs. The map types are raw to
 * match GroupInfo.grpMems.
 */
final public class GroupMemberDictHelper
{
    public static OptionalFormat
    optionalFormat()
    {
        return OptionalFormat.FSize;
    }

    public static void
    write(Ice.OutputStream __os, java.util.Map __v)
    {
        // A null map is written as size 0, so it reads back as an empty map rather than null.
        if(__v == null)
        {
            __os.writeSize(0);
        }
        else
        {
            java.util.Map<?, ?> __m = __v;
            __os.writeSize(__m.size());
            for(java.util.Map.Entry<?, ?> __e : __m.entrySet())
            {
                __os.writeLong((Long)__e.getKey());
                // Every value must be non-null. A null member throws NullPointerException here.
                ((GroupMember)__e.getValue()).ice_write(__os);
            }
        }
    }

    public static java.util.Map
    read(Ice.InputStream __is)
    {
        java.util.Map<Long, GroupMember> __v = new java.util.HashMap<Long, GroupMember>();
        int __sz0 = __is.readSize();
        for(int __i0 = 0; __i0 < __sz0; __i0++)
        {
            long __key = __is.readLong();
            GroupMember __value = new GroupMember();
            __value.ice_read(__is);
            __v.put(__key, __value);
        }
        return __v;
    }

    public static void
    write(IceInternal.BasicStream __os, java.util.Map __v)
    {
        if(__v == null)
        {
            __os.writeSize(0);
        }
        else
        {
            java.util.Map<?, ?> __m = __v;
            __os.writeSize(__m.size());
            for(java.util.Map.Entry<?, ?> __e : __m.entrySet())
            {
                __os.writeLong((Long)__e.getKey());
                ((GroupMember)__e.getValue()).__write(__os);
            }
        }
    }

    public static java.util.Map
    read(IceInternal.BasicStream __is)
    {
        java.util.Map<Long, GroupMember> __v = new java.util.HashMap<Long, GroupMember>();
        int __sz0 = __is.readSize();
        for(int __i0 = 0; __i0 < __sz0; __i0++)
        {
            long __key = __is.readLong();
            GroupMember __value = new GroupMember();
            __value.__read(__is);
            __v.put(__key, __value);
        }
        return __v;
    }
}
