/*
 * Maps this module's layout resource ids and root-view tags to the binding classes for seven
 * layouts. A static SparseIntArray turns each R.layout id into a local case number from 1 to 7.
 * getDataBinder switches on that number, checks that the root view carries the expected
 * "layout/<name>_0" tag, and constructs the matching binding. getLayoutId goes the other way, from
 * tag string to R.layout id. Layouts not listed here give null or 0, and collectDependencies names
 * three other mappers for the binding framework to consult.
 */
package com.smart.oem.sdk.plus.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.smart.oem.sdk.plus.ui.databinding.ActivitySdkUploadHistoryBindingImpl;
import com.smart.oem.sdk.plus.ui.databinding.ActivitySdkUploadMainBindingImpl;
import com.smart.oem.sdk.plus.ui.databinding.DialogAllFilePermissionBindingImpl;
import com.smart.oem.sdk.plus.ui.databinding.DialogAppListPermissionBindingImpl;
import com.smart.oem.sdk.plus.ui.databinding.DialogChooseCloudPhoneBindingImpl;
import com.smart.oem.sdk.plus.ui.databinding.FragmentAppUploadBindingImpl;
import com.smart.oem.sdk.plus.ui.databinding.FragmentFileUploadBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout appears in three places: a case number, a switch case fed by
 * INTERNAL_LAYOUT_ID_LOOKUP, and a tag string in InnerLayoutIdLookup. Adding it to only some of
 * them makes lookups by id and by tag disagree.
 */
@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Case numbers start at 1 because SparseIntArray.get returns 0 for a key it does not hold.
     * That keeps 0 free to mean the layout id belongs to no layout of this module.
     */
    private static final int LAYOUT_ACTIVITYSDKUPLOADHISTORY = 1;

    private static final int LAYOUT_ACTIVITYSDKUPLOADMAIN = 2;

    private static final int LAYOUT_DIALOGALLFILEPERMISSION = 3;

    private static final int LAYOUT_DIALOGAPPLISTPERMISSION = 4;

    private static final int LAYOUT_DIALOGCHOOSECLOUDPHONE = 5;

    private static final int LAYOUT_FRAGMENTAPPUPLOAD = 6;

    private static final int LAYOUT_FRAGMENTFILEUPLOAD = 7;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sdk_upload_history, LAYOUT_ACTIVITYSDKUPLOADHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sdk_upload_main, LAYOUT_ACTIVITYSDKUPLOADMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_all_file_permission, LAYOUT_DIALOGALLFILEPERMISSION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_app_list_permission, LAYOUT_DIALOGAPPLISTPERMISSION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choose_cloud_phone, LAYOUT_DIALOGCHOOSECLOUDPHONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_upload, LAYOUT_FRAGMENTAPPUPLOAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_file_upload, LAYOUT_FRAGMENTFILEUPLOAD);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: layoutId R.layout.fragment_app_upload gives 6, which selects
        // LAYOUT_FRAGMENTAPPUPLOAD. An id from another module gives 0, skips the whole block and
        // returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A listed layout whose root view has no tag throws, whereas an unlisted layout
            // quietly returns null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYSDKUPLOADHISTORY: {
                    // Only the "_0" tag is accepted for each layout. A view of the right layout
                    // carrying any other tag string fails with IllegalArgumentException, and the
                    // message names the tag it received.
                    if ("layout/activity_sdk_upload_history_0".equals(tag)) {
                        return new ActivitySdkUploadHistoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_sdk_upload_history is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSDKUPLOADMAIN: {
                    if ("layout/activity_sdk_upload_main_0".equals(tag)) {
                        return new ActivitySdkUploadMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_sdk_upload_main is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGALLFILEPERMISSION: {
                    if ("layout/dialog_all_file_permission_0".equals(tag)) {
                        return new DialogAllFilePermissionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_all_file_permission is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGAPPLISTPERMISSION: {
                    if ("layout/dialog_app_list_permission_0".equals(tag)) {
                        return new DialogAppListPermissionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_app_list_permission is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGCHOOSECLOUDPHONE: {
                    if ("layout/dialog_choose_cloud_phone_0".equals(tag)) {
                        return new DialogChooseCloudPhoneBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_choose_cloud_phone is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTAPPUPLOAD: {
                    if ("layout/fragment_app_upload_0".equals(tag)) {
                        return new FragmentAppUploadBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_app_upload is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTFILEUPLOAD: {
                    if ("layout/fragment_file_upload_0".equals(tag)) {
                        return new FragmentFileUploadBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_file_upload is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    /**
     * Variant for a binding that spans several root views. Its switch has no cases, so for a
     * listed layout it only checks that the first view is tagged and then returns null, just as it
     * does for an unlisted one.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Null or empty input returns null before views[0] is read, so an empty array never
        // reaches the index.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same answer as an unknown tag.
        if (tag == null) {
            return 0;
        }
        // Example: "layout/dialog_choose_cloud_phone_0" gives R.layout.dialog_choose_cloud_phone.
        // "layout/dialog_choose_cloud_phone_1" is absent from the map and gives 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 is known and gives "_all"; any other id returns null from SparseArray.get.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Each call builds a new list of fresh mapper instances; the capacity of 3 matches the
        // three adds.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.smart.oem.basemodule.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holds the single BR id name known to this mapper, under id 0.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    /**
     * Holds the same seven tag strings that getDataBinder checks, each mapped to its R.layout id.
     * As a nested class it is initialized on first use by getLayoutId.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

        static {
            sKeys.put("layout/activity_sdk_upload_history_0", com.smart.oem.sdk.plus.ui.R.layout.activity_sdk_upload_history);
            sKeys.put("layout/activity_sdk_upload_main_0", com.smart.oem.sdk.plus.ui.R.layout.activity_sdk_upload_main);
            sKeys.put("layout/dialog_all_file_permission_0", com.smart.oem.sdk.plus.ui.R.layout.dialog_all_file_permission);
            sKeys.put("layout/dialog_app_list_permission_0", com.smart.oem.sdk.plus.ui.R.layout.dialog_app_list_permission);
            sKeys.put("layout/dialog_choose_cloud_phone_0", com.smart.oem.sdk.plus.ui.R.layout.dialog_choose_cloud_phone);
            sKeys.put("layout/fragment_app_upload_0", com.smart.oem.sdk.plus.ui.R.layout.fragment_app_upload);
            sKeys.put("layout/fragment_file_upload_0", com.smart.oem.sdk.plus.ui.R.layout.fragment_file_upload);
        }
    }
}
