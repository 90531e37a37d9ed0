/*
 * RecyclerView adapter base whose rows are data-binding layouts; subclasses supply the binding,
 * the binding of an item, and the identity and content checks. onCreateViewHolder wraps
 * createBinding in a BindingViewHolder, and onBindViewHolder binds items.get(position) and flushes
 * the pending bindings. submitList swaps the list and diffs off the main thread when both the old
 * and the new list exist. version counts updates so that a diff which finishes late is dropped.
 */
package com.vellaria.cleaner.booster.ui.common;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Base adapter class use data binding.
 *
 * @param <T> Model type
 * @param <V> ViewDataBinding type
 */
public abstract class BaseBindingAdapter<T, V extends ViewDataBinding> extends RecyclerView.Adapter<BindingViewHolder<V>> {

    public static final int DEFAULT_VIEW_TYPE = 0;

    /**
     * Raised by submitList and replaceItems, and each async diff captures the value it started
     * with. For example, submitList(A) sets 1 and submitList(B) sets 2 before A's diff ends, so
     * A's result sees 2 != 1 and is discarded.
     */
    private int version = 0;

    /**
     * Null means no data: getItemCount then reports 0 and indexOfItem reports -1.
     */
    @Nullable
    protected List<T> items;

    public BaseBindingAdapter(@Nullable List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public List<T> getItems() {
        return items;
    }

    public int indexOfItem(T item) {
        if (items != null) {
            return items.indexOf(item);
        }
        return -1;
    }

    /**
     * Sets the new items, computing the diff against the current ones on a background thread.
     * A later call made before the diff finishes discards the earlier result.
     *
     * @param items the new items being set
     */
    @SuppressLint("StaticFieldLeak")
    @MainThread
    public void submitList(List<T> items) {

        final int thisVersion = ++version;
        List<T> oldItems = this.items;

        // Going from no list to a list cannot be diffed, so the whole data set is refreshed; null
        // to null returns after the version bump.
        if (oldItems == null) {
            if (items == null) {
                return;
            }

            this.items = items;
            notifyDataSetChanged();
        } else if (items == null) {
            int oldSize = oldItems.size();
            this.items = null;
            notifyItemRangeRemoved(0, oldSize);
        } else {
            // With both lists present the diff runs on the shared AsyncTask pool. this.items keeps
            // the old list until onPostExecute, so rows keep binding old data meanwhile. Neither
            // list should be mutated during the diff, because the callback reads both from the
            // worker thread.
            new AsyncTask<Void, Void, DiffUtil.DiffResult>() {
                @Override
                protected DiffUtil.DiffResult doInBackground(Void... voids) {
                    DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                        @Override
                        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                            T item1 = oldItems.get(oldItemPosition);
                            T item2 = items.get(newItemPosition);
                            return BaseBindingAdapter.this.areItemsTheSame(item1, item2);
                        }

                        @Override
                        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                            T item1 = oldItems.get(oldItemPosition);
                            T item2 = items.get(newItemPosition);
                            return BaseBindingAdapter.this.areContentsTheSame(item1, item2);
                        }

                        @Override
                        public int getNewListSize() {
                            return items.size();
                        }

                        @Override
                        public int getOldListSize() {
                            return oldItems.size();
                        }
                    });
                    return result;
                }

                @Override
                protected void onPostExecute(DiffUtil.DiffResult diffResult) {
                    // A newer submitList or replaceItems has run, and this diff was computed
                    // against a list that is no longer the target.
                    if (thisVersion != version) {
                        return;
                    }

                    // The list is swapped before dispatching, so the notifications the diff sends
                    // rebind against the new items.
                    BaseBindingAdapter.this.items = items;
                    diffResult.dispatchUpdatesTo(BaseBindingAdapter.this);
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Replace and show the new data, without considering the efficiency.
     *
     * @param items the new items
     */
    public void replaceItems(List<T> items) {
        // The bump also makes any diff still running from an earlier submitList discard its
        // result.
        this.version++;
        this.items = items;
        notifyDataSetChanged();
    }

    public BaseBindingAdapter() {
    }


    @Override
    public final void onBindViewHolder(BindingViewHolder<V> holder, int position) {
        V binding = holder.binding;
        // items must be non-null here; RecyclerView only asks for positions below getItemCount,
        // which is 0 when items is null.
        bindItem(binding, items.get(position));
        // Applies the bound values now instead of on the next frame, so the row is measured with
        // its data.
        binding.executePendingBindings();
    }

    @Override
    public final BindingViewHolder<V> onCreateViewHolder(ViewGroup parent, int viewType) {
        V binding = createBinding(parent);
        return new BindingViewHolder<>(binding);
    }

    /**
     * Implement this method to return the actual ViewDataBinding of your layout
     * e.g,
     * return LayoutItemTestBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
     *
     * @param parent The adapter view parent
     * @return the actual ViewDataBinding
     */
    @NonNull
    protected abstract V createBinding(ViewGroup parent);

    /**
     * Bind data to binding.
     */
    protected abstract void bindItem(V binding, T item);

    /**
     * Both checks are called on the background thread during the diff. This one decides whether
     * two entries are the same row, which lets moves be detected; areContentsTheSame decides
     * whether that row needs rebinding.
     */
    protected abstract boolean areItemsTheSame(T oldItem, T newItem);

    protected abstract boolean areContentsTheSame(T oldItem, T newItem);
}
