package app.ui.settings;

import com.zj.lib.setting.view.ContainerView;

/** A screen that lays out its settings rows in a ContainerView. */
public interface SettingsCallback {
    /** Fills the container with the screen's groups and rows and builds it. */
    void buildSettingList();

    ContainerView getSettingContainer();
}
