// Stand-in for Coil's ImageLoader (coil-base's resources break this build's aapt step); enqueue() hands the request to Glide.
package coil;

import android.content.Context;

import coil.request.ImageRequest;

public interface ImageLoader {

    void enqueue(ImageRequest request);

    final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public ImageLoader build() {
            final Context appContext = context;
            return request -> {
                if (request.getTarget() != null) {
                    com.bumptech.glide.Glide.with(appContext).load(request.getData()).into(request.getTarget().getView());
                }
            };
        }
    }
}
