/*
 * Activity that only removes the window title bar when it is created and sets no content.
 */
package com.ty.appchina.yyh;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

public class ConfigActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //去掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
