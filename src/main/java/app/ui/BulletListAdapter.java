/*
 * Shows a list of bulletListItem objects in a RecyclerView, one item_bullet row per entry, each
 * wrapped in a BulletHolder. Binding writes the item's bullet text into all three text views,
 * highlights the row whose position equals selectedPosition, and attaches an ActionClickListener
 * carrying this adapter, the position, the code 3 and the item.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.test.secretdairy.Model.bulletListItem;

import app.api.ApiUrlBuilder;
import app.listeners2.ActionClickListener;
import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import java.util.ArrayList;
import java.util.List;

public final class BulletListAdapter extends RecyclerView.Adapter {

    public final List items;
    public final ApiUrlBuilder listener;
    /**
     * -1 matches no position, so every row binds with the gray background until a selection is
     * stored.
     */
    public int selectedPosition = -1;

    /**
     * The caller's list is kept by reference, so later changes to it show in getItemCount and
     * binding once the adapter is notified.
     */
    public BulletListAdapter(ArrayList items, ApiUrlBuilder listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // TextViews
        TextView textView1 =
                ((BulletHolder) viewHolder).bulletTextView1;

        TextView textView2 =
                ((BulletHolder) viewHolder).bulletTextView2;

        TextView textView3 =
                ((BulletHolder) viewHolder).bulletTextView3;

        LinearLayout bulletsLayout =
                ((BulletHolder) viewHolder).bulletsLayout;

        // Bind same value to all TextViews
        bulletListItem item =
                (bulletListItem) items.get(position);

        String bullet = item.getBullet();

        textView1.setText(bullet);

        textView2.setText(
                ((bulletListItem) items.get(position)).getBullet()
        );

        textView3.setText(
                ((bulletListItem) items.get(position)).getBullet()
        );

        int backgroundRes;
        // With selectedPosition 2, row 2 gets the bordered white drawable and rows 0, 1 and 3 get
        // the gray one.
        if (position == selectedPosition) {
            backgroundRes = R.drawable.white_note_with_border;
        } else {
            backgroundRes = R.drawable.gray_bg;
        }

        bulletsLayout.setBackgroundResource(backgroundRes);

        // The position is fixed when the row is bound, so the row must be rebound to follow
        // inserts or removals.
        viewHolder.itemView.setOnClickListener(
                new ActionClickListener(
                        this,
                        position,
                        3,
                        (bulletListItem) items.get(position)
                )
        );
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType
    ) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_bullet, parent, false);

        return new BulletHolder(itemView);
    }


}
