/*
 * Stands in for Glide's UnitTranscoder under the name identity.IdentityTranscoder (Glide is
 * served): the transcoder between a class and itself, which hands the resource back unchanged.
 */
package identity;

import com.bumptech.glide.load.engine.Resource;

import image.transcode.Transcoder;

import loading.LoadOptions;

public final class IdentityTranscoder implements Transcoder {

    public static final IdentityTranscoder instance = new IdentityTranscoder();

    private IdentityTranscoder() {
    }

    @Override
    public Resource transcode(Resource resource, LoadOptions options) {
        return resource;
    }
}
