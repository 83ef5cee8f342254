/*
 * Declares an empty class in the upload package, with no members.
 */
package com.smart.oem.sdk.plus.ui.service.upload;

public class UploadInstanceHandle {
}
