package ZXIN;

import Ice.OptionalFormat;

/**
 * String -> String map, as a size followed by key/value pairs. The map types are raw to match the
 * fields that use this helper.
 */
final public class StringStringDictHelper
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
                __os.writeString((String)__e.getKey());
                __os.writeString((String)__e.getValue());
            }
        }
    }

    public static java.util.Map
    read(Ice.InputStream __is)
    {
        java.util.Map<String, String> __v = new java.util.HashMap<String, String>();
        int __sz0 = __is.readSize();
        for(int __i0 = 0; __i0 < __sz0; __i0++)
        {
            String __key = __is.readString();
            String __value = __is.readString();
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
                __os.writeString((String)__e.getKey());
                __os.writeString((String)__e.getValue());
            }
        }
    }

    public static java.util.Map
    read(IceInternal.BasicStream __is)
    {
        java.util.Map<String, String> __v = new java.util.HashMap<String, String>();
        int __sz0 = __is.readSize();
        for(int __i0 = 0; __i0 < __sz0; __i0++)
        {
            String __key = __is.readString();
            String __value = __is.readString();
            __v.put(__key, __value);
        }
        return __v;
    }
}
