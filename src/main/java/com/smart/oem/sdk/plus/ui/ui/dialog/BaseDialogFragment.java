package com.smart.oem.sdk.plus.ui.ui.dialog;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the SDK's full-screen dialogs (FloatWindDialog), which build their own window in
 * onCreateView.
 */
public class BaseDialogFragment extends DialogFragment {
}
