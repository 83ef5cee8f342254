/*
 * Hosts the app's main screen: a cloud tab and a mine tab held as two fragments in one container,
 * a bottom bar whose tab buttons animate width, label fade and icon margin on each switch, and a
 * side drawer listing device groups. initData finds or creates the fragments by tag, builds the
 * drawer adapter over the shared groupList, wires clicks, registers for EventBus and a broadcast,
 * and builds the animators. Tab changes always go through toCloudFragment and toMineFragment,
 * which use currentIndex to ignore repeat taps. Typed EventBus messages switch tabs, show a
 * dialog, copy a link, save an image or relaunch, and a quick second back press marks the process
 * to exit in onDestroy.
 */
package com.smart.oem.client;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.smart.oem.basemodule.util.FileUtil;
import com.smart.oem.basemodule.util.Utils;
import com.smart.oem.client.bean.EventMessage;
import com.smart.oem.client.bean.GroupListBean;
import com.smart.oem.client.databinding.ActivityMainBinding;
import com.smart.oem.client.group.GroupSettingActivity;
import com.smart.oem.client.index.CloudFragment;
import com.smart.oem.client.index.MineFragment;
import com.smart.oem.client.login.UpgradeActivity;
import com.smart.oem.client.manager.GroupManager;
import com.smart.oem.client.receiver.HomeKeyReceiver;
import com.smart.oem.client.view.WeChatCustomDialog;
import com.smart.oem.client.vm.LoginViewModule;
import com.smart.oem.sdk.plus.ui.upload.FileUploadManager;
import com.smart.oem.sdk.plus.ui.utils.StrKit;

import java.util.ArrayList;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends UpgradeActivity<ActivityMainBinding, LoginViewModule> {

    private final String TAG = "MainActivity";

    /**
     * Widens and narrows the cloud tab button; it runs forward when leaving the cloud tab and
     * reversed when returning, as do the other five animators below.
     */
    private ValueAnimator phoneAnimator;

    private ValueAnimator mineAnimator;

    private ValueAnimator phoneImgValueAnimator;

    private ValueAnimator mineImgValueAnimator;

    /**
     * Fades the cloud tab label out when run forward.
     */
    private ObjectAnimator phoneObjectAnimator;

    private ObjectAnimator mineObjectAnimator;

    /**
     * Length in milliseconds of all six tab animations.
     */
    private static final int ANIMATION_DURATION = 100;

    /**
     * 0 while the cloud tab is shown and 1 while the mine tab is shown; the default 0 matches the
     * cloud fragment that initData shows first.
     */
    private int currentIndex;

    private CloudFragment cloudFragment;

    private MineFragment mineFragment;

    private HomeKeyReceiver homeKeyReceiver;

    private BaseQuickAdapter<GroupListBean.ListBean, BaseViewHolder> groupAdapter;

    /**
     * The very list object handed to groupAdapter, so it is only ever cleared and refilled, never
     * replaced, or the adapter would keep showing the old list.
     */
    private ArrayList<GroupListBean.ListBean> groupList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "onCreate: " );
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        super.initData();
        // Because the subscriber is sticky, registering can deliver a pending EventMessage at
        // once, before the fragments, adapter and animators below are set up.
        EventBus.getDefault().register(this);
        FragmentManager supportFragmentManager = getSupportFragmentManager();

        // After a restore the fragment manager may already hold fragments under these tags;
        // reusing them keeps new copies from being stacked in the same container.
        Fragment   cloudFragmentFound = supportFragmentManager.findFragmentByTag("cloudFragment");
        Fragment   mineFragmentFound = supportFragmentManager.findFragmentByTag("mineFragment");

        if(cloudFragmentFound != null){
            cloudFragment = (CloudFragment) cloudFragmentFound;
        }
        if(mineFragmentFound != null){
            mineFragment = (MineFragment) mineFragmentFound;
        }
        // Only the cloud fragment is added at startup. If a restored mine fragment exists, it is
        // hidden so the cloud fragment is the one shown.
        if(cloudFragment == null){
            cloudFragment = new CloudFragment();
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.fragment_container,cloudFragment,"cloudFragment");
            if (mineFragment != null) {
                ft.hide(mineFragment);
            }
            ft.commit();
        }else if(mineFragment != null && !mineFragment.isHidden()){
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.hide(mineFragment);
            ft.show(cloudFragment);
            ft.commit();
        }

        // Created but not added here; toMineFragment adds it on the first visit to the mine tab.
        if(mineFragment == null){
            mineFragment = new MineFragment();
        }
        initAnimation();
        // Starting state of the bar: cloud tab highlighted with the main color, mine tab grey,
        // matching currentIndex 0.
        binding.mainIndexCloudIv.setImageResource(R.mipmap.tab_btn_ysj);
        binding.mainIndexMineIv.setImageResource(R.mipmap.tab_btn_wd_pre);

        binding.mainIndexCloudIv.setColorFilter(getColor(R.color.main_color));
        binding.mainIndexMineIv.setColorFilter(getColor(R.color.text_6B6565));

        binding.mainIndexCloud.setOnClickListener(view -> toCloudFragment());

        binding.mainIndexMine.setOnClickListener(view -> toMineFragment());

        homeKeyReceiver = new HomeKeyReceiver();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(homeKeyReceiver, intentFilter);

        binding.groupManagerTv.setOnClickListener(v -> {
            // Request code 300 is matched in onActivityResult together with result code 303 to
            // reload the groups.
            startActivityForResult(new Intent(this,GroupSettingActivity.class),300);
            binding.drawerlayout.close();
        });
        groupList = new ArrayList<>();

        groupAdapter = new BaseQuickAdapter<GroupListBean.ListBean, BaseViewHolder>(R.layout.layout_item_group_view,groupList) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, GroupListBean.ListBean listBean) {
                ImageView icon = baseViewHolder.getView(R.id.group_item_iv);
                TextView text = baseViewHolder.getView(R.id.group_item_tv);

                // An entry with a negative id stands for all devices: its count sums phoneCnt over
                // every entry in groupList, that entry included, so groups of 3 and 5 plus an all
                // entry holding 0 show a total of 8.
                if(listBean.getId() < 0){
                    icon.setImageResource(R.mipmap.list_menu_qbsb);
                    int total = 0;
                    for (GroupListBean.ListBean info: groupList) {
                        total += info.getPhoneCnt();
                    }
                    text.setText("全部设备 "+total);
                } else {
                    icon.setImageResource(R.mipmap.list_menu_fz);
                    text.setText(listBean.getGroupName()+" "+listBean.getPhoneCnt());
                }
            }
        };
        binding.groupManagerRv.setLayoutManager(new LinearLayoutManager(this));
        binding.groupManagerRv.setAdapter(groupAdapter);

        groupAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                binding.drawerlayout.close();
                // The position indexes groupList directly, since the adapter has no header and
                // shows the list in order.
                GroupListBean.ListBean info = groupList.get(position);
                if(cloudFragment != null){
                    cloudFragment.chooseGroupData(position,info);
                }
            }
        });

    }

    public void openDrawer(){
        binding.drawerlayout.openDrawer(Gravity.START);
    }

    /**
     * Called from outside with a fresh group list; null leaves the drawer empty, and the copy into
     * groupList keeps the adapter's list object unchanged.
     */
    public void setGroupListData(ArrayList<GroupListBean.ListBean> list){
        groupList.clear();
        if(list!= null){
            groupList.addAll(list);
        }

        groupAdapter.notifyDataSetChanged();
    }

    private void toCloudFragment(){
        if (currentIndex == 0) {
            return;
        }
        currentIndex = 0;
        // Reversing plays every animator back toward its start, so the cloud button regains 120 dp
        // and its label while the mine button shrinks to 60 dp.
        phoneAnimator.reverse();
        phoneObjectAnimator.reverse();
        phoneImgValueAnimator.reverse();

        mineAnimator.reverse();
        mineObjectAnimator.reverse();
        mineImgValueAnimator.reverse();
        binding.mainIndexCloudIv.setColorFilter(getColor(R.color.main_color));
        binding.mainIndexMineIv.setColorFilter(getColor(R.color.text_6B6565));
        binding.mainIndexCloudIv.setImageResource(R.mipmap.tab_btn_ysj);
        binding.mainIndexMineIv.setImageResource(R.mipmap.tab_btn_wd_pre);
        // commitNowAllowingStateLoss runs the swap synchronously, so the fragments are already
        // switched when this method returns, even when called from an event handler.
        if(!cloudFragment.isVisible()){
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.hide(mineFragment);
            ft.show(cloudFragment);
            ft.commitNowAllowingStateLoss();
        }
        // 0 is a fully transparent color, clearing any background on the bottom bar.
        binding.llBottom.setBackgroundColor(0);
    }

    /**
     * Mirror of toCloudFragment: the animators run forward, narrowing the cloud button and
     * widening the mine button.
     */
    private void toMineFragment(){
        if (currentIndex == 1) {
            return;
        }
        currentIndex = 1;
        phoneAnimator.start();
        phoneObjectAnimator.start();
        phoneImgValueAnimator.start();

        mineAnimator.start();
        mineObjectAnimator.start();
        mineImgValueAnimator.start();

        binding.mainIndexCloudIv.setImageResource(R.mipmap.tab_btn_ysj_pre);
        binding.mainIndexMineIv.setImageResource(R.mipmap.tab_btn_wd);
        binding.mainIndexMineIv.setColorFilter(getColor(R.color.main_color));
        binding.mainIndexCloudIv.setColorFilter(getColor(R.color.text_6B6565));

        // First visit adds the mine fragment under the tag that initData searches after a restore;
        // later visits only swap visibility.
        if(!mineFragment.isAdded()){
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.hide(cloudFragment);
            ft.add(R.id.fragment_container,mineFragment,"mineFragment");
            ft.show(mineFragment);
            ft.commit();
        }else  if(!mineFragment.isVisible()){
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.hide(cloudFragment);
            ft.show(mineFragment);
            ft.commit();
        }
        // Posted so the transparent background is applied after the current frame's work, once the
        // tab swap has been queued.
        binding.llBottom.post(new Runnable() {
            @Override
            public void run() {
                binding.llBottom.setBackgroundColor(0);
            }
        });
    }
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Subscribe(priority = 1, sticky = true, threadMode = ThreadMode.POSTING)
    public void onReceiveMsg(EventMessage eventMessage) {
        Log.e("EventBus", getClass().getName() + "onReceiveMsg_POSTING: " + eventMessage.toString());
        // Only the types checked below are acted on; any other type is just logged.
        if(eventMessage.getType() == 6001){
            toCloudFragment();
        }else if(eventMessage.getType() == 6666){
            String url = eventMessage.getMessage();
            WeChatCustomDialog dialog = new WeChatCustomDialog();
            Bundle bundle = new Bundle();
            bundle.putString("url",url);
            dialog.setArguments(bundle);
            dialog.show(getSupportFragmentManager(),"WeChatCustomDialog");
        }else if(eventMessage.getType() == 7001){
            String link = eventMessage.getMessage();
            // A blank or undefined link is dropped so the clipboard is left as it was.
            if(StrKit.isBlankOrUndefined(link)){
                return;
            }
            ClipboardManager clboard = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("activity_url",link);
            clboard.setPrimaryClip(clipData);
            Utils.showToast("链接已复制到粘贴板");
        }else if(eventMessage.getType() == 7002){

            // Base64.decode throws IllegalArgumentException on malformed input, which this handler
            // does not catch.
            byte[] imageBytes = Base64.decode(eventMessage.getMessage(), Base64.DEFAULT);

            // 将字节数组转换为Bitmap对象
            Bitmap decodedBitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);

            // decodeByteArray returns null when the bytes are not a supported image, so nothing is
            // saved then.
            if(decodedBitmap == null){
                return;
            }
            // A random UUID is used as the file name so repeated saves never clash, stored in an
            // album folder named after the app.
            FileUtil.saveBitmapToGallery(this,decodedBitmap,UUID.randomUUID().toString(),"MyAlbums/"+getString(R.string.app_name));
            Utils.showToast("图片已经保存到相册");
        }else if(eventMessage.getType() == 7003){
            MainApplication.getMainApplication().toMainActivity();
        }
    }
    /**
     * Set by the second back press and read in onDestroy to end the whole process.
     */
    boolean isQuitProcess = false;
    /**
     * Time of the last back press that only showed the hint; starting at 0 makes the first press
     * always exceed the 2500 ms window.
     */
    long timeTs = 0L;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(KeyEvent.KEYCODE_BACK == keyCode){
            long tsNew = System.currentTimeMillis();
            // A press more than 2.5 s after the last hint shows the hint again and is consumed;
            // for example presses at 10000 and 11500 ms give a gap of 1500, so the second one
            // marks the exit and goes on to the default handling.
            if (((tsNew - timeTs) > 2500)) {
                timeTs = tsNew;
                Utils.showToast("再按一次退出");
                return true;
            } else {
                isQuitProcess = true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy: " );
        // Unregistering first stops further events from reaching the handlers while fields are
        // cleared below.
        EventBus.getDefault().unregister(this);
        binding.fragmentContainer.removeAllViews();
        cloudFragment = null;
        mineFragment = null;
        unregisterReceiver(homeKeyReceiver);
        // When the exit flag is set, System.exit ends the process here, so the animator cancels
        // and upload stop below run only on an ordinary destroy.
        if(isQuitProcess){
            System.exit(0);
        }
        phoneAnimator.cancel();
        phoneObjectAnimator.cancel();
        phoneImgValueAnimator.cancel();

        mineAnimator.cancel();
        mineObjectAnimator.cancel();
        mineImgValueAnimator.cancel();

        FileUploadManager.getInstance().stop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The groups are reloaded from GroupManager rather than from the returned intent, and the
        // cloud fragment is told to refresh its own copy.
        if(requestCode == 300 && resultCode == 303){
            groupList.clear();
            groupList.addAll(GroupManager.getInstance().getGroupList());
            groupAdapter.notifyDataSetChanged();
            if(cloudFragment!= null){
                cloudFragment.updateGroupData();
            }
        }
    }

    private void initAnimation(){
        // Pixel sizes depend on screen density; at a density of 2.0 the 120 dp and 60 dp widths
        // become 240 and 120 px.
        int expandedWidthPx = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 120F,
                getResources().getDisplayMetrics());

        int collapsedWidthPx = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 60F,
                getResources().getDisplayMetrics());

        int leftMargin25 = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 25F,
                getResources().getDisplayMetrics());

        int leftMargin18 = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 18F,
                getResources().getDisplayMetrics());

        int leftMargin21 = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 21F,
                getResources().getDisplayMetrics());

       // All animators use a linear interpolator, so reversing them retraces the same path at the
       // same speed.
       phoneAnimator = ValueAnimator.ofInt(expandedWidthPx, collapsedWidthPx);
       phoneAnimator.setInterpolator(new LinearInterpolator());

       phoneAnimator.setDuration(ANIMATION_DURATION);
       phoneAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                // Each frame writes the width into the layout params and sets them back, which
                // triggers a new layout of the tab button.
                int value = (int) phoneAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = binding.mainIndexCloud.getLayoutParams();
                layoutParams.width = value;
                binding.mainIndexCloud.setLayoutParams(layoutParams);
            }
        });

       phoneObjectAnimator = ObjectAnimator.ofFloat(binding.mainIndexCloudTv, "alpha", 1f, 0f);
       phoneObjectAnimator.setDuration(ANIMATION_DURATION).setInterpolator(new LinearInterpolator());

       // Slides the cloud icon's left margin from 25 dp to 18 dp as its label fades out.
       phoneImgValueAnimator = ValueAnimator.ofInt(leftMargin25, leftMargin18);
       phoneImgValueAnimator.setInterpolator(new LinearInterpolator());
       phoneImgValueAnimator.setDuration(ANIMATION_DURATION);
       phoneImgValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                int value = (int) phoneImgValueAnimator.getAnimatedValue();
                // The cast assumes the icon sits inside a LinearLayout; other params would throw
                // ClassCastException.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.mainIndexCloudIv.getLayoutParams();
                layoutParams.leftMargin = value;
                binding.mainIndexCloudIv.setLayoutParams(layoutParams);
            }
        });


       mineAnimator = ValueAnimator.ofInt(collapsedWidthPx, expandedWidthPx);
       mineAnimator.setInterpolator(new LinearInterpolator());

       mineAnimator.setDuration(ANIMATION_DURATION);
       mineAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                int value = (int) mineAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = binding.mainIndexMine.getLayoutParams();
                layoutParams.width = value;
                binding.mainIndexMine.setLayoutParams(layoutParams);
            }
        });

       // Fades the mine label in while its button widens, the reverse of the cloud label.
       mineObjectAnimator = ObjectAnimator.ofFloat(binding.mainIndexMineTv, "alpha", 0f,1f);
       mineObjectAnimator.setDuration(ANIMATION_DURATION).setInterpolator(new LinearInterpolator());

       // The mine icon starts at a 21 dp margin and moves to 25 dp, the margin the cloud icon has
       // when its tab is expanded.
       mineImgValueAnimator = ValueAnimator.ofInt(leftMargin21, leftMargin25);
       mineImgValueAnimator.setInterpolator(new LinearInterpolator());
       mineImgValueAnimator.setDuration(ANIMATION_DURATION);
       mineImgValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                int value = (int) mineImgValueAnimator.getAnimatedValue();
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.mainIndexMineIv.getLayoutParams();
                layoutParams.leftMargin = value;
                binding.mainIndexMineIv.setLayoutParams(layoutParams);
            }
        });

    }


}
