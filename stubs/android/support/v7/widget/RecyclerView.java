package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

/** Stand-in for the support library's RecyclerView: the framework's ListView shows the rows. */
public class RecyclerView extends ListView {

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
    }

    public void setAdapter(Adapter<?> adapter) {
        super.setAdapter(adapter.rows);
    }

    /** Scrolls to the row at position. */
    public void a(int position) {
        smoothScrollToPosition(position);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final BaseAdapter rows = new BaseAdapter() {
            @Override
            public int getCount() {
                return getItemCount();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                VH holder = onCreateViewHolder(parent, Adapter.this.getItemViewType(position));
                holder.position = position;
                onBindViewHolder(holder, position);
                return holder.itemView;
            }
        };

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        /** Tells the list that the items changed. */
        public void c() {
            rows.notifyDataSetChanged();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public int getAdapterPosition() {
            return position;
        }
    }
}
