/*
 * Shows a fixed layout and stores each newly created instance in a static field, so other code can
 * reach the running screen.
 */
package alrirel.wallpapers.pattern.lockscreen;

import android.app.Activity;
import android.os.Bundle;

public class AdmobInterBackgroundActivity extends Activity {
    public static AdmobInterBackgroundActivity instance =null;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admob_inter_background_act_layout);
        instance=this;


    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
