/*
 * Builds QR code images with ZXing and saves them as JPEG. createQRImage encodes the text into a
 * bit matrix of the requested pixel size and paints each module black or white into a bitmap. It
 * can draw a logo over the centre, then compresses the result to the given path. getFileRoot
 * supplies a directory for such files.
 */
package cn.com.talteria.stucard.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 二维码生成：中间带 logo，保存为 jpg 文件
 */
public class QRCodeUtils {

    /**
     * 图片保存的根目录：外部存储的应用目录，不可用时为内部 files 目录
     */
    public static String getFileRoot(Context context) {
        // Null when external storage is not available, so the internal files directory is the
        // fallback.
        File external = context.getExternalFilesDir(null);
        if (external != null) {
            return external.getAbsolutePath();
        }
        return context.getFilesDir().getAbsolutePath();
    }

    /**
     * 生成二维码并写入 filePath
     *
     * @param logo 放在中间的图标，可为 null
     * @return 是否成功
     */
    public static boolean createQRImage(String content, int widthPix, int heightPix, Bitmap logo, String filePath) {
        if (content == null || content.isEmpty()) {
            return false;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        //容错级别用最高，logo 遮住中间也能识别
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // Quiet zone of 2 modules around the code, narrower than ZXing's default of 4.
        hints.put(EncodeHintType.MARGIN, 2);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);
        } catch (WriterException e) {
            e.printStackTrace();
            return false;
        }
        // Row-major ARGB array indexed y*width + x, opaque black for set modules and opaque white
        // otherwise; e.g. width 300 puts pixel (5,2) at 605.
        int[] pixels = new int[widthPix * heightPix];
        for (int y = 0; y < heightPix; y++) {
            for (int x = 0; x < widthPix; x++) {
                pixels[y * widthPix + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
        if (logo != null) {
            addLogo(bitmap, logo);
        }
        try (FileOutputStream out = new FileOutputStream(filePath)) {
            // Returns compress's own result, so false can come from encoding as well as from I/O.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * logo 画在中间，边长为二维码的 1/5
     */
    private static void addLogo(Bitmap qr, Bitmap logo) {
        // The logo is stretched into a centred square whatever its own aspect ratio, e.g. a
        // 500x400 code gives side 80 and top-left (210,160).
        float side = Math.min(qr.getWidth(), qr.getHeight()) / 5f;
        float left = (qr.getWidth() - side) / 2;
        float top = (qr.getHeight() - side) / 2;
        Canvas canvas = new Canvas(qr);
        canvas.drawBitmap(logo, new Rect(0, 0, logo.getWidth(), logo.getHeight()),
                new RectF(left, top, left + side, top + side), null);
    }
}
