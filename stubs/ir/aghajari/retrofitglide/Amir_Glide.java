/*
 * Stand-in for the Amir_Glide B4A image library, written for this project: loads an image from
 * a URL or a file off the main thread and shows it in an ImageView, fitted as the options say.
 */
package ir.aghajari.retrofitglide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;

import anywheresoftware.b4a.BA;

public class Amir_Glide {
    public Amir_Glide Initializer(BA ba) {
        return this;
    }

    public Amir_Glide Default() {
        return this;
    }

    public RequestOptions getRO() {
        return new RequestOptions();
    }

    public Request Load(String source) {
        return new Request(source);
    }

    public static class RequestOptions {
        Amir_GlideTransformation transformation = new Amir_GlideTransformation();

        public RequestOptions Transform(Amir_GlideTransformation transformation) {
            this.transformation = transformation;
            return this;
        }
    }

    public static class Request {
        private final String source;
        private RequestOptions options = new RequestOptions();

        Request(String source) {
            this.source = source;
        }

        public Request Apply(RequestOptions options) {
            this.options = options;
            return this;
        }

        /**
         * Each call downloads or reads the whole image again and decodes it at full size on a new
         * thread, with no cache. A later call on the same view does not cancel an earlier one, so
         * a slower earlier load can replace a newer image. Glide caches loaded images and clears a
         * view's previous request.
         */
        public void Into(ImageView view) {
            new Thread(() -> {
                try (InputStream in = source.contains("://") ? new URL(source).openStream() : new FileInputStream(source)) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    BA.handler.post(() -> {
                        view.setScaleType(options.transformation.scaleType);
                        view.setImageBitmap(bitmap);
                    });
                } catch (Exception e) {
                    BA.Log("Image " + source + " failed: " + e);
                }
            }).start();
        }
    }
}
