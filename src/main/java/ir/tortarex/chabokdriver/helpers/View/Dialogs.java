/*
 * Builds and shows the app's modal dialogs, each as a static method that creates a Dialog with
 * MyDialogTheme and a transparent window background, inflates a layout, applies the shared
 * typefaces from ApplicationClass, fills the texts and wires the buttons. Most of them also add
 * FLAG_SHOW_WHEN_LOCKED and FLAG_TURN_SCREEN_ON so they appear over the lock screen. The update
 * dialog does the most work. It either hands the URL to a chooser, or downloads the APK with
 * DownloadManager, polls its progress on a background thread into a seek bar, and then starts the
 * system installer. The other dialogs report message delivery, open location, data-roaming or
 * uninstall screens, place a support call, or page through help slides.
 */
package ir.tortarex.chabokdriver.helpers.View;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import ir.tortarex.chabokdriver.ApplicationClass;
import ir.tortarex.chabokdriver.Helper;
import ir.tortarex.chabokdriver.R;
import ir.tortarex.chabokdriver.helpers.Kotlin.ExtensionsUtils;
import ir.tortarex.chabokdriver.helpers.RetroPostHelper;
import ir.tortarex.chabokdriver.models.Rest.Send.SendDeliverMessageClass;
import ir.tortarex.chabokdriver.view.main.MainMapActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import timber.log.Timber;

public class Dialogs {

    /**
     * Instance-level wrapper that passes the same context and text to ExtensionsUtils.showToast;
     * the static methods below call ExtensionsUtils directly instead.
     */
    void showToast(Context context, String message){
        ExtensionsUtils.showToast(context, message);
    }

    //-----Message Dialog-----
    public static void MessageDialog(Activity activity, int deviceId, int messageId, String messageTitle, String messageBody) {
        // Shows a pushed message with an HTML body. Touching outside does not close it, and a
        // short tap on the button does not close it either; only the long-press handler below
        // dismisses it.
        Dialog dialog = new Dialog(activity, R.style.MyDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        dialog.setContentView(R.layout.dialog_message);
        // show() and the delivery report share one try, so if show() throws, the delivery
        // acknowledgement for this deviceId and messageId is skipped and the exception is only
        // printed, while the view setup below still runs.
        try {
            dialog.show();
            RetroPostHelper.sendMessageDeliver(activity, deviceId, messageId, new SendDeliverMessageClass(1, 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These lookups work after show() because setContentView has already attached the layout
        // to the dialog.
        Button messageBtnDialog = (Button) dialog.findViewById(R.id.btn_dlg);
        TextView messageTitleDialog = (TextView) dialog.findViewById(R.id.tv_title_dlg);
        TextView messageBodyDialog = (TextView) dialog.findViewById(R.id.tv_message_dlg);
        TextView tvReadEffect = dialog.findViewById(R.id.tvWaiting);

        messageTitleDialog.setTypeface(ApplicationClass.boldTypeFace);
        messageBodyDialog.setTypeface(ApplicationClass.globTypeFace);
        messageBtnDialog.setTypeface(ApplicationClass.globTypeFace);
        tvReadEffect.setTypeface(ApplicationClass.globTypeFace);

        messageTitleDialog.setText(messageTitle);

        // Only the last setMovementMethod call takes effect, so this scrolling method is replaced
        // further down by LinkMovementMethod, which also scrolls and makes links in the HTML
        // tappable.
        messageBodyDialog.setMovementMethod(new ScrollingMovementMethod());
        // From API 24 the single-argument Html.fromHtml is deprecated; FROM_HTML_MODE_LEGACY keeps
        // the same parsing on both branches.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            messageBodyDialog.setText(Html.fromHtml(messageBody, Html.FROM_HTML_MODE_LEGACY));
        } else {
            messageBodyDialog.setText(Html.fromHtml(messageBody));
        }
        messageBodyDialog.setMovementMethod(LinkMovementMethod.getInstance());


        messageBtnDialog.setText("تایید");
        // A short tap only animates the hint view. If it is not visible, the tap starts a 300 ms
        // ExpandCollapseAnimation, and 2000 ms later starts another one on the same view. While
        // the view is visible, further taps do nothing.
        messageBtnDialog.setOnClickListener(v -> {
            if (tvReadEffect.getVisibility() != View.VISIBLE) {
                ExpandCollapseAnimation.setHeightForWrapContent(activity,tvReadEffect);
                tvReadEffect.startAnimation(new ExpandCollapseAnimation(tvReadEffect, 300));
                // Handler() binds to the looper of the calling thread, which is the UI thread
                // inside a click listener. Any exception in the delayed animation is logged
                // through Timber rather than thrown.
                new Handler().postDelayed(() -> {
                    try {
                        ExpandCollapseAnimation.setHeightForWrapContent(activity,tvReadEffect);
                        tvReadEffect.startAnimation(new ExpandCollapseAnimation(tvReadEffect, 300));
                    } catch (Exception e) {
                        Timber.e( e);
                    }
                }, 2000);

            }
        });
        // The long press cancels notification id 11 and dismisses the dialog. Returning false
        // leaves the event unconsumed, so the short-click listener may still fire when the finger
        // lifts.
        messageBtnDialog.setOnLongClickListener(v -> {
            NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(11);
            dialog.dismiss();
            return false;
        });
    }

    //-----Update Dialog-----
    public static void UpdateDialog(Activity act, String title, String message, String appUrl, Boolean isForceToUpdate) {
        // The update dialog sets setCancelable(false), so neither back nor an outside touch closes
        // it. isForceToUpdate is unboxed in the checks below and must not be null.
        Dialog updateApnDialog = new Dialog(act, R.style.MyDialogTheme);
        updateApnDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        updateApnDialog.setCanceledOnTouchOutside(false);
        updateApnDialog.setCancelable(false);
        updateApnDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        updateApnDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        updateApnDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        updateApnDialog.setContentView(R.layout.dialog_update);
        updateApnDialog.show();
        Button btnDownload = (Button) updateApnDialog.findViewById(R.id.btn_download_in);
        Button btnDownloadOut = (Button) updateApnDialog.findViewById(R.id.btn_download_out);
        Button btnCancel = (Button) updateApnDialog.findViewById(R.id.btn2_dlg);
        TextView tvTitle = (TextView) updateApnDialog.findViewById(R.id.tv_title_dlg);
        TextView tvDetail = (TextView) updateApnDialog.findViewById(R.id.tv_message_dlg);
        AppCompatSeekBar mProgressBar = updateApnDialog.findViewById(R.id.progressView);
        btnDownload.setTypeface(ApplicationClass.globTypeFace);
        btnDownloadOut.setTypeface(ApplicationClass.globTypeFace);
        btnCancel.setTypeface(ApplicationClass.globTypeFace);
        tvTitle.setTypeface(ApplicationClass.boldTypeFace);
        tvDetail.setTypeface(ApplicationClass.globTypeFace);

        tvTitle.setText(title);
        tvDetail.setText(message);

        // A forced update hides the only cancel button, and the browser path below then leaves the
        // dialog open, so the user has no way to dismiss it.
        if (isForceToUpdate){
            btnCancel.setVisibility(View.GONE);
        }

        //Send your Intent
        btnDownloadOut.setOnClickListener(v -> {

            // appUrl opens through a chooser so the user can pick a browser or downloader.
            // NEW_TASK is set on the wrapped intent, not on the chooser.
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(appUrl));
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            act.startActivity(Intent.createChooser(i, "انتخاب برای دانلود"));
            // With a forced update the dialog stays on screen after the external app returns.
            if (!isForceToUpdate)
                updateApnDialog.dismiss();
        });

        //Send your Intent
        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mProgressBar.setVisibility(View.VISIBLE);
                // The file name is the last '/'-separated segment of appUrl. For example
                // "x/y/driver.apk" splits into [x, y, driver.apk] and gives "driver.apk". Any
                // query string remains part of the name.
                String[] look = appUrl.split("/");
                String apk_name = look[look.length - 1];

                // This is the same public Downloads path and name that the download request below
                // writes to, so an earlier download is found here. Only the file's existence is
                // checked.
                File apkFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), apk_name);

                if (apkFile.exists()) {

                    // For an existing file, a snackbar with an install action is shown instead of
                    // downloading again; the action calls installApk on the UI thread.
                    Snackbar snackbar = Snackbar.make(btnDownload, "این فایل دانلود شده است!", Snackbar.LENGTH_SHORT)
                            .setAction("نصب", view -> installApk(apkFile))
                            .setActionTextColor(ContextCompat.getColor(act, R.color.colorPrimaryDark1));

                    View snackbarView = snackbar.getView();
                    snackbarView.setBackgroundColor(ContextCompat.getColor(act, R.color.white));

                    TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                    TextView actionTextView = snackbarView.findViewById(R.id.snackbar_action);
                    textView.setTypeface(ApplicationClass.globTypeFace);
                    actionTextView.setTypeface(ApplicationClass.globTypeFace);
                    textView.setTextColor(ContextCompat.getColor(act, R.color.primaryText));
                    snackbar.show();
                    // The seek bar is filled to its maximum so an already-downloaded file reads as
                    // complete.
                    mProgressBar.setProgress(mProgressBar.getMax());
                } else {
                    try {
                        // The request saves to public Downloads under apk_name and shows a system
                        // notification only when it finishes. Any failure while building or
                        // enqueuing it falls to the catch below.
                        DownloadManager.Request request = new DownloadManager.Request(
                                Uri.parse(appUrl));

                        request.setDescription("Shipnow");
                        request.setTitle("Download");

                        request.allowScanningByMediaScanner();
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_ONLY_COMPLETION);
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, apk_name);

                        DownloadManager manager = (DownloadManager) act.getSystemService(Context.DOWNLOAD_SERVICE);
                        // refid identifies this download in the polling query that follows.
                        long refid = manager.enqueue(request);

                        // Poll the download manager and show the progress until the download ends
                        Thread thread = new Thread(() -> {
                            // Each pass queries the download by refid and updates the bar, with no
                            // wait between passes. The loop ends after a pass that sees
                            // STATUS_SUCCESSFUL or STATUS_FAILED, or as soon as the row is gone.
                            boolean downloading = true;
                            while (downloading) {
                                DownloadManager.Query q = new DownloadManager.Query();
                                q.setFilterById(refid);
                                Cursor cursor = manager.query(q);
                                // The download was removed (e.g. cancelled by the user)
                                if (!cursor.moveToFirst()) {
                                    // The cursor is closed here because the break skips the close
                                    // at the end of the loop body.
                                    cursor.close();
                                    break;
                                }
                                int bytes_downloaded = cursor.getInt(cursor
                                        .getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                                int bytes_total = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                                int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                                // The loop exits only after this pass finishes, so the final
                                // status still posts one last progress value.
                                if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
                                    downloading = false;
                                }

                                // A total of zero is skipped to avoid dividing by zero. The
                                // multiplication is done as a long so bytes*100 cannot overflow
                                // int on large files. For example, 3,500,000 of 7,000,000 bytes
                                // gives 350,000,000 / 7,000,000 = 50.
                                if (bytes_total != 0) {
                                    final int prog = (int) ((bytes_downloaded * 100L) / bytes_total);
                                    // The seek bar belongs to the UI thread, so each progress
                                    // value is posted through runOnUiThread.
                                    act.runOnUiThread(() -> mProgressBar.setProgress(prog));
                                }

                                cursor.close();
                            }
                            // This runs after success, failure or removal alike. installApk's
                            // existence check decides whether an installer is launched.
                            File apk_downloaded_file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), apk_name);
                            installApk(apk_downloaded_file);
                        });

                        thread.start();

                    } catch (Exception e) {
                        e.printStackTrace();
                        // If building or enqueuing the download throws, the stack trace is printed
                        // and a toast is shown; the dialog stays open so the external download
                        // button can still be used.
                        ExtensionsUtils.showToast(act, "مشکل در دانلود درون برنامه ای لطفا از طریق مرورگر دانلود نمایید");
                    }
                }
            }

            //------installation file------
            private void installApk(File apkFile) {
                // installApk runs either on the UI thread from the snackbar action, or on the
                // download thread after polling ends. A missing file does nothing, and any
                // exception is reported through a toast posted to the UI thread.
                try {
                    if (apkFile.exists()) {
                        // The extension is the text after the last dot. For example
                        // "driver.v2.apk" gives "apk". A name with no dot yields the whole name,
                        // and the comparison is case-sensitive, so "APK" is rejected.
                        String[] part = apkFile.getName().split(Pattern.quote("."));
                        String ext = part[part.length - 1];
                        if (ext.equals("apk")) {

                            Intent promptInstall;

                            //For New Android Versions (Nougat)
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                                Uri apkUri = getFileUri(act, apkFile);
                                promptInstall = new Intent(Intent.ACTION_VIEW)
                                        .setDataAndType(apkUri,
                                                "application/vnd.android.package-archive");
                                promptInstall.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                act.startActivity(promptInstall);

                            }

                            //For Legacy Android Version
                            else {

                                // Before Nougat a plain file URI is accepted by the installer.
                                // This branch also sets NEW_TASK, replacing any other intent
                                // flags.
                                promptInstall = new Intent(Intent.ACTION_VIEW)
                                        .setDataAndType(Uri.fromFile(apkFile),
                                                "application/vnd.android.package-archive");
                                promptInstall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                act.startActivity(promptInstall);
                            }


                        } else {
                            // A file without the "apk" extension is logged and reported by toast,
                            // and no installer is started.
                            Timber.e( "Wrong Format needs APK :-?? ");
                            ExtensionsUtils.showToast(act, "فرمت فایل اشتباه است");
                        }
                    }
                } catch (Exception e) {
                    // The toast is posted to the UI thread because installApk may be running on
                    // the download thread.
                    e.printStackTrace();
                    act.runOnUiThread(() -> ExtensionsUtils.showToast(act, "مشکل در دانلود درون برنامه ای لطفا از طریق مرورگر دانلود نمایید"));
                }
            }

            //-----getting fileUrl------
            private Uri getFileUri(Context context, File file) {

                //getting file uri by provider for new Android
                return FileProvider.getUriForFile(context,
                        context.getApplicationContext().getPackageName() + ".authorityStr",
                        file);
            }

        });

        //Cancel event
        btnCancel.setOnClickListener(v -> updateApnDialog.dismiss());

    }

    //-----GPS Dialog-----
    public static void GPSDialog(Activity aCtivity) {
        // The location prompt sets neither lock-screen nor screen-on flags. An outside touch does
        // not close it, but back still can.
        final Dialog dialogGPS = new Dialog(aCtivity, R.style.MyDialogTheme);
        dialogGPS.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogGPS.setCanceledOnTouchOutside(false);
        dialogGPS.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialogGPS.setContentView(R.layout.dialog_no_gps);

        dialogGPS.show();

        Button btnGPS = (Button) dialogGPS.findViewById(R.id.btn_settingGps);
        Button btnGPSDismiss = (Button) dialogGPS.findViewById(R.id.btn_cancel);
        TextView tvGPS = (TextView) dialogGPS.findViewById(R.id.tvNoGps);


        btnGPS.setTypeface(ApplicationClass.boldTypeFace);
        btnGPSDismiss.setTypeface(ApplicationClass.boldTypeFace);
        tvGPS.setTypeface(ApplicationClass.boldTypeFace);

        //Send Location source intent
        btnGPS.setOnClickListener(v -> {
            // The companion's resumed flag on MainMapActivity is set to true before system
            // location settings open, and the dialog is then dismissed.
            MainMapActivity.Companion.setResumed(true);
            Intent callGPSSettingIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            callGPSSettingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            aCtivity.startActivity(callGPSSettingIntent);
            dialogGPS.dismiss();
        });

        //Cancel event
        btnGPSDismiss.setOnClickListener(v -> dialogGPS.dismiss());
    }

    //-----Internet Dialog-----
    public static void InternetDialog(Activity activity, int errorType) {
        // Unlike most dialogs here, this one closes on an outside touch as well as through its
        // buttons.
        final Dialog internetDialog = new Dialog(activity, R.style.MyDialogTheme);
        internetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        internetDialog.setCanceledOnTouchOutside(true);
        // Below API 21 the window uses the system-level TYPE_SYSTEM_ERROR type. From 21 on, the
        // default application window type is kept.
        if (Build.VERSION.SDK_INT < 21)
            internetDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ERROR);
        internetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        internetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        internetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        internetDialog.setContentView(R.layout.dialog_no_internet);

        // If show() throws, the exception is only printed and the view setup below still runs on
        // the unshown dialog.
        try {
            internetDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Button btnSetting = (Button) internetDialog.findViewById(R.id.btn_setting);
        CardView btnCancel = (CardView) internetDialog.findViewById(R.id.btn_cancel);
        TextView tvMessage = (TextView) internetDialog.findViewById(R.id.tv_message);
        TextView tvTitle = (TextView) internetDialog.findViewById(R.id.tv_title);
        TextView cancelTitle = (TextView) internetDialog.findViewById(R.id.cancelTitle);
        cancelTitle.setTypeface(ApplicationClass.boldTypeFace);
        btnSetting.setTypeface(ApplicationClass.boldTypeFace);
        tvTitle.setTypeface(ApplicationClass.boldTypeFace);
        tvMessage.setTypeface(ApplicationClass.boldTypeFace);

        // errorType values 0 to 3 select the title, message and button text. Any other value
        // leaves the layout's default texts, yet the button still takes the support-call path.
        switch (errorType) {
            case 0: {
                tvTitle.setText("عدم اتصال به اینترنت");
                tvMessage.setText(activity.getResources().getString(R.string.lblNoInternet));
                btnSetting.setText(activity.getResources().getString(R.string.settings));
                break;
            }
            case 1: {
                tvTitle.setText("خطا در پردازش اطلاعات");
                tvMessage.setText(activity.getResources().getString(R.string.lblCatch));
                btnSetting.setText("پشتیبانی");
                break;
            }
            case 2: {
                tvTitle.setText("خطا در سرور");
                tvMessage.setText(activity.getResources().getString(R.string.lblServer));
                btnSetting.setText("پشتیبانی");
                break;
            }
            case 3: {
                tvTitle.setText("خطا در تبدیل");
                tvMessage.setText(activity.getResources().getString(R.string.lblJsonParse));
                btnSetting.setText("پشتیبانی");
                break;
            }
        }
        btnSetting.setOnClickListener(v -> {

            // Only errorType 0 opens the data roaming settings screen; every other value calls the
            // support number from configData, or the fixed fallback when that number is null.
            if(errorType == 0) {

                Intent a = new Intent();
                a.setAction(Settings.ACTION_DATA_ROAMING_SETTINGS);
                a.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(a);

            }else {

                if(ApplicationClass.configData.getDriver_support_number() != null)
                    Helper.CallToMobile(activity,ApplicationClass.configData.getDriver_support_number());
                else
                    Helper.CallToMobile(activity, "1800");

            }
            // The dialog closes after either action has been started.
            internetDialog.dismiss();
        });

        btnCancel.setOnClickListener(v -> internetDialog.dismiss());

    }

    /**
     * Shows an integer code in a dialog with a single confirm button that dismisses it; an outside
     * touch also closes it.
     */
    public static void AccountMarketingDialog(Activity activity, int data) {

        final Dialog dialog = new Dialog(activity, R.style.MyDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_account_code);

        TextView tv_code = (TextView) dialog.findViewById(R.id.tv_code);
        TextView tv_title_account_code = (TextView) dialog.findViewById(R.id.tv_title_account_code);
        TextView tv_dumb2 = (TextView) dialog.findViewById(R.id.tv_dumb2);
        TextView tv_dumb = (TextView) dialog.findViewById(R.id.tv_dumb);
        Button btnConfirm = (Button) dialog.findViewById(R.id.btn_ok);

        tv_code.setTypeface(ApplicationClass.boldTypeFace);
        tv_title_account_code.setTypeface(ApplicationClass.globTypeFace);
        tv_dumb.setTypeface(ApplicationClass.globTypeFace);
        tv_dumb2.setTypeface(ApplicationClass.globTypeFace);
        btnConfirm.setTypeface(ApplicationClass.globTypeFace);
        // The int is shown as plain decimal text, for example 1234 becomes "1234", with no
        // grouping or padding.
        tv_code.setText(String.valueOf(data));
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        btnConfirm.setOnClickListener(v -> dialog.dismiss());

    }

    //-----Help Dialog-----
    public static void HelpDialog(Activity activity) {

        // Shows four help pages in a ViewPager with dot tabs. Both an outside touch and the close
        // icon dismiss it.
        final Dialog dialog = new Dialog(activity, R.style.MyDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_help);

        TextView tv_header = (TextView) dialog.findViewById(R.id.tv_header);
        ViewPager pager = (ViewPager) dialog.findViewById(R.id.viewpager);
        TabLayout tabLayout = (TabLayout) dialog.findViewById(R.id.tabDots);
        ImageView iv_cancel = (ImageView) dialog.findViewById(R.id.iv_cancel);

        tv_header.setTypeface(ApplicationClass.globTypeFace);

        // data and images are parallel lists where index i pairs a text with an image. getCount
        // uses data.size(), so both lists must stay the same length or images.get throws.
        List<String> data = new ArrayList<>();
        List<Integer> images = new ArrayList<>();

        images.add(R.drawable.gps_help);
        images.add(R.drawable.gps_help2);
        images.add(R.drawable.gps_help3);
        images.add(R.drawable.gps_help4);

        data.add(activity.getString(R.string.help_1));
        data.add(activity.getString(R.string.help_2));
        data.add(activity.getString(R.string.help_3));
        data.add(activity.getString(R.string.help_4));

        // A limit of 5 is more than the 4 pages, so every page stays alive once created. This
        // matters because the adapter does not override destroyItem, whose PagerAdapter default
        // throws UnsupportedOperationException.
        pager.setOffscreenPageLimit(5);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @SuppressWarnings("ConstantConditions")
            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as its key, so comparing by
                // identity is enough.
                return view == object;
            }

            @SuppressWarnings("NullableProblems")
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The page is inflated without attaching it, then added to the container by hand,
                // because ViewPager expects the adapter to do the add itself.
                View rootView = LayoutInflater.from(container.getContext()).inflate(R.layout.item_help, container, false);

                TextView tv_details = (TextView) rootView.findViewById(R.id.tv_details);
                ImageView iv_help = (ImageView) rootView.findViewById(R.id.iv_help);

                tv_details.setText(data.get(position));
                tv_details.setTypeface(ApplicationClass.globTypeFace);

                iv_help.setImageDrawable(ContextCompat.getDrawable(container.getContext(), images.get(position)));

                container.addView(rootView);
                return rootView;
            }
        });

        // setupWithViewPager creates one tab per adapter page, so it has to run after setAdapter
        // for the dots to match the four pages.
        tabLayout.setupWithViewPager(pager);

        dialog.show();

        iv_cancel.setOnClickListener(v -> dialog.dismiss());

    }

    //-----SimilarApp Dialog-----
    public static void SimilarAppDialog(Activity activity, String PackageName){

        // custom dialog
        final Dialog dialogSimilarApp = new Dialog(activity, R.style.MyDialogTheme);
        // Lists another installed app, identified by package name, and offers an uninstall;
        // PackageName must not be null because equals is called on it.
        dialogSimilarApp.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogSimilarApp.setCanceledOnTouchOutside(true);
        dialogSimilarApp.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        dialogSimilarApp.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        dialogSimilarApp.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialogSimilarApp.setContentView(R.layout.dialog_similar_app);

        TextView tvDumbTitle = (TextView)  dialogSimilarApp.findViewById(R.id.tvDumbTitle);
        TextView tvDumbMessage = (TextView)  dialogSimilarApp.findViewById(R.id.tvDumbMessage);
        TextView tvAppName = (TextView)  dialogSimilarApp.findViewById(R.id.tvAppName);
        ImageView ivAppImage = (ImageView) dialogSimilarApp.findViewById(R.id.ivAppImage);
        Button btnConfirm = (Button)  dialogSimilarApp.findViewById(R.id.btnConfirm);
        Button btnUninstall = (Button)  dialogSimilarApp.findViewById(R.id.btnUninstall);

        tvDumbTitle.setTypeface(ApplicationClass.globTypeFace);
        tvAppName.setTypeface(ApplicationClass.globTypeFace);
        tvDumbMessage.setTypeface(ApplicationClass.globTypeFace);
        btnConfirm.setTypeface(ApplicationClass.globTypeFace);
        btnUninstall.setTypeface(ApplicationClass.globTypeFace);

        //Add for more Similar App
        if(PackageName.equals("cab.snapp.driver")){

            // Only two hard-coded package names get a display name and icon. Any other value keeps
            // the layout's defaults, but the uninstall button still targets it.
            tvAppName.setText("Snapp Driver");
            ivAppImage.setImageDrawable( ContextCompat.getDrawable(activity,R.drawable.snapp_icon));

        }else if(PackageName.equals("com.alopeyk.courier")){

            tvAppName.setText("Alopeyk Courier");
            ivAppImage.setImageDrawable( ContextCompat.getDrawable(activity,R.drawable.alopeyk_icon));

        }

        dialogSimilarApp.show();

        btnConfirm.setOnClickListener(v -> dialogSimilarApp.dismiss());

        // ACTION_DELETE with a "package:" URI asks the system to uninstall that package. The
        // dialog is not dismissed, so it is still showing when the user returns.
        btnUninstall.setOnClickListener(v -> {

            Intent intent = new Intent(Intent.ACTION_DELETE);
            intent.setData(Uri.parse("package:" + PackageName));
            activity.startActivity(intent);

        });

    }

}
