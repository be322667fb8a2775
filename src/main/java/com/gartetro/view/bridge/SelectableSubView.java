/*
 * Base for panels that show a list of selectable items in a RecyclerView. Each constructor runs
 * init, which inflates the layout from getLayoutId, gets an adapter from the subclass through
 * buildAdapter and attaches it. Both hooks therefore run before any subclass field is set. Items
 * come in through setItems, a selection from outside through onItemSelectedByBridge, and user
 * clicks go out through onItemClicked to itemClickedListener as unwrapped values.
 */
package com.gartetro.view.bridge;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.gartetro.mobile.R;
import com.gartetro.utils.Selectable;
import com.gartetro.view.BaseOnItemClickListener;
import com.gartetro.view.BaseViewHolder;
import com.gartetro.view.SelectableRecyclerAdapter;

import java.util.List;

public abstract class SelectableSubView<VH extends BaseViewHolder<Selectable<T>>, T> extends FrameLayout {
    protected SelectableRecyclerAdapter<VH,  Selectable<T>, T> adapter;
    protected RecyclerView recyclerView;

    protected BaseOnItemClickListener<T> itemClickedListener;

    public SelectableSubView(Context context) {
        super(context);
        init();
    }

    public SelectableSubView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SelectableSubView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SelectableSubView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    protected int getLayoutId() {
        return R.layout.view_edit_selectable_sub;
    }

    private void init(){
        inflate(getContext(), getLayoutId(), this);

        adapter = buildAdapter();

        recyclerView = findViewById(R.id.selectable_sub_recycler_view);
        recyclerView.setAdapter(adapter);
    }

    protected abstract SelectableRecyclerAdapter<VH, Selectable<T>, T> buildAdapter();


    public void onItemSelectedByBridge(T item){

        // selectItem on the adapter supplies the position that the list then scrolls to.
        int position = adapter.selectItem(item);
        // A visible panel animates to the item, while a hidden one jumps there directly.
        boolean scrollSmooth = getVisibility() == VISIBLE;

        // Posted so the scroll runs after the work already queued on the UI thread, which follows
        // the adapter change above.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if(scrollSmooth){
                    recyclerView.smoothScrollToPosition(position);
                } else {
                    recyclerView.scrollToPosition(position);
                }

            }
        });
    }


    public void setItems(List<T> items){
        adapter.setUnwrappedItems(items);
    }

    /**
     * A null item or a missing listener means the click is dropped.
     */
    protected void onItemClicked(Selectable<T> item){
        if(item != null && itemClickedListener != null){
            itemClickedListener.onItemClick(item.getWrappedItem());
        }
    }

    public void setItemClickedListener(BaseOnItemClickListener<T> itemClickedListener) {
        this.itemClickedListener = itemClickedListener;
    }
}
