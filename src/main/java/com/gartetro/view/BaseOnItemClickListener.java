/*
 * Generic callback for a tap on a single item of type T.
 */
package com.gartetro.view;

public interface BaseOnItemClickListener<T> {
    void onItemClick(T item);
}
