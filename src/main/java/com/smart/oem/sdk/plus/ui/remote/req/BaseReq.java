package com.smart.oem.sdk.plus.ui.remote.req;

import java.io.Serializable;

/**
 * Body of a signed open-api request. CommonService signs the Gson JSON of the subclass's own
 * fields.
 */
public class BaseReq implements Serializable {
}
