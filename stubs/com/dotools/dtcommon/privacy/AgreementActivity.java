// Stand-in for the maker's privacy library (com.dotools.dtcommon.privacy.AgreementActivity); not the library's code:
// a plain screen that names what it shows (the maker's text is not reproduced).
package com.dotools.dtcommon.privacy;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class AgreementActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText("用户协议");
        setContentView(textView);
    }
}
