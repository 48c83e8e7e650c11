/*
 * Backs a RecyclerView grid of picture paths and appends a trailing "add" tile while fewer than
 * maxCount pictures are held. Both the item count and the view type come from pictures.size(): the
 * slot at index size is the add tile (type 1), and every earlier slot is a picture (type 2).
 * Picture tiles load their path through Glide and carry a delete button that removes the entry
 * from the shared list and notifies the RecyclerView. The add tile forwards taps to the listener
 * given at construction. Callers fill the list through setList and read it back through
 * getPictures.
 */
package com.jalrator.textile.common.PictureSelector;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.jalrator.textile.common.R;

import java.util.ArrayList;
import java.util.List;

public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    /**
     * 增加图片回调接口
     */
    public interface onAddPicClickListener {
        /**
         * Called when the trailing add tile is tapped; the adapter adds nothing to the list
         * itself.
         */
        void onAddPicClick();
    }

    /**
     * 删除图片回调
     */
    public interface OnDeleteListener {
        /**
         * Receives the index the picture had before removal; by the time this runs the list has
         * already shrunk.
         */
        void onDelete(int position);

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        //ImageView 显示的图片
        ImageView imageView;
        //删除按钮
        ImageView deleteView;

        public ViewHolder(View view) {
            super(view);
            // Both views come from the one layout used for every view type, so the add tile also
            // has a delete view, which onBindViewHolder hides.
            imageView = (ImageView) view.findViewById(R.id.fiv);
            deleteView = (ImageView) view.findViewById(R.id.iv_del);
        }

    }

    private LayoutInflater inflater;
    //当前已添加图片地址集合
    private List<String> pictures = new ArrayList<>();
    //最大图片数量
    private int maxCount = 9;
    //增加图片接口对象
    private onAddPicClickListener addPicClickListener;
    //条目点击事件
    private OnItemClickListener onItemClickListener;
    private OnDeleteListener onDeleteListener;
    private OnItemLongClickListener onItemLongClickListener;

    /**
     * 构造方法
     *
     * @param context           上下文
     * @param addPicClickListener 增加图片回调接口
     */
    public GridImageAdapter(Context context, onAddPicClickListener addPicClickListener) {
        this.inflater = LayoutInflater.from(context);
        this.addPicClickListener = addPicClickListener;
    }

    private boolean isAddPosition(int position) {
        // True only for the index just past the last picture; with 3 pictures, position 3 is the
        // add tile.
        return position == pictures.size();
    }

    public List<String> getPictures() {
        if (pictures == null) {
            return new ArrayList<>();
        }
        return pictures;
    }

    @Override
    public int getItemCount() {
        // Example: with maxCount 9 and 4 pictures this gives 5 items, the 4 pictures plus the add
        // tile; with 9 pictures it gives 9 items and no add tile.
        if (pictures.size() < maxCount) {
            return pictures.size() + 1;
        } else {
            return pictures.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isAddPosition(position)) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (getItemViewType(position) == 1) {
            holder.imageView.setImageResource(R.mipmap.ic_add_image);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addPicClickListener.onAddPicClick();
                }
            });
            holder.deleteView.setVisibility(View.INVISIBLE);
        } else {
            holder.deleteView.setVisibility(View.VISIBLE);
            holder.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, because the position captured
                    // at bind time goes stale after earlier removals. NO_POSITION, or an index
                    // beyond the list, is ignored.
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition != RecyclerView.NO_POSITION && pictures.size() > adapterPosition) {
                        pictures.remove(adapterPosition);
                        notifyItemRemoved(adapterPosition);
                        // Rebinds every item from the removed index onward, so their click
                        // handlers and images match the shifted list.
                        notifyItemRangeChanged(adapterPosition, pictures.size());
                        if (onDeleteListener != null) {
                            onDeleteListener.onDelete(adapterPosition);
                        }
                    }
                }
            });
            // Type 2 means position is below pictures.size(), so this get stays inside the list.
            String uri = pictures.get(position);
            DrawableRequestBuilder builder = Glide.with(holder.itemView.getContext()).load(uri);
            builder.centerCrop();
            builder.placeholder(R.color.color_white_1);
            builder.into(holder.imageView);
            // A listener is attached only if it was set before this bind; a listener set later
            // takes effect on the next bind.
            if (onItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = holder.getAdapterPosition();
                        onItemClickListener.onItemClick(v, position);
                    }
                });
            }
            if (onItemLongClickListener != null) {
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        int position = holder.getAdapterPosition();
                        onItemLongClickListener.onItemLongClick(holder, position, v);
                        // Returning true consumes the long press, so no regular click follows it.
                        return true;
                    }
                });

            }

        }


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The same layout is inflated for both view types; onBindViewHolder tells them apart by
        // position.
        View view = inflater.inflate(R.layout.gv_filter_image, parent, false);
        return new ViewHolder(view);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    public void setOnDeleteListener(OnDeleteListener listener) {

        this.onDeleteListener = listener;
    }

    /**
     * 设置条目点击事件
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }


    /**
     * 设置图片最大数量
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * 赋值图片集合
     *
     * @param pictures 图片路径集合
     */
    public void setList(List<String> pictures) {

        // A null argument leaves the current list unchanged. Otherwise the entries replace the
        // adapter's own list. No change notification is sent here.
        if (pictures != null) {
            this.pictures.clear();
            this.pictures.addAll(pictures);
        }
    }

}
