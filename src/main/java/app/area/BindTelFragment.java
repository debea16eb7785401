package app.area;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.base.ui.BaseDialogFragment;
import app.ui.binding2.SingleTextBindingImpl;

import com.hm.river.platform.R;
import com.hm.river.platform.ui.activity.BindPhoneActivity;

/**
 * Reminds a user whose phone is not bound to bind one: "later" closes the reminder, "bind now"
 * opens the bind-phone screen.
 */
public final class BindTelFragment extends BaseDialogFragment {
    public static final BindTelCompanion Companion = new BindTelCompanion();

    public SingleTextBindingImpl binding;
    /**
     * The user's bindMobile state the reminder was raised for (0 = bound).
     */
    public int type;

    public static final class BindTelCompanion {
        public final BindTelFragment newInstance() {
            return new BindTelFragment();
        }
    }

    public final void setType(int type) {
        this.type = type;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_bind_tel, viewGroup, false);
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.binding.cancelButton.setOnClickListener(v -> dismiss());
        this.binding.confirmButton.setOnClickListener(v -> {
            startActivity(new Intent(requireContext(), BindPhoneActivity.class));
            dismiss();
        });
    }
}
