package cn.com.talteria.stucard.mvp.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.talteria.stucard.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector的图片加载引擎，用Glide实现
 */
public class GlideEngine implements ImageEngine {

    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    //预览大图
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    //预览大图，长图交给longImageView显示
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        Glide.with(context).asBitmap().load(url).into(new CustomViewTarget<ImageView, Bitmap>(imageView) {
            @Override
            protected void onResourceLoading(@Nullable Drawable placeholder) {
                callback.onShowLoading();
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                callback.onHideLoading();
                boolean isLongImg = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                longImageView.setVisibility(isLongImg ? View.VISIBLE : View.GONE);
                imageView.setVisibility(isLongImg ? View.GONE : View.VISIBLE);
                if (isLongImg) {
                    longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                    longImageView.setImage(ImageSource.cachedBitmap(resource), new ImageViewState(0, new PointF(0, 0), 0));
                } else {
                    imageView.setImageBitmap(resource);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                callback.onHideLoading();
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    //相册目录封面
    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context)
                .load(url)
                .override(180, 180)
                .transform(new CenterCrop(), new RoundedCorners(8))
                .placeholder(R.drawable.picture_image_placeholder)
                .into(imageView);
    }

    //图片列表缩略图
    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.drawable.picture_image_placeholder)
                .into(imageView);
    }
}
