/*
 * Keeps two references, the full list and the list currently shown, and feeds RecyclerView only
 * from the shown one: item count and binding both read it. onCreateViewHolder wraps the subclass's
 * view in a ViewHolder whose row click passes the adapter position to the current listener, which
 * may be set in the constructor or later. The ViewHolder caches child views by id, so bindView can
 * fetch them cheaply on every rebind.
 */
package pax.bat.common.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of T: subclasses make each row's view and bind an item to it.
 * getList() is the whole list given to setList; setFilterList only changes the rows shown.
 */
public abstract class GenericAdapter<T> extends RecyclerView.Adapter<GenericAdapter.ViewHolder> {
    private final Context context;
    private OnViewHolderClick listener;
    private List<T> list = new ArrayList<>();
    /**
     * Starts as the same object as list, so an unfiltered adapter shows everything; setList points
     * both at the new list.
     */
    private List<T> shownList = list;

    public interface OnViewHolderClick {
        void onClick(View view, int position);
    }

    public GenericAdapter(Context context) {
        this(context, null);
    }

    public GenericAdapter(Context context, OnViewHolderClick listener) {
        this.context = context;
        this.listener = listener;
    }

    protected abstract View createView(Context context, ViewGroup viewGroup, int viewType);

    protected abstract void bindView(T item, ViewHolder viewHolder);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        final ViewHolder viewHolder = new ViewHolder(createView(context, viewGroup, viewType));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked at click time, so a listener set later through setClickListener is used
                // and a null one ignores clicks.
                if (listener != null) {
                    // The position is read at click time, so it follows items that moved; it is
                    // RecyclerView.NO_POSITION, -1, while the row is being removed.
                    listener.onClick(view, viewHolder.getAdapterPosition());
                }
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Positions index shownList, so under a filter a clicked position refers to the filtered
        // list, not to getList().
        bindView(shownList.get(position), viewHolder);
    }

    @Override
    public int getItemCount() {
        return shownList.size();
    }

    public void setClickListener(OnViewHolderClick listener) {
        this.listener = listener;
    }

    public void setList(List<T> list) {
        this.list = list;
        this.shownList = list;
        notifyDataSetChanged();
    }

    public List<T> getList() {
        return list;
    }

    public void setFilterList(List<T> filterList) {
        // No notify call is made here, so the shown rows change only after the caller notifies the
        // adapter.
        this.shownList = filterList;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Caches each child looked up by id, so findViewById runs once per id per holder; an id
         * not found stores null and is searched again on the next call.
         */
        private final SparseArray<View> views = new SparseArray<>();

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            // The cast is unchecked: if V does not match the view's real class, a
            // ClassCastException is thrown where the caller uses the result.
            return (V) view;
        }
    }
}
