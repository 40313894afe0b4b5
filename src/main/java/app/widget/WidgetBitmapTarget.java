/*
 * Glide target that puts a loaded bitmap into one image view of a RemoteViews and pushes the
 * update to every given app widget id. The constructor requires at least one id and a non-null
 * context. onResourceReady casts the resource to Bitmap, so requests feeding this target must
 * decode bitmaps. onLoadCleared sets a null bitmap and updates the widgets again, so they stop
 * showing the released image.
 */
package app.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class WidgetBitmapTarget extends CustomTarget<Object> {

    public final RemoteViews remoteViews;
    public final int[] widgetIds;
    public final Context context;
    public final int imageViewId;

    public WidgetBitmapTarget(Context context, int imageViewId, RemoteViews remoteViews, int... widgetIds) {
        super();
        // A call with no ids fails here, before the context check runs.
        if (widgetIds.length <= 0) {
            throw new IllegalArgumentException("WidgetIds must have length > 0");
        }
        if (context == null) {
            throw new NullPointerException("Context can not be null!");
        }
        this.context = context;
        this.remoteViews = remoteViews;
        this.widgetIds = widgetIds;
        this.imageViewId = imageViewId;
    }

    @Override
    public void onResourceReady(Object o, Transition<? super Object> transition) {
        Bitmap resizedBitmap = (Bitmap) o;

        remoteViews.setImageViewBitmap(imageViewId, resizedBitmap);

        AppWidgetManager.getInstance(context).updateAppWidget(widgetIds, remoteViews);
    }

    @Override

    public void onLoadCleared(Drawable errorDrawable) {
        Bitmap resizedBitmap = null;

        remoteViews.setImageViewBitmap(imageViewId, resizedBitmap);

        AppWidgetManager.getInstance(context).updateAppWidget(widgetIds, remoteViews);
    }
}
