/*
 * Maps this module's data-binding layouts to their binding classes, following the androidx
 * DataBinderMapper contract. A layout resource id first goes through INTERNAL_LAYOUT_ID_LOOKUP,
 * which turns it into a dense local number from 1 to 72. getDataBinder then switches on that
 * number, checks the root view's tag against the one string that layout expects, and constructs
 * the matching BindingImpl. getLayoutId works the other way, from a tag string to a resource id,
 * through InnerLayoutIdLookup, and convertBrIdToString names the two binding-variable ids. All
 * three tables are filled in static initializers, and nothing in this class writes to them
 * afterwards.
 */
package com.smart.oem.client;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.smart.oem.client.databinding.AccountAddLayoutBindingImpl;
import com.smart.oem.client.databinding.AccountItemLayoutBindingImpl;
import com.smart.oem.client.databinding.AccountManageLayoutBindingImpl;
import com.smart.oem.client.databinding.ActivityAboutusBindingImpl;
import com.smart.oem.client.databinding.ActivityAccountCancelBindingImpl;
import com.smart.oem.client.databinding.ActivityActivateCodeHistoryBindingImpl;
import com.smart.oem.client.databinding.ActivityActiveCodeBindingImpl;
import com.smart.oem.client.databinding.ActivityAgreementBindingImpl;
import com.smart.oem.client.databinding.ActivityAliimHelpBindingImpl;
import com.smart.oem.client.databinding.ActivityAuthorCodeenterBindingImpl;
import com.smart.oem.client.databinding.ActivityAuthorPhoneBindingImpl;
import com.smart.oem.client.databinding.ActivityAuthoriCodeBindingImpl;
import com.smart.oem.client.databinding.ActivityAuthoriDetailBindingImpl;
import com.smart.oem.client.databinding.ActivityAuthorimanageBindingImpl;
import com.smart.oem.client.databinding.ActivityBuyDeviceBindingImpl;
import com.smart.oem.client.databinding.ActivityChangeCloudPhoneBindingImpl;
import com.smart.oem.client.databinding.ActivityChooseTransferDevicesBindingImpl;
import com.smart.oem.client.databinding.ActivityControlGroupBindingImpl;
import com.smart.oem.client.databinding.ActivityDeviceCloneChooseDeviceBindingImpl;
import com.smart.oem.client.databinding.ActivityDeviceCloneHistoryBindingImpl;
import com.smart.oem.client.databinding.ActivityDeviceCloneMainBindingImpl;
import com.smart.oem.client.databinding.ActivityDeviceCloneTemplateBindingImpl;
import com.smart.oem.client.databinding.ActivityDeviceTransferBindingImpl;
import com.smart.oem.client.databinding.ActivityDeviceTransgerHistoryBindingImpl;
import com.smart.oem.client.databinding.ActivityForgetBindingImpl;
import com.smart.oem.client.databinding.ActivityGroupManagementBindingImpl;
import com.smart.oem.client.databinding.ActivityGroupSettingBindingImpl;
import com.smart.oem.client.databinding.ActivityLoadUrlBindingImpl;
import com.smart.oem.client.databinding.ActivityLoginBindingImpl;
import com.smart.oem.client.databinding.ActivityLogindeviceManagerBindingImpl;
import com.smart.oem.client.databinding.ActivityMainBindingImpl;
import com.smart.oem.client.databinding.ActivityManagerDeviceBindingImpl;
import com.smart.oem.client.databinding.ActivityModifyPhoneBindingImpl;
import com.smart.oem.client.databinding.ActivityModifyPwdBindingImpl;
import com.smart.oem.client.databinding.ActivityPaymentBindingImpl;
import com.smart.oem.client.databinding.ActivityPersonalBindingImpl;
import com.smart.oem.client.databinding.ActivityRealNameCertificationBindingImpl;
import com.smart.oem.client.databinding.ActivityRecordlistBindingImpl;
import com.smart.oem.client.databinding.ActivityRenewDeviceBindingImpl;
import com.smart.oem.client.databinding.ActivityRenewSingleDeviceBindingImpl;
import com.smart.oem.client.databinding.ActivitySdkPlusBindingImpl;
import com.smart.oem.client.databinding.ActivitySetNewDeviceBindingImpl;
import com.smart.oem.client.databinding.ActivitySetNewDeviceHistoryBindingImpl;
import com.smart.oem.client.databinding.ActivityStartBindingImpl;
import com.smart.oem.client.databinding.ActivitySystemSettingBindingImpl;
import com.smart.oem.client.databinding.ActivityTestBindingImpl;
import com.smart.oem.client.databinding.ActivityUpgradeChooseDeviceBindingImpl;
import com.smart.oem.client.databinding.ActivityUpgradeDeviceBindingImpl;
import com.smart.oem.client.databinding.AdapterPhone4itemBindingImpl;
import com.smart.oem.client.databinding.AdapterPhone9itemBindingImpl;
import com.smart.oem.client.databinding.AdapterPhoneItemBindingImpl;
import com.smart.oem.client.databinding.AdapterPhoneItemDemoBindingImpl;
import com.smart.oem.client.databinding.ChooseDeviceTypePopwindowBindingImpl;
import com.smart.oem.client.databinding.DialogActivateCodeRenewBindingImpl;
import com.smart.oem.client.databinding.DialogChooseDevicesBindingImpl;
import com.smart.oem.client.databinding.DialogDeviceTransferNoticeBindingImpl;
import com.smart.oem.client.databinding.DialogDeviceTransferSuccessBindingImpl;
import com.smart.oem.client.databinding.DialogProtocolAgreementBindingImpl;
import com.smart.oem.client.databinding.DialogSetNewDeviceDetailBindingImpl;
import com.smart.oem.client.databinding.DialogTemplateCreateTwiceConfirmBindingImpl;
import com.smart.oem.client.databinding.DialogWechatCustomBindingImpl;
import com.smart.oem.client.databinding.FragmentCloudBindingImpl;
import com.smart.oem.client.databinding.FragmentCloudDemoBindingImpl;
import com.smart.oem.client.databinding.FragmentMineBindingImpl;
import com.smart.oem.client.databinding.IndexPopwindowBindingImpl;
import com.smart.oem.client.databinding.LayoutDeviceManagerIconBindingImpl;
import com.smart.oem.client.databinding.LayoutPhone4itemBindingImpl;
import com.smart.oem.client.databinding.LayoutPhone9itemBindingImpl;
import com.smart.oem.client.databinding.LayoutTitleBindingImpl;
import com.smart.oem.client.databinding.LayoutTitleNoStatusBarBindingImpl;
import com.smart.oem.client.databinding.LayoutTitleNoStatusBarWithProgressBindingImpl;
import com.smart.oem.client.databinding.PopupWindowIndexBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Four structures have to stay in step for each of the 72 layouts: its LAYOUT_ constant, its put
 * into INTERNAL_LAYOUT_ID_LOOKUP, its case in the single-view getDataBinder, and its tag entry in
 * InnerLayoutIdLookup. If a layout is added to some of these but not all, getDataBinder returns
 * null for it or getLayoutId returns 0 for its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for an absent key and
     * getDataBinder treats 0 as "not one of these layouts". No real layout may use 0. The values
     * run from 1 to 72 with none repeated, which the switch needs, since two equal constants would
     * not compile as case labels.
     */
    private static final int LAYOUT_ACCOUNTADDLAYOUT = 1;

    private static final int LAYOUT_ACCOUNTITEMLAYOUT = 2;

    private static final int LAYOUT_ACCOUNTMANAGELAYOUT = 3;

    private static final int LAYOUT_ACTIVITYABOUTUS = 4;

    private static final int LAYOUT_ACTIVITYACCOUNTCANCEL = 5;

    private static final int LAYOUT_ACTIVITYACTIVATECODEHISTORY = 6;

    private static final int LAYOUT_ACTIVITYACTIVECODE = 7;

    private static final int LAYOUT_ACTIVITYAGREEMENT = 8;

    private static final int LAYOUT_ACTIVITYALIIMHELP = 9;

    private static final int LAYOUT_ACTIVITYAUTHORCODEENTER = 10;

    /**
     * Values 11 to 14 are declared out of sequence here: this constant is 13 and the next is 14,
     * while AUTHORPHONE (11) and AUTHORICODE (12) come after them. Only the values matter. The
     * static block and the switch both refer to these constants by name, so declaration order has
     * no effect on lookups.
     */
    private static final int LAYOUT_ACTIVITYAUTHORIDETAIL = 13;

    private static final int LAYOUT_ACTIVITYAUTHORIMANAGE = 14;

    /**
     * Holds 11, which puts activity_author_phone between activity_author_codeenter (10) and
     * activity_authori_code (12). That is the same order as the put calls and the case branches
     * below.
     */
    private static final int LAYOUT_ACTIVITYAUTHORPHONE = 11;

    private static final int LAYOUT_ACTIVITYAUTHORICODE = 12;

    private static final int LAYOUT_ACTIVITYBUYDEVICE = 15;

    private static final int LAYOUT_ACTIVITYCHANGECLOUDPHONE = 16;

    private static final int LAYOUT_ACTIVITYCHOOSETRANSFERDEVICES = 17;

    private static final int LAYOUT_ACTIVITYCONTROLGROUP = 18;

    private static final int LAYOUT_ACTIVITYDEVICECLONECHOOSEDEVICE = 19;

    private static final int LAYOUT_ACTIVITYDEVICECLONEHISTORY = 20;

    private static final int LAYOUT_ACTIVITYDEVICECLONEMAIN = 21;

    private static final int LAYOUT_ACTIVITYDEVICECLONETEMPLATE = 22;

    private static final int LAYOUT_ACTIVITYDEVICETRANSFER = 23;

    private static final int LAYOUT_ACTIVITYDEVICETRANSGERHISTORY = 24;

    private static final int LAYOUT_ACTIVITYFORGET = 25;

    private static final int LAYOUT_ACTIVITYGROUPMANAGEMENT = 26;

    private static final int LAYOUT_ACTIVITYGROUPSETTING = 27;

    private static final int LAYOUT_ACTIVITYLOADURL = 28;

    private static final int LAYOUT_ACTIVITYLOGIN = 29;

    private static final int LAYOUT_ACTIVITYLOGINDEVICEMANAGER = 30;

    private static final int LAYOUT_ACTIVITYMAIN = 31;

    private static final int LAYOUT_ACTIVITYMANAGERDEVICE = 32;

    private static final int LAYOUT_ACTIVITYMODIFYPHONE = 33;

    private static final int LAYOUT_ACTIVITYMODIFYPWD = 34;

    private static final int LAYOUT_ACTIVITYPAYMENT = 35;

    private static final int LAYOUT_ACTIVITYPERSONAL = 36;

    private static final int LAYOUT_ACTIVITYREALNAMECERTIFICATION = 37;

    private static final int LAYOUT_ACTIVITYRECORDLIST = 38;

    private static final int LAYOUT_ACTIVITYRENEWDEVICE = 39;

    private static final int LAYOUT_ACTIVITYRENEWSINGLEDEVICE = 40;

    private static final int LAYOUT_ACTIVITYSDKPLUS = 41;

    private static final int LAYOUT_ACTIVITYSETNEWDEVICE = 42;

    private static final int LAYOUT_ACTIVITYSETNEWDEVICEHISTORY = 43;

    private static final int LAYOUT_ACTIVITYSTART = 44;

    private static final int LAYOUT_ACTIVITYSYSTEMSETTING = 45;

    private static final int LAYOUT_ACTIVITYTEST = 46;

    private static final int LAYOUT_ACTIVITYUPGRADECHOOSEDEVICE = 47;

    private static final int LAYOUT_ACTIVITYUPGRADEDEVICE = 48;

    /**
     * From here the numbering moves from the activity_ layouts to the adapter_, dialog_, fragment_
     * and other layouts. The sequence stays unbroken, from 49 here to 72 at the end.
     */
    private static final int LAYOUT_ADAPTERPHONE4ITEM = 49;

    private static final int LAYOUT_ADAPTERPHONE9ITEM = 50;

    private static final int LAYOUT_ADAPTERPHONEITEM = 51;

    private static final int LAYOUT_ADAPTERPHONEITEMDEMO = 52;

    private static final int LAYOUT_CHOOSEDEVICETYPEPOPWINDOW = 53;

    private static final int LAYOUT_DIALOGACTIVATECODERENEW = 54;

    private static final int LAYOUT_DIALOGCHOOSEDEVICES = 55;

    private static final int LAYOUT_DIALOGDEVICETRANSFERNOTICE = 56;

    private static final int LAYOUT_DIALOGDEVICETRANSFERSUCCESS = 57;

    private static final int LAYOUT_DIALOGPROTOCOLAGREEMENT = 58;

    private static final int LAYOUT_DIALOGSETNEWDEVICEDETAIL = 59;

    private static final int LAYOUT_DIALOGTEMPLATECREATETWICECONFIRM = 60;

    private static final int LAYOUT_DIALOGWECHATCUSTOM = 61;

    private static final int LAYOUT_FRAGMENTCLOUD = 62;

    private static final int LAYOUT_FRAGMENTCLOUDDEMO = 63;

    private static final int LAYOUT_FRAGMENTMINE = 64;

    private static final int LAYOUT_INDEXPOPWINDOW = 65;

    private static final int LAYOUT_LAYOUTDEVICEMANAGERICON = 66;

    private static final int LAYOUT_LAYOUTPHONE4ITEM = 67;

    private static final int LAYOUT_LAYOUTPHONE9ITEM = 68;

    private static final int LAYOUT_LAYOUTTITLE = 69;

    private static final int LAYOUT_LAYOUTTITLENOSTATUSBAR = 70;

    private static final int LAYOUT_LAYOUTTITLENOSTATUSBARWITHPROGRESS = 71;

    /**
     * The highest local number, 72, equals the number of layouts mapped. A new layout would take
     * 73 and would need its own put, its own case and its own tag entry.
     */
    private static final int LAYOUT_POPUPWINDOWINDEX = 72;

    /**
     * Keyed by R.layout resource id, with the LAYOUT_ numbers above as values. The initial
     * capacity of 72 matches the number of put calls in the static block, so the backing arrays
     * hold every entry without growing. SparseIntArray keeps its keys sorted and finds them by
     * binary search, so a lookup among 72 keys takes at most about seven comparisons.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(72);

    static {
        // Runs once, when the class is initialized, before any method here can read the table.
        // Each R.layout field is a distinct resource id, so no put overwrites another and the
        // table ends with exactly 72 entries. A repeated key would silently replace the earlier
        // value rather than fail.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.oem.client.R.layout.account_add_layout, LAYOUT_ACCOUNTADDLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.oem.client.R.layout.account_item_layout, LAYOUT_ACCOUNTITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.oem.client.R.layout.account_manage_layout, LAYOUT_ACCOUNTMANAGELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.oem.client.R.layout.activity_aboutus, LAYOUT_ACTIVITYABOUTUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.oem.client.R.layout.activity_account_cancel, LAYOUT_ACTIVITYACCOUNTCANCEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.oem.client.R.layout.activity_activate_code_history, LAYOUT_ACTIVITYACTIVATECODEHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.oem.client.R.layout.activity_active_code, LAYOUT_ACTIVITYACTIVECODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.oem.client.R.layout.activity_agreement, LAYOUT_ACTIVITYAGREEMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.oem.client.R.layout.activity_aliim_help, LAYOUT_ACTIVITYALIIMHELP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.oem.client.R.layout.activity_author_codeenter, LAYOUT_ACTIVITYAUTHORCODEENTER);
        // activity_author_phone is put after activity_author_codeenter and before
        // activity_authori_code. Its value 11 therefore follows 10 and precedes 12 here, whatever
        // order the constants were declared in.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.oem.client.R.layout.activity_author_phone, LAYOUT_ACTIVITYAUTHORPHONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.oem.client.R.layout.activity_authori_code, LAYOUT_ACTIVITYAUTHORICODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.oem.client.R.layout.activity_authori_detail, LAYOUT_ACTIVITYAUTHORIDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.oem.client.R.layout.activity_authorimanage, LAYOUT_ACTIVITYAUTHORIMANAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.oem.client.R.layout.activity_buy_device, LAYOUT_ACTIVITYBUYDEVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.oem.client.R.layout.activity_change_cloud_phone, LAYOUT_ACTIVITYCHANGECLOUDPHONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.oem.client.R.layout.activity_choose_transfer_devices, LAYOUT_ACTIVITYCHOOSETRANSFERDEVICES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.oem.client.R.layout.activity_control_group, LAYOUT_ACTIVITYCONTROLGROUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.oem.client.R.layout.activity_device_clone_choose_device, LAYOUT_ACTIVITYDEVICECLONECHOOSEDEVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.oem.client.R.layout.activity_device_clone_history, LAYOUT_ACTIVITYDEVICECLONEHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.oem.client.R.layout.activity_device_clone_main, LAYOUT_ACTIVITYDEVICECLONEMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.oem.client.R.layout.activity_device_clone_template, LAYOUT_ACTIVITYDEVICECLONETEMPLATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.oem.client.R.layout.activity_device_transfer, LAYOUT_ACTIVITYDEVICETRANSFER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.oem.client.R.layout.activity_device_transger_history, LAYOUT_ACTIVITYDEVICETRANSGERHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.oem.client.R.layout.activity_forget, LAYOUT_ACTIVITYFORGET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.oem.client.R.layout.activity_group_management, LAYOUT_ACTIVITYGROUPMANAGEMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.oem.client.R.layout.activity_group_setting, LAYOUT_ACTIVITYGROUPSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.oem.client.R.layout.activity_load_url, LAYOUT_ACTIVITYLOADURL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.oem.client.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.oem.client.R.layout.activity_logindevice_manager, LAYOUT_ACTIVITYLOGINDEVICEMANAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.oem.client.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.oem.client.R.layout.activity_manager_device, LAYOUT_ACTIVITYMANAGERDEVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.oem.client.R.layout.activity_modify_phone, LAYOUT_ACTIVITYMODIFYPHONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.oem.client.R.layout.activity_modify_pwd, LAYOUT_ACTIVITYMODIFYPWD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.oem.client.R.layout.activity_payment, LAYOUT_ACTIVITYPAYMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.oem.client.R.layout.activity_personal, LAYOUT_ACTIVITYPERSONAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.oem.client.R.layout.activity_real_name_certification, LAYOUT_ACTIVITYREALNAMECERTIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.oem.client.R.layout.activity_recordlist, LAYOUT_ACTIVITYRECORDLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.oem.client.R.layout.activity_renew_device, LAYOUT_ACTIVITYRENEWDEVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.oem.client.R.layout.activity_renew_single_device, LAYOUT_ACTIVITYRENEWSINGLEDEVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.oem.client.R.layout.activity_sdk_plus, LAYOUT_ACTIVITYSDKPLUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.oem.client.R.layout.activity_set_new_device, LAYOUT_ACTIVITYSETNEWDEVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.oem.client.R.layout.activity_set_new_device_history, LAYOUT_ACTIVITYSETNEWDEVICEHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.oem.client.R.layout.activity_start, LAYOUT_ACTIVITYSTART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.oem.client.R.layout.activity_system_setting, LAYOUT_ACTIVITYSYSTEMSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.oem.client.R.layout.activity_test, LAYOUT_ACTIVITYTEST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.oem.client.R.layout.activity_upgrade_choose_device, LAYOUT_ACTIVITYUPGRADECHOOSEDEVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.oem.client.R.layout.activity_upgrade_device, LAYOUT_ACTIVITYUPGRADEDEVICE);
        // R.layout values are arbitrary resource ids, not the numbers 1 to 72, and this table is
        // the only bridge between them. For example, the key R.layout.adapter_phone_4item stores
        // 49, which selects the LAYOUT_ADAPTERPHONE4ITEM branch in getDataBinder.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.oem.client.R.layout.adapter_phone_4item, LAYOUT_ADAPTERPHONE4ITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.oem.client.R.layout.adapter_phone_9item, LAYOUT_ADAPTERPHONE9ITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.oem.client.R.layout.adapter_phone_item, LAYOUT_ADAPTERPHONEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.oem.client.R.layout.adapter_phone_item_demo, LAYOUT_ADAPTERPHONEITEMDEMO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.oem.client.R.layout.choose_device_type_popwindow, LAYOUT_CHOOSEDEVICETYPEPOPWINDOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.oem.client.R.layout.dialog_activate_code_renew, LAYOUT_DIALOGACTIVATECODERENEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.oem.client.R.layout.dialog_choose_devices, LAYOUT_DIALOGCHOOSEDEVICES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.oem.client.R.layout.dialog_device_transfer_notice, LAYOUT_DIALOGDEVICETRANSFERNOTICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.oem.client.R.layout.dialog_device_transfer_success, LAYOUT_DIALOGDEVICETRANSFERSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.oem.client.R.layout.dialog_protocol_agreement, LAYOUT_DIALOGPROTOCOLAGREEMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.oem.client.R.layout.dialog_set_new_device_detail, LAYOUT_DIALOGSETNEWDEVICEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.oem.client.R.layout.dialog_template_create_twice_confirm, LAYOUT_DIALOGTEMPLATECREATETWICECONFIRM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.oem.client.R.layout.dialog_wechat_custom, LAYOUT_DIALOGWECHATCUSTOM);
        // fragment_cloud and fragment_cloud_demo get 62 and 63. The order of the put calls does
        // not affect lookups, because SparseIntArray inserts each key into its sorted position.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.oem.client.R.layout.fragment_cloud, LAYOUT_FRAGMENTCLOUD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.oem.client.R.layout.fragment_cloud_demo, LAYOUT_FRAGMENTCLOUDDEMO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.oem.client.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.oem.client.R.layout.index_popwindow, LAYOUT_INDEXPOPWINDOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.oem.client.R.layout.layout_device_manager_icon, LAYOUT_LAYOUTDEVICEMANAGERICON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.oem.client.R.layout.layout_phone_4item, LAYOUT_LAYOUTPHONE4ITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.oem.client.R.layout.layout_phone_9item, LAYOUT_LAYOUTPHONE9ITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.oem.client.R.layout.layout_title, LAYOUT_LAYOUTTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.oem.client.R.layout.layout_title_no_status_bar, LAYOUT_LAYOUTTITLENOSTATUSBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.oem.client.R.layout.layout_title_no_status_bar_with_progress, LAYOUT_LAYOUTTITLENOSTATUSBARWITHPROGRESS);
        // Last entry, after which the table holds 72 keys. Any R.layout id that is not put here,
        // including one from another module, reads back as 0.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.smart.oem.client.R.layout.popup_window_index, LAYOUT_POPUPWINDOWINDEX);
    }

    /**
     * Builds the binding for a single inflated root view. The resource id is turned into a local
     * number, and 0 means the layout is not in this table, so the method returns null rather than
     * throwing. For a known layout, the view must carry a tag that equals the one string listed
     * for that case; otherwise an exception is thrown. Example: layoutId R.layout.activity_login
     * gives 29, the LAYOUT_ACTIVITYLOGIN case, and a view tagged "layout/activity_login_0" yields
     * a new ActivityLoginBindingImpl(component, view).
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key. An id from another module, or any
        // unrelated int, therefore becomes 0 and skips straight to the final return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the id is known to belong to this table. Views of layouts
            // not listed here are never required to have a tag.
            final Object tag = view.getTag();
            if(tag == null) {
                // A known layout on an untagged view is a hard failure. It raises a
                // RuntimeException instead of returning null, so the caller cannot mistake it for
                // an unhandled layout.
                throw new RuntimeException("view must have a tag");
            }
            // Every branch either returns a new binding or throws, so no case falls through to the
            // next one or to the null return. Each of the local numbers 1 to 72 has a case here.
            switch(localizedLayoutId) {
                // The tag test calls equals on the string literal. A tag that is not a String,
                // such as an Integer, is simply unequal and reaches the throw instead of causing a
                // ClassCastException.
                case  LAYOUT_ACCOUNTADDLAYOUT: {
                    if ("layout/account_add_layout_0".equals(tag)) {
                        return new AccountAddLayoutBindingImpl(component, view);
                    }
                    // The message includes the received tag through string concatenation, which
                    // calls its toString(). tag cannot be null here because of the earlier check.
                    throw new IllegalArgumentException("The tag for account_add_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ACCOUNTITEMLAYOUT: {
                    if ("layout/account_item_layout_0".equals(tag)) {
                        return new AccountItemLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for account_item_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ACCOUNTMANAGELAYOUT: {
                    if ("layout/account_manage_layout_0".equals(tag)) {
                        return new AccountManageLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for account_manage_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYABOUTUS: {
                    if ("layout/activity_aboutus_0".equals(tag)) {
                        return new ActivityAboutusBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_aboutus is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYACCOUNTCANCEL: {
                    if ("layout/activity_account_cancel_0".equals(tag)) {
                        return new ActivityAccountCancelBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_account_cancel is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYACTIVATECODEHISTORY: {
                    if ("layout/activity_activate_code_history_0".equals(tag)) {
                        return new ActivityActivateCodeHistoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_activate_code_history is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYACTIVECODE: {
                    if ("layout/activity_active_code_0".equals(tag)) {
                        return new ActivityActiveCodeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_active_code is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYAGREEMENT: {
                    if ("layout/activity_agreement_0".equals(tag)) {
                        return new ActivityAgreementBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_agreement is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYALIIMHELP: {
                    if ("layout/activity_aliim_help_0".equals(tag)) {
                        return new ActivityAliimHelpBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_aliim_help is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYAUTHORCODEENTER: {
                    if ("layout/activity_author_codeenter_0".equals(tag)) {
                        return new ActivityAuthorCodeenterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_author_codeenter is invalid. Received: " + tag);
                }
                // Local number 11. Case labels match by value, so this branch sits where 11 falls
                // in the sequence, even though its constant is declared after those for 13 and 14.
                case  LAYOUT_ACTIVITYAUTHORPHONE: {
                    if ("layout/activity_author_phone_0".equals(tag)) {
                        return new ActivityAuthorPhoneBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_author_phone is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYAUTHORICODE: {
                    if ("layout/activity_authori_code_0".equals(tag)) {
                        return new ActivityAuthoriCodeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_authori_code is invalid. Received: " + tag);
                }
                // Local number 13. With the branches for 11, 12 and 14, this keeps the switch in
                // ascending order of value.
                case  LAYOUT_ACTIVITYAUTHORIDETAIL: {
                    if ("layout/activity_authori_detail_0".equals(tag)) {
                        return new ActivityAuthoriDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_authori_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYAUTHORIMANAGE: {
                    if ("layout/activity_authorimanage_0".equals(tag)) {
                        return new ActivityAuthorimanageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_authorimanage is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYBUYDEVICE: {
                    if ("layout/activity_buy_device_0".equals(tag)) {
                        return new ActivityBuyDeviceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_buy_device is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCHANGECLOUDPHONE: {
                    if ("layout/activity_change_cloud_phone_0".equals(tag)) {
                        return new ActivityChangeCloudPhoneBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_change_cloud_phone is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCHOOSETRANSFERDEVICES: {
                    if ("layout/activity_choose_transfer_devices_0".equals(tag)) {
                        return new ActivityChooseTransferDevicesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_choose_transfer_devices is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCONTROLGROUP: {
                    if ("layout/activity_control_group_0".equals(tag)) {
                        return new ActivityControlGroupBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_control_group is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDEVICECLONECHOOSEDEVICE: {
                    if ("layout/activity_device_clone_choose_device_0".equals(tag)) {
                        return new ActivityDeviceCloneChooseDeviceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_device_clone_choose_device is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDEVICECLONEHISTORY: {
                    if ("layout/activity_device_clone_history_0".equals(tag)) {
                        return new ActivityDeviceCloneHistoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_device_clone_history is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDEVICECLONEMAIN: {
                    if ("layout/activity_device_clone_main_0".equals(tag)) {
                        return new ActivityDeviceCloneMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_device_clone_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDEVICECLONETEMPLATE: {
                    if ("layout/activity_device_clone_template_0".equals(tag)) {
                        return new ActivityDeviceCloneTemplateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_device_clone_template is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDEVICETRANSFER: {
                    if ("layout/activity_device_transfer_0".equals(tag)) {
                        return new ActivityDeviceTransferBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_device_transfer is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDEVICETRANSGERHISTORY: {
                    if ("layout/activity_device_transger_history_0".equals(tag)) {
                        return new ActivityDeviceTransgerHistoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_device_transger_history is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYFORGET: {
                    if ("layout/activity_forget_0".equals(tag)) {
                        return new ActivityForgetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_forget is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYGROUPMANAGEMENT: {
                    if ("layout/activity_group_management_0".equals(tag)) {
                        return new ActivityGroupManagementBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_group_management is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYGROUPSETTING: {
                    if ("layout/activity_group_setting_0".equals(tag)) {
                        return new ActivityGroupSettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_group_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLOADURL: {
                    if ("layout/activity_load_url_0".equals(tag)) {
                        return new ActivityLoadUrlBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_load_url is invalid. Received: " + tag);
                }
                // Worked path: R.layout.activity_login gives 29 from the table, which selects this
                // branch, and the tag "layout/activity_login_0" yields ActivityLoginBindingImpl.
                // If the same view carried "layout/activity_main_0", this branch would throw, even
                // though that string is valid for case 31, because each case accepts only its own
                // tag.
                case  LAYOUT_ACTIVITYLOGIN: {
                    if ("layout/activity_login_0".equals(tag)) {
                        return new ActivityLoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLOGINDEVICEMANAGER: {
                    if ("layout/activity_logindevice_manager_0".equals(tag)) {
                        return new ActivityLogindeviceManagerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_logindevice_manager is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMANAGERDEVICE: {
                    if ("layout/activity_manager_device_0".equals(tag)) {
                        return new ActivityManagerDeviceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_manager_device is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMODIFYPHONE: {
                    if ("layout/activity_modify_phone_0".equals(tag)) {
                        return new ActivityModifyPhoneBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_modify_phone is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMODIFYPWD: {
                    if ("layout/activity_modify_pwd_0".equals(tag)) {
                        return new ActivityModifyPwdBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_modify_pwd is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPAYMENT: {
                    if ("layout/activity_payment_0".equals(tag)) {
                        return new ActivityPaymentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPERSONAL: {
                    if ("layout/activity_personal_0".equals(tag)) {
                        return new ActivityPersonalBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_personal is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYREALNAMECERTIFICATION: {
                    if ("layout/activity_real_name_certification_0".equals(tag)) {
                        return new ActivityRealNameCertificationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_real_name_certification is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRECORDLIST: {
                    if ("layout/activity_recordlist_0".equals(tag)) {
                        return new ActivityRecordlistBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_recordlist is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRENEWDEVICE: {
                    if ("layout/activity_renew_device_0".equals(tag)) {
                        return new ActivityRenewDeviceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_renew_device is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRENEWSINGLEDEVICE: {
                    if ("layout/activity_renew_single_device_0".equals(tag)) {
                        return new ActivityRenewSingleDeviceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_renew_single_device is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSDKPLUS: {
                    if ("layout/activity_sdk_plus_0".equals(tag)) {
                        return new ActivitySdkPlusBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_sdk_plus is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSETNEWDEVICE: {
                    if ("layout/activity_set_new_device_0".equals(tag)) {
                        return new ActivitySetNewDeviceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_set_new_device is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSETNEWDEVICEHISTORY: {
                    if ("layout/activity_set_new_device_history_0".equals(tag)) {
                        return new ActivitySetNewDeviceHistoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_set_new_device_history is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSTART: {
                    if ("layout/activity_start_0".equals(tag)) {
                        return new ActivityStartBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSYSTEMSETTING: {
                    if ("layout/activity_system_setting_0".equals(tag)) {
                        return new ActivitySystemSettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_system_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYTEST: {
                    if ("layout/activity_test_0".equals(tag)) {
                        return new ActivityTestBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYUPGRADECHOOSEDEVICE: {
                    if ("layout/activity_upgrade_choose_device_0".equals(tag)) {
                        return new ActivityUpgradeChooseDeviceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_upgrade_choose_device is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYUPGRADEDEVICE: {
                    if ("layout/activity_upgrade_device_0".equals(tag)) {
                        return new ActivityUpgradeDeviceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_upgrade_device is invalid. Received: " + tag);
                }
                // Every branch uses the same tag pattern: "layout/", then the resource name, then
                // "_0". Each branch accepts only that one string and has no alternative tag.
                case  LAYOUT_ADAPTERPHONE4ITEM: {
                    if ("layout/adapter_phone_4item_0".equals(tag)) {
                        return new AdapterPhone4itemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_phone_4item is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERPHONE9ITEM: {
                    if ("layout/adapter_phone_9item_0".equals(tag)) {
                        return new AdapterPhone9itemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_phone_9item is invalid. Received: " + tag);
                }
                // adapter_phone_item, adapter_phone_4item and adapter_phone_9item are separate
                // layouts with separate numbers (51, 49 and 50) and separate tags. A view inflated
                // from one cannot be bound through another's branch, because the tag test is
                // exact.
                case  LAYOUT_ADAPTERPHONEITEM: {
                    if ("layout/adapter_phone_item_0".equals(tag)) {
                        return new AdapterPhoneItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_phone_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERPHONEITEMDEMO: {
                    if ("layout/adapter_phone_item_demo_0".equals(tag)) {
                        return new AdapterPhoneItemDemoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_phone_item_demo is invalid. Received: " + tag);
                }
                case  LAYOUT_CHOOSEDEVICETYPEPOPWINDOW: {
                    if ("layout/choose_device_type_popwindow_0".equals(tag)) {
                        return new ChooseDeviceTypePopwindowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for choose_device_type_popwindow is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGACTIVATECODERENEW: {
                    if ("layout/dialog_activate_code_renew_0".equals(tag)) {
                        return new DialogActivateCodeRenewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_activate_code_renew is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGCHOOSEDEVICES: {
                    if ("layout/dialog_choose_devices_0".equals(tag)) {
                        return new DialogChooseDevicesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_choose_devices is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGDEVICETRANSFERNOTICE: {
                    if ("layout/dialog_device_transfer_notice_0".equals(tag)) {
                        return new DialogDeviceTransferNoticeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_device_transfer_notice is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGDEVICETRANSFERSUCCESS: {
                    if ("layout/dialog_device_transfer_success_0".equals(tag)) {
                        return new DialogDeviceTransferSuccessBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_device_transfer_success is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGPROTOCOLAGREEMENT: {
                    if ("layout/dialog_protocol_agreement_0".equals(tag)) {
                        return new DialogProtocolAgreementBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_protocol_agreement is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGSETNEWDEVICEDETAIL: {
                    if ("layout/dialog_set_new_device_detail_0".equals(tag)) {
                        return new DialogSetNewDeviceDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_set_new_device_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGTEMPLATECREATETWICECONFIRM: {
                    if ("layout/dialog_template_create_twice_confirm_0".equals(tag)) {
                        return new DialogTemplateCreateTwiceConfirmBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_template_create_twice_confirm is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGWECHATCUSTOM: {
                    if ("layout/dialog_wechat_custom_0".equals(tag)) {
                        return new DialogWechatCustomBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_wechat_custom is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCLOUD: {
                    if ("layout/fragment_cloud_0".equals(tag)) {
                        return new FragmentCloudBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_cloud is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCLOUDDEMO: {
                    if ("layout/fragment_cloud_demo_0".equals(tag)) {
                        return new FragmentCloudDemoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_cloud_demo is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMINE: {
                    if ("layout/fragment_mine_0".equals(tag)) {
                        return new FragmentMineBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
                }
                case  LAYOUT_INDEXPOPWINDOW: {
                    if ("layout/index_popwindow_0".equals(tag)) {
                        return new IndexPopwindowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for index_popwindow is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTDEVICEMANAGERICON: {
                    if ("layout/layout_device_manager_icon_0".equals(tag)) {
                        return new LayoutDeviceManagerIconBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_device_manager_icon is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTPHONE4ITEM: {
                    if ("layout/layout_phone_4item_0".equals(tag)) {
                        return new LayoutPhone4itemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_phone_4item is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTPHONE9ITEM: {
                    if ("layout/layout_phone_9item_0".equals(tag)) {
                        return new LayoutPhone9itemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_phone_9item is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTTITLE: {
                    if ("layout/layout_title_0".equals(tag)) {
                        return new LayoutTitleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_title is invalid. Received: " + tag);
                }
                // layout_title, layout_title_no_status_bar and
                // layout_title_no_status_bar_with_progress share a prefix but are matched by
                // full-string equality. For example, "layout/layout_title_0" never satisfies the
                // branches for 70 or 71.
                case  LAYOUT_LAYOUTTITLENOSTATUSBAR: {
                    if ("layout/layout_title_no_status_bar_0".equals(tag)) {
                        return new LayoutTitleNoStatusBarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_title_no_status_bar is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTTITLENOSTATUSBARWITHPROGRESS: {
                    if ("layout/layout_title_no_status_bar_with_progress_0".equals(tag)) {
                        return new LayoutTitleNoStatusBarWithProgressBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_title_no_status_bar_with_progress is invalid. Received: " + tag);
                }
                // Last branch, local number 72. After the switch, control reaches return null only
                // when the lookup gave 0.
                case  LAYOUT_POPUPWINDOWINDEX: {
                    if ("layout/popup_window_index_0".equals(tag)) {
                        return new PopupWindowIndexBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for popup_window_index is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP. Every known id either
        // returns a binding or throws above.
        return null;
    }

    /**
     * Variant for a layout whose root is passed as several views; it reads the tag from views[0]
     * only. No layout in this table has a case in its switch. A known id with a tagged first view
     * therefore returns null, a known id with an untagged first view throws, and unknown ids
     * return null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Checked before any lookup so that the views[0] access below cannot go out of bounds. A
        // null or empty array gives null without consulting the table.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same translation as in the single-view method, giving 0 for any id not in the table.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is consulted; the other views in the array are never
            // examined.
            final Object tag = views[0].getTag();
            if(tag == null) {
                // Same hard failure as in the single-view method, raised before the switch. Even
                // with no case to match, a known layout whose first view has no tag throws.
                throw new RuntimeException("view must have a tag");
            }
            // This switch has no case labels, so every local number passes through it and the
            // method continues to the null return.
            switch(localizedLayoutId) {
            }
        }
        // Unknown ids, a null or empty array, and every known layout with a tagged first view all
        // end here.
        return null;
    }

    /**
     * Works in the inverse direction, from a root tag string to an R.layout id, using
     * InnerLayoutIdLookup. A null tag and an unknown tag both give 0. Example:
     * "layout/activity_login_0" gives R.layout.activity_login, and passing that id to
     * getDataBinder with a view carrying the same tag yields ActivityLoginBindingImpl. The two
     * tables round-trip this way for every layout listed.
     */
    @Override
    public int getLayoutId(String tag) {
        // Handled before the map lookup. HashMap would accept a null key, but no entry uses one,
        // so the result would be 0 either way. Returning early also means a null tag never
        // triggers InnerLayoutIdLookup's initialization.
        if (tag == null) {
            return 0;
        }
        // The first access here runs InnerLayoutIdLookup's static initializer, so the 72-entry map
        // is built the first time a tag is looked up, not when this class loads. A miss gives a
        // null Integer, which would throw if unboxed directly, so it is tested before returning.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Turns a binding-variable id into its name. Only ids 0 and 1 are known, giving "_all" and
     * "viewModel". SparseArray.get returns null for any other id, and that null is passed straight
     * back to the caller.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // The first call here runs InnerBrLookup's static initializer, so the two names are stored
        // only once a name is asked for.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Returns a fresh list of four new mapper instances on every call; nothing here caches them.
     * The list's initial capacity of 4 matches the four add calls, so it never grows while being
     * filled.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // The remaining three mappers come from other packages and are each built with a
        // no-argument constructor. The list order is the order of these add calls.
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.smart.oem.basemodule.DataBinderMapperImpl());
        result.add(new com.smart.oem.sdk.plus.ui.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holder for the binding-variable name table. As a nested static class it is initialized only
     * on first use, which in this class is convertBrIdToString.
     */
    private static class InnerBrLookup {
        /**
         * Capacity 2 matches the two entries below. Keys are variable ids and values are the names
         * returned by convertBrIdToString.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(2);

        static {
            // Id 0 maps to "_all" and id 1 to "viewModel". Any other id has no entry, so
            // convertBrIdToString returns null for it.
            sKeys.put(0, "_all");
            sKeys.put(1, "viewModel");
        }
    }

    /**
     * Holder for the tag-to-layout map, whose static initializer runs on the first getLayoutId
     * call with a non-null tag. Each key is the same literal that getDataBinder compares against
     * for that layout. Each value is the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps back to
     * the local number. Both tables must list the same 72 layouts for getLayoutId and
     * getDataBinder to agree.
     */
    private static class InnerLayoutIdLookup {
        /**
         * HashMap rounds the requested capacity of 72 up to 128 buckets. With the default load
         * factor of 0.75 it resizes only past 96 entries, so the 72 puts below fit without a
         * rehash. All writes happen during class initialization, which the JVM runs once and
         * completes before any other thread can read the field.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(72);

        static {
            // Every key starts with "layout/" and ends with "_0", matching the tag strings tested
            // in getDataBinder. A key that differed by even one character from the tested string
            // would let getLayoutId return an id whose binding getDataBinder then rejects with
            // IllegalArgumentException.
            sKeys.put("layout/account_add_layout_0", com.smart.oem.client.R.layout.account_add_layout);
            sKeys.put("layout/account_item_layout_0", com.smart.oem.client.R.layout.account_item_layout);
            sKeys.put("layout/account_manage_layout_0", com.smart.oem.client.R.layout.account_manage_layout);
            sKeys.put("layout/activity_aboutus_0", com.smart.oem.client.R.layout.activity_aboutus);
            sKeys.put("layout/activity_account_cancel_0", com.smart.oem.client.R.layout.activity_account_cancel);
            sKeys.put("layout/activity_activate_code_history_0", com.smart.oem.client.R.layout.activity_activate_code_history);
            sKeys.put("layout/activity_active_code_0", com.smart.oem.client.R.layout.activity_active_code);
            sKeys.put("layout/activity_agreement_0", com.smart.oem.client.R.layout.activity_agreement);
            sKeys.put("layout/activity_aliim_help_0", com.smart.oem.client.R.layout.activity_aliim_help);
            sKeys.put("layout/activity_author_codeenter_0", com.smart.oem.client.R.layout.activity_author_codeenter);
            sKeys.put("layout/activity_author_phone_0", com.smart.oem.client.R.layout.activity_author_phone);
            sKeys.put("layout/activity_authori_code_0", com.smart.oem.client.R.layout.activity_authori_code);
            sKeys.put("layout/activity_authori_detail_0", com.smart.oem.client.R.layout.activity_authori_detail);
            sKeys.put("layout/activity_authorimanage_0", com.smart.oem.client.R.layout.activity_authorimanage);
            sKeys.put("layout/activity_buy_device_0", com.smart.oem.client.R.layout.activity_buy_device);
            sKeys.put("layout/activity_change_cloud_phone_0", com.smart.oem.client.R.layout.activity_change_cloud_phone);
            sKeys.put("layout/activity_choose_transfer_devices_0", com.smart.oem.client.R.layout.activity_choose_transfer_devices);
            sKeys.put("layout/activity_control_group_0", com.smart.oem.client.R.layout.activity_control_group);
            sKeys.put("layout/activity_device_clone_choose_device_0", com.smart.oem.client.R.layout.activity_device_clone_choose_device);
            sKeys.put("layout/activity_device_clone_history_0", com.smart.oem.client.R.layout.activity_device_clone_history);
            sKeys.put("layout/activity_device_clone_main_0", com.smart.oem.client.R.layout.activity_device_clone_main);
            sKeys.put("layout/activity_device_clone_template_0", com.smart.oem.client.R.layout.activity_device_clone_template);
            sKeys.put("layout/activity_device_transfer_0", com.smart.oem.client.R.layout.activity_device_transfer);
            sKeys.put("layout/activity_device_transger_history_0", com.smart.oem.client.R.layout.activity_device_transger_history);
            sKeys.put("layout/activity_forget_0", com.smart.oem.client.R.layout.activity_forget);
            sKeys.put("layout/activity_group_management_0", com.smart.oem.client.R.layout.activity_group_management);
            sKeys.put("layout/activity_group_setting_0", com.smart.oem.client.R.layout.activity_group_setting);
            sKeys.put("layout/activity_load_url_0", com.smart.oem.client.R.layout.activity_load_url);
            sKeys.put("layout/activity_login_0", com.smart.oem.client.R.layout.activity_login);
            sKeys.put("layout/activity_logindevice_manager_0", com.smart.oem.client.R.layout.activity_logindevice_manager);
            sKeys.put("layout/activity_main_0", com.smart.oem.client.R.layout.activity_main);
            sKeys.put("layout/activity_manager_device_0", com.smart.oem.client.R.layout.activity_manager_device);
            sKeys.put("layout/activity_modify_phone_0", com.smart.oem.client.R.layout.activity_modify_phone);
            sKeys.put("layout/activity_modify_pwd_0", com.smart.oem.client.R.layout.activity_modify_pwd);
            sKeys.put("layout/activity_payment_0", com.smart.oem.client.R.layout.activity_payment);
            sKeys.put("layout/activity_personal_0", com.smart.oem.client.R.layout.activity_personal);
            sKeys.put("layout/activity_real_name_certification_0", com.smart.oem.client.R.layout.activity_real_name_certification);
            sKeys.put("layout/activity_recordlist_0", com.smart.oem.client.R.layout.activity_recordlist);
            sKeys.put("layout/activity_renew_device_0", com.smart.oem.client.R.layout.activity_renew_device);
            sKeys.put("layout/activity_renew_single_device_0", com.smart.oem.client.R.layout.activity_renew_single_device);
            sKeys.put("layout/activity_sdk_plus_0", com.smart.oem.client.R.layout.activity_sdk_plus);
            sKeys.put("layout/activity_set_new_device_0", com.smart.oem.client.R.layout.activity_set_new_device);
            sKeys.put("layout/activity_set_new_device_history_0", com.smart.oem.client.R.layout.activity_set_new_device_history);
            sKeys.put("layout/activity_start_0", com.smart.oem.client.R.layout.activity_start);
            sKeys.put("layout/activity_system_setting_0", com.smart.oem.client.R.layout.activity_system_setting);
            sKeys.put("layout/activity_test_0", com.smart.oem.client.R.layout.activity_test);
            sKeys.put("layout/activity_upgrade_choose_device_0", com.smart.oem.client.R.layout.activity_upgrade_choose_device);
            sKeys.put("layout/activity_upgrade_device_0", com.smart.oem.client.R.layout.activity_upgrade_device);
            sKeys.put("layout/adapter_phone_4item_0", com.smart.oem.client.R.layout.adapter_phone_4item);
            sKeys.put("layout/adapter_phone_9item_0", com.smart.oem.client.R.layout.adapter_phone_9item);
            sKeys.put("layout/adapter_phone_item_0", com.smart.oem.client.R.layout.adapter_phone_item);
            sKeys.put("layout/adapter_phone_item_demo_0", com.smart.oem.client.R.layout.adapter_phone_item_demo);
            sKeys.put("layout/choose_device_type_popwindow_0", com.smart.oem.client.R.layout.choose_device_type_popwindow);
            sKeys.put("layout/dialog_activate_code_renew_0", com.smart.oem.client.R.layout.dialog_activate_code_renew);
            sKeys.put("layout/dialog_choose_devices_0", com.smart.oem.client.R.layout.dialog_choose_devices);
            sKeys.put("layout/dialog_device_transfer_notice_0", com.smart.oem.client.R.layout.dialog_device_transfer_notice);
            sKeys.put("layout/dialog_device_transfer_success_0", com.smart.oem.client.R.layout.dialog_device_transfer_success);
            sKeys.put("layout/dialog_protocol_agreement_0", com.smart.oem.client.R.layout.dialog_protocol_agreement);
            sKeys.put("layout/dialog_set_new_device_detail_0", com.smart.oem.client.R.layout.dialog_set_new_device_detail);
            sKeys.put("layout/dialog_template_create_twice_confirm_0", com.smart.oem.client.R.layout.dialog_template_create_twice_confirm);
            sKeys.put("layout/dialog_wechat_custom_0", com.smart.oem.client.R.layout.dialog_wechat_custom);
            sKeys.put("layout/fragment_cloud_0", com.smart.oem.client.R.layout.fragment_cloud);
            sKeys.put("layout/fragment_cloud_demo_0", com.smart.oem.client.R.layout.fragment_cloud_demo);
            sKeys.put("layout/fragment_mine_0", com.smart.oem.client.R.layout.fragment_mine);
            sKeys.put("layout/index_popwindow_0", com.smart.oem.client.R.layout.index_popwindow);
            sKeys.put("layout/layout_device_manager_icon_0", com.smart.oem.client.R.layout.layout_device_manager_icon);
            sKeys.put("layout/layout_phone_4item_0", com.smart.oem.client.R.layout.layout_phone_4item);
            sKeys.put("layout/layout_phone_9item_0", com.smart.oem.client.R.layout.layout_phone_9item);
            sKeys.put("layout/layout_title_0", com.smart.oem.client.R.layout.layout_title);
            sKeys.put("layout/layout_title_no_status_bar_0", com.smart.oem.client.R.layout.layout_title_no_status_bar);
            sKeys.put("layout/layout_title_no_status_bar_with_progress_0", com.smart.oem.client.R.layout.layout_title_no_status_bar_with_progress);
            // Last of the 72 entries. The keys are distinct strings, so no put replaces another,
            // and getLayoutId resolves exactly these 72 tags and nothing else.
            sKeys.put("layout/popup_window_index_0", com.smart.oem.client.R.layout.popup_window_index);
        }
    }
}
