/*
 * Measures files or directory trees and shrinks photos. getFileOrFilesSize sums byte lengths
 * recursively and divides by the chosen unit. getimage subsamples the image while decoding, then
 * lowers JPEG quality step by step and writes the bytes next to the source file.
 */
package cn.com.talteria.stucard.app.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件大小与图片压缩
 */
public class FileSizeUtil {

    public static final int SIZETYPE_B = 1;
    public static final int SIZETYPE_KB = 2;
    public static final int SIZETYPE_MB = 3;
    public static final int SIZETYPE_GB = 4;

    /**
     * 文件或文件夹的大小，sizeType：1 B，2 KB，3 MB，4 GB
     */
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        long size = getSize(new File(filePath));
        // Any sizeType other than 2, 3 or 4 returns plain bytes, e.g. 3145728 bytes with
        // SIZETYPE_MB returns 3.0.
        switch (sizeType) {
            case SIZETYPE_KB:
                return size / 1024.0;
            case SIZETYPE_MB:
                return size / 1048576.0;
            case SIZETYPE_GB:
                return size / 1073741824.0;
            default:
                return size;
        }
    }

    private static long getSize(File file) {
        // A missing path is not a directory and File.length gives 0 for it, so it adds nothing.
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }

    /**
     * 把图片缩到 800 像素以内、压成不超过 maxKb 的 jpg，保存在原图旁边，返回新路径；失败返回 ""
     */
    public static String getimage(String srcPath, int maxKb) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int sample = 1;
        // The bounds-only decode above filled outWidth and outHeight. The sample size doubles
        // until both fit, e.g. 3000x2000 needs 4, giving 750x500.
        while (options.outWidth / sample > 800 || options.outHeight / sample > 800) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Quality drops by 10 from 100 while the output exceeds maxKb, with the last try at 10, so
        // the result can stay above maxKb. Integer KB division lets up to 1023 extra bytes pass.
        while (baos.size() / 1024 > maxKb && quality > 10) {
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        bitmap.recycle();
        File src = new File(srcPath);
        String name = src.getName();
        int dot = name.lastIndexOf('.');
        // Named after the source minus its extension, e.g. a.png becomes a_compress.jpg in the
        // same folder, overwriting any earlier file of that name.
        File out = new File(src.getParentFile(), (dot > 0 ? name.substring(0, dot) : name) + "_compress.jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            baos.writeTo(fos);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return out.getAbsolutePath();
    }
}
