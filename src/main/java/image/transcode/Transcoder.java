package image.transcode;

import engine.DecodedResource;

import loading.LoadOptions;

/**
 * Converts a decoded resource to another resource type using the load options.
 */
public interface Transcoder
{
   DecodedResource transcode(DecodedResource resource, LoadOptions options);
}
