/*
 * Drives the login screen, which either hands off to the carrier one-key authorization page
 * through JVerificationInterface or falls back to an in-app form that logs in by phone plus SMS
 * code or phone plus password. initData reads the launch extras, starts the one-key attempt, wires
 * the form and observes the view model's code and login results; login outcomes from both flows
 * arrive through loginSucData, whose "true" value closes this screen, either to MainActivity or
 * back to the caller with result 10008. The flags loginWay, forResult, isBackClick and
 * isOtherLogin are shared by the form handlers and the SDK callbacks, and they decide the form
 * mode, whether to return a result, and whether closing the authorization page also finishes this
 * activity. Saved accounts from AccountManageModel and AccountManageDialog prefill the phone and
 * the Base64-decoded password.
 */
package com.smart.oem.client.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jiguang.verifysdk.api.PrivacyBean;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.smart.oem.basemodule.base.AppViewModelFactory;
import com.smart.oem.basemodule.base.BaseActivity;
import com.smart.oem.basemodule.base.BaseApplication;
import com.smart.oem.basemodule.net.NetConfig;
import com.smart.oem.basemodule.net.Repository;
import com.smart.oem.basemodule.util.CountDownTimerUtils;
import com.smart.oem.basemodule.util.Utils;
import com.smart.oem.client.Constant;
import com.smart.oem.client.MainActivity;
import com.smart.oem.client.R;
import com.smart.oem.client.account.AccountManageDialog;
import com.smart.oem.client.account.AccountManageModel;
import com.smart.oem.client.account.ISelectedAccount;
import com.smart.oem.client.bean.AccountBean;
import com.smart.oem.client.databinding.ActivityLoginBinding;
import com.smart.oem.client.util.Base64Util;
import com.smart.oem.client.view.ProtocolAgreementDialog;
import com.smart.oem.client.vm.LoginViewModule;
import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity<ActivityLoginBinding, LoginViewModule> implements ISelectedAccount {
    /**
     * The two values of loginWay; because they are just false and true, the switch button flips
     * modes with a plain boolean negation.
     */
    private static final boolean LOGIN_VERY_CODE = false;//验证码登录
    private static final boolean LOGIN_PASSWORD = true;//密码登录
    /**
     * 密码登录 or 验证码登录
     */
    private boolean loginWay = LOGIN_VERY_CODE;
    /**
     * 是否请求账号列表
     */
    private boolean needLoadAccountList = true;
    private Handler mHandler;

    /**
     * 是否需要返回
     */
    private boolean forResult = false;
    /**
     * Created anew after each successful code request and cancelled in onDestroy so the countdown
     * stops touching the button once the screen is gone.
     */
    CountDownTimerUtils mCountDownTimerUtils;
    /**
     * Kept in a field because it is registered with observeForever, which is not tied to the
     * lifecycle; onDestroy needs this reference to remove it.
     */
    private Observer<Object> loginSucObserver;

    /**
     * Everything depends on forResult and loginWay, so the extras are read first; initOneKeyLogin
     * then uses forResult to decide whether to try one-key login at all.
     */
    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // Opening from "AccountManage" forces password mode, skips the saved-account list and
            // makes a successful login return a result to the caller instead of opening
            // MainActivity.
            if (TextUtils.equals("AccountManage", bundle.getString("from"))) {
                loginWay = LOGIN_PASSWORD;
                needLoadAccountList = false;
                forResult = true;
            }
        }
        // Granted before initOneKeyLogin, which calls into the verification SDK.
        JCollectionAuth.setAuth(LoginActivity.this, true);
        //初始化一键登录
        initOneKeyLogin();
        mHandler = new Handler();
        //忘记密码
        binding.activityForgetPwdTv.setOnClickListener(v -> {
            startActivity(new Intent(this, ForgetPwdActivity.class));
        });
        //更新视图
        setUpView(loginWay);
        //登录方式切换
        binding.llLoginTypeSwitch.setOnClickListener(v -> {
            // setUpView also calls setUpAgreement and unchecks the agreement box, so every mode
            // switch clears the user's consent.
            setUpAgreement();
            loginWay = !loginWay;
            setUpView(loginWay);
        });
        setUpAgreement();
        //获取验证码
        binding.activityGetCodeTv.setOnClickListener(v -> {
            // The phone is trimmed and only its length is checked: "1381234567" (10 chars) is
            // rejected, while any 11 characters pass.
            String account = binding.activityPhoneNumEdt.getText().toString().trim();
            if (account.isEmpty()) {
                Utils.showToast(getString(R.string.login_input_phone));
                return;
            }
            if (account.length() != 11) {
                Utils.showToast(getString(R.string.login_toast_phone_incorrect_tip));
                return;
            }
            // Consent is only demanded when at least one statement exists; the dialog's Runnable
            // ticks the box and continues exactly like the direct path below.
            if (null != Constant.STATEMENT_NAME_LIST && Constant.STATEMENT_NAME_LIST.length > 0 && !binding.activityAgreementCb.isChecked()) {
                ProtocolAgreementDialog.showDialog(this, new Runnable() {
                    @Override
                    public void run() {
                        binding.activityAgreementCb.setChecked(true);
                        // The button stays disabled until codeData reports back, which blocks
                        // repeated requests while one is in flight.
                        binding.activityGetCodeTv.setEnabled(false);
                        viewModel.getCode(account, 1);
                    }
                });
                return;
            }
            binding.activityGetCodeTv.setEnabled(false);
            viewModel.getCode(account, 1);
        });
        // The button is re-enabled for any result; only 1 starts the countdown, a 60000 ms run
        // ticking every 1000 ms, so 60 ticks.
        viewModel.codeData.observe(this, data -> {
            binding.activityGetCodeTv.setEnabled(true);
            if (1 == data) {
                mCountDownTimerUtils = new CountDownTimerUtils(binding.activityGetCodeTv, 60000, 1000);
                mCountDownTimerUtils.start();
            }
        });
        loginSucObserver = data -> {
            // Re-enabled for any value so a failed attempt lets the user retry; only the string
            // "true" counts as success.
            binding.activityLoginBtn.setEnabled(true);
            if ("true".equals(data)) {
                if (forResult) {
                    setResult(10008);
                    finish();
                } else {
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    finish();
                }
                //终止一键登录
                JVerificationInterface.dismissLoginAuthActivity();
            }
        };
        // Observes without a lifecycle owner, so it also receives results while this activity is
        // not started; removed again in onDestroy.
        viewModel.loginSucData.observeForever(loginSucObserver);
        binding.activityLoginBtn.setOnClickListener(v -> {
            // The mode is read from the code container's visibility, which setUpView keeps in step
            // with loginWay.
            if (binding.activityLoginCodeCyt.getVisibility() == View.VISIBLE) {
                loginCode();
            } else {
                loginWithPwd();
            }
        });
        binding.tvLoginTitle.setOnClickListener(v -> {
        });
        // 点击其他部分，隐藏输入法
        binding.parentLlyt.setOnClickListener(v -> {
            // Tapping the background hides the soft keyboard.
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binding.parentLlyt.getWindowToken(), 0);
        });
        // The selector icon is shown before loading and hidden again if the list comes back empty.
        if (needLoadAccountList) {
            binding.ivSelect.setVisibility(View.VISIBLE);
            AccountManageModel accountManageModel = new ViewModelProvider(this,
                    new AppViewModelFactory(BaseApplication.getApplication(), Repository.getRepository())).get(AccountManageModel.class);
            accountManageModel.accountList.observe(this, new Observer<ArrayList<AccountBean>>() {
                @Override
                public void onChanged(ArrayList<AccountBean> accountBeans) {
                    if (null != accountBeans && accountBeans.size() > 0) {
                        binding.ivSelect.setVisibility(View.VISIBLE);
                        // Setting the phone fires the phone TextWatcher, which clears the password
                        // field, so the password must be filled after the phone, as here.
                        binding.activityPhoneNumEdt.setText(accountBeans.get(0).getMobile());
                        if (!TextUtils.isEmpty(accountBeans.get(0).getPwd())) {
                            try {
                                // A password that fails to decode is only logged and the field
                                // stays empty.
                                binding.activityLoginPwdEdt.setText(Base64Util.decode(accountBeans.get(0).getPwd()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        binding.ivSelect.setVisibility(View.GONE);
                    }
                }
            });
            // Loaded after the observer is attached so the first result is caught.
            accountManageModel.loadAll();
        } else {
            binding.ivSelect.setVisibility(View.GONE);
        }

    }

    /**
     * Decides whether the back arrow is shown and what it does: in result mode it finishes; after
     * a successful pre-login it reopens the one-key page; otherwise it is hidden.
     */
    private void setUpTitle() {
        if (forResult) {
            binding.layoutTitle.imageBack.setVisibility(View.VISIBLE);
            binding.layoutTitle.imageBack.setOnClickListener(v -> {
                isBackClick = true;
                finish();
            });
        } else {
            if (Constant.isPreLogin) {
                binding.layoutTitle.imageBack.setVisibility(View.VISIBLE);
                binding.layoutTitle.imageBack.setOnClickListener(v -> {
                    // isBackClick makes a failed one-key attempt started from here finish the
                    // activity instead of leaving this form.
                    isBackClick = true;
                    oneKeyLogin();
                });
            } else {
                binding.layoutTitle.imageBack.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 切换登录方式
     *
     * @param loginWay true 为密码登录，false 为验证码登录
     */
    private void setUpView(boolean loginWay) {
        // Rebuilds the agreement text and resets the checkbox, then shows the widgets of the
        // chosen mode and hides those of the other.
        setUpAgreement();
        //密码登录
        if (loginWay) {
            binding.tvLoginTitle.setText(getString(R.string.login_way_pwd));
            binding.tvLoginSubTitle.setText("");
            binding.activityForgetPwdTv.setVisibility(View.VISIBLE);
            binding.activityForgetPwdTv.setEnabled(true);
            binding.activityForgetPwdTv.setClickable(true);
            binding.tvCountryCode.setVisibility(View.GONE);
            binding.activityLoginCodeCyt.setVisibility(View.GONE);
            binding.activityLoginPwdClt.setVisibility(View.VISIBLE);
            binding.activityLoginTypeTv.setText(getString(R.string.login_way_code));
            binding.activityLoginBtn.setText(getString(R.string.login_login));
            binding.activityLoginSwitchIv.setImageResource(R.mipmap.login_icon_yzm);
            binding.activityAgreementCb.setChecked(false);
        } else {//验证码登录
            binding.tvLoginTitle.setText(getString(R.string.login_title));
            binding.tvLoginSubTitle.setText(getString(R.string.login_sub_title));
            binding.activityLoginCodeCyt.setVisibility(View.VISIBLE);
            binding.tvCountryCode.setVisibility(View.VISIBLE);
            binding.activityForgetPwdTv.setVisibility(View.INVISIBLE);
            binding.activityForgetPwdTv.setEnabled(false);
            binding.activityForgetPwdTv.setClickable(false);
            binding.activityLoginPwdClt.setVisibility(View.GONE);
            binding.activityLoginTypeTv.setText(getString(R.string.login_way_pwd));
            binding.activityLoginBtn.setText(getString(R.string.login_register_login));
            binding.activityLoginSwitchIv.setImageResource(R.mipmap.regsiter_icon_mm1);
            binding.activityAgreementCb.setChecked(false);
        }
        // Click listeners are replaced on each call, but addTextChangedListener appends, so each
        // mode switch adds another pair of watchers; their effects repeat harmlessly.
        binding.ivSelect.setOnClickListener(v -> {
            String phone = binding.activityPhoneNumEdt.getText().toString();
            // The dialog gets the current phone and this activity as its ISelectedAccount
            // callback, which ends in selected, lastFirst or clear.
            AccountManageDialog dialog = new AccountManageDialog(phone, this);
            dialog.show(getSupportFragmentManager(), "AccountManageDialog");
        });
        binding.ivClear.setOnClickListener(v -> {
            binding.activityPhoneNumEdt.setText("");
        });
        binding.ivPwdClear.setOnClickListener(v -> {
            binding.activityLoginPwdEdt.setText("");
        });
        binding.ivEyes.setOnClickListener(v -> {
            // Toggles between exactly TYPE_TEXT_VARIATION_PASSWORD and TYPE_CLASS_TEXT combined
            // with that variation, swapping the eye icon each time.
            if (binding.activityLoginPwdEdt.getInputType() != InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                binding.ivEyes.setImageResource(R.mipmap.eye_fill);
                binding.activityLoginPwdEdt.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                // Changing the input type can move the cursor, so it is put back at the end of the
                // text.
                binding.activityLoginPwdEdt.setSelection(binding.activityLoginPwdEdt.getText().length());
            } else {
                binding.ivEyes.setImageResource(R.mipmap.eye_slash_fill);
                binding.activityLoginPwdEdt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                binding.activityLoginPwdEdt.setSelection(binding.activityLoginPwdEdt.getText().length());
            }
        });
        binding.activityPhoneNumEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any phone change, including programmatic setText, empties the password so a
                // password is never left paired with a different phone.
                binding.activityLoginPwdEdt.setText("");
                if (TextUtils.isEmpty(s.toString())) {
                    binding.ivClear.setVisibility(View.GONE);
                } else {
                    binding.ivClear.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.activityLoginPwdEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear and eye icons appear only while the password field has text.
                if (TextUtils.isEmpty(s.toString())) {
                    binding.ivPwdClear.setVisibility(View.GONE);
                    binding.ivEyes.setVisibility(View.GONE);
                } else {
                    binding.ivPwdClear.setVisibility(View.VISIBLE);
                    binding.ivEyes.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Validates phone then password, asks for consent if needed, and only then initializes
     * analytics and calls loginPwd with the login button disabled until loginSucData answers.
     */
    private void loginWithPwd() {
        String phone = binding.activityPhoneNumEdt.getText().toString().trim();
        String pwd = binding.activityLoginPwdEdt.getText().toString().trim();
        if (phone.isEmpty()) {
            Utils.showToast(getString(R.string.login_input_phone));
            return;
        }
        if (phone.length() != 11) {
            Utils.showToast(getString(R.string.login_toast_phone_incorrect_tip));
            return;
        }
        if (pwd.isEmpty()) {
            Utils.showToast(getString(R.string.login_toast_input_pwd));
            return;
        }
        if (null != Constant.STATEMENT_NAME_LIST && Constant.STATEMENT_NAME_LIST.length > 0 && !binding.activityAgreementCb.isChecked()) {
            ProtocolAgreementDialog.showDialog(this, () -> {
                binding.activityAgreementCb.setChecked(true);
                // Analytics initialization happens only after consent, so it is deferred into the
                // dialog's callback on that path.
                UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, this.getString(R.string.channel));
                binding.activityLoginBtn.setEnabled(false);
                viewModel.loginPwd(phone, pwd);
                // Client data is fetched alongside the login only while NetConfig.tenantId is
                // still empty.
                if (TextUtils.isEmpty(NetConfig.tenantId)) {
                    viewModel.getClientNoSecureData();
                }
            });
            return;
        }
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, this.getString(R.string.channel));
        binding.activityLoginBtn.setEnabled(false);
        viewModel.loginPwd(phone, pwd);
        if (TextUtils.isEmpty(NetConfig.tenantId)) {
            viewModel.getClientNoSecureData();
        }
    }

    /**
     * Same sequence as loginWithPwd, but validates the SMS code and calls verifyCodeLogin.
     */
    private void loginCode() {
        String phone = binding.activityPhoneNumEdt.getText().toString().trim();
        String code = binding.activityLoginCodeEdt.getText().toString().trim();
        if (phone.isEmpty()) {
            Utils.showToast(getString(R.string.login_input_phone));
            return;
        }
        if (phone.length() != 11) {
            Utils.showToast(getString(R.string.login_toast_phone_incorrect_tip));
            return;
        }
        if (code.isEmpty()) {
            Utils.showToast(getString(R.string.login_toast_input_code));
            return;
        }
        if (null != Constant.STATEMENT_NAME_LIST && Constant.STATEMENT_NAME_LIST.length > 0 && !binding.activityAgreementCb.isChecked()) {
            ProtocolAgreementDialog.showDialog(this, () -> {
                binding.activityAgreementCb.setChecked(true);
                UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, this.getString(R.string.channel));
                binding.activityLoginBtn.setEnabled(false);
                viewModel.verifyCodeLogin(phone, code);
                if (TextUtils.isEmpty(NetConfig.tenantId)) {
                    viewModel.getClientNoSecureData();
                }
            });
            return;
        }
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, this.getString(R.string.channel));
        binding.activityLoginBtn.setEnabled(false);
        viewModel.verifyCodeLogin(phone, code);
        if (TextUtils.isEmpty(NetConfig.tenantId)) {
            viewModel.getClientNoSecureData();
        }

    }


    /**
     * Each span opens AgreementActivity with the given agreementId; the colour override makes the
     * link text match the theme.
     */
    private ClickableSpan getUserClickSpan(String agreementId) {
        ClickableSpan protocolClickSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent agreement = new Intent(LoginActivity.this, AgreementActivity.class);
                agreement.putExtra("agreementId", agreementId);
                startActivity(agreement);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // The hex string is ARGB, so FF is full opacity.
                ds.setColor(Color.parseColor("#FF9F75EB"));
            }
        };
        return protocolClickSpan;
    }

    /**
     * 设置用户协议
     */
    private void setUpAgreement() {
        // Builds the consent text from Constant.STATEMENT_NAME_LIST: two or more entries give two
        // links, one entry gives one link, none hides the whole agreement row.
        String agreementTipStr = getString(R.string.login_agreement_tip);
        if (null != Constant.STATEMENT_NAME_LIST && Constant.STATEMENT_NAME_LIST.length > 1) {
            String userTip = Constant.STATEMENT_NAME_LIST[0].getTitle();
            String privaceTip = Constant.STATEMENT_NAME_LIST[1].getTitle();
            agreementTipStr = getString(R.string.login_agreement_tip, userTip, privaceTip);            //可点击的字符串
            SpannableString spannableString = new SpannableString(agreementTipStr);
            // Span offsets follow the title lengths: with two 4-character titles the first link
            // covers 6 to 12 and the second 9+4=13 to 11+4+4=19; they assume the layout of the
            // formatted string resource, so changing that resource means changing these numbers.
            spannableString.setSpan(getUserClickSpan(Constant.STATEMENT_NAME_LIST[0].getAgreementId()), 6, 8 + userTip.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(getUserClickSpan(Constant.STATEMENT_NAME_LIST[1].getAgreementId()), 9 + userTip.length(), 11 + userTip.length() + privaceTip.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            binding.activityAgreementTv.setGravity(Gravity.TOP);
            binding.activityAgreementTv.setMovementMethod(LinkMovementMethod.getInstance());
            binding.activityAgreementTv.setText(spannableString);
        } else if (null != Constant.STATEMENT_NAME_LIST && Constant.STATEMENT_NAME_LIST.length > 0) {
            String nameTip = Constant.STATEMENT_NAME_LIST[0].getTitle();
            agreementTipStr = getString(R.string.login_agreement__privace_tip, nameTip);
            //可点击的字符串
            SpannableString spannableString = new SpannableString(agreementTipStr);
            // With one 6-character title the link covers 6 to 8+6=14.
            spannableString.setSpan(getUserClickSpan(Constant.STATEMENT_NAME_LIST[0].getAgreementId()), 6, 8 + nameTip.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            binding.activityAgreementTv.setGravity(Gravity.TOP);
            binding.activityAgreementTv.setMovementMethod(LinkMovementMethod.getInstance());
            binding.activityAgreementTv.setText(spannableString);
        } else {
            // With no statements the login paths also skip the consent dialog, since their length
            // check fails.
            binding.activityCodeLoginAgreementLlyt.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown before the views go away.
        if (null != mCountDownTimerUtils) {
            mCountDownTimerUtils.cancel();
        }
        if (null != loginSucObserver) {
            // Needed because observeForever would otherwise keep this activity reachable after
            // destruction.
            viewModel.loginSucData.removeObserver(loginSucObserver);
        }
        isBackClick = false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }


    @Override
    public void selected(AccountBean item) {
        // Fills the password only in password mode; the phone is set first because its watcher
        // clears the password.
        if (null != item) {
            binding.activityPhoneNumEdt.setText(item.getMobile());
            if (loginWay == LOGIN_PASSWORD && !TextUtils.isEmpty(item.getPwd())) {
                try {
                    binding.activityLoginPwdEdt.setText(Base64Util.decode(item.getPwd()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void lastFirst(Integer index, AccountBean first) {
        // Only reacts when the entry at index 0 changed; the password is filled in either mode.
        if (index == 0) {
            binding.activityPhoneNumEdt.setText(first.getMobile());
            if (!TextUtils.isEmpty(first.getPwd())) {
                try {
                    binding.activityLoginPwdEdt.setText(Base64Util.decode(first.getPwd()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void clear() {
        // Called when no saved accounts remain, so the selector icon is hidden along with both
        // fields.
        binding.ivSelect.setVisibility(View.GONE);
        binding.activityPhoneNumEdt.setText("");
        binding.activityLoginPwdEdt.setText("");
    }


    /**
     * 一键登录
     */
    private boolean isBackClick;
    /**
     * Set when the user picks another login method on the authorization page, so the page's close
     * event then keeps this activity open with the form visible.
     */
    private boolean isOtherLogin;

    /**
     * In result mode the form is shown at once; otherwise, if the SDK is usable and initialized, a
     * pre-login with a 5000 ms timeout decides between the one-key page and the form, and the form
     * container is made visible only on the fallback paths.
     */
    private void initOneKeyLogin() {
        if (forResult) {
            binding.parentLlyt.setVisibility(View.VISIBLE);
            setUpTitle();
        } else {
            if (JVerificationInterface.checkVerifyEnable(this) && JVerificationInterface.isInitSuccess()) {
                JVerificationInterface.preLogin(this, 5000, new PreLoginListener() {
                    @Override
                    public void onResult(final int code, final String message, JSONObject jsonObject) {
                        Log.e("jiguang", "预取号 code = " + code + " content = " + message);
                        // Stored in a shared static so setUpTitle and oneKeyLogin can check it;
                        // only code 7000 counts as success here.
                        Constant.isPreLogin = code == 7000;
                        if (Constant.isPreLogin) {
                            oneKeyLogin();
                        } else {
                            binding.parentLlyt.setVisibility(View.VISIBLE);
                        }
                        // Runs after isPreLogin is set, since the back arrow's visibility and
                        // action depend on it.
                        setUpTitle();
                    }
                });
            } else {
                binding.parentLlyt.setVisibility(View.VISIBLE);
                setUpTitle();
            }
        }
    }

    private void oneKeyLogin() {
        // Without a successful pre-login the authorization page is not opened.
        if (!Constant.isPreLogin) return;
        // Reset on every opening so an earlier "other login" choice does not stop this page's
        // close event from finishing the activity.
        isOtherLogin = false;
        //设置授权页
        setUIConfig();
        LoginSettings loginSettings = new LoginSettings();
        //是否自动关闭授权页
        loginSettings.setAutoFinish(false);
        //授权页超时时间，单位 ms
        loginSettings.setTimeout(15000);
        loginSettings.setAuthPageEventListener(new AuthPageEventListener() {
            /**
             * UI交互事件监听
             * @param cmd 事件类型
             * @param msg 事件信息
             */
            @Override
            public void onEvent(int cmd, String msg) {
                Log.e("jiguang", "UI操作 cmd = " + cmd + " msg = " + msg);
                // A close finishes this activity unless the user chose another login method or the
                // activity is already finishing or destroyed.
                if (cmd == 1) {//授权页关闭
                    if (!LoginActivity.this.isFinishing() && !LoginActivity.this.isDestroyed()) {
                        if (!isOtherLogin) {
                            finish();
                        }
                    }
                }
            }
        });
        //请求授权
        JVerificationInterface.loginAuth(this, loginSettings, new VerifyListener() {
            /**
             * 一键登录流回调
             *
             * @param code     错误码，**6000**代表获取loginToken成功，其他失败
             * @param content  内容
             * @param operator 认证运营商
             */
            @Override
            public void onResult(int code, String content, String operator, JSONObject operatorReturn) {
                Log.e("jiguang", "一键登录 code = " + code + " content = " + content + " operator = " + operator);
                if (code == 6000) {
                    // The content is handed to the view model; the result comes back through
                    // loginSucData.
                    viewModel.oneKeyLogin(content);
                } else {
                    // Other codes finish the activity only when the page was reopened from the
                    // back arrow; a first failed attempt leaves the activity running.
                    if (isBackClick) {
                        finish();
                    }
                }
            }
        });
    }

    /**
     * 设置授权页面Ui
     */
    private void setUIConfig() {
        // Three custom views are inflated and placed with top margins given in dp and converted to
        // pixels; 502 dp on a 3.0 density screen becomes 1506 px.
        View otherLoginWayView = LayoutInflater.from(this).inflate(R.layout.view_other_login_way, null);
        RelativeLayout.LayoutParams otherLoginWayParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        otherLoginWayParams.setMargins(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 502, getResources().getDisplayMetrics()), 0, 0);
        otherLoginWayView.setLayoutParams(otherLoginWayParams);

        View oneKeyLoginTipView = LayoutInflater.from(this).inflate(R.layout.view_one_key_login_tip, null);
        RelativeLayout.LayoutParams oneKeyLoginTipParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        oneKeyLoginTipParams.setMargins(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 276, getResources().getDisplayMetrics()), 0, 0);
        oneKeyLoginTipView.setLayoutParams(oneKeyLoginTipParams);

        View oneKeyLoginTitleView = LayoutInflater.from(this).inflate(R.layout.view_one_key_login_title, null);
        RelativeLayout.LayoutParams oneKeyLoginTitleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        oneKeyLoginTitleParams.setMargins(0, 0, 0, 0);
        oneKeyLoginTitleView.setLayoutParams(oneKeyLoginTitleParams);

        List<PrivacyBean> privacyBeans = new ArrayList<>(2);
        String privacyUrl = NetConfig.getProtocolPrivacy();
        String userUrl = NetConfig.getProtocolUser();
        Log.e("jiguang", "privacyUrl = " + privacyUrl + " userUrl = " + userUrl);
        if (null != Constant.STATEMENT_NAME_LIST && Constant.STATEMENT_NAME_LIST.length > 1) {
            String firstTitle = Constant.STATEMENT_NAME_LIST[0].getTitle();
            String lastTitle = Constant.STATEMENT_NAME_LIST[1].getTitle();
            // Each link points at the privacy URL if its title contains "隐私" and at the user URL
            // otherwise.
            privacyBeans.add(new PrivacyBean(firstTitle, firstTitle.contains("隐私") ? privacyUrl : userUrl, ""));
            privacyBeans.add(new PrivacyBean(lastTitle, lastTitle.contains("隐私") ? privacyUrl : userUrl, ""));
        } else if (null != Constant.STATEMENT_NAME_LIST && Constant.STATEMENT_NAME_LIST.length > 0) {
            String firstTitle = Constant.STATEMENT_NAME_LIST[0].getTitle();
            privacyBeans.add(new PrivacyBean(firstTitle, firstTitle.contains("隐私") ? privacyUrl : userUrl, ""));
        }
        JVerifyUIConfig.Builder configBuilder = new JVerifyUIConfig.Builder()
                .setStatusBarColorWithNav(true)
                .setStatusBarColorWithNav(true)
                .setAuthBGImgPath("login_bg")
                .setNavColor(Color.TRANSPARENT)
                .setNavTextColor(Color.WHITE)
                .setNavReturnBtnHidden(true)
                .setNavText("")
                .setLogoWidth(88)
                .setLogoHeight(88)
                .setLogoHidden(false)
                .setLogoOffsetY(98)
                .setNumberColor(Color.BLACK)
                .setNumberSize(28)
                .setNumFieldOffsetY(226)
                .setNumberTextBold(true)
                .setSloganTextColor(Color.TRANSPARENT)
                .setSloganTextSize(14)
                .setSloganOffsetY(0)
                .setSloganOffsetY(276)
                .setLogBtnText("一键登录")
                .setLogBtnOffsetY(407)
                .setLogBtnWidth(380)
                .setLogBtnHeight(68)
                .setLogBtnTextColor(Color.WHITE)
                .setLogBtnTextSize(18)
                .setLogBtnTextBold(true)
                .setLogBtnImgPath("selector_one_key_login")
                .setPrivacyState(false)
                .setPrivacyTextCenterGravity(true)
                .setPrivacyCheckboxHidden(false)
                .setPrivacyTextSize(12)
                .setAppPrivacyColor(0xFF9B9B9B, 0XFF9F75EB)
                .setPrivacyMarginL(48)
                .setPrivacyMarginR(34)
                .setPrivacyText("我已阅读并同意", "，尚未注册的用户将会进行注册。")
                .setPrivacyWithBookTitleMark(true)
                .setPrivacyOffsetY(54)
                .setCheckedImgPath("icon_login_checked")
                .setUncheckedImgPath("icon_login_check")
                .setPrivacyCheckboxSize(16)
                .setPrivacyNameAndUrlBeanList(privacyBeans)
                .addCustomView(otherLoginWayView, false, new JVerifyUIClickCallback() {
                    // isOtherLogin is set before dismissing so the close event that follows does
                    // not finish this activity, and the form is shown beneath.
                    @Override
                    public void onClicked(Context context, View view) {
                        //其他登录方式
                        isOtherLogin = true;
                        binding.parentLlyt.setVisibility(View.VISIBLE);
                        JVerificationInterface.dismissLoginAuthActivity();
                    }
                })
                .addCustomView(oneKeyLoginTipView, false, null);
        if (forResult) {
            configBuilder.addNavControlView(oneKeyLoginTitleView, new JVerifyUIClickCallback() {
                @Override
                public void onClicked(Context context, View view) {
                    //标题
                    JVerificationInterface.dismissLoginAuthActivity();
                }
            });
        }
        JVerifyUIConfig config = configBuilder.build();
        // Applied to the SDK here; oneKeyLogin calls this method before loginAuth so the page
        // opens with this layout.
        JVerificationInterface.setCustomUIWithConfig(config);
    }
}
