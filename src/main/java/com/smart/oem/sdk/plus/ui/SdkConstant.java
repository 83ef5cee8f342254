/*
 * String constants for a usage type and for the file and icon upload flow. They cover a size cap,
 * state values for the icon and file stages from MD5 through upload, save, push and install, and
 * error codes. FILE_UPLOAD_MAX_SIZE starts from a long literal, so 5 × 1024 × 1024 × 1024 =
 * 5,368,709,120 bytes is computed without the overflow an all-int product would hit past
 * 2,147,483,647.
 */
package com.smart.oem.sdk.plus.ui;

public class SdkConstant {
    /**
     * 使用类型-全部使用
     */
    public static final String TYPE_FULL = "FULL";

    /**
     * 使用类型-局部固定使用
     */
    public static final String TYPE_FIXED = "FIXED";

    /**
     * 游戏使用动态修改权限
     */
    @Deprecated
    public static final String TYPE_DYNAMIC = "DYNAMIC";

    /**
     * 游戏使用默认权限
     */
    public static final String TYPE_DEFAULT = "DEFAULT";

    /**
     * 文件、图标上传
     */
    public static class FileUploadConstant {
        /**
         * 选择云手机最大容量5g
         */
        public static final long FILE_UPLOAD_MAX_SIZE = 5L * 1024 * 1024 * 1024;

        /**
         * Icon states, each equal to its own name, cover MD5, uploading, saving and the final
         * upload result.
         */
        public static final String ICON_MD5_ING = "ICON_MD5_ING";
        public static final String ICON_MD5_FAIL = "ICON_MD5_FAIL";
        public static final String ICON_MD5_SUCCESS = "ICON_MD5_SUCCESS";
        public static final String ICON_UPLOADING = "ICON_UPLOADING";
        public static final String ICON_SAVE_SUCCESS = "ICON_SAVE_SUCCESS";
        public static final String ICON_SAVE_FAIL = "ICON_SAVE_FAIL";
        public static final String ICON_UPLOAD_SUCCESS = "ICON_UPLOAD_SUCCESS";
        public static final String ICON_UPLOAD_FAIL = "ICON_UPLOAD_FAIL";

        public static final String FILE_CREATE_SUCCESS = "FILE_CREATE_SUCCESS";
        public static final String FILE_CREATE_FAIL = "FILE_CREATE_FAIL";

        /**
         * File states follow the icon states stage for stage, with the FILE_CREATE pair above as
         * an extra step.
         */
        public static final String FILE_MD5_IMG = "FILE_MD5_IMG";
        public static final String FILE_MD5_SUCCESS = "FILE_MD5_SUCCESS";
        public static final String FILE_MD5_FAIL = "FILE_MD5_FAIL";
        public static final String FILE_UPLOADING = "FILE_UPLOADING";
        public static final String FILE_SAVE_SUCCESS = "FILE_SAVE_SUCCESS";
        public static final String FILE_SAVE_FAIL = "FILE_SAVE_FAIL";

        public static final String FILE_UPLOAD_SUCCESS = "FILE_UPLOAD_SUCCESS";
        public static final String FILE_UPLOAD_FAIL = "FILE_UPLOAD_FAIL";

        /**
         * Name and value differ here: the string that is actually held is "DOWNLOAD_SUCCESS", not
         * the constant's name.
         */
        public static final String FILE_PUSH_SUCCESS = "DOWNLOAD_SUCCESS";

        public static final String FILE_PUSH_SERVER_SUCCESS = "FILE_PUSH_SERVER_SUCCESS";
        public static final String FILE_PUSH_SERVER_FAIL = "FILE_PUSH_SERVER_FAIL";

        /**
         * Seven separate in-progress push values share one name stem; the numeric suffix only
         * tells them apart.
         */
        public static final String FILE_PUSHING_1 = "PUSH_ING";
        public static final String FILE_PUSHING_2 = "PUSH_SUCCESS";
        public static final String FILE_PUSHING_3 = "DOWNLOAD_ING";
        public static final String FILE_PUSHING_4 = "PROCESS_WAIT";
        public static final String FILE_PUSHING_5 = "TIMEOUT";
        public static final String FILE_PUSHING_6 = "TIMEOUT_RETRY";
        public static final String FILE_PUSHING_7 = "FILE_IDC_SYNCHING";

        public static final String FILE_INSTALLING = "INSTALL_ING";
        public static final String FILE_INSTALL_SUCCESS = "INSTALL_SUCCESS";
        public static final String FILE_INSTALL_FAIL = "INSTALL_FAIL";

        /**
         * FILE_PUSH_NO_READY holds the waiting value "PUSH_WAIT", while the five FILE_PUSH_FAIL
         * values below are distinct failure strings.
         */
        public static final String FILE_PUSH_NO_READY = "PUSH_WAIT";
        public static final String FILE_PUSH_FAIL_1 = "PUSH_FAIL";
        public static final String FILE_PUSH_FAIL_2 = "DOWNLOAD_FAIL";
        public static final String FILE_PUSH_FAIL_3 = "PROCESS_FAIL";
        public static final String FILE_PUSH_FAIL_4 = "TIMEOUT_END";
        public static final String FILE_PUSH_FAIL_5 = "PHONE_STATUS_ERROR";

        //上传文件错误码
        public static final String ERROR_ICON_MD5_FAIL = "-1000";
        /**
         * With ERROR_ICON_MD5_FAIL above, codes -1000 to -1004 cover the icon steps. They are
         * negative numbers held as strings, so "-1000" matches only as text, not as an int.
         */
        public static final String ERROR_ICON_FILE_NOT_FOUND = "-1001";
        public static final String ERROR_ICON_UPLOAD_FAIL = "-1002";
        public static final String ERROR_ICON_GET_UPLOAD_MODE_FAIL = "-1003";
        public static final String ERROR_ICON_SAVE_FAIL = "-1004";

        /**
         * Codes -1005 to -1011 repeat the icon codes for the file, then add creation and push
         * failures.
         */
        public static final String ERROR_FILE_MD5_FAIL = "-1005";
        public static final String ERROR_FILE_NOT_FOUND = "-1006";
        public static final String ERROR_FILE_UPLOAD_FAIL = "-1007";
        public static final String ERROR_FILE_GET_UPLOAD_MODE_FAIL = "-1008";
        public static final String ERROR_FILE_SAVE_FAIL = "-1009";
        public static final String ERROR_FILE_CREATE_FAIL = "-1010";
        public static final String ERROR_FILE_PUSH_FAIL = "-1011";

    }
}
