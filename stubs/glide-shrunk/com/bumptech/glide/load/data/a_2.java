/*
 * Stands in for Glide's file-descriptor fetchers of content Uris under the shrunk name a_2 (Glide is
 * served; this is a thin subclass of the real LocalUriFetcher). kind 0 gives the Uri's
 * AssetFileDescriptor (AssetFileDescriptorLocalUriFetcher), kind 1 its ParcelFileDescriptor
 * (FileDescriptorLocalUriFetcher).
 */
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.Closeable;
import java.io.FileNotFoundException;
import java.io.IOException;

public class a_2 extends LocalUriFetcher<Object> implements e_2<Object> {
    public final int kind;

    public a_2(ContentResolver contentResolver, Uri uri, int kind) {
        super(contentResolver, uri);
        this.kind = kind;
    }

    @Override
    protected Object loadResource(Uri uri, ContentResolver contentResolver) throws FileNotFoundException {
        AssetFileDescriptor descriptor = contentResolver.openAssetFileDescriptor(uri, "r");
        if (descriptor == null) {
            throw new FileNotFoundException("FileDescriptor is null for: " + uri);
        }
        return kind == 1 ? descriptor.getParcelFileDescriptor() : descriptor;
    }

    @Override
    protected void close(Object data) throws IOException {
        ((Closeable) data).close();
    }

    @Override
    public Class getDataClass() {
        return kind == 1 ? ParcelFileDescriptor.class : AssetFileDescriptor.class;
    }
}
