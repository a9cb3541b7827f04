/*
 * Builds a confirm dialog whose title, message and button labels are held in fields by the setters
 * and copied onto the views only when show() runs. show() first lets Dialog inflate the layout
 * through onCreate, then looks up the views, applies any non-null text and wires the two buttons
 * to the optional listeners. Setters called after show() change only the fields, so the visible
 * text and the listeners update on the next show().
 */
package hs.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.hs.hz2.mi.R;

public class MDialog extends Dialog {
	public interface onYesOnclickListener {
		public void onYesClick();
	}
	public interface onNoOnclickListener {
		public void onNoClick();
	}
	
	private Button yes;
	private Button no;
	private TextView titleTv;
	private TextView messageTv;
	private String titleStr;
	private String messageStr;
	private String yesStr;
	private String noStr;
	private onYesOnclickListener yesOnclickListener;
	private onNoOnclickListener noOnclickListener;

	public MDialog(Context context) {
		super(context, R.style.MyDialog);
	}

	public MDialog(Context context, String title, String msg) {
		super(context, R.style.MyDialog);
		setTitle(title);
		setMessage(msg);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hs_dialog);
		setCanceledOnTouchOutside(false);
	}

	public void show() {
		// super.show() must come first because it triggers onCreate on the first call, and before
		// setContentView the findViewById calls below would return null.
		super.show();
		initView();
		initData();
		initEvent();
	}

	private void initEvent() {
		// A button is made visible only when its listener is set; without one it keeps the
		// visibility the layout gives it, and its click handler does nothing.
		if (yesOnclickListener != null) {
			yes.setVisibility(View.VISIBLE);
		}
		yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (yesOnclickListener != null) {
					yesOnclickListener.onYesClick();
				}
			}
		});
		if (noOnclickListener != null) {
			no.setVisibility(View.VISIBLE);
		}
		no.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (noOnclickListener != null) {
					noOnclickListener.onNoClick();
				}
			}
		});
	}

	private void initData() {
		if (titleStr != null) {
			titleTv.setText(titleStr);
		}
		if (messageStr != null) {
			messageTv.setText(messageStr);
		}
		if (yesStr != null) {
			yes.setText(yesStr);
		}
		if (noStr != null) {
			no.setText(noStr);
		}
	}

	private void initView() {
		yes = findViewById(R.id.yes);
		no = findViewById(R.id.no);
		titleTv = findViewById(R.id.title);
		messageTv = findViewById(R.id.message);
	}

	public void setTitle(String title) {
		this.titleStr = title;
	}

	public void setMessage(String message) {
		this.messageStr = message;
	}

	public void setNoOnclickListener(onNoOnclickListener listener) {
        setNoOnclickListener(null, listener);
	}

    /**
     * A null label keeps the earlier text or the layout text, so the one-argument form changes
     * only the listener.
     */
    public void setNoOnclickListener(String str, onNoOnclickListener listener) {
	    if (str != null) {
	        noStr = str;
        }
	    this.noOnclickListener = listener;
    }

	public void setYesOnclickListener(onYesOnclickListener listener) {
        setYesOnclickListener(null, listener);
	}

	public void setYesOnclickListener(String str, onYesOnclickListener listener)
	{
	    if (str != null) {
	        yesStr = str;
        }
	    this.yesOnclickListener = listener;
	}

}
