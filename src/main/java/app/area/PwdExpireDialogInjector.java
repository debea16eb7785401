/*
 * Lets a component inject dependencies into a PwdExpireDialogActivity.
 */
package app.area;

import com.hm.river.platform.ui.dialog.PwdExpireDialogActivity;

public interface PwdExpireDialogInjector {
    void inject(PwdExpireDialogActivity pwdExpireDialogActivity);
}
