/*
 * Stands in for RecyclerView.ViewHolder under its shrunk name m1_2 (recyclerview is served; this is a
 * thin subclass of the real class). The code reads the item view as field a and the adapter position
 * as c().
 */
package androidx.recyclerview.widget;

import android.view.View;

public abstract class m1_2 extends RecyclerView.ViewHolder {
    /** itemView. */
    public final View a;

    public m1_2(View itemView) {
        super(itemView);
        this.a = itemView;
    }

    /** getAdapterPosition(). */
    public final int c() {
        return getAdapterPosition();
    }
}
