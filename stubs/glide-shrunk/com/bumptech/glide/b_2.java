/*
 * Stands in for Glide's entry class under its shrunk name b_2 (Glide is served; this forwards to the
 * real com.bumptech.glide.Glide). e(Activity) and f(Context) are Glide.with; b(Context) gives the
 * request-manager retriever, whose c(Activity) is get(Activity). A request manager's l(Object) is
 * load and i() is asBitmap; both give an m_2 request builder.
 */
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;

public final class b_2 {
    private b_2() {
    }

    /** Glide.with(Activity). */
    public static Requests e(Activity activity) {
        return new Requests(Glide.with(activity));
    }

    /** Glide.with(Context). */
    public static Requests f(Context context) {
        return new Requests(Glide.with(context));
    }

    /** Glide.get(context).getRequestManagerRetriever(). */
    public static Retriever b(Context context) {
        return new Retriever(Glide.get(context).getRequestManagerRetriever());
    }

    /** A RequestManager. */
    public static final class Requests {
        public final RequestManager manager;

        Requests(RequestManager manager) {
            this.manager = manager;
        }

        /** load(Object). */
        public m_2 l(Object model) {
            return new m_2(manager.load(model));
        }

        /** asBitmap(). */
        public m_2 i() {
            return new m_2(manager.asBitmap());
        }
    }

    /** A RequestManagerRetriever. */
    public static final class Retriever {
        public final RequestManagerRetriever retriever;

        Retriever(RequestManagerRetriever retriever) {
            this.retriever = retriever;
        }

        /** get(Activity). */
        public Requests c(Activity activity) {
            return new Requests(retriever.get(activity));
        }
    }
}
