package com.vellaria.cleaner.booster.ui.notificationclean.adapter;

/**
 * Interface for the Touch Helper to let us know about interactions with items
 */
public interface NotificationSwipeListener {
    /**
     * Called when an item has been dragged far enough to trigger a move.
     *
     * @param fromPosition The start position of the moved item.
     * @param toPosition   Then resolved position of the moved item.
     */
    void onItemMoved(int fromPosition, int toPosition);

    /**
     * Called if an item is swiped out of the view
     *
     * @param position The position of the item dismissed.
     */
    void onItemSwiped(int position);
}
