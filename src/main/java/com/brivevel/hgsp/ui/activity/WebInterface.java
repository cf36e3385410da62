package com.brivevel.hgsp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.brivevel.hgsp.constent.Constant;
import com.brivevel.hgsp.ui.activity.user.OtherInfoActivity;
import com.brivevel.hgsp.utils.ViewUtils;

public class WebInterface {
    private Context mContext;

    /** Instantiate the interface and set the context */
    public WebInterface(Context c) {
        mContext = c;
    }

    /** Open the profile of the user whose id the web page passes */
    @JavascriptInterface
    public void showTost(String toast){
        ViewUtils.showLog("-----------------------"+toast);
        if (toast!=null && !toast.equals("undefined")){
            Intent intent = new Intent(mContext, OtherInfoActivity.class);
            intent.putExtra("targeId",toast);
            mContext.startActivity(intent);
        }

    }


    /** Store the survey choice the web page passes */
    @JavascriptInterface
    public void selectSurvey(String toast){
        ViewUtils.showLog("-----------------------"+toast);
        Constant.COMFROM_HOME = toast;
    }


}
