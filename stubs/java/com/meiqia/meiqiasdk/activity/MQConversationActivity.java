// Stand-in for the Meiqia customer-chat SDK (a remote service): the chat screen, showing as text the client info,
// customized id, agent and schedule rule it was opened with.
package com.meiqia.meiqiasdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Map;
import java.util.TreeMap;

public class MQConversationActivity extends Activity {

    public static final String EXTRA_CUSTOMIZED_ID = "mq_customized_id";
    public static final String EXTRA_CLIENT_INFO = "mq_client_info";
    public static final String EXTRA_AGENT = "mq_agent";
    public static final String EXTRA_RULE = "mq_rule";

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the SDK's chat screen, which opens a live conversation with an agent, this one
        // only lists the intent's extras as text, and no message is sent or received.
        StringBuilder text = new StringBuilder("客服会话\n");
        Map<String, String> info = (Map<String, String>) getIntent().getSerializableExtra(EXTRA_CLIENT_INFO);
        if (info != null) {
            for (Map.Entry<String, String> entry : new TreeMap<>(info).entrySet()) {
                text.append(entry.getKey()).append("：").append(entry.getValue()).append('\n');
            }
        }
        text.append("customizedId：").append(getIntent().getStringExtra(EXTRA_CUSTOMIZED_ID)).append('\n')
                .append("agent：").append(getIntent().getStringExtra(EXTRA_AGENT)).append('\n')
                .append("rule：").append(getIntent().getStringExtra(EXTRA_RULE));
        TextView view = new TextView(this);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setText(text);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(view);
        setContentView(scroll);
    }
}
