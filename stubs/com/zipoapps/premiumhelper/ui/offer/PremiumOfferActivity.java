// Stand-in for the PremiumHelper (Zipoapps) premium offer screen: it shows the offer layout the app
// configured (startLikeProLayouts) under the offer's name and the place it was opened from, with a
// buy and a close button. There is no store here: while unpaid, buying tells so and buys nothing.
package com.zipoapps.premiumhelper.ui.offer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import k4.m_2;

public class PremiumOfferActivity extends Activity {

    public static final String EXTRA_SOURCE = "source";
    public static final String NOT_AVAILABLE = "The store is not available here: nothing was bought.";

    public static Intent intent(Activity activity, String source) {
        return new Intent(activity, PremiumOfferActivity.class).putExtra(EXTRA_SOURCE, source);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        m_2 helper = m_2.a_2.a();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 32);

        TextView title = new TextView(this);
        title.setTextSize(22);
        title.setText("Premium: " + helper.configuration.params.get("main_sku"));
        root.addView(title);
        TextView from = new TextView(this);
        from.setText("Offer for: " + getIntent().getStringExtra(EXTRA_SOURCE));
        root.addView(from);
        int[] layouts = helper.configuration.startLikeProLayouts;
        if (layouts != null && layouts.length > 0) {
            // The offer layout takes the room left above the buttons.
            root.addView(LayoutInflater.from(this).inflate(layouts[0], root, false),
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        }

        Button buy = new Button(this);
        buy.setText("Buy");
        buy.setOnClickListener(v -> {
            if (helper.hasActivePurchase()) {
                finish();
            } else {
                Toast.makeText(this, NOT_AVAILABLE, Toast.LENGTH_LONG).show();
            }
        });
        root.addView(buy);
        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(v -> finish());
        root.addView(close);
        setContentView(root);
    }
}
