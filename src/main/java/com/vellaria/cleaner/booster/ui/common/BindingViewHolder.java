/*
 * RecyclerView holder that keeps the data binding of its root view, so BaseBindingAdapter binds
 * items through holder.binding; the package-private constructor limits creation to this package.
 */
package com.vellaria.cleaner.booster.ui.common;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BindingViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
        public final T binding;

        BindingViewHolder(T binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
