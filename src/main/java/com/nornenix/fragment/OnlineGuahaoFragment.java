/*
 * Shows a booking form for one clinic and sends it through TaskController.doGuahao. The create
 * factories pack clinic id, price, name, an optional KEY_EXTRA text and a from code into
 * arguments; onCreate copies them into fields, onCreateView inflates and binds the views, and
 * onActivityCreated fills the screen and wires the click handlers. mCases comes from the preset
 * mZhushu, from UserCaseActivity's result in onActivityResult, or from mZhushu again in guahao.
 * mDid comes from the current user's caseList, either the default entry or one picked in a dialog.
 * guahao checks both values before sending and closes the screen when the reply yields a tip.
 */
package com.nornenix.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornenix.NornenixApplication;
import com.nornenix.R;
import com.nornenix.activity.UserCaseActivity;
import com.nornenix.api.controller.TaskController;
import com.nornenix.model.Document;
import com.nornenix.model.User;
import com.nornenix.utils.Res;
import com.nornenix.utils.StringUtils;
import com.nornenix.utils.UiUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;

public class OnlineGuahaoFragment extends BaseFragment {
	/**
	 * Request code for UserCaseActivity; onActivityResult only handles results carrying it.
	 */
	private static final int RC_USER_CASE = 0;

	/**
	 * From codes sent to doGuahao: TYPE_YOUHUI makes guahao send mZhushu, and TYPE_KOUQIANG
	 * replaces mFrom when mCases equals the fixed string checked in guahao.
	 */
	public static final int TYPE_YOUHUI = 3;
	public static final int TYPE_BOOK = 2;
	public static final int TYPE_KOUQIANG = 1;

	@InjectView(R.id.btn_user_case)
	public View mBtnUserCase;
	@InjectView(R.id.user_case)
	public TextView mUserCase;
	@InjectView(R.id.clinic_name)
	public TextView mClinic;
	@InjectView(R.id.btn_user)
	public View mBtnUser;
	@InjectView(R.id.user)
	public TextView mUserName;
	@InjectView(R.id.btn_notice)
	public View mBtnNotice;
	@InjectView(R.id.btn_guahao)
	public Button mBtnGuahao;

	private int mCid;
	private String mZhushu;
	private String mPrice;
	private String mClinicName;

	private String mCases;

	/**
	 * -1 means no person chosen; it stays -1 when the current user is null or has an empty
	 * caseList, and guahao refuses to send while it is.
	 */
	private int mDid = -1;
	private int mFrom;
	
	/**
	 * Left null when there are no case entries; the user button then opens the document list
	 * activity instead of this dialog.
	 */
	private AlertDialog mDocList;

	/**
	 * Putting text under KEY_EXTRA locks the case row to that text in onActivityCreated.
	 */
	public static OnlineGuahaoFragment create(int cid, String price,
			String clinicName, String zhushu, int from) {
		Bundle bundle = new Bundle();
		bundle.putInt("id", cid);
		bundle.putString("price", price);
		bundle.putString("name", clinicName);
		bundle.putString("KEY_EXTRA", zhushu);
		bundle.putInt("from", from);
		OnlineGuahaoFragment fragment = new OnlineGuahaoFragment();
		fragment.setArguments(bundle);

		return fragment;
	}

	/**
	 * Without KEY_EXTRA, mZhushu reads null in onCreate, so the case row stays clickable and opens
	 * UserCaseActivity.
	 */
	public static OnlineGuahaoFragment create(int cid, String price,
			String clinicName, int from) {
		Bundle bundle = new Bundle();
		bundle.putInt("id", cid);
		bundle.putString("price", price);
		bundle.putString("name", clinicName);
		bundle.putInt("from", from);
		OnlineGuahaoFragment fragment = new OnlineGuahaoFragment();
		fragment.setArguments(bundle);

		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle args = getArguments();
		if (args != null) {
			mCid = args.getInt("id");
			mPrice = args.getString("price");
			mClinicName = args.getString("name");
			mZhushu = args.getString("KEY_EXTRA");
			mFrom = args.getInt("from");
		} else {
			// With no arguments the screen is left and every field keeps its default, so mDid
			// stays -1.
			getActivity().onBackPressed();
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frag_guahao, container, false);
		// Binding has to follow inflation and come before onActivityCreated, which reads every
		// bound field.
		ButterKnife.inject(this, view);

		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		mTitle.setText(Res.getString(R.string.title_guahao));

		mClinic.setText(mClinicName);

		// A preset complaint locks the row: clearing the listener stops UserCaseActivity from
		// being opened, and the preset is the complaint sent.
		if (StringUtils.isNotEmpty(mZhushu)) {
			mBtnUserCase.setOnClickListener(null);
			mUserCase.setText(mZhushu);
			mCases = mZhushu;
		} else {
			mBtnUserCase.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(getActivity(),
							UserCaseActivity.class);
					// The current mCases is passed back so the activity can show earlier text; it
					// is null on the first open.
					intent.putExtra("KEY_EXTRA", mCases);
					startActivityForResult(intent, RC_USER_CASE);
				}
			});
		}

		mBtnNotice.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				UiUtils.showOnlineGuahaoNoticeActivity(getActivity());
			}
		});

		User user = NornenixApplication.getInstance().getCurrentUser();
		if (user != null) {
			final List<Document> docs = user.caseList;
			if (docs != null) {
				int len = docs.size();
				if (len != 0) {
					int did = -1;
					String name = null;
					
					final String[] users = new String[len];
					for (int i = 0; i < len; i++) {
						Document doc = docs.get(i);
						users[i] = doc.name;
						
						// Only the first entry with defaultUser == 1 is taken. Example: flags
						// 0,1,1 with ids 5,7,9 give did 7.
						if (did == -1 && doc.defaultUser == 1) {
							did = doc.id;
							name = doc.name;
						}
					}
					
					// Falls back to the first entry when nothing is flagged or the flagged name is
					// null. Example: flags 0,0 with ids 5,7 give did 5.
					if (did == -1 || name == null) {
						did = docs.get(0).id;
						name = users[0];
					}
					
					mDid = did;
					mUserName.setText(name);
					
					AlertDialog.Builder builder = new AlertDialog.Builder(
                            getActivity());
                    builder.setTitle(R.string.title_guahao_user);
                    // A dialog index maps to the same docs index because users was filled in list
                    // order.
                    builder.setItems(users,
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog,
                                        int which) {
                                	mUserName.setText(users[which]);
                                	mDid = docs.get(which).id;
                                }
                            });
                    
                    mDocList = builder.create();
				}
			}
			
		}

		mBtnUser.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mDocList != null) {
					mDocList.show();
				} else {
					UiUtils.showOralDocumentListActivity(getActivity());
				}
			}
		});

		mBtnGuahao.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				guahao();
			}
		});

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// A cancelled result leaves the earlier text and mCases unchanged; super is still called
		// for every result.
		if (Activity.RESULT_OK == resultCode) {
			switch (requestCode) {
			case RC_USER_CASE:
				if (data != null) {
					// A missing extra sets empty text and a null mCases, so guahao then refuses to
					// send.
					String zhushu = data.getStringExtra("KEY_EXTRA");
					mUserCase.setText(zhushu);

					mCases = zhushu;
				}
				break;
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	private void guahao() {
		if (mDid == -1) {
			showToast("急诊人不能为空");
			return;
		}

		// For TYPE_YOUHUI any chosen text is replaced by mZhushu, so that mode needs the text from
		// the arguments.
		if (TYPE_YOUHUI == mFrom) {
			mCases = mZhushu;
		}

		if (StringUtils.isEmpty(mCases)) {
			showToast("患者主述不能为空");
			return;
		}
		
		// Shown only after both checks pass; onSuccess and onFailure each dismiss it.
		showProgressDialog(R.string.tip_progressing);
		
		// On a match mFrom itself is overwritten, so later sends from this screen also use
		// TYPE_KOUQIANG.
		if ("\u7360\u7259\u53e3\u8154\u4f53\u68c0".equals(mCases)) {
			mFrom = TYPE_KOUQIANG;
		}
		
		TaskController.getInstance().doGuahao(mCid, mDid, mCases, mPrice,
				mFrom, new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, String content) {
						dismissProgressDialog();
						
						try {
							String tip = TaskController.checkCode(
									content, null);
							// The screen closes only when checkCode yields a non-empty tip. On an
							// IOException (checkCode has shown the server's message) or a
							// JSONException (a failure toast) it stays open.
							if (StringUtils.isNotEmpty(tip)) {
								showToast(tip);
								getActivity().onBackPressed();
							}
						} catch (IOException e) {
							e.printStackTrace();
						} catch (JSONException e) {
							e.printStackTrace();
							showToast(R.string.error_fail);
						}
					}

					@Override
					public void onFailure(Throwable error, String content) {
					    dismissProgressDialog();
					}
				});
	}
}
