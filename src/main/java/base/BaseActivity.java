package base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

/**
 * Sets the layout, finds the views, sets up the toolbar as the action bar, then loads the data.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public Toolbar toolbar;

    public abstract int getLayoutId();

    public void findViews() {
    }

    public void initActionBar() {
    }

    public void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        findViews();
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            initActionBar();
        }
        initData();
    }
}
