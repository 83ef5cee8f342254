package com.smart.oem.client.index;

import static com.smart.oem.client.AppTestSupport.app;
import static com.smart.oem.client.AppTestSupport.idle;
import static com.smart.oem.client.AppTestSupport.view;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.smart.oem.client.AppTestSupport;
import com.smart.oem.client.R;

import java.util.ArrayList;
import java.util.List;

/** The phone cards of the device list (all layouts) and the list's "more" menu, for the device list's job tests. */
final class PhoneCards {
    private PhoneCards() {
    }

    /** The names on the phone cards shown under root, in layout order. */
    static List<String> names(View root) {
        List<String> out = new ArrayList<>();
        for (View v : shown(root, R.id.adapter_modify_name_tv, new ArrayList<>())) {
            out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    /** Every shown view with this id under root. */
    static List<View> shown(View root, int id, List<View> out) {
        if (!root.isShown()) {
            return out;
        }
        if (root.getId() == id) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                shown(((ViewGroup) root).getChildAt(i), id, out);
            }
        }
        return out;
    }

    /** The view with this id on the card named name (the nearest one around the name). */
    static View onCard(View root, String name, int id) {
        View v = null;
        for (View t : shown(root, R.id.adapter_modify_name_tv, new ArrayList<>())) {
            if (((TextView) t).getText().toString().equals(name)) {
                v = t;
            }
        }
        if (v == null) {
            throw new AssertionError("no card " + name + " in " + names(root));
        }
        while (v.getParent() instanceof View) {
            v = (View) v.getParent();
            View found = byId(v, id);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("no view " + id + " on card " + name);
    }

    private static View byId(View v, int id) {
        if (v.getId() == id) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = byId(((ViewGroup) v).getChildAt(i), id);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** Opens the list's "more" menu (index_more) and taps the entry with this text. */
    static void menu(Activity main, String entry) {
        view(main, R.id.index_more).performClick();
        idle();
        View menu = shadowOf(app()).getLatestPopupWindow().getContentView();
        TextView t = AppTestSupport.find(menu, entry);
        if (t == null) {
            throw new AssertionError("menu has no " + entry);
        }
        t.performClick();
        idle();
    }
}
