/*
 * Implements the app-check link of an Uploader chain. It sends the request's package and MD5 to
 * checkApp, and passes the request on with the response attached when the code is 0, a next link
 * is set and the safety check passes. Otherwise the chain stops here without reporting anything;
 * exceptions are only logged.
 */
package com.smart.oem.sdk.plus.ui.service.upload;

import com.smart.oem.sdk.plus.ui.application.CommonService;
import com.smart.oem.sdk.plus.ui.bo.CheckAppBO;
import com.smart.oem.sdk.plus.ui.remote.rsp.FileCheckRsp;
import com.smart.oem.sdk.plus.ui.utils.LogKit;

public class CheckAppHandle extends Uploader{

    public CheckAppHandle(String task) {
        super(task);
    }

    @Override
    public void handle(UploadRequest request, CommonService commonService) {
        CheckAppBO checkAppBO = new CheckAppBO();
        checkAppBO.setAppPackage(request.getAppPackage());
        checkAppBO.setMd5(request.getMd5());
        FileCheckRsp rsp = null;
        try {
            rsp = commonService.checkApp(checkAppBO);
        } catch (Exception e) {
            LogKit.e(getClass(),e,"APP上传检查请求异常");
        }
        if(rsp != null &&  rsp.getCode() == 0 && next != null && rsp.getData().isSafeCheck()){
            request.setRsp(rsp);
            next.handle(request,commonService);
        }
    }
}
