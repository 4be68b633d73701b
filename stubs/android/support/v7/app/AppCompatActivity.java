// Replacement for the support library's AppCompatActivity, which no registry here serves: a plain
// platform Activity whose support action bar hands on to the platform's android.app.ActionBar.
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
    public ActionBar getSupportActionBar() {
        return getActionBar() == null ? null : new ActionBar(getActionBar());
    }
}
