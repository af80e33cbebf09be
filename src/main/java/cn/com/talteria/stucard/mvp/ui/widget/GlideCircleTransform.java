package cn.com.talteria.stucard.mvp.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide圆形头像变换，外圈带边框（宽度单位dp）
 */
public class GlideCircleTransform extends BitmapTransformation {

    private static final String ID = "cn.com.talteria.stucard.mvp.ui.widget.GlideCircleTransform";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    private final float mBorderWidth;
    private final int mBorderColor;

    public GlideCircleTransform(Context context, int borderWidth, int borderColor) {
        mBorderWidth = context.getResources().getDisplayMetrics().density * borderWidth;
        mBorderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap result = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
        Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(mBorderWidth);
        borderPaint.setColor(mBorderColor);
        float r = Math.min(result.getWidth(), result.getHeight()) / 2f;
        new Canvas(result).drawCircle(result.getWidth() / 2f, result.getHeight() / 2f, r - mBorderWidth / 2, borderPaint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GlideCircleTransform)) {
            return false;
        }
        GlideCircleTransform other = (GlideCircleTransform) o;
        return other.mBorderWidth == mBorderWidth && other.mBorderColor == mBorderColor;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + Float.floatToIntBits(mBorderWidth) * 17 + mBorderColor;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        messageDigest.update(ByteBuffer.allocate(8).putFloat(mBorderWidth).putInt(mBorderColor).array());
    }
}
