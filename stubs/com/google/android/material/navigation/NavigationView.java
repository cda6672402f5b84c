// Stand-in for the material NavigationView: the header layout (headerLayout attribute) above one
// row per item of the menu (menu attribute); a tapped row goes to the item-selected listener.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class NavigationView extends FrameLayout {

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    /** The menu presenter: c holds the header views. */
    public static class Presenter {
        public final LinearLayout headerLayout;

        Presenter(LinearLayout headers) {
            headerLayout = headers;
        }
    }

    public final Presenter presenter;
    private final Menu menu;
    private OnNavigationItemSelectedListener listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int menuRes = 0;
        int headerRes = 0;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("menu".equals(attrs.getAttributeName(i))) {
                menuRes = attrs.getAttributeResourceValue(i, 0);
            } else if ("headerLayout".equals(attrs.getAttributeName(i))) {
                headerRes = attrs.getAttributeResourceValue(i, 0);
            }
        }
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout headers = new LinearLayout(context);
        headers.setOrientation(LinearLayout.VERTICAL);
        column.addView(headers);
        presenter = new Presenter(headers);
        if (headerRes != 0) {
            LayoutInflater.from(context).inflate(headerRes, headers, true);
        }
        menu = new PopupMenu(context, this).getMenu();
        if (menuRes != 0) {
            new MenuInflater(context).inflate(menuRes, menu);
        }
        // Rows are made once from the inflated menu, so later changes through getMenu() never
        // show, unlike the Material view, which follows its menu.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            TextView row = new TextView(context);
            row.setText(item.getTitle());
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIcon(), null, null, null);
            row.setCompoundDrawablePadding(32);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            row.setPadding(48, 32, 48, 32);
            row.setId(item.getItemId());
            row.setOnClickListener(v -> {
                if (listener != null) {
                    // The returned boolean is ignored here; in Material, true marks the tapped
                    // item as checked.
                    listener.onNavigationItemSelected(item);
                }
            });
            column.addView(row);
        }
    }

    public Menu getMenu() {
        return menu;
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }
}
