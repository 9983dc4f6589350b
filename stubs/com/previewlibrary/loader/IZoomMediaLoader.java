package com.previewlibrary.loader;

import android.support.v4.app.Fragment;
import android.widget.ImageView;

/** Stand-in for the preview library's loader type: loads a picture of a preview page into its view. */
public interface IZoomMediaLoader {
    void displayImage(Fragment context, String path, ImageView imageView);
}
