/*
 * Contract for turning a loaded resource into a resource of another type, given the load options.
 */
package image.transcode;

import com.bumptech.glide.load.engine.Resource;

import loading.LoadOptions;

public interface Transcoder
{
   Resource transcode(Resource resource, LoadOptions options);
}
