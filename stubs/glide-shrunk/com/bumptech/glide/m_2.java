/*
 * Stands in for Glide's RequestBuilder under its shrunk name m_2 (Glide is served; this wraps a real
 * RequestBuilder). Names used by the code: E load, l(int) error drawable, m(Drawable) placeholder,
 * u transform, D listener, B into(ImageView), C into(Target, options).
 */
package com.bumptech.glide;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class m_2 {
    public final RequestBuilder builder;

    public m_2(RequestBuilder builder) {
        this.builder = builder;
    }

    /** load(Object). */
    public m_2 E(Object model) {
        return new m_2(builder.load(model));
    }

    /** error(int). */
    public m_2 l(int resourceId) {
        return new m_2((RequestBuilder) builder.error(resourceId));
    }

    /** placeholder(Drawable). */
    public m_2 m(Drawable drawable) {
        return new m_2((RequestBuilder) builder.placeholder(drawable));
    }

    /** transform(Transformation). */
    public m_2 u(Transformation transformation) {
        return new m_2((RequestBuilder) builder.transform(transformation));
    }

    /** listener(RequestListener). */
    public m_2 D(RequestListener listener) {
        return new m_2(builder.listener(listener));
    }

    /** into(ImageView). */
    public void B(ImageView imageView) {
        builder.into(imageView);
    }

    /** into(target) with the options of request (the shrunk form passes the builder itself). */
    public void C(Target target, m_2 request) {
        request.builder.into(target);
    }
}
