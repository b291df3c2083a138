package app.me;

import androidx.core.lg.sync.SyncStatus;

import britetro.watertracker.waterreminder.drinkwaterapp.R;
import rowbase.RowDescriptor;

/** The account row (R.id.setting_account): the cloud sync state of the signed-in account. */
public final class AccountSettingItem extends RowDescriptor {
    public SyncStatus status = new SyncStatus();

    public AccountSettingItem() {
        super(R.id.setting_account);
    }
}
