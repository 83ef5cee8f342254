/*
 * Supplies a pager with three fixed guide pages, building a new GuideFragment from a title string
 * and a drawable for positions 0, 1 and 2.
 */
package com.smart.oem.sdk.plus.ui.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.smart.oem.sdk.plus.ui.R;
import com.smart.oem.sdk.plus.ui.ui.GuideFragment;

public class GuidePagerAdapter extends FragmentPagerAdapter {
    public GuidePagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }


    @NonNull
    @Override
    public Fragment getItem(int position) {
        // getCount returns 3, so the pager only asks for positions 0 to 2; raising the count needs
        // a matching case here, or the extra position gets null.
        switch (position){
            case 0:
                return new GuideFragment("悬浮球",R.drawable.guide_floatball);
            case 1:
                return new GuideFragment("加号应用",R.drawable.guide_app);
            case 2:
                return new GuideFragment("退出实例",R.drawable.guide_close);
            default:
                return null;


        }
    }

    @Override
    public int getCount() {
        return 3;
    }
}
