/*
 * Click callback that receives the item together with its position.
 */
package com.gartetro.view;

public interface IndexedOnItemClickListener<T> {
    void onItemClick(T item, int index);
}
