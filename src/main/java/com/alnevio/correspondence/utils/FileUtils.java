/*
 * Small path helpers that split a path at the last separator or dot, and create a file after
 * ensuring its parent directories exist.
 */
package com.alnevio.correspondence.utils;

import java.io.File;

/**
 * 描述：文件操作工具类
 */
public class FileUtils {
    /**
     * 根据文件路径,获取文件的后缀名
     */
    public static String getFileExtension(String path){
        if(StringCheck.isBlank(path)) return path;
        // A dot only counts if it comes after the last separator. For example, "dir/a.txt" gives
        // "txt", while "dir.v/file" gives "" because j is greater than i.
        int i=path.lastIndexOf(".");
        int j=path.lastIndexOf(File.separator);
        String result="";
        if(i==-1) return "";
        if(j<i){
            result=path.substring(i+1);
        }
        return result;
    }

    /**
     * 根据文件路径创建文件，如果文件所在的文件夹不存在的话，则会先创建文件夹
     * @param path 文件路径
     */
    public static boolean createFile(String path){
        if(StringCheck.isBlank(path)) return false;
        try {
            // For a bare name such as "a.txt" the parent is "", so makeDirs returns false and the
            // file is still created relative to the working directory.
            makeDirs(getParentPath(path));
            File file=new File(path);
            return file.createNewFile();
        } catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 根据文件全路径获取父文件夹路径名
     * @param path 文件全路径名
     */
    public  static String getParentPath(String path){
        if(StringCheck.isEmpty(path)) return path;
        String result="";
        int i=path.lastIndexOf(File.separator);
        if(i==-1) return result;
        result=path.substring(0,i);
        return result;
    }

    public static boolean makeDirs(String filePath) {
        if (StringCheck.isEmpty(filePath)) {
            return false;
        }
        File folder = new File(filePath);
        return (folder.exists() && folder.isDirectory()) ? true : folder.mkdirs();
    }

}
