package app.core;

import androidx.activity.ComponentActivity;

/** AndroidX's ComponentActivity under the name MainActivity extends. */
public class BaseActivity extends ComponentActivity {
}
