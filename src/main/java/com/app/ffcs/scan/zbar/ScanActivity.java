package com.app.ffcs.scan.zbar;

import android.app.Activity;

public class ScanActivity extends Activity {
}
