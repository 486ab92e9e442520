/*
 * An article detail header that inflates its layout, binds five controls and routes their taps.
 * Taps go to the hosting MainActivity, to a DetailFragment listener or to the system share
 * chooser. Share and bookmark read the Content passed to setContent, and the font button calls the
 * listener passed to setListener, so both setters must run before those buttons are tapped.
 * Bookmarking needs a logged-in user; otherwise a login dialog opens instead.
 */
package com.obdero.correiodamanha.gui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdero.cmbusiness.service.model.Content;
import com.obdero.cmbusiness.viewmodel.main.UserViewModel;
import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.gui.activity.MainActivity;
import com.obdero.correiodamanha.gui.fragments.DetailFragment;
import com.obdero.correiodamanha.gui.fragments.LoginDialogFragment;
import com.obdero.correiodamanha.utils.analytics.PiwikUtils;

public class HeaderDetail extends RelativeLayout {

	@BindView(R.id.btnBackDetail)
	ImageButton mBackButton;
	@BindView(R.id.btnBookmark)
	Button mBtnBookmark;
	@BindView(R.id.btnShare)
	ImageView mBtnShare;
	@BindView(R.id.btnFontChange)
	Button mBtnFontChange;
	@BindView(R.id.btnSpeakOut)
	ImageButton mBtnSpeakOut;

	private DetailFragment mListener;
	private Content mContent;

	private String mStringToRead;

	public HeaderDetail(Context context) {
		super(context);
		initView(context);
	}

	public HeaderDetail(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public HeaderDetail(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public HeaderDetail(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initView(context);
	}

	private void initView(final Context context) {
		final View v = inflate(getContext(), R.layout.header_detail, null);
		ButterKnife.bind(this, v);
		addView(v);


		//setting click listeners
		mBackButton.setOnClickListener(new View.OnClickListener() {
			// Back navigation runs before ShutdownSpeakOut, and the context must be a MainActivity
			// or the cast fails.
			@Override
			public void onClick(View view) {
				((MainActivity)context).onBackPressed();
				((MainActivity)context).ShutdownSpeakOut();


			}
		});

		mBtnShare.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Uses the getTitleDestaque value when it is non-null and falls back to getTitle
				// otherwise; the subject carries that title and the body carries the site URL as
				// plain text.
				String shareTitle = mContent.getTitleDestaque() != null ? mContent.getTitleDestaque() : mContent.getTitle();
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_SEND);
				intent.putExtra(Intent.EXTRA_SUBJECT, shareTitle);
				intent.putExtra(Intent.EXTRA_TEXT, mContent.getSiteUrl());
				intent.setType("text/plain");
				// Wrapping the intent in a chooser makes the system list every app that accepts
				// plain text, under the given prompt, on each tap.
				context.startActivity(Intent.createChooser(intent, "Partilhar para:"));
			}
		});

		mBtnSpeakOut.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				((MainActivity)context).SpeakOut();
			}
		});

		mBtnFontChange.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Forwards the tap to the DetailFragment stored by setListener.
				mListener.btnClicked();
			}
		});

		mBtnBookmark.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				if (UserViewModel.isUserLogged()) {
					((MainActivity) context).addBookmark();
					// The analytics event is sent only for a logged-in user, after addBookmark,
					// keyed by the content's friendly URL.
					PiwikUtils.sendData("BotaoGuardar", mContent.getFriendlyUrl());
				}else {
					LoginDialogFragment mLoginDialog = new LoginDialogFragment();
					// Here v is the inflated header layout from initView, not the tapped button,
					// which is the parameter named view.
					mLoginDialog.setView(v);
					mLoginDialog.setAddingBookmark(true);
					mLoginDialog.show(((MainActivity) context).getSupportFragmentManager(), "LoginDialog");
				}
			}
		});

	}

	public void setContent(Content content) {
		this.mContent = content;
	}


	public void setListener (DetailFragment mListener) {
		this.mListener = mListener;
	}

	/**
	 * A single-callback contract whose method has the same name as the one the font button calls.
	 */
	public interface HeaderListener {
		void btnClicked();
	}



}
