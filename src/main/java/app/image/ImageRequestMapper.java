/*
 * Single-method contract that turns an image request into an image result.
 */
package app.image;

import request.ImageRequest;
import request.ImageResult;

public interface ImageRequestMapper {

    ImageResult map(ImageRequest request);
}
