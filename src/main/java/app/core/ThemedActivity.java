package app.core;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens (BaseActivity, DemoActivity): the appcompat activity, which gives them
 * the AppCompat delegate, the support action bar and a FragmentManager.
 */
public class ThemedActivity extends AppCompatActivity {
}
