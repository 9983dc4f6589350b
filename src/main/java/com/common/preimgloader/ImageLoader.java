/*
 * Implements the preview library's loader hook by passing each path to Glide, scoped to the
 * fragment so loads follow that fragment's lifecycle.
 */
package com.common.preimgloader;

import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.previewlibrary.loader.IZoomMediaLoader;

/**
 * 图片预览的加载器，用 Glide 加载。
 */
public class ImageLoader implements IZoomMediaLoader {

    @Override
    public void displayImage(Fragment context, String path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
