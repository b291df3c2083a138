package base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

/** The FAQ screens' base: sets the layout and its toolbar as the action bar, then finds the views and fills them. */
public abstract class BaseActivity extends AppCompatActivity {
    public Toolbar toolbar;

    public abstract int getLayoutId();

    public abstract void findViews();

    public abstract void initData();

    public abstract void initActionBar();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        findViews();
        initData();
        initActionBar();
    }
}
