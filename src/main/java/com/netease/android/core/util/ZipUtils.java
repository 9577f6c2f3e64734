/*
 * Extracts every entry of a zip archive under a target directory, and packs a list of files into a
 * new zip archive, copying data through a 1024-byte buffer each way. The two static methods share
 * no state. Each one catches any exception, prints its stack trace and returns normally, so
 * callers get no signal of failure.
 */
package com.netease.android.core.util;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * description: zip文件解压/压缩工具类
 */
public class ZipUtils {

    /**
     * 解压zip到指定的路径
     *
     * @param zipFile zip文件
     * @param descDir 要解压的目标文件夹
     */
    public static void unZipFiles(File zipFile, String descDir) {
        try (ZipFile zip = new ZipFile(zipFile)) {
            for (Enumeration entries = zip.entries(); entries.hasMoreElements(); ) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                String zipEntryName = entry.getName();

                // Any entry name holding "../" ends the whole extraction at once, so entries read
                // before it stay written and all later ones are skipped.
                if (zipEntryName.contains("../")) {
                    Log.e("ZipUtils", "zipEntryName contains abnormal symbol '../',can't be unzip. ");
                    return;
                }

                InputStream in = zip.getInputStream(entry);
                //指定解压后的文件夹+当前zip文件的名称
                String outPath = descDir + zipEntryName;
                if (entry.isDirectory()) {
                    new File(outPath).mkdirs();
                    continue;
                }
                // A file entry can come before any directory entry for its folder, so missing
                // parent folders are created here.
                File parent = new File(outPath).getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                OutputStream out = new FileOutputStream(outPath);
                byte[] buf1 = new byte[1024];
                int len;
                while ((len = in.read(buf1)) > 0) {
                    out.write(buf1, 0, len);
                }
                in.close();
                out.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * zip多文件压缩到指定的路径
     *
     * @param files       文件列表
     * @param destination 目标路径
     */
    public static void zipFiles(List<File> files, File destination) {
        int BUFFER = 1024;
        byte data[] = new byte[BUFFER];
        int count;
        //输出流
        try (FileOutputStream desDrop = new FileOutputStream(destination);
             ZipOutputStream out = new ZipOutputStream(desDrop)) {
            // Each entry takes only the file's own name, so the archive is flat. Two files with
            // the same name give a duplicate entry, which ZipOutputStream rejects with an
            // exception that ends the loop.
            for (int i = 0; i < files.size(); i++) {
                //输入流
                try (FileInputStream fi = new FileInputStream(files.get(i))) {
                    //文件名称
                    ZipEntry entry = new ZipEntry(files.get(i).getName());
                    //放入一个新的压缩条目
                    out.putNextEntry(entry);
                    while ((count = fi.read(data)) > 0) {
                        out.write(data, 0, count);
                    }
                    out.closeEntry();
                }
            }
            out.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
