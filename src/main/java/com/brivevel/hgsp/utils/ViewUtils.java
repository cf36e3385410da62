/*
 * Static helpers for screen work. They build one- and two-button dialogs from inflated layouts
 * sized to a fraction of the display width, show action-sheet pickers, hide the soft keyboard, set
 * status-bar flags, run a pulsing scale animation and re-space tabs. The only shared state is the
 * progressDialog field. Each ProgressAsyncTask constructor writes it, onPreExecute shows it,
 * dismissdialog dismisses it, and the owning task clears it in onPostExecute, but only if no newer
 * task has replaced it. showprogress(Context) starts a task only when no dialog is showing, while
 * showprogress(Context, String) always replaces the current one.
 */
package com.brivevel.hgsp.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.bean.TestDataBean;
import com.brivevel.hgsp.myimageselecte.PhotoViewActivity;
import com.brivevel.hgsp.myimageselecte.myinterface.IBanner;
import com.brivevel.hgsp.ui.activity.WebViewActivity;
import com.brivevel.hgsp.view.MyProgressDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * description: view有关的工具类
 **/

public class ViewUtils {
    /**
     * Most recent loading dialog. ProgressAsyncTask constructors write it, and the task that
     * created it resets it to null when that task ends. showprogress and dismissdialog read it to
     * decide whether to start or close a dialog.
     */
    public static Dialog progressDialog;

    public static void showLogjson(String log) {

    }


    public static void showLog(String log) {

    }

    public static void showLog(String tag, String log) {

    }

    /**
     * 打印 分割线
     *
     * @param tag   TAG
     * @param isTop 是否是顶部分割线
     */
    public static void printLine(final String tag, final boolean isTop) {
        // Logs a box-drawing border at debug level: true gives the opening line and false the
        // closing one. Callers bracket a block of log lines between two calls that use the same
        // tag.
        if (isTop) {
            Log.d(tag, "╔═══════════════════════════════════════════════════════════════════════════════════════");
        } else {
            Log.d(tag, "╚═══════════════════════════════════════════════════════════════════════════════════════");
        }
    }

    /**
     * Read once when the class loads, from the platform's line.separator system property.
     */
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");


    /**
     * 添加动画
     */
    public static void setScaleAnimator(View view) {
        // Each axis goes from 1.0 to 0.8 and back to 1.0, so the view shrinks to 80% of its size
        // and returns to full size in every cycle. The 1200 ms set duration is applied to each
        // child animator.
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 0.8f, 1.0f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 0.8f, 1.0f);

        // With INFINITE repeat counts on both animators, the pulse has no end of its own.
        scaleY.setRepeatCount(ObjectAnimator.INFINITE);
        scaleX.setRepeatCount(ObjectAnimator.INFINITE);
        AnimatorSet animSet = new AnimatorSet();
        // play().with() starts both axes together, so the view scales evenly rather than
        // stretching.
        animSet.play(scaleY).with(scaleX);
        animSet.setDuration(1200);
        animSet.start();
    }

    /**
     * 设置顶部状态栏是否白底黑字，SDK >=23才有效果
     *
     * @param isLightBar 是否白底黑字
     */
    public static void setAndroidNativeLightStatusBar(Activity activity, boolean isLightBar) {
        // Both branches set LAYOUT_FULLSCREEN, so content draws behind the status bar either way.
        // setSystemUiVisibility replaces the whole flag set, so the false branch also drops
        // LIGHT_STATUS_BAR and adds LAYOUT_STABLE instead.
        View decor = activity.getWindow().getDecorView();
        if (isLightBar) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * 为null或空时返回空字符串
     */
    public static String notNull(String string) {
        // TextUtils.isEmpty treats null and zero length alike, so both give back an empty string,
        // and any other value is returned unchanged.
        if (TextUtils.isEmpty(string))
            return "";
        return string;
    }

    /**
     * 查看大图一张
     */
    public static void lookBigPicOne(Context context, final String pic) {
        // Wraps the one URL in an IBanner whose other accessors return null or 0, then opens the
        // photo viewer at index 0 of this one-item list.
        List<IBanner> PhotoInfos = new ArrayList<>();
        IBanner photoInfo = new IBanner() {
            @Override
            public String getUrl() {
                return pic;
            }

            @Override
            public Bitmap getBitMapDesc() {
                return null;
            }

            @Override
            public String getPhotoDesc() {
                return null;
            }

            @Override
            public Bitmap getImgBg() {
                return null;
            }

            @Override
            public int getResource() {
                return 0;
            }

            @Override
            public String getClickID() {
                return null;
            }

            @Override
            public int getClickType() {
                return 0;
            }

            @Override
            public String getClickUrl() {
                return null;
            }
        };
        PhotoInfos.add(photoInfo);
        PhotoViewActivity.startActivity(context, 0, PhotoInfos);
    }


    /**
     * 带有标题内容两个按钮的dialog=》标题居中显示,注意需要填字，代表需要显示两个按钮
     *
     * @param isCenterDraw  是否居中对其
     * @param contentString 内容
     * @param name_one      按钮一
     * @param name_two      按钮二
     */
    public static void showTwoButtonDialogNo(final BaseActivity activity, Boolean isCenterDraw, String title, String contentString, String name_one, String name_two, final OnClickListener Listener_one, final OnClickListener Listener_two) {
        // Each button dismisses the dialog before calling the caller's listener. It passes a null
        // View, so listeners must not read their argument.
        final Dialog dialog = new Dialog(activity, R.style.dialog_one);
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(
                R.layout.dialog_two_button, null);
        TextView title_tv = layout.findViewById(R.id.dialog_two_button_tv_title);

        TextView tv = layout.findViewById(R.id.dialog_two_button_tv_context);
        TextView btn_one = layout.findViewById(R.id.dialog_two_button_btn_one);
        TextView btn_two = layout.findViewById(R.id.dialog_two_button_btn_two);


        View twobuttn1 = layout.findViewById(R.id.twobuttn1);
        View twobuttn2 = layout.findViewById(R.id.twobuttn2);
        // Only a null title hides the title view and shows twobuttn1 and twobuttn2. An empty
        // string is not null, so it takes the else branch and leaves an empty title in place.
        if (title == null) {
            title_tv.setVisibility(View.GONE);
            twobuttn1.setVisibility(View.VISIBLE);
            twobuttn2.setVisibility(View.VISIBLE);
            tv.setText(contentString);
        } else {
            title_tv.setPadding(0, 0, 0, 5);
            title_tv.setText(title);
            tv.setText(contentString);
        }
        // isCenterDraw is a boxed Boolean that is unboxed here, so it must not be null.
        if (isCenterDraw) {
            tv.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        btn_one.setText(name_one);
        btn_two.setText(name_two);
        btn_one.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // A null listener is allowed: the dialog still closes and nothing else runs.
                if (Listener_one != null)
                    Listener_one.onClick(null);
            }
        });
        btn_two.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (Listener_two != null)
                    Listener_two.onClick(null);
            }
        });
        // Touching outside and pressing back both cancel the dialog without calling either button
        // listener.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(layout);
        dialog.setCancelable(true);
        // The params exist only after setContentView has attached the layout, because inflating
        // with a null root gives none. The width is set to 80% of the display: a 1080 px display
        // gives 864.
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        params.width = (int) (activity.getWindowManager().getDefaultDisplay().getWidth() * 0.8);
        layout.setLayoutParams(params);

        dialog.show();
    }

    /**
     * 联系客服
     **/
    public static void call(BaseActivity activity) {
        // Opens the in-app web view on a fixed feedback page with a fixed title.
        WebViewActivity.jump(activity, "问题反馈", "http://www.feedback.example/h5/Contact");
    }

    /**
     * 一个按钮的dialog
     *
     * @param isCenterDraw  是否居中对其
     * @param contentString 内容
     * @param name_one      按钮文字
     */
    public static void showOneButtonDialog(Activity activity, Boolean isCenterDraw, String title, String contentString, String name_one, final OnClickListener one) {

        // Same build as the two-button dialog but with one button. setCancelable is not called, so
        // the back key keeps the Dialog default, which is cancelable.
        final Dialog dialog = new Dialog(activity, R.style.dialog_one);
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(
                R.layout.dialog_one_button, null);
        TextView title_tv = layout.findViewById(R.id.dialog_one_button_tv_title);
        TextView tv = layout.findViewById(R.id.dialog_one_button_tv_context);
        TextView btn_one = layout.findViewById(R.id.dialog_one_button_btn_one);
        if (title == null) {
            title_tv.setVisibility(View.GONE);
            tv.setText(contentString);
        } else {
            title_tv.setPadding(0, 0, 0, 5);
            title_tv.setText(title);
            tv.setText(contentString);
        }
        if (isCenterDraw) {
            tv.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        tv.setText(contentString);
        btn_one.setText(name_one);
        btn_one.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (one != null)
                    one.onClick(null);
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(layout);

        ViewGroup.LayoutParams params = layout.getLayoutParams();
        // 70% of the display width: 1080 px gives 756.
        params.width = (int) (activity.getWindowManager().getDefaultDisplay().getWidth() * 0.7);

        layout.setLayoutParams(params);
        dialog.show();
    }

    /**
     * Same steps as showOneButtonDialog, except that it inflates dialog_one_button_video, which
     * must carry the same view ids.
     */
    public static void showOneButtonDialog_video(Activity activity, Boolean isCenterDraw, String title, String contentString, String name_one, final OnClickListener one) {

        final Dialog dialog = new Dialog(activity, R.style.dialog_one);
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(
                R.layout.dialog_one_button_video, null);
        TextView title_tv = layout.findViewById(R.id.dialog_one_button_tv_title);
        TextView tv = layout.findViewById(R.id.dialog_one_button_tv_context);
        TextView btn_one = layout.findViewById(R.id.dialog_one_button_btn_one);
        if (title == null) {
            title_tv.setVisibility(View.GONE);
            tv.setText(contentString);
        } else {
            title_tv.setPadding(0, 0, 0, 5);
            title_tv.setText(title);
            tv.setText(contentString);
        }
        if (isCenterDraw) {
            tv.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        tv.setText(contentString);
        btn_one.setText(name_one);
        btn_one.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (one != null)
                    one.onClick(null);
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(layout);

        ViewGroup.LayoutParams params = layout.getLayoutParams();
        params.width = (int) (activity.getWindowManager().getDefaultDisplay().getWidth() * 0.7);

        layout.setLayoutParams(params);
        dialog.show();
    }


    /**
     * 显示加载中的dialog
     */
    public static void showprogress(Context context) {
        // A new task starts only when there is no dialog or the current one is hidden, so repeated
        // calls during loading leave a single dialog on screen.
        if (progressDialog == null || (!progressDialog.isShowing())) {
            new ProgressAsyncTask(context).execute();
        }
    }

    /***
     * 显示加载中的dialog
     */
    public static void showprogress(Context context, String what) {

        // This overload does not check whether a dialog is already showing. Every call dismisses
        // the current dialog, then creates and shows another one and overwrites progressDialog.
        dismissdialog();
        new ProgressAsyncTask(context, what).execute();

    }

    /**
     * 隐藏加载中的dialog
     */
    public static void dismissdialog() {

        // Dismissing leaves the reference in place until the owning task's onPostExecute clears
        // it. Meanwhile isShowing is false, so the next showprogress(Context) call starts a fresh
        // task.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * 隐藏软键盘
     */
    public static void hidsoftinput(Activity act) {
        // With no focused view there is no window token to pass, so the keyboard is left as it is.
        if (act.getCurrentFocus() != null) {
            InputMethodManager manager = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(act.getCurrentFocus().getWindowToken(), 0);
        }

    }


    /**
     * 显示选项列表
     */
    public static void alertShow3(Context context, View layout, String[] list, com.bigkoo.alertview.OnItemClickListener listener) {
        // Alert style built from the item labels alone, with no title, message or cancel entry.
        AlertView builder = new AlertView(null, null, null, null, list, context,
                AlertView.Style.Alert, listener);
        builder.show();
    }



    /**
     * 设置性别选择
     */
    public static void alertSex(Context context, View layout, com.bigkoo.alertview.OnItemClickListener listener) {
        // The array order fixes the position each option reports to the listener, so reordering
        // the labels changes what callers receive.
        AlertView builder = new AlertView(null, null, "取消", null, new String[]{"男", "女"}, context,
                AlertView.Style.ActionSheet, listener);
        builder.show();
    }

    /**
     * 动态选择
     */
    public static void alertDynamic(Context context, View layout, com.bigkoo.alertview.OnItemClickListener listener) {
        AlertView builder = new AlertView(null, null, "取消", null, new String[]{"分享", "投诉"}, context,
                AlertView.Style.ActionSheet, listener);
        builder.show();
    }

    /**
     * 聊天界面
     */

    public static void alertChart(Context context, View layout, com.bigkoo.alertview.OnItemClickListener listener) {
        // Action sheet with three options plus a cancel entry; positions follow this array order.
        AlertView builder = new AlertView(null, null, "取消", null, new String[]{"TA的主页", "投诉", "拉黑"}, context,
                AlertView.Style.ActionSheet, listener);
        builder.show();
    }

    public static void alertSelectVide(Context context, com.bigkoo.alertview.OnItemClickListener listener) {
        // Same sheet form as the others, with a title over two options.
        AlertView builder = new AlertView("视频相册", null, "取消", null, new String[]{"上传视频", "拍摄视频"}, context,
                AlertView.Style.ActionSheet, listener);
        builder.show();
    }

    /**
     * 视频认证：播放或修改
     */
    public static void alertplayorupload(Context context, com.bigkoo.alertview.OnItemClickListener listener) {

        AlertView builder = new AlertView("视频认证", null, "取消", null, new String[]{"视频播放", "视频修改"}, context,
                AlertView.Style.ActionSheet, listener);
        builder.show();
    }

    public static void alertplayorupload_voice(Context context, com.bigkoo.alertview.OnItemClickListener listener) {
        AlertView builder = new AlertView("语音认证", null, "取消", null, new String[]{"语音播放", "语音修改"}, context,
                AlertView.Style.ActionSheet, listener);
        builder.show();
    }

    /**
     * 拿到年龄列表
     */
    public static String[] getAges() {
        // Holds 103 entries, ages 18 through 120 as strings. Index i maps to i + 18: index 0 is
        // "18" and index 102 is "120". i + 18 is added as numbers before the empty string turns
        // the sum into text.
        String[] age = new String[103];
        for (int i = 0; i < 103; i++) {
            String num = i + 18 + "";
            age[i] = num;
        }
        return age;
    }

    public static ArrayList<TestDataBean> getTestData(int num) {
        // Builds num placeholder beans whose id is i and whose text fields embed i, and num of
        // zero or less gives an empty list. For i = 3, the number is "2133" and the time text
        // begins with "13".
        ArrayList<TestDataBean> testDataBeans = new ArrayList<>();
        for (int i = 0; i < num; i++) {
            TestDataBean testDataBean = new TestDataBean();
            testDataBean.setId(i);
            testDataBean.setContent("这是内容" + i + "哦，很多的哟，正儿八经的内容");
            testDataBean.setTitle("这是标题" + i + "哦");
            testDataBean.setName("测试用户" + i);
            testDataBean.setDescribe(i + "元偷偷收听哟");
            testDataBean.setNum("213" + i);
            testDataBean.setPic("https://gss0.baidu.com/9vo3dSag_xI4khGko9WTAnF6hhy/zhidao/pic/item/8ad4b31c8701a18bbef9f231982f07082838feba.jpg");
            testDataBean.setTime("1" + i + "分钟前更新");
            testDataBean.setType(i + "");
            testDataBean.setIscheck(false);
            testDataBeans.add(testDataBean);
        }

        return testDataBeans;
    }

    /**
     * 通过反射修改TabLayout中各个tab的左右边距
     *
     * @param leftDip  左边距(dp)
     * @param rightDip 右边距(dp)
     */
    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // Reads TabLayout's private mTabStrip field by reflection. getDeclaredField looks only at
        // the exact runtime class, so this depends on that field existing there under that name.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts dp to px with the system display metrics. At density 3.0, 8 dp becomes 24 px,
        // and the int cast drops any fraction.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Zero width with weight 1 makes the tabs share the strip evenly. Padding is cleared
            // first, so only the new margins space them.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    /**
     * Shows a loading dialog and closes it after a fixed wait. The constructor creates the dialog
     * and stores it in progressDialog, onPreExecute shows it on the UI thread, and doInBackground
     * sleeps. onPostExecute cancels the dialog and clears the field unless a newer task has taken
     * it over.
     */
    private static class ProgressAsyncTask extends AsyncTask<Void, Void, Void> {
        private final Dialog dialog;

        public ProgressAsyncTask(Context context) {
            // Default loading text; the other constructor takes caller text and is otherwise the
            // same.
            dialog = MyProgressDialog.createLoadingDialog(context, "拼命加载中....");
            progressDialog = dialog;
        }

        public ProgressAsyncTask(Context context, String text) {
            dialog = MyProgressDialog.createLoadingDialog(context, text);
            progressDialog = dialog;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shows the shared field rather than this task's own dialog. Both callers call execute
            // right after construction, and onPreExecute runs inside execute, so at this point
            // they are the same object.
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // If nothing dismisses the dialog earlier, it stays up about 7 seconds. An
                // interrupt skips the dismiss call.
                Thread.sleep(7000);
                dialog.dismiss();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the UI thread after the wait, even if the background dismiss has already
            // closed the dialog.
            dialog.cancel();
            // The identity check leaves a newer task's dialog in the field when tasks overlap, as
            // happens after the text overload of showprogress starts a second one.
            if (progressDialog == dialog) {
                progressDialog = null;
            }
        }
    }

}
