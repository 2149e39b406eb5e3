/*
 * Dialog that shows an update notice described by a JSON object and turns its up to three buttons
 * into actions. setUpdateInfo fills in the title, message and button labels, hides each unused
 * button with its separator, and then shows the dialog. show sets the width to 80% of the screen
 * and, for a forced notice, turns off cancelling. A click runs that button's action string (store
 * a cookie through SdkManager, finish the activity, or open an http link) and then always
 * dismisses the dialog.
 */
package com.teltano.sugar;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import org.json.JSONObject;

public class UpdateNoticeDialog extends Dialog implements View.OnClickListener {

    /**
     * The activity that the "exit" action finishes.
     */
    private final Activity activity;
    private final TextView titleView;
    private final TextView messageView;
    private final Button btn1View;
    private final Button btn2View;
    private final Button btn3View;

    /**
     * Set together with updateInfo in setUpdateInfo; show and onClick read both fields, so
     * setUpdateInfo must run first.
     */
    private SdkManager actionHandler;
    private JSONObject updateInfo;

    public UpdateNoticeDialog(Activity activity) {
        super(activity, Resources.Style.UpdateDialog);
        this.activity = activity;

        setContentView(Resources.Layout.dialog_update);
        titleView = (TextView) findViewById(Resources.Id.title);
        messageView = (TextView) findViewById(Resources.Id.message);

        btn1View = (Button) findViewById(Resources.Id.btn1);
        btn2View = (Button) findViewById(Resources.Id.btn2);
        btn3View = (Button) findViewById(Resources.Id.btn3);
        // One listener serves all three buttons; onClick tells them apart by identity.
        btn1View.setOnClickListener(this);
        btn2View.setOnClickListener(this);
        btn3View.setOnClickListener(this);
    }

    public void setUpdateInfo(SdkManager actionHandler, JSONObject updateInfo) {
        this.actionHandler = actionHandler;
        this.updateInfo = updateInfo;
        String title = updateInfo.optString("title");
        // An empty or missing title keeps the text from the layout.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        // optString gives "" when "msg" is absent, so the message view is then left blank.
        String message = updateInfo.optString("msg");
        messageView.setText(message);

        // Both null (no "btn1" object) and "" (an object without "title") hide the button along
        // with its separator.
        String btn1Title = getButtonTitle("btn1");
        if (!TextUtils.isEmpty(btn1Title)) {
            btn1View.setText(btn1Title);
        } else {
            btn1View.setVisibility(View.GONE);
            this.findViewById(Resources.Id.separate1).setVisibility(View.GONE);
        }

        String btn2Title = getButtonTitle("btn2");
        if (!TextUtils.isEmpty(btn2Title)) {
            btn2View.setText(btn2Title);
        } else {
            btn2View.setVisibility(View.GONE);
            this.findViewById(Resources.Id.separate2).setVisibility(View.GONE);
        }

        String btn3Title = getButtonTitle("btn3");
        if (!TextUtils.isEmpty(btn3Title)) {
            btn3View.setText(btn3Title);
        } else {
            btn3View.setVisibility(View.GONE);
            this.findViewById(Resources.Id.separate3).setVisibility(View.GONE);
        }

        this.show();
    }

    @Override
    public void show() {
        super.show();
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // For example, a widthPixels of 1080 gives a width of 864 px.
        layoutParams.width = (int) (displayMetrics.widthPixels * 0.8);
        getWindow().setAttributes(layoutParams);
        // With "force" true, the back key can no longer cancel the dialog; a button click still
        // closes it, because onClick calls dismiss.
        if (updateInfo.optBoolean("force")) this.setCancelable(false);
    }

    @Override
    public void onClick(View v) {
        // Any exception from an action, such as having no app to open a link, is dropped so that
        // dismiss still runs.
        try {
            if (v == btn1View) {
                handleButtonAction(getButtonAction("btn1"));
            } else if (v == btn2View) {
                handleButtonAction(getButtonAction("btn2"));
            } else if (v == btn3View) {
                handleButtonAction(getButtonAction("btn3"));
            }
        } catch (Exception ignore) {
        }
        dismiss();
    }

    private String getButtonTitle(String button) {
        JSONObject buttonInfo = updateInfo.optJSONObject(button);
        // Returns null when the button object is absent; optString returns "" when the object has
        // no "title".
        return null == buttonInfo ? null : buttonInfo.optString("title");
    }

    private String getButtonAction(String button) {
        JSONObject buttonInfo = updateInfo.optJSONObject(button);
        // Same lookup as getButtonTitle, so a missing action gives null or "", and both do
        // nothing.
        return null == buttonInfo ? null : buttonInfo.optString("action");
    }

    private void handleButtonAction(String action) {
        if (!TextUtils.isEmpty(action)) {
            // The cookie prefix is checked before the other forms.
            if (action.startsWith("set-cookie:")) {
                // 11 is the length of "set-cookie:", so "set-cookie:k=v" passes "k=v".
                String cookie = action.substring(11);
                actionHandler.setCookie(cookie);
            } else if ("exit".equals(action)) {
                activity.finish();
            } else if (action.startsWith("http")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(action));
                getContext().startActivity(intent);
            }
        }
    }
}
