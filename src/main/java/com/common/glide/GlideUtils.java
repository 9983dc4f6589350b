/*
 * Loads a remote image into an ImageView through Glide. Glide.with(context) ties the request to
 * that context's lifecycle when the context is an Activity.
 */
package com.common.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 用 Glide 加载网络图片。
 */
public class GlideUtils {

    //加载中和加载失败都显示 drawable
    public static void showImageView(Context context, Drawable drawable, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(drawable).error(drawable)).into(imageView);
    }
}
