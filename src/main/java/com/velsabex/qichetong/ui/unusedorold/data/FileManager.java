/*
 * Static helpers for local files: checking that a path or Uri names an existing, non-empty file,
 * deleting files, taking the extension from a file name, creating a root directory, and reading a
 * whole file into a byte array. createRootDir picks external storage when it is mounted and the
 * app cache directory otherwise, and stores the chosen path in the static CATCH_PATH. The methods
 * do not call one another, except that createRootDir uses isSDCardExisted and createDir.
 */
package com.velsabex.qichetong.ui.unusedorold.data;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FileManager {
    /**
     * Base directory set by createRootDir; it stays null until that method has run.
     */
    private static String CATCH_PATH;
    /**
     * Valid means the Uri's path names a file that exists and has a length above zero. A null Uri
     * throws inside the try, so the result is false rather than an exception.
     */
    public static boolean isLocalFileValid(Uri fileUri) {
        boolean bExisted = true;
        File fLocalFile = null;
        try {
            fLocalFile = new File(fileUri.getPath());
            if(fLocalFile == null || !fLocalFile.exists() || fLocalFile.length() == 0)
            {
                bExisted = false;
            }
        }catch (Exception e){
            e.printStackTrace();
            bExisted = false;
        }
        return bExisted;
    }

    /**
     * Same check as the Uri overload; a null path makes new File throw inside the try, which
     * yields false.
     */
    public static boolean isLocalFileValid(String strPath) {
        boolean bExisted = true;
        File fLocalFile = null;
        try {
            fLocalFile = new File(strPath);
            if(fLocalFile == null || !fLocalFile.exists() || fLocalFile.length() == 0)
            {
                bExisted = false;
            }
        }catch (Exception e){
            e.printStackTrace();
            bExisted = false;
        }
        return bExisted;
    }
    /**
     * The boolean returned by delete is ignored, so a failed delete is silent; only exceptions are
     * printed.
     */
    public static void deleteFile(Uri fileUri) {
        File fLocalFile = null;
        try {
            fLocalFile = new File(fileUri.getPath());
            if(fLocalFile != null && fLocalFile.exists() )
            {
                fLocalFile.delete();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public static void deleteFile(File file) {
        File fLocalFile = null;
        try {
            fLocalFile = file;
            if(fLocalFile != null && fLocalFile.exists() )
            {
                fLocalFile.delete();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private static boolean isSDCardExisted() {
        return android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
    }

    /**
     * Returns the text after the last dot, so "a.tar.gz" gives "gz", "name." gives "" and "name"
     * gives null. A null argument is not caught and throws.
     */
    public static String getFileExtent(String strFile){
        String strExent = null;
        int index = strFile.lastIndexOf(".");
        if (index != -1) {
            strExent = strFile.substring(index + 1);
        }
        return strExent;
    }
    /**
     * mkdir creates only the last path level, so the parent directory must already exist.
     */
    private static void createDir(String strPath){
        File fPath = new File(strPath);
        if(!fPath.exists()){
            fPath.mkdir();
        }
    }
    /**
     * With storage mounted the path is the external root plus "/" plus AppInfo.PACKAGE_NAME;
     * otherwise the same name goes under ctx's cache directory.
     */
    public static void createRootDir(Context ctx){
        if(isSDCardExisted()){
            File fSdCard = Environment.getExternalStorageDirectory();
            CATCH_PATH = fSdCard.getPath()+"/"+AppInfo.PACKAGE_NAME;
        }else{
            CATCH_PATH = ctx.getCacheDir().getPath()+"/"+AppInfo.PACKAGE_NAME;
        }
        createDir(CATCH_PATH);
    }
    /**
     * A missing file has length 0, but the FileInputStream constructor then throws
     * FileNotFoundException to the caller. Sizes above Integer.MAX_VALUE cannot fit one array, so
     * null is returned.
     */
    public static byte[] getContent(String filePath) throws IOException {
        File file = new File(filePath);
        long fileSize = file.length();
        if (fileSize > Integer.MAX_VALUE) {
            System.out.println("file too big...");
            return null;
        }
        FileInputStream fi = new FileInputStream(file);
        byte[] buffer = new byte[(int) fileSize];
        try {
            int offset = 0;
            int numRead = 0;
            // read may return fewer bytes than asked for, so the loop repeats until the buffer is
            // full or read returns -1 at end of stream.
            while (offset < buffer.length
                    && (numRead=fi.read(buffer, offset, buffer.length-offset)) >= 0) {
                offset += numRead;
            }
            // 确保所有数据均被读取
            if (offset != buffer.length) {
                // Reached when the file got shorter after its length was taken.
                throw new IOException("Could not completely read file "
                        +file.getName());
            }
        } finally {
            // Closing in finally releases the stream even when a read throws.
            fi.close();
        }
        return buffer;
    }
}
