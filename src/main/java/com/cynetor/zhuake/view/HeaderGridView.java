package com.cynetor.zhuake.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * GridView with header views above the items. Each header fills a whole row: it takes the row's
 * first position and invisible fillers take the other columns, so every header shifts the item
 * positions reported to listeners by numColumns. Headers must be added before setAdapter.
 */
public class HeaderGridView extends GridView {

    private final List<View> headers = new ArrayList<>();

    public HeaderGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHeaderView(View view) {
        // The container is measured to the grid's full inner width instead of one column's.
        FrameLayout header = new FrameLayout(getContext()) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                int width = HeaderGridView.this.getMeasuredWidth()
                        - HeaderGridView.this.getPaddingLeft() - HeaderGridView.this.getPaddingRight();
                super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
            }
        };
        header.addView(view);
        headers.add(header);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(new HeaderAdapter(adapter));
    }

    /**
     * Invisible cell beside a header, as tall as the header (measured just before it in the row),
     * so the next row starts below the header.
     */
    private static class Filler extends View {
        View header;

        Filler(Context context) {
            super(context);
            setVisibility(INVISIBLE);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), header.getMeasuredHeight());
        }
    }

    /**
     * Puts the header rows in front of the wrapped adapter's items. Observers go to the wrapped
     * adapter, so its notifyDataSetChanged updates the grid.
     */
    private class HeaderAdapter extends BaseAdapter {
        private final ListAdapter adapter;

        HeaderAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        private int columns() {
            return Math.max(getNumColumns(), 1);
        }

        private int headerCount() {
            return headers.size() * columns();
        }

        @Override
        public int getCount() {
            return headerCount() + adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return position < headerCount() ? null : adapter.getItem(position - headerCount());
        }

        @Override
        public long getItemId(int position) {
            return position < headerCount() ? -1 : adapter.getItemId(position - headerCount());
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position >= headerCount()) return adapter.getItemViewType(position - headerCount());
            // Headers are kept, never recycled; fillers get the extra type of their own.
            return position % columns() == 0 ? ITEM_VIEW_TYPE_HEADER_OR_FOOTER : adapter.getViewTypeCount();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (position >= headerCount()) return adapter.getView(position - headerCount(), convertView, parent);
            View header = headers.get(position / columns());
            if (position % columns() == 0) return header;
            Filler filler = convertView == null ? new Filler(getContext()) : (Filler) convertView;
            filler.header = header;
            return filler;
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }
    }
}
