/*
 * A generic ListView adapter over a list the caller supplies. It inflates one row layout, keeps a
 * ViewHolder in each row's tag, and passes every row to the subclass's bindView together with that
 * row's item. The constructor stores the caller's list itself, so the mutators change the caller's
 * list and getList returns that same object. Each mutator calls notifyDataSetChanged so the
 * ListView redraws.
 */
package cn.com.talteria.stucard.mvp.ui.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView通用适配器，子类在bindView中绑定每一行
 */
public abstract class CustomListViewAdapter<T> extends BaseAdapter {

    /**
     * This must not be null, since getCount calls size on it directly.
     */
    private ArrayList<T> mData;
    private int mLayoutRes;

    public CustomListViewAdapter(ArrayList<T> mData, int mLayoutRes) {
        this.mData = mData;
        this.mLayoutRes = mLayoutRes;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift when items are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled row exists yet. The row is inflated with
        // attachToRoot false because the ListView adds it itself, and the holder is stored in the
        // tag for reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(mLayoutRes, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A recycled holder last served a different row, so its position is refreshed on every
        // bind.
        holder.position = position;
        bindView(holder, getItem(position));
        return convertView;
    }

    public abstract void bindView(ViewHolder holder, T obj);

    public List<T> getList() {
        return mData;
    }

    //替换全部数据
    public void refresh(List<T> list) {
        // refresh clears the list and then adds all items, so the old rows never mix with the new
        // ones.
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    //加载更多，追加到末尾
    public void loadMore(List<T> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public void add(int position, T data) {
        // The position must lie within 0..size, or ArrayList throws IndexOutOfBoundsException.
        // update and remove need a position below size.
        mData.add(position, data);
        notifyDataSetChanged();
    }

    public void update(int position, T data) {
        mData.set(position, data);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public static class ViewHolder {
        /**
         * This caches each view by id, so findViewById searches a row only once per id.
         */
        private final SparseArray<View> mViews = new SparseArray<>();
        private final View item;
        private int position;

        ViewHolder(View item) {
            this.item = item;
        }

        public View getView(int id) {
            View view = mViews.get(id);
            if (view == null) {
                view = item.findViewById(id);
                mViews.put(id, view);
            }
            return view;
        }

        //当前绑定的行号
        public int getItemPosition() {
            return position;
        }

        public void setText(int id, CharSequence text) {
            // The id must name a TextView, or the cast throws ClassCastException. setImageResource
            // likewise needs an ImageView.
            TextView view = (TextView) getView(id);
            view.setText(text);
        }

        public void setTextColor(int id, int color) {
            TextView view = (TextView) getView(id);
            view.setTextColor(color);
        }

        public void setImageResource(int id, int resId) {
            ImageView view = (ImageView) getView(id);
            view.setImageResource(resId);
        }

        public void setOnClickListener(int id, View.OnClickListener listener) {
            getView(id).setOnClickListener(listener);
        }
    }
}
