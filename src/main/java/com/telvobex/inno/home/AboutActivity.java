/*
 * Shows the about screen. It fills the version and date labels, strips underlines from three
 * link-styled text views, opens WebViewActivity from one view, and asks the Pgyer check endpoint
 * whether a newer build exists. The installed version comes from getAppVersionName as a
 * "name,code" string, which checkUpdate splits. checkUpdate runs once without prompting on create,
 * and again with isOpen true when the check-update view is tapped. Its result reaches the screen
 * only through showHasUpdate or a PgyUpdateManager registration.
 */
package com.telvobex.inno.home;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Spannable;
import android.view.View;
import android.widget.TextView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.telvobex.inno.R;
import com.telvobex.inno.base.BaseActivity;
import com.telvobex.inno.databinding.ActivityAboutBinding;
import com.telvobex.inno.usb_utils.StringResourceUtils;
import com.pgyersdk.update.PgyUpdateManager;
import com.socks.library.KLog;

public class AboutActivity extends BaseActivity {
    ActivityAboutBinding aboutBinding;

    @Override
    public void onCreateNew(Bundle savedInstanceState) {

        // The binding is set first because every later step in this method reads or writes its
        // views.
        aboutBinding = DataBindingUtil.setContentView(AboutActivity.this, R.layout.activity_about);

        setCenterText(StringResourceUtils.getStringFromId(R.string.tag_about));
        // Holds "name,code", the name empty when the package has none; checkUpdate splits it on the
        // comma.
        String appVersionName = getAppVersionName(AboutActivity.this);
        removeHyperLinkUnderline(aboutBinding.tvNetWorkBase);
        removeHyperLinkUnderline(aboutBinding.tvUseBookUrl);
        removeHyperLinkUnderline(aboutBinding.tvEmail);
        aboutBinding.tvDate.setText(StringResourceUtils.getStringFromId(R.string.version_date) + "2020-10-16");
        // A tap repeats the check with isOpen true, so a newer online build starts the
        // PgyUpdateManager flow instead of only changing the label.
        aboutBinding.tvCheckupdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkUpdate(appVersionName, true);
            }
        });
        aboutBinding.tvVersion.setText(StringResourceUtils.getStringFromId(R.string.version_v) + "1.0.57");
        // The automatic check passes isOpen false, which only changes the label text and the
        // view's visibility through showHasUpdate.
        checkUpdate(appVersionName, false);
        aboutBinding.tvLll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(AboutActivity.this, WebViewActivity.class));
            }
        });
    }

    /**
     * Posts the installed name and numeric code to the check endpoint, then compares the returned
     * build number with the local code. If the local code fails to parse it becomes 0, so any
     * positive online number then counts as newer.
     */
    private void checkUpdate(String versionInfo, boolean isOpen) {
        showLoading(StringResourceUtils.getStringFromId(R.string.update_check));
        KLog.e(versionInfo);
        // getAppVersionName always puts a comma in its result, so st has at least two entries even
        // with an empty name: ",12" splits into "" and "12".
        String[] st = versionInfo.split(",");
        String versionName = st[0];
        String versionCode = st[1];
        KLog.e(versionName + "   " + versionCode);
        int bcode = 0;
        try {
            bcode = Integer.parseInt(versionCode);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // bcode is copied into a final local because the anonymous listener can capture only
        // effectively final variables, and bcode is reassigned in the try.
        int finalBcode = bcode;
        AndroidNetworking.post("https://www.pgyer.com/apiv2/app/check").addBodyParameter("_api_key", "YOUR_PGYER_API_KEY").addBodyParameter("appKey", "YOUR_PGYER_APP_KEY").addBodyParameter("buildVersion", versionName).addBodyParameter("buildBuildVersion", bcode + "").setTag("checkUpdate").setPriority(Priority.MEDIUM).build().getAsObject(CheckUpdateBean.class, new ParsedRequestListener<CheckUpdateBean>() {
            @Override
            public void onResponse(CheckUpdateBean checkUpdateBean) {
                // Loading is hidden on both paths. When getData is null nothing else changes, so
                // the label keeps its earlier text.
                hideLoading();
                KLog.e(checkUpdateBean.getCode() + "");
                if (checkUpdateBean.getData() != null) {
                    //当前线上版本
                    int onlineVersion = 0;
                    try {
                        // A missing or non-numeric build number leaves onlineVersion at 0. For
                        // example, with local code 57, an online value of 58 shows the update
                        // label, while 0 reads as up to date.
                        onlineVersion = Integer.parseInt(checkUpdateBean.getData().getBuildVersionNo());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (!isOpen) {
                        showHasUpdate(onlineVersion > finalBcode);
                    } else {
                        // On a manual check with a newer build, the update manager is registered
                        // and the method returns without touching the label. Otherwise the
                        // comparison on the next call is always false, so the no-update text is
                        // shown.
                        if (onlineVersion > finalBcode) {
                            new PgyUpdateManager.Builder().register();
                            return;
                        }
                        showHasUpdate(onlineVersion > finalBcode);
                    }
                }
            }

            @Override
            public void onError(ANError anError) {
                hideLoading();
                // A network failure is shown the same way as having no update.
                showHasUpdate(false);
            }
        });
    }

    /**
     * true shows the update-available text and keeps the check-update view visible; false hides
     * that view and shows the up-to-date text.
     */
    private void showHasUpdate(boolean isupdate) {
        if (isupdate) {
            aboutBinding.tvCheckUpdateTag.setText(StringResourceUtils.getStringFromId(R.string.update_check_0));
            aboutBinding.tvCheckupdate.setVisibility(View.VISIBLE);
        } else {
            aboutBinding.tvCheckupdate.setVisibility(View.GONE);
            aboutBinding.tvCheckUpdateTag.setText(StringResourceUtils.getStringFromId(R.string.update_check_1));
        }
    }

    /**
     * Returns "versionName,versionCode"; the name part is empty when the version name is null or
     * empty. If the lookup throws, the result is ",0".
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        int versionCode = 0;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            versionCode = pi.versionCode;
            if (versionName == null || versionName.length() <= 0) {
                return "," + versionCode;
            }
        } catch (Exception e) {
            KLog.e("VersionInfo", "Exception", e);
        }
        return versionName + "," + versionCode;
    }

    /**
     * Only Spannable text gets the span, which covers the whole text; a plain string is left
     * unchanged. INCLUSIVE_EXCLUSIVE means text inserted at the start takes the span, and text
     * appended at the end does not.
     */
    private void removeHyperLinkUnderline(TextView textView) {
        CharSequence text = textView.getText();
        if (text instanceof Spannable) {
            Spannable s = (Spannable) textView.getText();
            s.setSpan(new NoUnderlineSpan(), 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }
}
