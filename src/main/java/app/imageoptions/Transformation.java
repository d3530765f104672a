/*
 * Cache-keyed step that turns a Resource into another at given dimensions.
 */
package app.imageoptions;

import app.imageloader.cache.Resource;

public interface Transformation extends Key2 {

    Resource transform(com.bumptech.glide.f_2 context, Resource resource, int width, int height);
}
