/*
 * Shows one daily four-choice task and a paged list of recommendations for a case id, all fetched
 * through TaskController. onCreateView binds the views, onActivityCreated wires up the adapter and
 * the list callbacks, and onResume picks the case id and requests page 1. onRefresh and onLoad
 * request pages again through getTask, whose handler parses the JSON, fills the task card through
 * fillData and feeds the adapter. Tapping an answer saves today's date under the user's id, which
 * hides the card for the rest of that day. It then submits the answer and opens the task activity.
 */
package com.nornenix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.reflect.TypeToken;
import com.nornenix.NornenixApplication;
import com.nornenix.R;
import com.nornenix.adapter.YizhuAdapter;
import com.nornenix.api.controller.TaskController;
import com.nornenix.base.Constants;
import com.nornenix.model.Document;
import com.nornenix.model.User;
import com.nornenix.model.Yizhu;
import com.nornenix.model.YizhuAnswer;
import com.nornenix.model.YizhuRecommend;
import com.nornenix.model.YizhuTask;
import com.nornenix.utils.DateUtils;
import com.nornenix.utils.JsonUtils;
import com.nornenix.utils.Logger;
import com.nornenix.utils.SharedPreferencesUtils;
import com.nornenix.utils.StringUtils;
import com.nornenix.utils.UiUtils;
import com.nornenix.view.AutoListView;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.IOException;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing both list listeners lets pull-to-refresh call onRefresh and scrolling to the end
 * call onLoad.
 */
public class YizhuFragment extends BaseNoTitleFragment implements AutoListView.OnRefreshListener,AutoListView.OnLoadListener{
	private static final String TAG = YizhuFragment.class.getSimpleName();
	@InjectView(R.id.yizhu_list)
	public AutoListView mYizhuList;
	@InjectView(R.id.task_layout)
	public View mTaskLayout;
	@InjectView(R.id.task_name)
	public TextView mTaskName;
	@InjectView(R.id.task_from)
	public TextView mTaskFrom;
	/*A*/
	@InjectView(R.id.a)
	public TextView mA;
	/*B*/
	@InjectView(R.id.b)
	public TextView mB;
	/*C*/
	@InjectView(R.id.c)
	public TextView mC;
	/*D*/
	@InjectView(R.id.d)
	public TextView mD;
	
	@InjectView(R.id.choose_a)
	public View mChooseA;
	@InjectView(R.id.choose_b)
	public View mChooseB;
	@InjectView(R.id.choose_c)
	public View mChooseC;
	@InjectView(R.id.choose_d)
	public View mChooseD;
	/**
	 * Holds the last parsed response; each successful fetch replaces it, and TaskOnClickListener
	 * reads its answerList.
	 */
	private Yizhu mYizhu;
	private YizhuAdapter mYizhuAdapter;
	/**
	 * One-based page counter. onRefresh and every onResume reset it to 1, onLoad raises it and a
	 * failed load puts it back.
	 */
	private int mPage = 1;
	/**
	 * -1 means no case is chosen yet, and onResume then picks one from the user's cases. Once set,
	 * the id is reused on later resumes and refreshes.
	 */
	public int mDid = -1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
         View view = inflater.inflate(R.layout.frag_yizhu,
                container, false);
         // Injection must happen before the method returns so that the fields are non-null when
         // onActivityCreated uses them.
         ButterKnife.inject(this, view);
        return view;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
    	super.onActivityCreated(savedInstanceState);
    	 mYizhuAdapter = new YizhuAdapter(getActivity());
    	 // The adapter can only be attached here, after the list view was bound in onCreateView.
    	 mYizhuList.setAdapter(mYizhuAdapter);
    	 mYizhuList.setOnLoadListener(this);
    	 mYizhuList.setOnRefreshListener(this);
    }
    /**
     * The empty body does nothing when the visibility hint changes and does not call the
     * superclass.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }
    /**
     * 请求医嘱列表信息
     */
    public void getTask(int did,int page,int pageSize,final boolean  isLoad){
    	// isLoad separates a load-more (true) from a refresh (false). It decides whether the
    	// adapter is cleared, which completion call the list receives and whether a failure rolls
    	// the page back.
    	showProgressDialog(R.string.tip_progressing);
    	TaskController.getInstance().doGetTask(did, page, pageSize, 
    			new AsyncHttpResponseHandler(){

				@Override
				public void onSuccess(int statusCode, String content) {
					dismissProgressDialog();
					try {
						// The response must carry "task" and "result" keys; a missing key throws
						// JSONException and is handled by the catch below.
						JSONObject jsonObject = new JSONObject(content);
						Yizhu yizhu = new Yizhu();
						yizhu.task = 
								JsonUtils.fromJson(jsonObject.getString("task"), YizhuTask.class);
						Logger.e(TAG, jsonObject.getString("result"));
						yizhu.recommends = JsonUtils.fromJson(jsonObject.getString("result"), 
		    								new TypeToken<List<YizhuRecommend>>() {}.getType());
						if(yizhu != null){
							mYizhu = yizhu;
							// The task card is filled even when the recommendation list is null.
							fillData();
							if(mYizhu.recommends != null){
								// A refresh clears the old rows so that page 1 replaces them,
								// while a load appends after them.
								if(!isLoad){
									mYizhuAdapter.clear();
									mYizhuList.onRefreshComplete();
		                		}else{
		                			mYizhuList.onLoadComplete();
		                		}
								mYizhuAdapter.addAll(mYizhu.recommends);
								mYizhuList.setResultSize(mYizhu.recommends.size());
		            			mYizhuAdapter.notifyDataSetChanged();
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
						showToast(R.string.error_fail);
						// Calling onFailure directly gives parse errors the same cleanup as
						// network errors. For example, a load of page 3 that returns bad JSON
						// drops mPage back to 2.
						onFailure(e, content);
					}
				}

				@Override
				public void onFailure(Throwable error, String content) {
					dismissProgressDialog();
					// Failure ends whichever refresh or load was pending, and a failed load-more
					// puts the page back.
					mYizhuList.setResultSize(0);
					if(!isLoad){
						mYizhuList.onRefreshComplete();
					}else{
						mPage--;
						mYizhuList.onLoadComplete();
					}
				}
    	});
    }
    @Override
    public void onResume() {
    	super.onResume();
    	//获取当前登录用户
    	User user = NornenixApplication.getInstance().getCurrentUser();
    	mPage = 1;
    	if(user != null){
    		String lastDate = SharedPreferencesUtils.getString(String.valueOf(user.id),null);
    		// The card is hidden only when the stored date string equals today's. Nothing here
    		// makes it visible again once the date differs.
    		if(DateUtils.parseToSimpleDate(new Date()).equals(lastDate)){
    			mTaskLayout.setVisibility(View.GONE);
    		}
    		// Case selection is skipped once mDid is set, so the same case is fetched on every
    		// resume.
    		if(mDid != -1)
    			getTask(mDid, mPage, Constants.DEFAULT_PAGE_SIZE,false);
    		else{
    			// A user with no cases gets no request at all.
    			if(user.caseList != null && user.caseList.size() != 0){
    				List<Document> docs = user.caseList;
    				if(docs != null){
    	    	    	int size = docs.size();
    	    	    	int id = -1;
    	    	    	for(int i=0;i<size;i++){
    	    	    		Document doc = docs.get(i);
    	    	    		if(id == -1){
    	    	    			if(doc.defaultUser == 1)
    	    	    				id = doc.id; 
    	    	    		}
    	    	    	}
    	    	    	if(id == -1) {
    	    	    		mDid = docs.get(0).id;
    	    	    	}
    	    	    	else
    	    	    		mDid = id;
    	    	    }
    				getTask(mDid, mPage, Constants.DEFAULT_PAGE_SIZE,false);
    			}
    		}
    	}
    }
    /**
     * 填充任务
     */
    private void fillData(){
    	//首先查看当前用户今天是否做过任务
    	String lastDate = SharedPreferencesUtils.getString(String.valueOf(
    			NornenixApplication.getInstance().getCurrentUser().id),null);
    	// Needs a logged-in user, since it reads getCurrentUser().id, and a task with at least
    	// four answers, since it reads indexes 0 to 3.
    	if(DateUtils.parseToSimpleDate(new Date()).equals(lastDate)){
			mTaskLayout.setVisibility(View.GONE);
		}else{
	    	mTaskName.setText(mYizhu.task.title);
	    	mTaskFrom.setText("本期供稿："+mYizhu.task.clinicName);
	    	// One listener serves all four choices and tells them apart by view id.
	    	TaskOnClickListener taskOnClickListener = new TaskOnClickListener();
	    	mA.setText("A:"+mYizhu.task.answerList.get(0).description);
	    	mB.setText("B:"+mYizhu.task.answerList.get(1).description);
	    	mC.setText("C:"+mYizhu.task.answerList.get(2).description);
	    	mD.setText("D:"+mYizhu.task.answerList.get(3).description);
	    	mChooseA.setOnClickListener(taskOnClickListener);
	    	mChooseB.setOnClickListener(taskOnClickListener);
	    	mChooseC.setOnClickListener(taskOnClickListener);
	    	mChooseD.setOnClickListener(taskOnClickListener);
		}
    }
    class TaskOnClickListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			// A user who is not logged in is sent to login, and nothing is saved or submitted.
			if(NornenixApplication.getInstance().getCurrentUser() == null)
    			UiUtils.showLoginActivity(getActivity());
			else{
				YizhuAnswer yizhuAnswer = null; 
				// Each choose view maps to a fixed index in answerList: A to 0 and D to 3.
				switch (v.getId()) {
				case R.id.choose_a:
					yizhuAnswer = mYizhu.task.answerList.get(0);
					break;
				case R.id.choose_b:
					yizhuAnswer = mYizhu.task.answerList.get(1);
					break;
				case R.id.choose_c:
					yizhuAnswer = mYizhu.task.answerList.get(2);
					break;
				case R.id.choose_d:
					yizhuAnswer = mYizhu.task.answerList.get(3);
					break;
				default:
					break;
				}
				//保存做完的医嘱
				SharedPreferencesUtils.putString(String.valueOf(NornenixApplication.
						getInstance().getCurrentUser().id), DateUtils.parseToSimpleDate(new Date()));
				//提交医嘱选项
				doTaskDone(yizhuAnswer);
				//转到展开的页面
				UiUtils.showYizhuTaskActivity(getActivity(), mYizhu, yizhuAnswer.options);
			}
		}
    	
    }
    /**
     * 提交医嘱选择答案
     */
    private void doTaskDone(YizhuAnswer yizhuAnswer){
    	showProgressDialog(R.string.tip_progressing);
    	TaskController.getInstance().doTaskDone(yizhuAnswer.questionId, yizhuAnswer.options, 
    			new AsyncHttpResponseHandler(){

				@Override
				public void onSuccess(int statusCode, String content) {
					dismissProgressDialog();
					try {
						// Any non-empty message returned is shown as a toast. Parse exceptions are
						// only printed, and a failure only dismisses the dialog.
						String msg = TaskController.checkCode(content,null);
						if(StringUtils.isNotEmpty(msg))
							showToast(msg);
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
	@Override
	public void onLoad() {
		// The counter rises before the request, and onFailure lowers it again. For example, a
		// failed load from page 2 requests page 3 and ends back at 2.
		mPage++;
		getTask(mDid,mPage,Constants.DEFAULT_PAGE_SIZE,true);
	}
	@Override
	public void onRefresh() {
		// A refresh always restarts at page 1 and replaces the rows instead of appending to them.
		mPage = 1;
		getTask(mDid, mPage, Constants.DEFAULT_PAGE_SIZE,false);
	}
}
