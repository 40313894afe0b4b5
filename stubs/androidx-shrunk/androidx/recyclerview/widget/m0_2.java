/*
 * Stands in for RecyclerView.Adapter under its shrunk name m0_2 (recyclerview is served; this is a
 * thin subclass of the real class). Code written against the shrunk names overrides a() (item count),
 * c(int) (view type), g(m1_2,int) (bind) and h(RecyclerView,int) (create); code written against the
 * real names overrides getItemCount/getItemViewType/onBindViewHolder/onCreateViewHolder. Each real
 * callback forwards to its shrunk name and back, so either kind of subclass works. d() and e(int) are
 * notifyDataSetChanged and notifyItemChanged.
 */
package androidx.recyclerview.widget;

import android.view.ViewGroup;

public abstract class m0_2<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /** getItemCount(). */
    public int a() {
        return getItemCount();
    }

    /** getItemViewType(int). */
    public int c(int position) {
        return 0;
    }

    /** onBindViewHolder. */
    @SuppressWarnings("unchecked")
    public void g(m1_2 holder, int position) {
        onBindViewHolder((VH) holder, position);
    }

    /** onCreateViewHolder; the parent is the RecyclerView itself. */
    public m1_2 h(RecyclerView parent, int viewType) {
        return (m1_2) onCreateViewHolder(parent, viewType);
    }

    /** notifyDataSetChanged(). */
    public final void d() {
        notifyDataSetChanged();
    }

    /** notifyItemChanged(int). */
    public final void e(int position) {
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return a();
    }

    @Override
    public int getItemViewType(int position) {
        return c(position);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        g((m1_2) holder, position);
    }

    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return (VH) h((RecyclerView) parent, viewType);
    }
}
