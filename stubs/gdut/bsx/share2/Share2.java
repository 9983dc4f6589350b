package gdut.bsx.share2;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for Share2: sends a file with ACTION_SEND, straight to the given app component when one
 * is set, otherwise through the system chooser.
 */
public class Share2 {
    private final Builder builder;

    private Share2(Builder builder) {
        this.builder = builder;
    }

    public void shareBySystem() {
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType(builder.contentType)
                .putExtra(Intent.EXTRA_STREAM, builder.fileUri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (builder.component != null) {
            builder.activity.startActivity(intent.setComponent(builder.component));
        } else {
            builder.activity.startActivity(Intent.createChooser(intent, builder.title));
        }
    }

    public static class Builder {
        private final Activity activity;
        private String contentType, title;
        private Uri fileUri;
        private ComponentName component;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder setShareFileUri(Uri fileUri) {
            this.fileUri = fileUri;
            return this;
        }

        public Builder setShareToComponent(String packageName, String className) {
            component = new ComponentName(packageName, className);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Share2 build() {
            return new Share2(this);
        }
    }
}
