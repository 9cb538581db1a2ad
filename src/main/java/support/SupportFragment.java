package support;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import access.AccessChecker;

/**
 * Premium-support card of the settings (stand-in for the premium helper's support screen): the
 * support e-mail (the premium one for premium users); a tap opens a mail to it.
 */
public class SupportFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String email = requireArguments().getString(AccessChecker.isPremium() ? "email_vip" : "email");
        TextView view = new TextView(requireContext());
        view.setPadding(32, 32, 32, 32);
        view.setText(email);
        view.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email))));
        return view;
    }
}
