/*
 * Feeds a RecyclerView grid of picked images followed by an add cell. While the list is below
 * selectMax, the item count is the list size plus one, and the extra cell sits at index
 * list.size(). The view type is chosen by that index. Cells are built in code as square frames
 * with an image and a delete badge. Tapping the add cell calls the add listener, the badge removes
 * the image and notifies the grid, and tapping elsewhere passes the adapter position on to the
 * item listener.
 */
package cn.com.talteria.stucard.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.talteria.stucard.R;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 反馈页的图片网格：已选图片（右上角可删除），未选满时末尾是“添加”格
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    private static final int TYPE_CAMERA = 1;
    private static final int TYPE_PICTURE = 2;

    private final Context mContext;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * With the default of 9, a tenth cell is never offered.
     */
    private int selectMax = 9;
    private final onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.mContext = context;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        // The caller's list is stored as given and is not followed by a notify call, so the caller
        // must refresh the grid.
        this.list = list;
    }

    public List<LocalMedia> getData() {
        return list;
    }

    //调用者随后会notifyItemRemoved；若原来已选满，末尾的“添加”格重新出现，先通知插入
    public void remove(int position) {
        // This is measured before the removal. With a cap of 9 and 9 items there are 9 cells, and
        // after removal 8 items plus the add cell still make 9.
        boolean wasFull = list.size() >= selectMax;
        list.remove(position);
        if (wasFull) {
            notifyItemInserted(list.size() + 1);
        }
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mItemClickListener = l;
    }

    @Override
    public int getItemCount() {
        // With 3 of 9 picked there are 4 cells. With 9 of 9 picked there are 9 cells and no add
        // cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // When the list is full, the count equals the size, so no position reaches list.size() and
        // no add cell appears.
        return position == list.size() ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //正方形的格子
        FrameLayout item = new FrameLayout(mContext) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // The width spec is passed as the height spec too, so the frame's height comes out
                // equal to its width.
                super.onMeasure(widthMeasureSpec, widthMeasureSpec);
            }
        };
        item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView img = new ImageView(mContext);
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        item.addView(img, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView del = new ImageView(mContext);
        del.setImageResource(R.drawable.picture_icon_delete);
        // 20 dp is turned into pixels by the density: at a density of 3 the badge is 60 px square.
        int size = (int) (20 * mContext.getResources().getDisplayMetrics().density);
        item.addView(del, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
        return new ViewHolder(item, img, del);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            // The add cell shows a centred icon on a grey background and hides the badge, while
            // keeping its space.
            holder.mImg.setScaleType(ImageView.ScaleType.CENTER);
            holder.mImg.setBackgroundColor(Color.parseColor("#F2F2F2"));
            holder.mImg.setImageResource(android.R.drawable.ic_input_add);
            holder.mDel.setVisibility(View.INVISIBLE);
            holder.itemView.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
            return;
        }
        LocalMedia media = list.get(position);
        // The compressed file is used when compression has happened, and the original path
        // otherwise.
        String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
        Glide.with(mContext).load(path).centerCrop().into(holder.mImg);
        holder.mDel.setOnClickListener(v -> {
            // The position is read at click time, not taken from the bind, because earlier
            // removals shift rows. NO_POSITION means the row is leaving the grid and the tap is
            // ignored.
            int index = holder.getAdapterPosition();
            if (index != RecyclerView.NO_POSITION) {
                remove(index);
                // The list shrinks before notifyItemRemoved, so the count matches when
                // RecyclerView asks for it.
                notifyItemRemoved(index);
            }
        });
        holder.itemView.setOnClickListener(v -> mItemClickListener.onItemClick(holder.getAdapterPosition(), v));
    }

    /**
     * This holds the image and the badge made in onCreateViewHolder, so binding needs no view
     * lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView mImg;
        final ImageView mDel;

        ViewHolder(View view, ImageView img, ImageView del) {
            super(view);
            mImg = img;
            mDel = del;
        }
    }
}
