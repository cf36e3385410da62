package com.brivevel.hgsp.ui.activity.user.tourist;

import android.os.Bundle;

import com.brivevel.hgsp.ui.activity.user.newlogin.SightseerChooseSexActivity;

/**
 * Old-flow tourist entry from LoginSelecteActivity: the new flow's sex choice in tourist mode
 * (page type 1), which opens TourstListActivity with "tourst_sex".
 */
public class TouristSelectSexActivity extends SightseerChooseSexActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra(TYPE_KEY, 1);
        super.onCreate(savedInstanceState);
    }
}
