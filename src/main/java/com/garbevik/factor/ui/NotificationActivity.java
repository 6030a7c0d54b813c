/*
 * Shows a notification's title and body on a simple screen. Callers open it through start, which
 * packs both strings into the Intent that onCreate later reads back.
 */
package com.garbevik.factor.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garbevik.factor.R;

public class NotificationActivity extends AppCompatActivity {

    public static final String TITLE = "title";
    public static final String BODY = "body";

    /**
     * Use this instead of building the Intent by hand, so the extra keys always match the ones
     * onCreate looks up.
     */
    public static void start(Context context, String title, String body) {
        Intent starter = new Intent(context, NotificationActivity.class);
        starter.putExtra(TITLE, title);
        starter.putExtra(BODY, body);
        context.startActivity(starter);
    }

    @BindView(R.id.notification_title) TextView tvTitle;
    @BindView(R.id.notification_body) TextView tvBody;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);

        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        String title = getIntent().getStringExtra(TITLE);
        String body = getIntent().getStringExtra(BODY);

        tvTitle.setText(title);
        tvBody.setText(body);

    }


}
