/*
 * Shows one MailedBean list in a RecyclerView as header rows and item rows, choosing the row kind
 * from each bean's type. getItemViewType maps type 1 to a header and every other type to an item.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it through
 * getTopData or getBelowData. While attached, the adapter keeps the RecyclerView so that a row
 * click can report its current adapter position to the listener set by setOnItemClickListener. On
 * a grid, every row takes the full width.
 */
package com.cynetor.zhuake.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynetor.zhuake.R;
import com.cynetor.zhuake.bean.MailedBean;
import com.cynetor.zhuake.utils.SizeUtils;
import com.cynetor.zhuake.utils.Utils;

import java.util.List;

/**
 * RecyclerView adapter that mixes header rows (TYPE_TOP) and item rows (TYPE_BELOW) from one
 * MailedBean list.
 */
public class MailedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The two view type ids only have to differ from each other. They are compared in
     * onCreateViewHolder and in the span lookup.
     */
    public final static int TYPE_TOP = 65281;
    public final static int TYPE_BELOW = 65282;


    /**
     * The list is held by reference, so changes to the caller's list show up after a notify call.
     * getItemCount reads its size each time.
     */
    private List<MailedBean> results;
    private Activity context;
    private SizeUtils sizeUtils;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept for the click handler, which needs it to turn a clicked view into an adapter
        // position.
        this.recyclerView = recyclerView;

        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            // Both view types return the full span count. So on a grid with 3 spans, every header
            // and every item fills all 3 columns, which gives a single-column list.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    switch (type) {
                        case TYPE_TOP:
                        case TYPE_BELOW:
                            return gridManager.getSpanCount();
                    }
                    return 1;
                }
            });
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Cleared on detach, so clicks after detaching do nothing and the adapter stops holding
        // the view.
        this.recyclerView = null;
    }

    public MailedAdapter(Activity context, List<MailedBean> results) {
        this.context = context;
        this.results = results;
        sizeUtils = new SizeUtils(context);

    }




    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Only TYPE_TOP and TYPE_BELOW get a holder. Any other viewType logs and returns null.
        switch (viewType) {
            case TYPE_TOP:
                // Inflating with the parent and false gives the row the parent's layout params
                // without adding it, because RecyclerView attaches the row itself.
                viewHolder = new TopViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_top_mailed, parent, false));
                break;
            case TYPE_BELOW:
                viewHolder = new BelowViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bottom_mailed2, parent, false));
                break;
            default:
                Log.d("error", "viewholder is null");
                break;
        }
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TopViewHolder) {
            getTopData((TopViewHolder) holder, position);
        } else if (holder instanceof BelowViewHolder) {
            getBelowData((BelowViewHolder) holder, position);
        }

        // A new listener is set on every bind. It asks the RecyclerView for the position at click
        // time instead of using the bound position, so the position stays correct after rows move.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens without a listener or while detached. getChildAdapterPosition
                // can return RecyclerView.NO_POSITION (-1) for a view that is being removed.
                if (listener != null && v != null && recyclerView != null) {
                    int position = recyclerView.getChildAdapterPosition(v);
                    listener.onItemClick(recyclerView, v, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Each bean is one row, and headers count as rows too.
        return results.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Bean type 1 maps to TYPE_TOP. Every other type, 2 included, maps to TYPE_BELOW.
        return results.get(position).getType() == 1 ? TYPE_TOP : TYPE_BELOW;
    }


    /**
     * Writes the order number after the 编号: prefix and sets a status label. Status "1" gives 未发货,
     * and any other value, null included, gives 已发货.
     */
    private void getTopData(TopViewHolder topViewHolder, int position) {
        topViewHolder.tvOrderNumber.setText("编号:" + results.get(position).getNumber());
        if ("1".equals(results.get(position).getStatus())) {
            topViewHolder.tvStatus.setText("未发货");
        } else {
            topViewHolder.tvStatus.setText("已发货");
        }
    }

    private void getBelowData(BelowViewHolder belowViewHolder, int position) {
        // Only beans of type 2 get a plain white background. The drawable is used for any other
        // type that reaches here, since getItemViewType sends every type other than 1 to this
        // holder.
        if (results.get(position).getType() == 2) {
            belowViewHolder.layoutBg.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            belowViewHolder.layoutBg.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.drawoble_white_below_pading_below_15));
        }
        Utils.setImag(context, results.get(position).getImg(), belowViewHolder.ivIcon);
        belowViewHolder.tvTitle.setText(results.get(position).getName());
        belowViewHolder.tvTime.setText(results.get(position).getTime());
    }


    class TopViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_number)
        TextView tvOrderNumber;
        @BindView(R.id.tv_status)
        TextView tvStatus;

        TopViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * ButterKnife fills these four fields through the matching binding class, so
     * item_bottom_mailed2 must contain all four ids.
     */
    static class BelowViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.layout_bg)
        LinearLayout layoutBg;

        BelowViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }








    // --- 监听事件 ---
    private OnItemClickListener listener;
    /**
     * Set in onAttachedToRecyclerView and nulled in onDetachedFromRecyclerView. The click handler
     * reads it.
     */
    private RecyclerView recyclerView;

    public interface OnItemClickListener {
        /**
         * position is the adapter position at click time, and it may be -1 for a view that is
         * being removed.
         */
        void onItemClick(RecyclerView parent, View v, int position);
    }

    /**
     * Replaces any earlier listener. Passing null turns click reporting off.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


}
