/*
 * Binding helpers that load an image path into an ImageView through Picasso, using one placeholder
 * drawable for empty paths, unresolved resources and load errors. loadImageOrResource also accepts
 * a PKG@ path that names a resource of the app's own package. loadCircleImage sizes and crops the
 * image to the view, then rounds it with CircleTransform.
 */
package app.binding.adapters;

import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import kr.obdafen.bandi.R;

public abstract class ImageViewBindings {
    public static void loadImageOrResource(ImageView imageView, String imagePath) {
        if (TextUtils.isEmpty(imagePath)) {
            imageView.setImageResource(R.drawable.image_placeholder);
            return;
        }

        RequestCreator loader;
        // "PKG@<type>@<name>" refers to a resource of this package
        if (imagePath.startsWith("PKG@")) {
            // Example: "PKG@drawable@logo" splits into PKG, drawable and logo, and looks up the
            // drawable named logo. Any other part count, such as a name that contains '@', falls
            // back to the placeholder.
            String[] split = imagePath.split("@");
            if (split.length != 3) {
                imageView.setImageResource(R.drawable.image_placeholder);
                return;
            }

            int imageRes = imageView.getResources().getIdentifier(
                    split[2],
                    split[1],
                    imageView.getContext().getPackageName()
            );

            // getIdentifier returns 0 when no such resource exists.
            if (imageRes <= 0) {
                imageView.setImageResource(R.drawable.image_placeholder);
                return;
            }

            loader = Picasso.get().load(imageRes);
        } else {
            loader = Picasso.get().load(imagePath);
        }

        loader.placeholder(R.drawable.image_placeholder)
                .error(R.drawable.image_placeholder)
                .into(imageView);
    }

    public static void loadCircleImage(ImageView imageView, String imagePath) {
        if (TextUtils.isEmpty(imagePath)) {
            imageView.setImageResource(R.drawable.image_placeholder);
            return;
        }

        // fit and centerCrop size the image to the view first, so CircleTransform cuts its circle
        // from a bitmap of the view's size.
        Picasso.get().load(imagePath)
                .placeholder(R.drawable.image_placeholder)
                .error(R.drawable.image_placeholder)
                .fit().centerCrop()
                .transform(new CircleTransform())
                .into(imageView);
    }
}
