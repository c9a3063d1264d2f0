package app.ui.binding;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import it.mivenia.android.filters.presentation.widget.FilterCheckboxGroupLayout;

/**
 * Binding of the checkbox group sheet (R.layout.fragment_checkboxes): the list of checkboxes, the
 * category grid with its empty state, and the confirm button. The layout holds only the header,
 * so on first bind the views are built below it; later binds of the same root reuse them.
 */
public final class FragmentCheckboxGroupBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView checkboxList;

    @NonNull
    public final CategoryCheckboxGroupBinding categoryCheckboxGroup;

    @NonNull
    public final Button confirmButton;

    /** The footer with the "select all" button, below the confirm button. */
    @NonNull
    public final FooterBodyBinding footerBody;

    private FragmentCheckboxGroupBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView checkboxList,
            @NonNull CategoryCheckboxGroupBinding categoryCheckboxGroup, @NonNull Button confirmButton) {
        this.rootView = rootView;
        this.checkboxList = checkboxList;
        this.categoryCheckboxGroup = categoryCheckboxGroup;
        this.confirmButton = confirmButton;
        this.footerBody = FooterBodyBinding.attach((ViewGroup) confirmButton.getParent());
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCheckboxGroupBinding bind(@NonNull View view) {
        LinearLayout root = (LinearLayout) view;
        for (int i = 0; i < root.getChildCount(); i++) {
            Object kept = root.getChildAt(i).getTag();
            if (kept instanceof FragmentCheckboxGroupBinding) {
                return (FragmentCheckboxGroupBinding) kept;
            }
        }
        Context context = root.getContext();
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);

        CategoryCheckboxGroupBinding group = CategoryCheckboxGroupBinding.create(context);
        column.addView(group.getRoot(), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        column.addView(list, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Button confirm = new Button(context);
        confirm.setText(android.R.string.ok);
        column.addView(confirm, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        root.addView(column, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FragmentCheckboxGroupBinding binding = new FragmentCheckboxGroupBinding(root, list, group, confirm);
        column.setTag(binding);
        return binding;
    }

    /**
     * The category grid of the sheet: the checkbox grid, and the empty state shown until the grid
     * is built.
     */
    public static final class CategoryCheckboxGroupBinding implements ViewBinding {

        @NonNull
        private final LinearLayout rootView;

        @NonNull
        public final FilterCheckboxGroupLayout categoriesFilterLayout;

        @NonNull
        public final LinearLayout emptyStateLayout;

        private CategoryCheckboxGroupBinding(@NonNull LinearLayout rootView,
                @NonNull FilterCheckboxGroupLayout categoriesFilterLayout, @NonNull LinearLayout emptyStateLayout) {
            this.rootView = rootView;
            this.categoriesFilterLayout = categoriesFilterLayout;
            this.emptyStateLayout = emptyStateLayout;
        }

        @Override
        @NonNull
        public LinearLayout getRoot() {
            return rootView;
        }

        @NonNull
        static CategoryCheckboxGroupBinding create(@NonNull Context context) {
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            FilterCheckboxGroupLayout grid = new FilterCheckboxGroupLayout(context);
            root.addView(grid, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            LinearLayout empty = new LinearLayout(context);
            empty.setOrientation(LinearLayout.VERTICAL);
            empty.addView(new TextView(context));
            root.addView(empty, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new CategoryCheckboxGroupBinding(root, grid, empty);
        }
    }

    /**
     * Binding of the footer of the multiple selection sheets: the row holding the "select all" button,
     * whose height is matched to a checkbox row once the checkboxes are laid out. The footer is built in
     * code at the bottom of the sheet's root; binding the same root again finds the footer already there.
     */
    public static final class FooterBodyBinding implements ViewBinding {

        /** Tag that marks the footer row among the root's children. */
        private static final String TAG = "multi_select_footer";

        @NonNull
        private final LinearLayout rootView;

        @NonNull
        public final MaterialButton multiSelectAll;

        private FooterBodyBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton multiSelectAll) {
            this.rootView = rootView;
            this.multiSelectAll = multiSelectAll;
        }

        @Override
        @NonNull
        public LinearLayout getRoot() {
            return rootView;
        }

        /** The footer row of [parent], added as its last child when the parent has none yet. */
        @NonNull
        public static FooterBodyBinding attach(@NonNull ViewGroup parent) {
            View existing = parent.findViewWithTag(TAG);
            if (existing instanceof LinearLayout && ((LinearLayout) existing).getChildAt(0) instanceof MaterialButton) {
                return new FooterBodyBinding((LinearLayout) existing, (MaterialButton) ((LinearLayout) existing).getChildAt(0));
            }
            Context context = parent.getContext();
            LinearLayout row = new LinearLayout(context);
            row.setTag(TAG);
            row.setOrientation(LinearLayout.HORIZONTAL);
            MaterialButton selectAll = new MaterialButton(context);
            selectAll.setText(android.R.string.selectAll);
            row.addView(selectAll, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            parent.addView(row, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new FooterBodyBinding(row, selectAll);
        }
    }
}
