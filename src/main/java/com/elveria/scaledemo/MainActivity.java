/*
 * Creates one LCDUtil when the activity is created and holds it in a field; nothing else here
 * touches the panel.
 */
package com.elveria.scaledemo;

import android.app.Activity;
import android.os.Bundle;

import com.elveria.scaledemo.utils.LCDUtil;

public class MainActivity extends Activity {

    private LCDUtil lcdUtil;

    /**
     * onCreate runs on the main thread, whose Looper the self-test of LCDUtil's constructor needs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        lcdUtil = new LCDUtil();
    }
}
