/*
 * Shows a list of Category items as rows in a RecyclerView. Each row displays the category name
 * and has alternating backgrounds. Clicks and long clicks are passed to a CategoryListener. The
 * list starts empty, and setCategories replaces it and redraws. onCreateViewHolder and
 * onBindViewHolder hand off to the typed createCategoryViewHolder and bindViewHolder.
 */
package cn.quarevex;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.model.Category;
import cn.zhiyin.R;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever creates CategoryViewHolder
        // instances.
        this.bindViewHolder((CategoryViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createCategoryViewHolder(parent, viewType);
    }

    private Context context;
    private CategoryListener listener;
    private List<Category> categories;

    static class CategoryViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout rootLayout;
        public TextView nameView;

        public CategoryViewHolder(View itemView) {
            super(itemView);

            // Both views must exist in adapter_item_category, the layout inflated for every row.
            rootLayout = itemView.findViewById(R.id.aic_root_linear);
            nameView = itemView.findViewById(R.id.aic_name);
        }
    }

    public interface CategoryListener {
        public void onCategoryClick(Category category);
        public void onCategoryLongClick(Category category);
    }

    public CategoryAdapter(Context context, CategoryListener listener) {
        this.context = context;
        this.listener = listener;

        this.categories = new ArrayList<>();
    }

    public void setCategories(@NonNull List<Category> categories) {
        // The caller's list is kept as is, not copied, and the whole data set is redrawn.
        this.categories = categories;
        this.notifyDataSetChanged();
    }

    public Category getCategory(int position) {
        return this.categories.get(position);
    }

    public CategoryViewHolder createCategoryViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_category, parent, false);
        return new CategoryViewHolder(view);
    }

    public void bindViewHolder(CategoryViewHolder holder, int position) {
        // set item
        final Category category = this.categories.get(position);
        holder.nameView.setText(category.getName());
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be null, in which case clicks do nothing.
                if (listener != null) {
                    listener.onCategoryClick(category);
                }
            }
        });
        holder.rootLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onCategoryLongClick(category);
                }
                // The long press opens the menu and is consumed, so lifting the finger does not
                // also open the category.
                return true;
            }
        });
        // Parity picks the background: rows 0 and 2 get selector_item_type_1, and rows 1 and 3 get
        // selector_item_type_2.
        if (position % 2 == 0) {
            holder.rootLayout.setBackground(this.context.getResources().getDrawable(R.drawable.selector_item_type_1));
        } else {
            holder.rootLayout.setBackground(this.context.getResources().getDrawable(R.drawable.selector_item_type_2));
        }
    }

    @Override
    public int getItemCount() {
        // Returns zero until setCategories supplies items, since the constructor starts with an
        // empty list.
        return this.categories.size();
    }
}
