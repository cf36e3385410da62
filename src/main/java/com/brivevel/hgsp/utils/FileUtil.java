/*
 * Handles files on external storage and installs app updates. Each instance records the external
 * storage root once, and its create, delete, exists and write methods resolve every relative name
 * against that root. saveApkFile chains those methods to place a downloaded response body in
 * Download/, replacing any earlier file of the same name. installAPK then hands a file path to the
 * system package installer. The static getFileSize turns a file's length into a readable string.
 */
package com.brivevel.hgsp.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.brivevel.hgsp.network.ApiCallBack;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;

import okhttp3.ResponseBody;

public class FileUtil {

    // SD卡根目录
    private  String SDPATH;

    public String getSDPATH() {
        return SDPATH;
    }

    public FileUtil() {
        // 得到当前外部存储设备的目录
        SDPATH = Environment.getExternalStorageDirectory() + "/";
    }

    /**
     * 在SD卡上创建文件
     */
    public  File createSDFile(String fileName) throws IOException {
        File file = new File(SDPATH + fileName);
        // createNewFile leaves an existing file alone and throws IOException when the parent
        // directory is missing, so the directory has to be created first.
        file.createNewFile();
        return file;
    }


    /**
     * 删除SD卡上的文件
     */
    public  void deleteFile(String fileName) throws IOException {
        File file = new File(SDPATH + fileName);
        file.delete();
    }

    /**
     * 在SD卡上创建目录
     */
    public  File createSDDir(String dirName) throws IOException {
        File dir = new File(SDPATH + dirName);
        // mkdir creates only the last path segment, so every parent must already exist; the File
        // is returned whether or not creation succeeded.
        dir.mkdir();
        return dir;
    }

    public  static String getFileSize(String path){
        // A null or empty path short-circuits to "0kb" before any File is built.
        if(TextUtils.isEmpty(path)){
            return "0kb";
        }
        File file = new File(path);
        return getFileSize(file);
    }


    public  static String getFileSize(File file) {

        String size="";
        if(file.exists() && file.isFile()) {
            long fileS = file.length();
            DecimalFormat df = new DecimalFormat("#.00");
            // Each tier divides by its base and prints two decimals. For example, 1536 bytes gives
            // 1536/1024 = 1.5, shown as "1.50KB". The bases 1048576 and 1073741824 are 1024² and
            // 1024³.
            if (fileS < 1024) {
                size = df.format((double) fileS) + "byte";
            } else if (fileS < 1048576) {
                size = df.format((double) fileS/1024) + "KB";
            } else if (fileS < 1073741824) {
                size = df.format((double) fileS/1048576) + "MB";
            } else {
                size = df.format((double) fileS/1073741824) + "GB";
            }

        }
        else if (file.exists() && file.isDirectory()) {
            size="";
        }
        else{
            size="0byte";
        }
        return size;
    }


    /**
     * 判断SD卡上的文件夹是否存在
     */
    public  boolean isFileExist(String fileName) throws IOException {
        File file = new File(SDPATH + fileName);
        return file.exists();
    }

    /**
     * 将一个InputStream里面的数据写入到SD卡中
     */
    public  File write2SDFromInput(String path, InputStream input) {
        File file = null;
        OutputStream output = null;
        try {
            file = createSDFile(path);
            output = new FileOutputStream(file);
            // Copies in 4 KB chunks and closes only the output stream, so the caller owns and
            // closes the input.
            byte buffer[] = new byte[4 * 1024];
            int temp;
            while ((temp = input.read(buffer)) != -1) {
                output.write(buffer, 0, temp);
            }
            output.flush();
        } catch (IOException e) {
            // An I/O failure is only logged. The returned File is then null if creation failed, or
            // may hold a partial copy.
            e.printStackTrace();
        } finally {
            try {
                if (output != null) {
                    output.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    public  void installAPK(String filepath, Context context){
        try {
            Intent install = new Intent();
            install.setAction(Intent.ACTION_VIEW);

            File file = new File(filepath);

            if (Build.VERSION.SDK_INT >= 24) {
                Uri contentUri = FileProvider.getUriForFile(
                        context,
                        "com.brivevel.hgsp.fileProvider",
                        file);
                // NEW_TASK lets the installer start from a non-Activity context, such as the
                // application context.
                install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                //给目标应用一个临时的授权
                install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                install.setDataAndType(contentUri,
                        "application/vnd.android.package-archive");
            } else {
                install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                install.setDataAndType(Uri.fromFile(file),
                        "application/vnd.android.package-archive");
            }
            context.startActivity(install);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存apk的file
     */
    public  File saveApkFile(final ResponseBody responseBody, String apkName, final ApiCallBack<File> callBack) {
        InputStream is = null;
        File file = null;
        try {
            //设置存放apk的文件路径
            String dirPath ="Download/";
            String filePath = dirPath+apkName;
            FileUtil fileUtils = new FileUtil();
            // The Download directory under the root is created on first use, so the createNewFile
            // call inside write2SDFromInput has a parent.
            if(!fileUtils.isFileExist(dirPath)){
                fileUtils.createSDDir(dirPath);
            }

            // An earlier download with the same name is deleted, so the new file is created fresh.
            if(fileUtils.isFileExist(filePath)){
                fileUtils.deleteFile(filePath);
            }

            is = new ByteArrayInputStream(responseBody.bytes());
            file = fileUtils.write2SDFromInput(filePath,is);
            is.close();
        }
        catch (Throwable e){
        }

        return file;
    }



}
