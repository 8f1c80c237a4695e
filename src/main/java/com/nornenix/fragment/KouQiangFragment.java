/*
 * Shows the oral record of one case of the signed-in user: score texts, a pager of images with the
 * diagnosis, date and clinic of the page shown, four score bars, and an arrow placed along a check
 * cycle. onActivityCreated or setUserVisibleHint picks a case (the one flagged default, else the
 * first) and keeps its id in mDid, where -1 means none chosen yet. getInfo fetches the record
 * through TaskController, parses the JSON "result" into mMouth and calls fillData. fillData writes
 * it into the injected views and ends with initCycleLayout. Views must be injected in onCreateView
 * before any of this runs.
 */
package com.nornenix.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.reflect.TypeToken;
import com.nornenix.NornenixApplication;
import com.nornenix.R;
import com.nornenix.activity.MainActivity;
import com.nornenix.api.controller.TaskController;
import com.nornenix.base.Constants;
import com.nornenix.model.Clinic;
import com.nornenix.model.Document;
import com.nornenix.model.Mouth;
import com.nornenix.model.MouthImage;
import com.nornenix.model.User;
import com.nornenix.utils.DateUtils;
import com.nornenix.utils.JsonUtils;
import com.nornenix.utils.Logger;
import com.nornenix.utils.Res;
import com.nornenix.utils.StringUtils;
import com.nornenix.utils.UiUtils;
import com.nornenix.view.KQProgressBar;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class KouQiangFragment extends BaseNoTitleFragment {
	public static final String KEY_FROM_KOUQIANG = "KEY_FROM_KOUQIANG";
	/**
	 * Passed to showJiHuoSplash, which opens the splash screen of the given type.
	 */
	private static final int TYPE_JK = 0;
	/**
	 * fillData wires TYPE_JK to mJihuo and TYPE_MR to mJihuo1.
	 */
	private static final int TYPE_MR = 1;
	private static final String TAG = KouQiangFragment.class.getSimpleName();
	/**
	 * Null until onActivityCreated. Its mIndex is the host's tab index, and index 1 is the one for
	 * which this fragment loads the case and titles it with the case name.
	 */
	private MainActivity activity;
	@InjectView(R.id.activation) public ImageButton mActivation;
	/** 叠加的layout */
	@InjectView(R.id.kou_pager) public ViewPager mKouPager;
	@InjectView(R.id.btn_previous) public ImageButton mBtnPrevious;
	@InjectView(R.id.btn_next) public ImageButton mBtnNext;
	/** 周期+进度条layout */
	@InjectView(R.id.cycle) public RelativeLayout mCycleLayout;
	@InjectView(R.id.jiantou) public ImageView mJiantou;
	/** tip */
	@InjectView(R.id.tip_kqqj) public View mTipKqqj;
	@InjectView(R.id.tip_kqjk) public View mTipKqjk;
	@InjectView(R.id.tip_kqmr) public View mTipKqmr;
	@InjectView(R.id.jihuo) public Button mJihuo;
	@InjectView(R.id.jihuo1) public Button mJihuo1;

	@InjectView(R.id.zhenduan) public TextView mZhenduan;
	@InjectView(R.id.date) public TextView mDate;
	@InjectView(R.id.clinic) public TextView mClinic;
	@InjectView(R.id.title_score) public TextView mTitleScore;
	@InjectView(R.id.qj_score) public TextView mQJScore;
	@InjectView(R.id.title_center_score) public TextView mCenterScore;
	@InjectView(R.id.jk_score) public TextView mJKScore;
	@InjectView(R.id.pages) public TextView mKouqiangPages;
	@InjectView(R.id.mr_score) public TextView mMRScore;
	@InjectView(R.id.mrScoreMb) public KQProgressBar mMrScoreMb;
	@InjectView(R.id.mrScoreYx) public KQProgressBar mMrScoreYx;
	@InjectView(R.id.mrScoreYl) public KQProgressBar mMrScoreYl;
	@InjectView(R.id.mrScoreYh) public KQProgressBar mMrScoreYh;

	/**
	 * Set only by a successful getInfo response whose result parses to a non-null Mouth. fillData
	 * and the listeners it installs read it, and none of them exist before that first load.
	 */
	private Mouth mMouth;
	/** 叠加图片的集合 */
	private ArrayList<View> mMouthImages;
	/** 病历ID */
	private int mDid = -1;
	/** 诊所ID */
	private int mCid;
	/**
	 * Index of the dialog row last picked in the clinic list. guahao takes its price from that
	 * row, while mCid supplies the clinic id.
	 */
	private int mCIndex;
	
	/**
	 * Each successful clinic fetch builds and shows a new dialog and stores it here, replacing the
	 * previous reference.
	 */
	private AlertDialog mJihuoDialog;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frag_kouqiang, container, false);
		// Fills every @InjectView field from the inflated view. A missing id throws here, so the
		// layout must hold all of them.
		ButterKnife.inject(this, view);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		activity = (MainActivity) getActivity();
			User user = NornenixApplication.getInstance().getCurrentUser();
			// A case is chosen only when the host's mIndex is 1; otherwise mDid stays as it was
			// and no load starts here.
			if (user == null || user.caseList == null || user.caseList.size() == 0 || activity.mIndex != 1) {
				return;
			}
			String documentName = null;
			// for库中的病人是否为默认病人
			for (Document doc : user.caseList) {
				if (doc.defaultUser == 1) {
					mDid = doc.id;
					documentName = doc.name;
					break;
				} else {
					mDid = -1;
				}
			}
			// 若库中无默认病人，就取第一个病人
			if (mDid == -1) {
				mDid = user.caseList.get(0).id;
				documentName = user.caseList.get(0).name;
			}
			((MainActivity) getActivity()).setTitleString(documentName + "的口腔");
			getInfo(mDid);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads only after a case has been chosen. With mDid at -1 the fragment waits for
		// onActivityCreated or setUserVisibleHint to pick one.
		if (mDid != -1) {
			getInfo(mDid);
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		// With a case already chosen this only reloads; otherwise it picks the case the same way
		// as onActivityCreated and then, once attached, sets the title for the current tab.
		if (isVisibleToUser) {
			Logger.d(TAG, "mDid = " + mDid);
			if (mDid != -1) {
				getInfo(mDid);
			} else {
				User user = NornenixApplication.getInstance().getCurrentUser();
				if (user == null || user.caseList == null || user.caseList.size() == 0) {
					return;
				}
				String documentName = null;
				// for库中的病人是否为默认病人
				for (Document doc : user.caseList) {
					if (doc.defaultUser == 1) {
						mDid = doc.id;
						documentName = doc.name;
						break;
					} else {
						mDid = -1;
					}
				}
				// 若库中无默认病人，就取第一个病人
				if (mDid == -1) {
					mDid = user.caseList.get(0).id;
					documentName = user.caseList.get(0).name;
				}
				// Before onActivityCreated there is no activity yet: the case is kept, and
				// onResume loads it.
				if (activity == null) {
					return;
				}
				// Only index 1 uses the case name. The other listed indices get fixed tab titles,
				// and any other index leaves the title as it is.
				switch (activity.mIndex) {
					case 0:
						activity.setTitleString(Res.getString(R.string.title_tab_1));
						break;
					case 1:
						activity.setTitleString(documentName + "的口腔");
						break;
					case 2:
						activity.setTitleString(Res.getString(R.string.title_tab_3));
						break;
					case 3:
						activity.setTitleString(Res.getString(R.string.title_tab_4));
						break;
					case 4:
						activity.setTitleString(Res.getString(R.string.title_tab_5));
						break;
					default:
						break;
				}
				getInfo(mDid);
			}
		}
	}

	/** 计算周期和横条的位置 */
	private void initCycleLayout() {
		// An empty lastDate or no cycle (0) hides the arrow; a cycle outside 3 to 12 keeps the
		// current background.
		if (StringUtils.isEmpty(mMouth.lastDate) || mMouth.cycle == 0) {
			mJiantou.setVisibility(View.GONE);
		} else {
			mJiantou.setVisibility(View.VISIBLE);
			if (mMouth.cycle == 3) {
				mCycleLayout.setBackgroundDrawable(Res.getDrawable(R.drawable.zhouqi_3));
			} else if (mMouth.cycle == 4) {
				mCycleLayout.setBackgroundDrawable(Res.getDrawable(R.drawable.zhouqi_4));
			} else if (mMouth.cycle == 5) {
				mCycleLayout.setBackgroundDrawable(Res.getDrawable(R.drawable.zhouqi_5));
			} else if (mMouth.cycle == 6) {
				mCycleLayout.setBackgroundDrawable(Res.getDrawable(R.drawable.zhouqi_6));
			} else if (mMouth.cycle == 7) {
				mCycleLayout.setBackgroundDrawable(Res.getDrawable(R.drawable.zhouqi_7));
			} else if (mMouth.cycle == 8) {
				mCycleLayout.setBackgroundDrawable(Res.getDrawable(R.drawable.zhouqi_8));
			} else if (mMouth.cycle == 9) {
				mCycleLayout.setBackgroundDrawable(Res.getDrawable(R.drawable.zhouqi_9));
			} else if (mMouth.cycle == 10) {
				mCycleLayout.setBackgroundDrawable(Res.getDrawable(R.drawable.zhouqi_10));
			} else if (mMouth.cycle == 11) {
				mCycleLayout.setBackgroundDrawable(Res.getDrawable(R.drawable.zhouqi_11));
			} else if (mMouth.cycle == 12) {
				mCycleLayout.setBackgroundDrawable(Res.getDrawable(R.drawable.zhouqi_12));
			}

			// Sizes scale a 640-wide design to the screen width. With SCREEN_WIDTH 1080, jiantouH
			// is 1080*80/640 = 135 and start_x is 1080*32/640 = 54, the inset at each end of the
			// bar.
			int jiantouH = Constants.SCREEN_WIDTH * 80 / 640;
			final int start_x = Constants.SCREEN_WIDTH * 32 / 640;
			// These params assume the cycle layout's parent is a LinearLayout. They make it full
			// screen width and jiantouH tall.
			LinearLayout.LayoutParams cParams = new LinearLayout.LayoutParams(Constants.SCREEN_WIDTH, jiantouH);
			mCycleLayout.setLayoutParams(cParams);
			Calendar nowDate = Calendar.getInstance();
			Calendar oldDate = Calendar.getInstance();
			nowDate.setTime(new Date());
			// If lastDate fails to parse, oldDate stays at the current time, so days is 0 and the
			// arrow sits at start_x.
			try {
				oldDate.setTime(DateUtils.parseSimpleStringToDate(mMouth.lastDate));
			} catch (ParseException e) {
				e.printStackTrace();
			}
			long nowMillis = nowDate.getTimeInMillis();
			long oldMillis = oldDate.getTimeInMillis();
			// Counts whole days elapsed, truncated, so 36 hours gives 1. A lastDate in the future
			// gives a negative count.
			long days = (nowMillis - oldMillis) / (3600 * 24 * 1000);
			Logger.e(TAG, "days = " + days);
			// Places the arrow along a track of width SCREEN_WIDTH - 2*start_x, counting each
			// cycle month as 30 days. Example: width 1080, cycle 6 and 90 days give 54 +
			// 972*90/180 = 54 + 486 = 540, the middle. The value is not clamped, so more than
			// cycle*30 days puts the arrow past the end.
			int margin = (int) (start_x + (Constants.SCREEN_WIDTH - start_x * 2) * days / (mMouth.cycle * 30));
			RelativeLayout.LayoutParams rParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			// A fixed 25-pixel top margin, not scaled with the screen like the other sizes.
			int top = 25;

			rParams.setMargins(margin, top, 0, 0);
			mJiantou.setLayoutParams(rParams);
		}
	}

	/**
	 * 获取口腔信息
	 * 
	 * @param did
	 */
	public void getInfo(int did) {
		// Remembers the case so that onResume and setUserVisibleHint reload this one.
		mDid = did;
		Logger.e(TAG, "did = " + did);
		showProgressDialog(R.string.tip_loading);
		TaskController.getInstance().doGetMouthInfo(did, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, String content) {
				dismissProgressDialog();
				Logger.e(TAG, content);
				try {
					JSONObject jsonObject = new JSONObject(content);
					// A missing "result" key throws JSONException, which is only printed; the
					// views keep their previous content.
					String result = jsonObject.getString("result");
					Mouth mouth = JsonUtils.fromJson(result, Mouth.class);
					// A result that parses to null leaves mMouth and the screen as they were.
					if (mouth != null) {
						mMouth = mouth;
						fillData();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Throwable error, String content) {
				dismissProgressDialog();
			}

		});
	}

	/** 给界面填充数据 */
	private void fillData() {
		Logger.e(TAG, "mMouth.total = " + mMouth.total);
		// Reinstalled on every fill. At click time it reads the current mDid and mMouth.lastDate,
		// and sends a signed-out user to login instead.
		mActivation.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (NornenixApplication.getInstance().getCurrentUser() == null) {
					UiUtils.showLoginActivity(getActivity());
				} else {
					UiUtils.showKouQiangQActivity(getActivity(), mDid, mMouth.lastDate);
				}
			}
		});
		mTitleScore.setText(Res.getString(R.string.title_kouqiang_score, mMouth.total));
		// A value of -1 marks no qjScore: the tip and mActivation show and the center score hides.
		// Any other value, 0 included, hides the tip and the button and also shows the score in
		// the center.
		if (mMouth.qjScore != -1) {
			mQJScore.setText(mMouth.qjScore + "分");
			mTipKqqj.setVisibility(View.GONE);
			mActivation.setVisibility(View.GONE);

			mCenterScore.setVisibility(View.VISIBLE);
			mCenterScore.setText(mMouth.qjScore + "分");
			
		} else {
			mQJScore.setText("--");
			mTipKqqj.setVisibility(View.VISIBLE);
			mCenterScore.setVisibility(View.GONE);
			mActivation.setVisibility(View.VISIBLE);
		}

		// jkScore is a string, so emptiness rather than -1 marks it as missing. This block only
		// ever shows mJihuo; whether it is hidden is decided later in the caseList block.
		if (StringUtils.isNotEmpty(mMouth.jkScore)) {
			mJKScore.setText(mMouth.jkScore + "分");
			mTipKqjk.setVisibility(View.GONE);
			mKouqiangPages.setVisibility(View.VISIBLE);
		} else {
			mJKScore.setText("--");
			mJihuo.setVisibility(View.VISIBLE);
			mTipKqjk.setVisibility(View.VISIBLE);
			mKouqiangPages.setVisibility(View.GONE);
		}
		// Set whatever the score: the caseList block below also shows mJihuo for a zero score or
		// no image list.
		mJihuo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showJiHuoSplash(TYPE_JK);
			}
		});

		// A value of -1 marks no mrScore. The click listener for mJihuo1 is set only in that
		// branch, the one where this method makes the button visible.
		if (mMouth.mrScore != -1) {
			mMRScore.setText(mMouth.mrScore + "分");
			mJihuo1.setVisibility(View.GONE);
			mTipKqmr.setVisibility(View.GONE);
		} else {
			mMRScore.setText("--");
			mJihuo1.setVisibility(View.VISIBLE);
			mTipKqmr.setVisibility(View.VISIBLE);
			mJihuo1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showJiHuoSplash(TYPE_MR);
				}
			});
		}
		
		Logger.e(TAG, "mMouth.caseList = " + mMouth.caseList);
		// 口腔图像以及相关信息
		if (mMouth.caseList != null) {
			final int size = mMouth.caseList.size();
			// Passes 1 and size to the page text, or 0 and 0 for an empty list.
			mKouqiangPages.setText(Res.getString(R.string.tip_pages, size == 0 ? 0 : 1, size));
			mMouthImages = new ArrayList<View>(size);
			if (size == 0) {
				// 口腔没有图片状态，添加一张默认图片
				ImageView mouthImage = new ImageView(getActivity());
				mouthImage.setScaleType(ImageView.ScaleType.FIT_XY);
				mouthImage.setBackgroundResource(R.drawable.kouq_t);
				mMouthImages.add(mouthImage);

				// With no image there is no diagnosis, date or clinic, so all three rows show
				// "--".
				refreshInfo(null, null, null);
				if (StringUtils.isNotEmpty(mMouth.jkScore)) {
					// jkScore must parse as a number here: Double.valueOf throws
					// NumberFormatException otherwise, and nothing in this method catches it. A
					// score of "0" keeps the button visible.
					if (Double.valueOf(mMouth.jkScore) > 0) {
						// 有分数就隐藏激活按钮
						mJihuo.setVisibility(View.GONE);
					} else {
						// 分数为0值，就显示按钮
						mJihuo.setVisibility(View.VISIBLE);
					}
				} else {
					mJihuo.setVisibility(View.VISIBLE);
				}
			} else {
				for (MouthImage image : mMouth.caseList) {
					ImageView mouthImage = new ImageView(getActivity());
					mouthImage.setScaleType(ImageView.ScaleType.FIT_XY);
					// Each thumbnail path is appended to a fixed base address. ImageLoader fills
					// the view asynchronously, so a page can look empty until its image arrives.
					String iThumb = "http://www.clinic.example/admin" + image.thumbnailPath;
					ImageLoader.getInstance().displayImage(iThumb, mouthImage);

					mMouthImages.add(mouthImage);
				}
				MouthImage mouthImage = mMouth.caseList.get(0);
				refreshInfo(mouthImage.diagnosis, mouthImage.time, mouthImage.medicalStructure);
				// 有图片时隐藏激活按钮
				mJihuo.setVisibility(View.GONE);
			}
			// A new adapter over the fresh view list replaces any earlier one, so each fill
			// rebuilds the pages.
			MouthAdapter adapter = new MouthAdapter(mMouthImages);
			mKouPager.setAdapter(adapter);
			mKouPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

				@Override
				public void onPageSelected(int position) {
					// position is 0-based, so page 3 of 5 arrives as position 2.
					mKouqiangPages.setText(Res.getString(R.string.tip_pages, position + 1, size));
					MouthImage image = mMouth.caseList.get(position);
					refreshInfo(image.diagnosis, image.time, image.medicalStructure);
				}

				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

				@Override
				public void onPageScrollStateChanged(int state) {}
			});

		} else {
			mJihuo.setVisibility(View.VISIBLE);
		}

		// Each bar shows the raw score in its text and the rounded value as its progress; 72.6
		// gives a progress of 73.
		mMrScoreMb.setText(Res.getString(R.string.title_score1, mMouth.mrScoreMb));
		mMrScoreMb.setProgress((int) Math.round(mMouth.mrScoreMb));
		mMrScoreYh.setText(Res.getString(R.string.title_score2, mMouth.mrScoreYh));
		mMrScoreYh.setProgress((int) Math.round(mMouth.mrScoreYh));
		mMrScoreYl.setText(Res.getString(R.string.title_score3, mMouth.mrScoreYl));
		mMrScoreYl.setProgress((int) Math.round(mMouth.mrScoreYl));
		mMrScoreYx.setText(Res.getString(R.string.title_score4, mMouth.mrScoreYx));
		mMrScoreYx.setProgress((int) Math.round(mMouth.mrScoreYx));

		// Runs last because it reads mMouth.lastDate and mMouth.cycle from the record just stored.
		initCycleLayout();
	}

	/**
	 * 更新口腔图片的信息
	 * 
	 * @param zhenduan 诊断
	 * @param date 日期
	 * @param clinic 诊所
	 */
	private void refreshInfo(String zhenduan, String date, String clinic) {
		// Null or empty values, as for a case with no image, show "--" instead.
		mZhenduan.setText(Res.getString(R.string.title_diagnosis, (StringUtils.isNotEmpty(zhenduan) ? zhenduan : "--")));
		mDate.setText(Res.getString(R.string.title_date, (StringUtils.isNotEmpty(date) ? date : "--")));
		mClinic.setText(Res.getString(R.string.title_clinic, (StringUtils.isNotEmpty(clinic) ? clinic : "--")));
	}

	/**
	 * 跳转到相应的口腔激活闪屏
	 * 
	 * @param type
	 */
	private void showJiHuoSplash(int type) {
		Logger.e(TAG, "type = " + type);
		// Any type other than TYPE_JK or TYPE_MR does nothing.
		if (type == TYPE_JK) {
			UiUtils.showKouQiangJKSplashActivity(getActivity());
		} else if (TYPE_MR == type) {
			UiUtils.showKouQiangMRSplashActivity(getActivity());
		}
	}

	/**
	 * 显示诊所列表
	 */
	private void showJihuoDialog() {
		showProgressDialog(R.string.tip_loading);
		TaskController.getInstance().doGetClinicList(0, 0, Constants.DEFAULT_PAGE_SIZE, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, String content) {
				try {
					dismissProgressDialog();
					// TaskController.checkCode turns the response into a List<Clinic> using the
					// type token. Its IOException and JSONException are caught below and only
					// printed.
					final List<Clinic> list = TaskController.checkCode(content, new TypeToken<List<Clinic>>() {}.getType());
					if (list == null || list.size() == 0) {
						return;
					}
					// clinics[i] holds the name of list.get(i), so the row index a tap reports
					// maps straight back into list.
					String[] clinics = new String[list.size()];
					for (int i = 0; i < list.size(); i++) {
						clinics[i] = list.get(i).clinicName;
					}

					AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
					builder.setTitle("请选择诊所");
					// Row 0 is preselected, so mCid and mCIndex start at it; a tapped row replaces them.
					mCid = list.get(0).id;
					mCIndex = 0;
					builder.setSingleChoiceItems(clinics, 0, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							mCid = list.get(which).id;
							mCIndex = which;
						}
					});

					builder.setPositiveButton(R.string.btn_confirm, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int id) {
							// guahao reads mCid itself, so the price and the clinic id come from
							// the same row only while the tap listener keeps updating them
							// together.
							guahao(list.get(mCIndex).fei);
							dialog.dismiss();
						}
					});
					builder.setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.dismiss();
						}
					});
					mJihuoDialog = builder.create();
					mJihuoDialog.show();
				} catch (IOException e) {
					e.printStackTrace();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Throwable error, String content) {
				dismissProgressDialog();
			}
		});
	}
	
	/**
	 * 挂号
	 * 
	 * @param price 挂号费用
	 */
	private void guahao(String price) {
		showProgressDialog(R.string.tip_progressing);
		// Sends mCid, mDid, a fixed label, the price and 1. Both ids are read from the fields at
		// the moment of the call.
		TaskController.getInstance().doGuahao(mCid, mDid, "口腔体检", price, 1, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, String content) {
				dismissProgressDialog();
				try {
					// With a null type, checkCode yields a message string, which is shown as a
					// toast when non-empty.
					String desc = TaskController.checkCode(content, null);
					if (StringUtils.isNotEmpty(desc)) {
						showToast(desc);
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

	/**
	 * Pages over a list of views built beforehand, and the views themselves serve as the page
	 * keys.
	 */
	public class MouthAdapter extends PagerAdapter {
		private ArrayList<View> mViews;

		public MouthAdapter(ArrayList<View> views) {
			mViews = views;
		}

		@Override
		public int getCount() {
			// A null list counts as zero pages.
			return mViews != null ? mViews.size() : 0;
		}

		/**
		 * Adds the view for position to the pager at child index 0 and returns that same view as
		 * its key. That is why isViewFromObject compares by identity.
		 */
		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(mViews.get(position), 0);
			return mViews.get(position);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		/**
		 * Removes the view for position from the pager but leaves it in mViews, so instantiateItem
		 * can add it back later.
		 */
		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(mViews.get(position));
		}
	}
}
