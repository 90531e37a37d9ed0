/*
 * Turns ItemTouchHelper gestures on the notification list into NotificationSwipeListener calls,
 * with swiping on and long-press dragging off.
 */
package com.vellaria.cleaner.booster.ui.notificationclean.adapter;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class NotificationSwipeCallback extends ItemTouchHelper.Callback {

    private NotificationSwipeListener listener;

    public NotificationSwipeCallback(NotificationSwipeListener adapter) {
        listener = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    /**
     * Drag flags come first, then swipe flags. With ItemTouchHelper's UP=1, DOWN=2, LEFT=4 and
     * RIGHT=8, 3 allows vertical drags and 12 allows horizontal swipes.
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // drag and swipe direction flags
        return ItemTouchHelper.Callback.makeMovementFlags(3, 12);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Returning true tells the helper the move was accepted, even when the listener ignores
        // it.
        listener.onItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
        // The position may be NO_POSITION if the holder was unbound; NotificationAdapter checks
        // for it before reading its list.
        listener.onItemSwiped(viewHolder.getAdapterPosition());
    }
}
